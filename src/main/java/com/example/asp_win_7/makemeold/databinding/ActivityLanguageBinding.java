/*
 * Gives typed access to the activity_language layout's nine views: a RecyclerView, two ImageViews,
 * three LinearLayouts, an inner RelativeLayout and a ShimmerFrameLayout. They sit under a
 * RelativeLayout root that is also exposed as main. inflate builds the tree, and bind looks up
 * eight children by id, throwing for the first absent one, before the private constructor stores
 * them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.asp_win_7.makemeold.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final ImageView ivLangBack;

  @NonNull
  public final LinearLayout llDoneLanguage;

  @NonNull
  public final LinearLayout llLinAds;

  /**
   * The root view itself, not a child; it is the same object getRoot() returns, so it is never
   * looked up and never missing.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final ImageView shimmerAdsLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * bind is the only caller and passes the root twice, as rootView and as main.
   */
  private ActivityLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adsLayout, @NonNull ImageView ivLangBack,
      @NonNull LinearLayout llDoneLanguage, @NonNull LinearLayout llLinAds,
      @NonNull RelativeLayout main, @NonNull RecyclerView rvLanguage,
      @NonNull ImageView shimmerAdsLayout, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.ivLangBack = ivLangBack;
    this.llDoneLanguage = llDoneLanguage;
    this.llLinAds = llLinAds;
    this.main = main;
    this.rvLanguage = rvLanguage;
    this.shimmerAdsLayout = shimmerAdsLayout;
    this.shimmerLayout = shimmerLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent for layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater returns the layout root instead of parent. addView below
    // does the attaching and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.adsLayout;
      LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      // Each lookup assigns id before searching rootView's descendants, so a break leaves the
      // failing id for the message built after the block.
      id = R.id.ivLangBack;
      ImageView ivLangBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLangBack == null) {
        break missingId;
      }

      id = R.id.llDoneLanguage;
      LinearLayout llDoneLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llDoneLanguage == null) {
        break missingId;
      }

      id = R.id.llLinAds;
      LinearLayout llLinAds = ViewBindings.findChildViewById(rootView, id);
      if (llLinAds == null) {
        break missingId;
      }

      // A cast, not a lookup: id keeps R.id.llLinAds until the next assignment, and nothing breaks
      // in between. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rvLanguage;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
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

      // toolbar is typed as RelativeLayout, so a layout using another class under this id fails
      // the unchecked cast with ClassCastException.
      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityLanguageBinding((RelativeLayout) rootView, adsLayout, ivLangBack,
          llDoneLanguage, llLinAds, main, rvLanguage, shimmerAdsLayout, shimmerLayout, toolbar);
    }
    // Example: if rvLanguage is absent, the four views before it and main were resolved but are
    // discarded, and the message names R.id.rvLanguage's entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
