/*
 * Gives typed, non-null access to the sixteen views of the activity_photo_gallery layout, whose
 * root is a RelativeLayout. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or pass an already inflated root straight to bind. bind
 * looks up each child by id in a fixed order and builds the object only when every lookup
 * succeeds. Otherwise it throws, naming the first id it could not find. The fields are final and
 * are set once in the private constructor, which only bind calls.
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

public final class ActivityPhotoGalleryBinding implements ViewBinding {
  /**
   * Root of the layout as bind received it, cast to RelativeLayout. It is private and reached only
   * through getRoot.
   */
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
   * Only bind calls this, after every lookup has returned a view, so no argument is null. The
   * parameter order must match the argument list at the end of bind.
   */
  private ActivityPhotoGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adsLayout, @NonNull LinearLayout headLay, @NonNull ImageView ivBack,
      @NonNull ImageView ivDropDownIcon, @NonNull ImageView ivNext,
      @NonNull LinearLayout llAdLayout, @NonNull LinearLayout llAlbumItem,
      @NonNull LinearLayout llNoData, @NonNull LinearLayout permissionLinearLayout,
      @NonNull RelativeLayout re, @NonNull RecyclerView recyclerphotos,
      @NonNull RelativeLayout secondlay, @NonNull ImageView shimmerAdsLayout,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView tvAlbumName,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.headLay = headLay;
    this.ivBack = ivBack;
    this.ivDropDownIcon = ivDropDownIcon;
    this.ivNext = ivNext;
    this.llAdLayout = llAdLayout;
    this.llAlbumItem = llAlbumItem;
    this.llNoData = llNoData;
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
  public static ActivityPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The root therefore gets no layout params from a
    // container and is left for the caller to place, for example as an activity's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params that suit it, and attach is
    // always false. Attaching here would make the inflater return parent instead of the layout
    // root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_photo_gallery, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoGalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being looked up. When a lookup fails and control breaks out of this
    // block, the code after it can still report which view was missing.
    missingId: {
      id = R.id.adsLayout;
      // findChildViewById searches the views below rootView for the id and returns null if none
      // matches. The first null ends the search, so later ids are never checked.
      LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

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

      // The id is tv_no_data while the field is tvNoData. Searching the layout for the field name
      // alone will not find this view.
      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a RelativeLayout, for instance when bind is given the root of a different
      // layout.
      return new ActivityPhotoGalleryBinding((RelativeLayout) rootView, adsLayout, headLay, ivBack,
          ivDropDownIcon, ivNext, llAdLayout, llAlbumItem, llNoData, permissionLinearLayout, re,
          recyclerphotos, secondlay, shimmerAdsLayout, shimmerLayout, tvAlbumName, tvNoData);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry, so
    // the message names the view rather than giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view fails here, at bind time, instead of surfacing later as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
