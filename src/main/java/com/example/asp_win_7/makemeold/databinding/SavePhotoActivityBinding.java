/*
 * Gives the save_photo_activity screen typed access to twenty child views of its LinearLayout
 * root. A caller inflates through either inflate overload or passes an existing root to bind. bind
 * resolves the IDs one at a time in a fixed order and stops at the first with no view, throwing a
 * NullPointerException that names it. The fields are final and only the private constructor fills
 * them, so a returned binding always has every view set.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class SavePhotoActivityBinding implements ViewBinding {
  /**
   * The layout root; getRoot returns it typed as LinearLayout, which the cast in bind enforces.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final ImageView btnVIP;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgFlip;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivimg;

  @NonNull
  public final ImageView ivimg1;

  @NonNull
  public final ImageView ivimg2;

  @NonNull
  public final LinearLayout llLinAds;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RelativeLayout rl3DGame;

  @NonNull
  public final RelativeLayout rlCartoonStyle;

  @NonNull
  public final RelativeLayout rlComicStyle;

  /**
   * A RoundedImageView from the roundedimageview library, so the view at savephoto_img must be
   * that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final RoundedImageView savephotoImg;

  /**
   * Typed as ImageView, so the view at this ID must be an ImageView.
   */
  @NonNull
  public final ImageView shimmerAdsLayout;

  /**
   * A ShimmerFrameLayout; bind requires a view of this class at the shimmerLayout ID.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvtryAgain;

  /**
   * Private, so bind is the only caller; it runs only after all twenty lookups have returned
   * non-null views.
   */
  private SavePhotoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adsLayout, @NonNull ImageView btnVIP, @NonNull ImageView imgBack,
      @NonNull ImageView imgFlip, @NonNull ImageView ivHome, @NonNull ImageView ivimg,
      @NonNull ImageView ivimg1, @NonNull ImageView ivimg2, @NonNull LinearLayout llLinAds,
      @NonNull LinearLayout llSave, @NonNull LinearLayout llShare, @NonNull ProgressBar progressbar,
      @NonNull RelativeLayout rl3DGame, @NonNull RelativeLayout rlCartoonStyle,
      @NonNull RelativeLayout rlComicStyle, @NonNull RoundedImageView savephotoImg,
      @NonNull ImageView shimmerAdsLayout, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvtryAgain) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.btnVIP = btnVIP;
    this.imgBack = imgBack;
    this.imgFlip = imgFlip;
    this.ivHome = ivHome;
    this.ivimg = ivimg;
    this.ivimg1 = ivimg1;
    this.ivimg2 = ivimg2;
    this.llLinAds = llLinAds;
    this.llSave = llSave;
    this.llShare = llShare;
    this.progressbar = progressbar;
    this.rl3DGame = rl3DGame;
    this.rlCartoonStyle = rlCartoonStyle;
    this.rlComicStyle = rlComicStyle;
    this.savephotoImg = savephotoImg;
    this.shimmerAdsLayout = shimmerAdsLayout;
    this.shimmerLayout = shimmerLayout;
    this.toolbar = toolbar;
    this.tvtryAgain = tvtryAgain;
  }

  /**
   * Returns the same LinearLayout that bind received, so it is the view to pass to setContentView
   * or to add to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavePhotoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root comes back detached and its layout params
    // from XML have no parent to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavePhotoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching: the parent only builds layout params for the
    // root, and the manual addView below keeps root as the inflated view and not the parent.
    View root = inflater.inflate(R.layout.save_photo_activity, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavePhotoActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    // Labeled block: any null lookup breaks out with id set to the failing ID and skips the
    // constructor call. For example, if ivimg2 is absent after the first seven succeed, id ends as
    // R.id.ivimg2 and llLinAds through tvtryAgain are never searched.
    missingId: {
      id = R.id.adsLayout;
      // findChildViewById searches below rootView for the ID and returns null when nothing
      // matches; a view of the wrong class fails the assignment with ClassCastException.
      LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.btnVIP;
      ImageView btnVIP = ViewBindings.findChildViewById(rootView, id);
      if (btnVIP == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_flip;
      ImageView imgFlip = ViewBindings.findChildViewById(rootView, id);
      if (imgFlip == null) {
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

      id = R.id.ivimg1;
      ImageView ivimg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivimg1 == null) {
        break missingId;
      }

      id = R.id.ivimg2;
      ImageView ivimg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivimg2 == null) {
        break missingId;
      }

      id = R.id.llLinAds;
      LinearLayout llLinAds = ViewBindings.findChildViewById(rootView, id);
      if (llLinAds == null) {
        break missingId;
      }

      id = R.id.llSave;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rl3DGame;
      RelativeLayout rl3DGame = ViewBindings.findChildViewById(rootView, id);
      if (rl3DGame == null) {
        break missingId;
      }

      id = R.id.rlCartoonStyle;
      RelativeLayout rlCartoonStyle = ViewBindings.findChildViewById(rootView, id);
      if (rlCartoonStyle == null) {
        break missingId;
      }

      id = R.id.rlComicStyle;
      RelativeLayout rlComicStyle = ViewBindings.findChildViewById(rootView, id);
      if (rlComicStyle == null) {
        break missingId;
      }

      id = R.id.savephoto_img;
      RoundedImageView savephotoImg = ViewBindings.findChildViewById(rootView, id);
      if (savephotoImg == null) {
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

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvtryAgain;
      TextView tvtryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvtryAgain == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind was given a root of another
      // type, even after every child was found.
      return new SavePhotoActivityBinding((LinearLayout) rootView, adsLayout, btnVIP, imgBack,
          imgFlip, ivHome, ivimg, ivimg1, ivimg2, llLinAds, llSave, llShare, progressbar, rl3DGame,
          rlCartoonStyle, rlComicStyle, savephotoImg, shimmerAdsLayout, shimmerLayout, toolbar,
          tvtryAgain);
    }
    // getResourceName converts the numeric ID to its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A required view is absent, so the caller gets an exception and never a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
