/*
 * Gives typed access to the seventeen views of the activity_image_album layout, from ImageViews
 * and TextViews to a RecyclerView and a ShimmerFrameLayout, all under a RelativeLayout root.
 * inflate builds the tree, and bind resolves sixteen of them by id in field order, throwing for
 * the first absent one. The remaining field, main, is the root itself. The constructor is private
 * and the fields are final, so a binding is fixed to one tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.asp_win_7.makemeold.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityImageAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final LinearLayout headLay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDropDownIcon;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final LinearLayout llAdLayout;

  @NonNull
  public final LinearLayout llAlbumItem;

  @NonNull
  public final LinearLayout llNoData;

  /**
   * Holds the same object as the private rootView, so main and getRoot() are interchangeable; it
   * needs no id lookup and can never be the missing view.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout permissionLinearLayout;

  @NonNull
  public final RelativeLayout re;

  @NonNull
  public final RecyclerView recyclerphotos;

  @NonNull
  public final RelativeLayout secondlay;

  @NonNull
  public final ImageView shimmerAdsLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private: bind is the only caller and passes rootView twice, once as root and once as main.
   */
  private ActivityImageAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adsLayout, @NonNull LinearLayout headLay, @NonNull ImageView ivBack,
      @NonNull ImageView ivDropDownIcon, @NonNull ImageView ivNext,
      @NonNull LinearLayout llAdLayout, @NonNull LinearLayout llAlbumItem,
      @NonNull LinearLayout llNoData, @NonNull RelativeLayout main,
      @NonNull LinearLayout permissionLinearLayout, @NonNull RelativeLayout re,
      @NonNull RecyclerView recyclerphotos, @NonNull RelativeLayout secondlay,
      @NonNull ImageView shimmerAdsLayout, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView tvAlbumName, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.headLay = headLay;
    this.ivBack = ivBack;
    this.ivDropDownIcon = ivDropDownIcon;
    this.ivNext = ivNext;
    this.llAdLayout = llAdLayout;
    this.llAlbumItem = llAlbumItem;
    this.llNoData = llNoData;
    this.main = main;
    this.permissionLinearLayout = permissionLinearLayout;
    this.re = re;
    this.recyclerphotos = recyclerphotos;
    this.secondlay = secondlay;
    this.shimmerAdsLayout = shimmerAdsLayout;
    this.shimmerLayout = shimmerLayout;
    this.tvAlbumName = tvAlbumName;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and nothing attached, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attach false so inflate returns the layout root, which bind expects. The parent, when
    // given, still supplies layout params, and a true attachToParent with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.activity_image_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageAlbumBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      // Each lookup searches the descendants of rootView for one id. id is set first, so a failed
      // search leaves it pointing at the view to report.
      id = R.id.adsLayout;
      LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      // Some ids are declared in snake case, such as head_lay and tv_no_data, while their fields
      // are camel case. A rename in the layout must be mirrored in these R.id references.
      id = R.id.head_lay;
      LinearLayout headLay = ViewBindings.findChildViewById(rootView, id);
      if (headLay == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDropDownIcon;
      ImageView ivDropDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDownIcon == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.llAdLayout;
      LinearLayout llAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAdLayout == null) {
        break missingId;
      }

      id = R.id.llAlbumItem;
      LinearLayout llAlbumItem = ViewBindings.findChildViewById(rootView, id);
      if (llAlbumItem == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      // main reuses rootView through a cast and leaves id untouched, so a failure in a later
      // lookup still reports that later id. A root that is not a RelativeLayout throws
      // ClassCastException here, before the remaining lookups.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.permissionLinearLayout;
      LinearLayout permissionLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionLinearLayout == null) {
        break missingId;
      }

      id = R.id.re;
      RelativeLayout re = ViewBindings.findChildViewById(rootView, id);
      if (re == null) {
        break missingId;
      }

      id = R.id.recyclerphotos;
      RecyclerView recyclerphotos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerphotos == null) {
        break missingId;
      }

      id = R.id.secondlay;
      RelativeLayout secondlay = ViewBindings.findChildViewById(rootView, id);
      if (secondlay == null) {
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

      id = R.id.tvAlbumName;
      TextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      // Last check; if it fails, every earlier view including main was found but none is kept.
      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // All sixteen lookups succeeded here; this second cast of rootView yields the same object
      // already held in main.
      return new ActivityImageAlbumBinding((RelativeLayout) rootView, adsLayout, headLay, ivBack,
          ivDropDownIcon, ivNext, llAdLayout, llAlbumItem, llNoData, main, permissionLinearLayout,
          re, recyclerphotos, secondlay, shimmerAdsLayout, shimmerLayout, tvAlbumName, tvNoData);
    }
    // Example: with llNoData and tv_no_data both absent, the block exits at llNoData, id holds
    // R.id.llNoData, and the message names only that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
