/*
 * Gives typed, non-null access to the views of the activity_save_to_gallary layout, whose root is
 * a LinearLayout. Among these views are a RoundedImageView and a VideoView. Both inflate methods
 * lead to bind, which looks up fifteen children by id in a fixed order and throws on the first one
 * that is absent. The sixteenth field, main, is not looked up at all: it is the root itself. As a
 * result, main and getRoot return the same LinearLayout.
 */
package com.example.asp_win_7.makemeold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.asp_win_7.makemeold.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivitySaveToGallaryBinding implements ViewBinding {
  /**
   * The same object as the public main field. It is kept private so that getRoot can return it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivimg;

  @NonNull
  public final LinearLayout llLinAds;

  @NonNull
  public final LinearLayout llSaveToGallary;

  @NonNull
  public final LinearLayout llShare;

  /**
   * Holds the root view itself, not a descendant. bind takes it directly from rootView instead of
   * searching by id.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout middelee;

  @NonNull
  public final RelativeLayout re;

  @NonNull
  public final RelativeLayout rlDisneyFace;

  @NonNull
  public final RoundedImageView shareimge;

  @NonNull
  public final VideoView sharevideo;

  @NonNull
  public final ImageView shimmerAdsLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView title;

  /**
   * rootView and main receive the same view, because bind passes the cast root in both positions.
   */
  private ActivitySaveToGallaryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adsLayout, @NonNull ImageView ivBack, @NonNull ImageView ivHome,
      @NonNull ImageView ivimg, @NonNull LinearLayout llLinAds,
      @NonNull LinearLayout llSaveToGallary, @NonNull LinearLayout llShare,
      @NonNull LinearLayout main, @NonNull LinearLayout middelee, @NonNull RelativeLayout re,
      @NonNull RelativeLayout rlDisneyFace, @NonNull RoundedImageView shareimge,
      @NonNull VideoView sharevideo, @NonNull ImageView shimmerAdsLayout,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.ivBack = ivBack;
    this.ivHome = ivHome;
    this.ivimg = ivimg;
    this.llLinAds = llLinAds;
    this.llSaveToGallary = llSaveToGallary;
    this.llShare = llShare;
    this.main = main;
    this.middelee = middelee;
    this.re = re;
    this.rlDisneyFace = rlDisneyFace;
    this.shareimge = shareimge;
    this.sharevideo = sharevideo;
    this.shimmerAdsLayout = shimmerAdsLayout;
    this.shimmerLayout = shimmerLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivitySaveToGallaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveToGallaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, because attaching would make the inflater return parent instead
    // of the layout root. parent is still passed so the root gets layout params that fit it.
    View root = inflater.inflate(R.layout.activity_save_to_gallary, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveToGallaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records the lookup in progress. A break out of this block leaves id pointing at the
    // missing view.
    missingId: {
      id = R.id.adsLayout;
      // Each lookup searches below rootView. A null result skips every later lookup and goes
      // straight to the exception.
      LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHome;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivimg;
      ImageView ivimg = ViewBindings.findChildViewById(rootView, id);
      if (ivimg == null) {
        break missingId;
      }

      id = R.id.llLinAds;
      LinearLayout llLinAds = ViewBindings.findChildViewById(rootView, id);
      if (llLinAds == null) {
        break missingId;
      }

      id = R.id.llSaveToGallary;
      LinearLayout llSaveToGallary = ViewBindings.findChildViewById(rootView, id);
      if (llSaveToGallary == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      // main is the root itself, so there is no lookup and no null check, and id keeps its
      // previous value. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.middelee;
      LinearLayout middelee = ViewBindings.findChildViewById(rootView, id);
      if (middelee == null) {
        break missingId;
      }

      id = R.id.re;
      RelativeLayout re = ViewBindings.findChildViewById(rootView, id);
      if (re == null) {
        break missingId;
      }

      id = R.id.rlDisneyFace;
      RelativeLayout rlDisneyFace = ViewBindings.findChildViewById(rootView, id);
      if (rlDisneyFace == null) {
        break missingId;
      }

      id = R.id.shareimge;
      // RoundedImageView comes from an external library. The view in the layout must be that exact
      // class or a subclass for this typed result to hold.
      RoundedImageView shareimge = ViewBindings.findChildViewById(rootView, id);
      if (shareimge == null) {
        break missingId;
      }

      id = R.id.sharevideo;
      VideoView sharevideo = ViewBindings.findChildViewById(rootView, id);
      if (sharevideo == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The same cast root is passed first as rootView and again, through main, in the main
      // position.
      return new ActivitySaveToGallaryBinding((LinearLayout) rootView, adsLayout, ivBack, ivHome,
          ivimg, llLinAds, llSaveToGallary, llShare, main, middelee, re, rlDisneyFace, shareimge,
          sharevideo, shimmerAdsLayout, shimmerLayout, title);
    }
    // Converts the failing id into its resource name, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any required view fails at bind time, not when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
