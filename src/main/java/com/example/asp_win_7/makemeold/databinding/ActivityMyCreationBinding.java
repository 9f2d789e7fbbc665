/*
 * Holds typed references to the views of the activity_my_creation layout, including a tab bar and
 * a view pager declared in the layout. inflate builds the tree from the layout and passes its root
 * to bind. bind finds ten child views by id in a fixed order and throws on the first one absent.
 * Otherwise it stores them with the root in final public fields for the caller to use.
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

import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.model.NonSwipeableViewPager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

/** Binding class for layout {@code activity_my_creation.xml} — declared view ids are used as fields; see getRoot() for the root view. */
public final class ActivityMyCreationBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the root view passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final LinearLayout headLay;

  @NonNull
  public final LinearLayout headLay2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ImageView shimmerAdsLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TabLayout tablayoutCallblk;

  @NonNull
  public final TextView title;

  @NonNull
  public final NonSwipeableViewPager viewpagerCallblk;

  /**
   * Private, so bind is the only way to build an instance. Four parameters are LinearLayouts and
   * three are ImageViews, so the order must match the call in bind or the wrong views land in
   * these fields without a compile error.
   */
  private ActivityMyCreationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adsLayout, @NonNull LinearLayout headLay,
      @NonNull LinearLayout headLay2, @NonNull ImageView ivBack, @NonNull LinearLayout main,
      @NonNull ImageView shimmerAdsLayout, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TabLayout tablayoutCallblk, @NonNull TextView title,
      @NonNull NonSwipeableViewPager viewpagerCallblk) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.headLay = headLay;
    this.headLay2 = headLay2;
    this.ivBack = ivBack;
    this.main = main;
    this.shimmerAdsLayout = shimmerAdsLayout;
    this.shimmerLayout = shimmerLayout;
    this.tablayoutCallblk = tablayoutCallblk;
    this.title = title;
    this.viewpagerCallblk = viewpagerCallblk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCreationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off during inflation, so parent only shapes the layout params. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_my_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCreationBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on a break, it holds the id of the first view not found.
    int id;
    // A failed lookup breaks to the shared error path after this block. The constructor is reached
    // only if all ten lookups succeed.
    missingId: {
      id = R.id.adsLayout;
      LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      // The resource id is head_lay, while the field is headLay. Error messages use the resource
      // spelling.
      id = R.id.head_lay;
      LinearLayout headLay = ViewBindings.findChildViewById(rootView, id);
      if (headLay == null) {
        break missingId;
      }

      id = R.id.head_lay2;
      LinearLayout headLay2 = ViewBindings.findChildViewById(rootView, id);
      if (headLay2 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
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

      // The lookup result is cast to TabLayout. A view with this id but another class throws
      // ClassCastException instead of the missing-view exception.
      id = R.id.tablayout_callblk;
      TabLayout tablayoutCallblk = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutCallblk == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewpager_callblk;
      // The lookup result is cast to NonSwipeableViewPager, the type declared for
      // viewpager_callblk.
      NonSwipeableViewPager viewpagerCallblk = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerCallblk == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. A different root type throws ClassCastException here,
      // after all children were found.
      return new ActivityMyCreationBinding((RelativeLayout) rootView, adsLayout, headLay, headLay2,
          ivBack, main, shimmerAdsLayout, shimmerLayout, tablayoutCallblk, title, viewpagerCallblk);
    }
    // For example, if every view before viewpager_callblk is found but that one is absent, id
    // equals R.id.viewpager_callblk. The message then names package:id/viewpager_callblk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
