/*
 * Gives typed access to the activity_call_hint layout: two LinearLayouts, a close ImageView, an
 * inner RelativeLayout and a ShimmerFrameLayout under a RelativeLayout root. inflate produces the
 * tree, and bind either resolves all five children into a new instance or throws for the first one
 * it cannot find.
 */
package com.example.asp_win_7.makemeold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.asp_win_7.makemeold.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityCallHintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsBottomLay;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final RelativeLayout protectionRelativeLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Only bind calls this, after checking every child, so no field here is ever null.
   */
  private ActivityCallHintBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adsBottomLay, @NonNull LinearLayout adsLayout,
      @NonNull ImageView closeImageView, @NonNull RelativeLayout protectionRelativeLayout,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.adsBottomLay = adsBottomLay;
    this.adsLayout = adsLayout;
    this.closeImageView = closeImageView;
    this.protectionRelativeLayout = protectionRelativeLayout;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater returns the root view and not parent. Attaching, when
    // requested, is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_call_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallHintBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      // Checks run adsBottomLay, adsLayout, closeImageView, protectionRelativeLayout, then
      // shimmerLayout; when several are absent, only the first in this order is reported.
      id = R.id.adsBottomLay;
      LinearLayout adsBottomLay = ViewBindings.findChildViewById(rootView, id);
      if (adsBottomLay == null) {
        break missingId;
      }

      id = R.id.adsLayout;
      LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.protectionRelativeLayout;
      RelativeLayout protectionRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (protectionRelativeLayout == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top view is a RelativeLayout.
      return new ActivityCallHintBinding((RelativeLayout) rootView, adsBottomLay, adsLayout,
          closeImageView, protectionRelativeLayout, shimmerLayout);
    }
    // Example: if closeImageView is absent, id holds R.id.closeImageView, so the message names
    // that entry even though the two earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
