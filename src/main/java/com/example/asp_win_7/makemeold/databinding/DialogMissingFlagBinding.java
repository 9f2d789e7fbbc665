/*
 * Binds the dialog_missing_flag layout: an ImageView and a TextView inside a LinearLayout root,
 * which is also exposed as main. bind, reached directly or through inflate, finds the two children
 * by id and casts the root. It builds the binding only when both children exist, and otherwise
 * reports the missing id in a NullPointerException.
 */
package com.example.asp_win_7.makemeold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.asp_win_7.makemeold.R;

public final class DialogMissingFlagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * The same object as rootView. bind casts the root to fill it rather than searching for a child.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView txFlagMissing;

  private DialogMissingFlagBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull LinearLayout main, @NonNull TextView txFlagMissing) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.main = main;
    this.txFlagMissing = txFlagMissing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMissingFlagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMissingFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent as false and only uses the parent for layout parameters. A
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_missing_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMissingFlagBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its name.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The cast comes after btnClose is found but before txFlagMissing is searched, so a root of
      // the wrong type throws ClassCastException at this point.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.txFlagMissing;
      TextView txFlagMissing = ViewBindings.findChildViewById(rootView, id);
      if (txFlagMissing == null) {
        break missingId;
      }

      return new DialogMissingFlagBinding((LinearLayout) rootView, btnClose, main, txFlagMissing);
    }
    // id holds the first failed lookup. If btnClose is present and txFlagMissing is not, the
    // message ends with the resource name of R.id.txFlagMissing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
