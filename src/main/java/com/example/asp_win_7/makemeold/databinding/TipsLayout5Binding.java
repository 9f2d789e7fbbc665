/*
 * Inflates tips_layout_5 or binds an existing view of it, and collects eight views under a
 * RelativeLayout root. These are three LinearLayouts, two ImageViews, a ShimmerFrameLayout from
 * the Facebook shimmer library, a ProgressBar and a TextView. Both inflate overloads hand the new
 * root to bind, which looks up each view by ID in a fixed order and calls the private constructor
 * only after all eight are found. A failed lookup aborts with a NullPointerException naming the
 * missing ID, so every public field of a returned binding is non-null and stays fixed to that view
 * tree.
 */
package com.example.asp_win_7.makemeold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.asp_win_7.makemeold.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class TipsLayout5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsLayout1;

  @NonNull
  public final ImageView ivFullScreenClose;

  @NonNull
  public final LinearLayout lyFullMainAds;

  @NonNull
  public final LinearLayout lyFullscreenAdProgress;

  @NonNull
  public final ImageView shimmerAdsLayout1;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout1;

  @NonNull
  public final ProgressBar timerProgress;

  @NonNull
  public final TextView tvTimer;

  private TipsLayout5Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adsLayout1,
      @NonNull ImageView ivFullScreenClose, @NonNull LinearLayout lyFullMainAds,
      @NonNull LinearLayout lyFullscreenAdProgress, @NonNull ImageView shimmerAdsLayout1,
      @NonNull ShimmerFrameLayout shimmerLayout1, @NonNull ProgressBar timerProgress,
      @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.adsLayout1 = adsLayout1;
    this.ivFullScreenClose = ivFullScreenClose;
    this.lyFullMainAds = lyFullMainAds;
    this.lyFullscreenAdProgress = lyFullscreenAdProgress;
    this.shimmerAdsLayout1 = shimmerAdsLayout1;
    this.shimmerLayout1 = shimmerLayout1;
    this.timerProgress = timerProgress;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsLayout5Binding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipsLayout5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never allowed to attach; parent is passed so the root gets matching
    // LayoutParams. With attachToParent true, the root is added below, which throws if parent is
    // null.
    View root = inflater.inflate(R.layout.tips_layout_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsLayout5Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves the first missing view's
    // ID for the message. If both adsLayout1 and tvTimer are absent, adsLayout1 is reported.
    missingId: {
      id = R.id.adsLayout1;
      // findChildViewById searches beneath the root's children, so a root carrying the same ID
      // would not satisfy the lookup.
      LinearLayout adsLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout1 == null) {
        break missingId;
      }

      id = R.id.ivFullScreenClose;
      ImageView ivFullScreenClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreenClose == null) {
        break missingId;
      }

      id = R.id.lyFullMainAds;
      LinearLayout lyFullMainAds = ViewBindings.findChildViewById(rootView, id);
      if (lyFullMainAds == null) {
        break missingId;
      }

      id = R.id.lyFullscreenAdProgress;
      LinearLayout lyFullscreenAdProgress = ViewBindings.findChildViewById(rootView, id);
      if (lyFullscreenAdProgress == null) {
        break missingId;
      }

      id = R.id.shimmerAdsLayout1;
      ImageView shimmerAdsLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAdsLayout1 == null) {
        break missingId;
      }

      id = R.id.shimmerLayout1;
      // The result type is taken from the assignment; a view of another class under this ID fails
      // with ClassCastException rather than being treated as missing.
      ShimmerFrameLayout shimmerLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout1 == null) {
        break missingId;
      }

      id = R.id.timerProgress;
      ProgressBar timerProgress = ViewBindings.findChildViewById(rootView, id);
      if (timerProgress == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast throws otherwise, even when all eight children
      // were found.
      return new TipsLayout5Binding((RelativeLayout) rootView, adsLayout1, ivFullScreenClose,
          lyFullMainAds, lyFullscreenAdProgress, shimmerAdsLayout1, shimmerLayout1, timerProgress,
          tvTimer);
    }
    // Reached only via break; getResourceName converts the numeric ID into its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
