/*
 * Wires ProductInterstitialFragment's view fields and button click handlers from an inflated view,
 * and undoes that in unbind. The constructor looks up each required view by id, failing with the
 * quoted field or method description if one is missing, and keeps the two button views so unbind
 * can remove their listeners. unbind works only once; a second call throws IllegalStateException.
 */
package com.example.asp_win_7.makemeold.newphoto;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.asp_win_7.makemeold.R;

public class ProductInterstitialFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which then serves as the already-unbound marker.
   */
  private ProductInterstitialFragment target;

  private View view2131558591;

  private View view2131558592;

  public ProductInterstitialFragment_ViewBinding(final ProductInterstitialFragment target,
      View source) {
    this.target = target;

    View view;
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description_textview, "field 'descriptionTextView'", TextView.class);
    target.productImageScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'productImageScrollView'", HorizontalScrollView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nobutton, "method 'onNoClick'");
    view2131558591 = view;
    // The debouncing listener drops rapid repeat clicks before calling the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.yesbutton, "method 'onYesClick'");
    view2131558592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onYesClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProductInterstitialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a repeat call fails at the check above.
    this.target = null;

    target.descriptionTextView = null;
    target.productImageScrollView = null;
    target.titleTextView = null;

    // Removing the listeners means the button views no longer hold the anonymous handlers that
    // reference the fragment.
    view2131558591.setOnClickListener(null);
    view2131558591 = null;
    view2131558592.setOnClickListener(null);
    view2131558592 = null;
  }
}
