/*
 * Gives typed, non-null access to the views of the activity_splash layout, whose root is a
 * LinearLayout. The inflate methods end in bind, which looks up six children by id in order and
 * throws on the first one missing. The seventh field, splashLinearlayout, is the root itself, so
 * it and getRoot return the same object.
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
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * The same view as splashLinearlayout, held privately for getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final LinearLayout adsMainLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * The root view, not a child. bind assigns it directly from rootView.
   */
  @NonNull
  public final LinearLayout splashLinearlayout;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView txtAdloadText;

  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adsLayout,
      @NonNull LinearLayout adsMainLayout, @NonNull ImageView imageView,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull LinearLayout splashLinearlayout,
      @NonNull TextView tvTitle1, @NonNull TextView txtAdloadText) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.adsMainLayout = adsMainLayout;
    this.imageView = imageView;
    this.shimmerLayout = shimmerLayout;
    this.splashLinearlayout = splashLinearlayout;
    this.tvTitle1 = tvTitle1;
    this.txtAdloadText = txtAdloadText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the layout root, which bind needs. The
    // parent, if any, is attached below.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the lookup in progress, and the code after this block reads it to name the missing
    // view.
    missingId: {
      id = R.id.adsLayout;
      LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.adsMainLayout;
      LinearLayout adsMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsMainLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // No lookup is needed because this is the root, so id keeps the previous value. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout splashLinearlayout = (LinearLayout) rootView;

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.txtAdloadText;
      TextView txtAdloadText = ViewBindings.findChildViewById(rootView, id);
      if (txtAdloadText == null) {
        break missingId;
      }

      // Only reached when all six children were found. The root is passed both as rootView and as
      // splashLinearlayout.
      return new ActivitySplashBinding((LinearLayout) rootView, adsLayout, adsMainLayout, imageView,
          shimmerLayout, splashLinearlayout, tvTitle1, txtAdloadText);
    }
    // Converts the failing id into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
