/*
 * Gives typed, non-null access to the sixteen views of the activity_setting layout, whose root is
 * a LinearLayout. Most of these views are LinearLayout rows and ImageView icons. Both inflate
 * methods end in bind, which looks up fifteen children by id in a fixed order and throws on the
 * first missing one. The remaining field, main, is the root view itself, taken without a lookup.
 * As a result, main and getRoot refer to the same object.
 */
package com.example.asp_win_7.makemeold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.asp_win_7.makemeold.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The same view as main, held privately for getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final ImageView ivPrank;

  @NonNull
  public final ImageView ivSwitchOn;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llCallEnd;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llLinAds;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llRateUs;

  @NonNull
  public final LinearLayout llShareApp;

  @NonNull
  public final LinearLayout llTermService;

  /**
   * The root, not a child. bind assigns it from rootView without searching.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ImageView shimmerAdsLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Called only from bind once every lookup has succeeded. rootView and main are both given the
   * root.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adsLayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivHint, @NonNull ImageView ivPrank,
      @NonNull ImageView ivSwitchOn, @NonNull LinearLayout llAboutUs,
      @NonNull LinearLayout llCallEnd, @NonNull LinearLayout llLanguage,
      @NonNull LinearLayout llLinAds, @NonNull LinearLayout llPrivacyPolicy,
      @NonNull LinearLayout llRateUs, @NonNull LinearLayout llShareApp,
      @NonNull LinearLayout llTermService, @NonNull LinearLayout main,
      @NonNull ImageView shimmerAdsLayout, @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.ivBack = ivBack;
    this.ivHint = ivHint;
    this.ivPrank = ivPrank;
    this.ivSwitchOn = ivSwitchOn;
    this.llAboutUs = llAboutUs;
    this.llCallEnd = llCallEnd;
    this.llLanguage = llLanguage;
    this.llLinAds = llLinAds;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llRateUs = llRateUs;
    this.llShareApp = llShareApp;
    this.llTermService = llTermService;
    this.main = main;
    this.shimmerAdsLayout = shimmerAdsLayout;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as LinearLayout so callers can use it without casting.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned loose, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return parent instead of the
    // layout root. parent only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // attachToParent true with a null parent fails at addView, so callers setting it must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so after a break out of this block it names the view that was
    // not found.
    missingId: {
      id = R.id.adsLayout;
      // findChildViewById returns null when no view below rootView has the id. That null ends bind
      // early.
      LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      // This layout's back button uses the id iv_back, while the photo gallery binding finds its
      // ivBack field by the separate id ivBack. The two ids are not interchangeable.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHint;
      ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.ivPrank;
      ImageView ivPrank = ViewBindings.findChildViewById(rootView, id);
      if (ivPrank == null) {
        break missingId;
      }

      id = R.id.ivSwitchOn;
      ImageView ivSwitchOn = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchOn == null) {
        break missingId;
      }

      id = R.id.llAboutUs;
      LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.llCallEnd;
      LinearLayout llCallEnd = ViewBindings.findChildViewById(rootView, id);
      if (llCallEnd == null) {
        break missingId;
      }

      id = R.id.llLanguage;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.llLinAds;
      LinearLayout llLinAds = ViewBindings.findChildViewById(rootView, id);
      if (llLinAds == null) {
        break missingId;
      }

      id = R.id.llPrivacyPolicy;
      LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.llRateUs;
      LinearLayout llRateUs = ViewBindings.findChildViewById(rootView, id);
      if (llRateUs == null) {
        break missingId;
      }

      id = R.id.llShareApp;
      LinearLayout llShareApp = ViewBindings.findChildViewById(rootView, id);
      if (llShareApp == null) {
        break missingId;
      }

      id = R.id.llTermService;
      LinearLayout llTermService = ViewBindings.findChildViewById(rootView, id);
      if (llTermService == null) {
        break missingId;
      }

      // The root stands in as main, so nothing is looked up and id is not changed. The cast throws
      // ClassCastException for a root that is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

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

      // Reached only when all fifteen lookups returned views. The root is cast once more, for the
      // rootView argument.
      return new ActivitySettingBinding((LinearLayout) rootView, adsLayout, ivBack, ivHint, ivPrank,
          ivSwitchOn, llAboutUs, llCallEnd, llLanguage, llLinAds, llPrivacyPolicy, llRateUs,
          llShareApp, llTermService, main, shimmerAdsLayout, shimmerLayout);
    }
    // Turns the id that failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here reports a broken layout as soon as it is bound, before any field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
