/*
 * Gives typed access to the thirteen named views of the activity_call_end layout, including a
 * ViewPager2, a TabLayout and a ShimmerFrameLayout, with a RelativeLayout as root. inflate builds
 * the tree, and bind looks up each child in field order. bind then either constructs the object or
 * throws, naming the first id it could not find. The fields are final and set once, so a binding
 * describes exactly the tree it was built from.
 */
package com.example.asp_win_7.makemeold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.asp_win_7.makemeold.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityCallEndBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivCallUser;

  @NonNull
  public final LinearLayout llAdsLayout;

  @NonNull
  public final LinearLayout lyBackHint;

  @NonNull
  public final RelativeLayout rlFirst;

  @NonNull
  public final ImageView shimmerAdsLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txCallDuration;

  @NonNull
  public final TextView txRemainingTime;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityCallEndBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adsLayout, @NonNull ImageView ivAppIcon, @NonNull ImageView ivCall,
      @NonNull ImageView ivCallUser, @NonNull LinearLayout llAdsLayout,
      @NonNull LinearLayout lyBackHint, @NonNull RelativeLayout rlFirst,
      @NonNull ImageView shimmerAdsLayout, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TabLayout tabLayout, @NonNull TextView txCallDuration,
      @NonNull TextView txRemainingTime, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.ivAppIcon = ivAppIcon;
    this.ivCall = ivCall;
    this.ivCallUser = ivCallUser;
    this.llAdsLayout = llAdsLayout;
    this.lyBackHint = lyBackHint;
    this.rlFirst = rlFirst;
    this.shimmerAdsLayout = shimmerAdsLayout;
    this.shimmerLayout = shimmerLayout;
    this.tabLayout = tabLayout;
    this.txCallDuration = txCallDuration;
    this.txRemainingTime = txRemainingTime;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation: no parent supplies layout params and the root is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params for the root. attach stays false
    // so the return value is the root itself, which bind needs; attaching, if asked, happens just
    // below.
    View root = inflater.inflate(R.layout.activity_call_end, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallEndBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, and each sets id before searching. The
      // labelled break therefore reports exactly the view that failed, and later views are never
      // searched.
      id = R.id.adsLayout;
      LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ivCall;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivCallUser;
      ImageView ivCallUser = ViewBindings.findChildViewById(rootView, id);
      if (ivCallUser == null) {
        break missingId;
      }

      id = R.id.llAdsLayout;
      LinearLayout llAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAdsLayout == null) {
        break missingId;
      }

      id = R.id.lyBackHint;
      LinearLayout lyBackHint = ViewBindings.findChildViewById(rootView, id);
      if (lyBackHint == null) {
        break missingId;
      }

      id = R.id.rlFirst;
      RelativeLayout rlFirst = ViewBindings.findChildViewById(rootView, id);
      if (rlFirst == null) {
        break missingId;
      }

      id = R.id.shimmerAdsLayout;
      ImageView shimmerAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAdsLayout == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      // findChildViewById is generic, so the declared type is an unchecked cast. If the layout put
      // a plain FrameLayout under this id, the assignment fails with ClassCastException rather
      // than the missing-view exception.
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txCallDuration;
      TextView txCallDuration = ViewBindings.findChildViewById(rootView, id);
      if (txCallDuration == null) {
        break missingId;
      }

      id = R.id.txRemainingTime;
      TextView txRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (txRemainingTime == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the root cast requires the
      // layout's top view to be a RelativeLayout.
      return new ActivityCallEndBinding((RelativeLayout) rootView, adsLayout, ivAppIcon, ivCall,
          ivCallUser, llAdsLayout, lyBackHint, rlFirst, shimmerAdsLayout, shimmerLayout, tabLayout,
          txCallDuration, txRemainingTime, viewPager);
    }
    // Example: if only viewPager is missing, the other twelve views are found and dropped, and the
    // exception message names R.id.viewPager's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
