/*
 * Holds typed references to the views of the activity_tips_screen layout, whose root is a
 * LinearLayout. Both inflate methods end in bind, and callers with an existing view tree can call
 * bind directly. bind looks up each of the fourteen child views by id in a fixed order and builds
 * the object only when every one is found, so all public fields are non-null afterwards. The first
 * view that is not found stops it with a NullPointerException naming that id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.model.NonSwipeableViewPager;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityTipsScreenBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns it typed as LinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adsLayout;

  /**
   * The four dot images have separate ids and separate checks in bind, so any one of them missing
   * makes bind throw.
   */
  @NonNull
  public final ImageView ivTipsDot1;

  @NonNull
  public final ImageView ivTipsDot2;

  @NonNull
  public final ImageView ivTipsDot3;

  @NonNull
  public final ImageView ivTipsDot4;

  @NonNull
  public final LinearLayout llAdsLayout;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llLottieAnim;

  @NonNull
  public final LinearLayout lltvTipsNext;

  @NonNull
  public final LottieAnimationView lottieSwipe;

  /**
   * Despite its name this field is a plain ImageView; the shimmer container is shimmerLayout
   * below.
   */
  @NonNull
  public final ImageView shimmerAdsLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvTipsNext;

  /**
   * Typed as the app's NonSwipeableViewPager, so the view under this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final NonSwipeableViewPager vpTipsBanner;

  /**
   * Private so instances come only from bind, which passes views it has already null-checked; the
   * constructor itself checks nothing.
   */
  private ActivityTipsScreenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adsLayout, @NonNull ImageView ivTipsDot1, @NonNull ImageView ivTipsDot2,
      @NonNull ImageView ivTipsDot3, @NonNull ImageView ivTipsDot4,
      @NonNull LinearLayout llAdsLayout, @NonNull LinearLayout llDetails,
      @NonNull LinearLayout llLottieAnim, @NonNull LinearLayout lltvTipsNext,
      @NonNull LottieAnimationView lottieSwipe, @NonNull ImageView shimmerAdsLayout,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView tvTipsNext,
      @NonNull NonSwipeableViewPager vpTipsBanner) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.ivTipsDot1 = ivTipsDot1;
    this.ivTipsDot2 = ivTipsDot2;
    this.ivTipsDot3 = ivTipsDot3;
    this.ivTipsDot4 = ivTipsDot4;
    this.llAdsLayout = llAdsLayout;
    this.llDetails = llDetails;
    this.llLottieAnim = llLottieAnim;
    this.lltvTipsNext = lltvTipsNext;
    this.lottieSwipe = lottieSwipe;
    this.shimmerAdsLayout = shimmerAdsLayout;
    this.shimmerLayout = shimmerLayout;
    this.tvTipsNext = tvTipsNext;
    this.vpTipsBanner = vpTipsBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTipsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout attributes are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTipsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because an attaching inflate returns the parent rather than the
    // new view, and bind must receive the new root; parent is still passed so layout params are
    // built from it.
    View root = inflater.inflate(R.layout.activity_tips_screen, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTipsScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // id is set before each lookup, so after a break it holds the id that failed; since lookups
    // run in this order, only the first missing view is reported even when several are absent.
    missingId: {
      id = R.id.adsLayout;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing carries this id.
      LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.ivTipsDot1;
      ImageView ivTipsDot1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsDot1 == null) {
        break missingId;
      }

      id = R.id.ivTipsDot2;
      ImageView ivTipsDot2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsDot2 == null) {
        break missingId;
      }

      id = R.id.ivTipsDot3;
      ImageView ivTipsDot3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsDot3 == null) {
        break missingId;
      }

      id = R.id.ivTipsDot4;
      ImageView ivTipsDot4 = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsDot4 == null) {
        break missingId;
      }

      id = R.id.llAdsLayout;
      LinearLayout llAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAdsLayout == null) {
        break missingId;
      }

      id = R.id.llDetails;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.llLottieAnim;
      LinearLayout llLottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (llLottieAnim == null) {
        break missingId;
      }

      id = R.id.lltvTipsNext;
      LinearLayout lltvTipsNext = ViewBindings.findChildViewById(rootView, id);
      if (lltvTipsNext == null) {
        break missingId;
      }

      id = R.id.lottieSwipe;
      LottieAnimationView lottieSwipe = ViewBindings.findChildViewById(rootView, id);
      if (lottieSwipe == null) {
        break missingId;
      }

      id = R.id.shimmerAdsLayout;
      ImageView shimmerAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAdsLayout == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tvTipsNext;
      TextView tvTipsNext = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsNext == null) {
        break missingId;
      }

      id = R.id.vpTipsBanner;
      NonSwipeableViewPager vpTipsBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpTipsBanner == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast throws ClassCastException if the
      // tree's root is not a LinearLayout.
      return new ActivityTipsScreenBinding((LinearLayout) rootView, adsLayout, ivTipsDot1,
          ivTipsDot2, ivTipsDot3, ivTipsDot4, llAdsLayout, llDetails, llLottieAnim, lltvTipsNext,
          lottieSwipe, shimmerAdsLayout, shimmerLayout, tvTipsNext, vpTipsBanner);
    }
    // getResourceName turns the int back into the full resource name, e.g. a missing tvTipsNext
    // gives a message ending in ':id/tvTipsNext'.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partly filled binding means callers never have to null-check
    // the public fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
