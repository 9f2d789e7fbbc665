/*
 * Holds typed references to the 34 child views of the age_effect_layout layout, whose root is a
 * HorizontalScrollView. Most views come in sets of five: effect images, year images, selected-year
 * images, selection views, the lay_ layouts and the text_ labels, the last two numbered 20, 40,
 * 60, 80 and 99. Premium images exist only for 80 and 99, and two FrameLayouts stand apart.
 * inflate always routes through bind, which checks every id in turn, so a binding exists only when
 * all 34 views are present.
 */
package com.example.asp_win_7.makemeold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.asp_win_7.makemeold.R;

public final class AgeEffectLayoutBinding implements ViewBinding {
  /**
   * The root is a HorizontalScrollView, and getRoot returns it with that type so callers can use
   * its scrolling methods without a cast.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  /**
   * The unsuffixed effectImage plus effectImage1 to effectImage4 make five images; ivEffectyear,
   * ivEffectyearselectd and selectionView follow the same unsuffixed-then-1-to-4 pattern.
   */
  @NonNull
  public final ImageView effectImage;

  @NonNull
  public final ImageView effectImage1;

  @NonNull
  public final ImageView effectImage2;

  @NonNull
  public final ImageView effectImage3;

  @NonNull
  public final ImageView effectImage4;

  /**
   * The two FrameLayouts are bound and checked like every other view, so removing either from the
   * layout makes bind throw.
   */
  @NonNull
  public final FrameLayout fl1;

  @NonNull
  public final FrameLayout fl2;

  @NonNull
  public final ImageView ivEffectyear;

  @NonNull
  public final ImageView ivEffectyear1;

  @NonNull
  public final ImageView ivEffectyear2;

  @NonNull
  public final ImageView ivEffectyear3;

  @NonNull
  public final ImageView ivEffectyear4;

  /**
   * A second set of five year images next to the plain ivEffectyear set; both sets are required by
   * bind.
   */
  @NonNull
  public final ImageView ivEffectyearselectd;

  @NonNull
  public final ImageView ivEffectyearselectd1;

  @NonNull
  public final ImageView ivEffectyearselectd2;

  @NonNull
  public final ImageView ivEffectyearselectd3;

  @NonNull
  public final ImageView ivEffectyearselectd4;

  /**
   * Premium images exist only for 80 and 99; there are no ivPremium20, ivPremium40 or ivPremium60
   * fields.
   */
  @NonNull
  public final ImageView ivPremium80;

  @NonNull
  public final ImageView ivPremium99;

  @NonNull
  public final LinearLayout lay20;

  @NonNull
  public final LinearLayout lay40;

  @NonNull
  public final LinearLayout lay60;

  @NonNull
  public final LinearLayout lay80;

  @NonNull
  public final LinearLayout lay99;

  /**
   * selectionView through selectionView4 are five more images, separate from the
   * ivEffectyearselectd set.
   */
  @NonNull
  public final ImageView selectionView;

  @NonNull
  public final ImageView selectionView1;

  @NonNull
  public final ImageView selectionView2;

  @NonNull
  public final ImageView selectionView3;

  @NonNull
  public final ImageView selectionView4;

  @NonNull
  public final TextView text20;

  @NonNull
  public final TextView text40;

  @NonNull
  public final TextView text60;

  @NonNull
  public final TextView text80;

  @NonNull
  public final TextView text99;

  /**
   * Takes the root followed by the 34 views in the same order bind passes them; most share the
   * ImageView type, so swapping two of them would still compile and silently misbind, and this
   * order must stay aligned with the call in bind.
   */
  private AgeEffectLayoutBinding(@NonNull HorizontalScrollView rootView,
      @NonNull ImageView effectImage, @NonNull ImageView effectImage1,
      @NonNull ImageView effectImage2, @NonNull ImageView effectImage3,
      @NonNull ImageView effectImage4, @NonNull FrameLayout fl1, @NonNull FrameLayout fl2,
      @NonNull ImageView ivEffectyear, @NonNull ImageView ivEffectyear1,
      @NonNull ImageView ivEffectyear2, @NonNull ImageView ivEffectyear3,
      @NonNull ImageView ivEffectyear4, @NonNull ImageView ivEffectyearselectd,
      @NonNull ImageView ivEffectyearselectd1, @NonNull ImageView ivEffectyearselectd2,
      @NonNull ImageView ivEffectyearselectd3, @NonNull ImageView ivEffectyearselectd4,
      @NonNull ImageView ivPremium80, @NonNull ImageView ivPremium99,
      @NonNull LinearLayout lay20, @NonNull LinearLayout lay40, @NonNull LinearLayout lay60,
      @NonNull LinearLayout lay80, @NonNull LinearLayout lay99, @NonNull ImageView selectionView,
      @NonNull ImageView selectionView1, @NonNull ImageView selectionView2,
      @NonNull ImageView selectionView3, @NonNull ImageView selectionView4,
      @NonNull TextView text20, @NonNull TextView text40, @NonNull TextView text60,
      @NonNull TextView text80, @NonNull TextView text99) {
    this.rootView = rootView;
    this.effectImage = effectImage;
    this.effectImage1 = effectImage1;
    this.effectImage2 = effectImage2;
    this.effectImage3 = effectImage3;
    this.effectImage4 = effectImage4;
    this.fl1 = fl1;
    this.fl2 = fl2;
    this.ivEffectyear = ivEffectyear;
    this.ivEffectyear1 = ivEffectyear1;
    this.ivEffectyear2 = ivEffectyear2;
    this.ivEffectyear3 = ivEffectyear3;
    this.ivEffectyear4 = ivEffectyear4;
    this.ivEffectyearselectd = ivEffectyearselectd;
    this.ivEffectyearselectd1 = ivEffectyearselectd1;
    this.ivEffectyearselectd2 = ivEffectyearselectd2;
    this.ivEffectyearselectd3 = ivEffectyearselectd3;
    this.ivEffectyearselectd4 = ivEffectyearselectd4;
    this.ivPremium80 = ivPremium80;
    this.ivPremium99 = ivPremium99;
    this.lay20 = lay20;
    this.lay40 = lay40;
    this.lay60 = lay60;
    this.lay80 = lay80;
    this.lay99 = lay99;
    this.selectionView = selectionView;
    this.selectionView1 = selectionView1;
    this.selectionView2 = selectionView2;
    this.selectionView3 = selectionView3;
    this.selectionView4 = selectionView4;
    this.text20 = text20;
    this.text40 = text40;
    this.text60 = text60;
    this.text80 = text80;
    this.text99 = text99;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AgeEffectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the inflater then applies none of the root's layout params from
    // the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgeEffectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An attaching inflate would return the parent instead of the new view, so attach is always
    // false here and any attaching is done by hand, which keeps bind's argument the new root.
    View root = inflater.inflate(R.layout.age_effect_layout, parent, false);
    // parent must be non-null when attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgeEffectLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The 34 lookups run from effect_image to text_99; because id is updated before each one, the
    // error names the first missing view in that order even if several are missing.
    missingId: {
      id = R.id.effect_image;
      // Each lookup walks the root's descendants; a HorizontalScrollView holds a single direct
      // child, so every match lies inside that child.
      ImageView effectImage = ViewBindings.findChildViewById(rootView, id);
      if (effectImage == null) {
        break missingId;
      }

      id = R.id.effect_image1;
      ImageView effectImage1 = ViewBindings.findChildViewById(rootView, id);
      if (effectImage1 == null) {
        break missingId;
      }

      id = R.id.effect_image2;
      ImageView effectImage2 = ViewBindings.findChildViewById(rootView, id);
      if (effectImage2 == null) {
        break missingId;
      }

      id = R.id.effect_image3;
      ImageView effectImage3 = ViewBindings.findChildViewById(rootView, id);
      if (effectImage3 == null) {
        break missingId;
      }

      id = R.id.effect_image4;
      ImageView effectImage4 = ViewBindings.findChildViewById(rootView, id);
      if (effectImage4 == null) {
        break missingId;
      }

      // The FrameLayouts are matched by id and type like the images, with no special handling.
      id = R.id.fl1;
      FrameLayout fl1 = ViewBindings.findChildViewById(rootView, id);
      if (fl1 == null) {
        break missingId;
      }

      id = R.id.fl2;
      FrameLayout fl2 = ViewBindings.findChildViewById(rootView, id);
      if (fl2 == null) {
        break missingId;
      }

      id = R.id.ivEffectyear;
      ImageView ivEffectyear = ViewBindings.findChildViewById(rootView, id);
      if (ivEffectyear == null) {
        break missingId;
      }

      id = R.id.ivEffectyear1;
      ImageView ivEffectyear1 = ViewBindings.findChildViewById(rootView, id);
      if (ivEffectyear1 == null) {
        break missingId;
      }

      id = R.id.ivEffectyear2;
      ImageView ivEffectyear2 = ViewBindings.findChildViewById(rootView, id);
      if (ivEffectyear2 == null) {
        break missingId;
      }

      id = R.id.ivEffectyear3;
      ImageView ivEffectyear3 = ViewBindings.findChildViewById(rootView, id);
      if (ivEffectyear3 == null) {
        break missingId;
      }

      id = R.id.ivEffectyear4;
      ImageView ivEffectyear4 = ViewBindings.findChildViewById(rootView, id);
      if (ivEffectyear4 == null) {
        break missingId;
      }

      id = R.id.ivEffectyearselectd;
      ImageView ivEffectyearselectd = ViewBindings.findChildViewById(rootView, id);
      if (ivEffectyearselectd == null) {
        break missingId;
      }

      id = R.id.ivEffectyearselectd1;
      ImageView ivEffectyearselectd1 = ViewBindings.findChildViewById(rootView, id);
      if (ivEffectyearselectd1 == null) {
        break missingId;
      }

      id = R.id.ivEffectyearselectd2;
      ImageView ivEffectyearselectd2 = ViewBindings.findChildViewById(rootView, id);
      if (ivEffectyearselectd2 == null) {
        break missingId;
      }

      id = R.id.ivEffectyearselectd3;
      ImageView ivEffectyearselectd3 = ViewBindings.findChildViewById(rootView, id);
      if (ivEffectyearselectd3 == null) {
        break missingId;
      }

      id = R.id.ivEffectyearselectd4;
      ImageView ivEffectyearselectd4 = ViewBindings.findChildViewById(rootView, id);
      if (ivEffectyearselectd4 == null) {
        break missingId;
      }

      id = R.id.ivPremium80;
      ImageView ivPremium80 = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium80 == null) {
        break missingId;
      }

      // Trace: if every earlier view exists but ivPremium99 is absent, the block breaks here with
      // id = R.id.ivPremium99 and the message ends in ':id/ivPremium99'.
      id = R.id.ivPremium99;
      ImageView ivPremium99 = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium99 == null) {
        break missingId;
      }

      // Ids with underscores map to fields without them: R.id.lay_20 is stored as lay20, and
      // likewise up to lay_99 and the text_ ids.
      id = R.id.lay_20;
      LinearLayout lay20 = ViewBindings.findChildViewById(rootView, id);
      if (lay20 == null) {
        break missingId;
      }

      id = R.id.lay_40;
      LinearLayout lay40 = ViewBindings.findChildViewById(rootView, id);
      if (lay40 == null) {
        break missingId;
      }

      id = R.id.lay_60;
      LinearLayout lay60 = ViewBindings.findChildViewById(rootView, id);
      if (lay60 == null) {
        break missingId;
      }

      id = R.id.lay_80;
      LinearLayout lay80 = ViewBindings.findChildViewById(rootView, id);
      if (lay80 == null) {
        break missingId;
      }

      id = R.id.lay_99;
      LinearLayout lay99 = ViewBindings.findChildViewById(rootView, id);
      if (lay99 == null) {
        break missingId;
      }

      id = R.id.selectionView;
      ImageView selectionView = ViewBindings.findChildViewById(rootView, id);
      if (selectionView == null) {
        break missingId;
      }

      id = R.id.selectionView1;
      ImageView selectionView1 = ViewBindings.findChildViewById(rootView, id);
      if (selectionView1 == null) {
        break missingId;
      }

      id = R.id.selectionView2;
      ImageView selectionView2 = ViewBindings.findChildViewById(rootView, id);
      if (selectionView2 == null) {
        break missingId;
      }

      id = R.id.selectionView3;
      ImageView selectionView3 = ViewBindings.findChildViewById(rootView, id);
      if (selectionView3 == null) {
        break missingId;
      }

      id = R.id.selectionView4;
      ImageView selectionView4 = ViewBindings.findChildViewById(rootView, id);
      if (selectionView4 == null) {
        break missingId;
      }

      // A view that has this id but is not a TextView fails at this assignment with
      // ClassCastException, not with the missing-view error below.
      id = R.id.text_20;
      TextView text20 = ViewBindings.findChildViewById(rootView, id);
      if (text20 == null) {
        break missingId;
      }

      id = R.id.text_40;
      TextView text40 = ViewBindings.findChildViewById(rootView, id);
      if (text40 == null) {
        break missingId;
      }

      id = R.id.text_60;
      TextView text60 = ViewBindings.findChildViewById(rootView, id);
      if (text60 == null) {
        break missingId;
      }

      id = R.id.text_80;
      TextView text80 = ViewBindings.findChildViewById(rootView, id);
      if (text80 == null) {
        break missingId;
      }

      id = R.id.text_99;
      TextView text99 = ViewBindings.findChildViewById(rootView, id);
      if (text99 == null) {
        break missingId;
      }

      // Reached only after all 34 checks pass; the root cast throws if bind was given a view whose
      // type is not HorizontalScrollView, such as an inner view of the layout.
      return new AgeEffectLayoutBinding((HorizontalScrollView) rootView, effectImage, effectImage1,
          effectImage2, effectImage3, effectImage4, fl1, fl2, ivEffectyear, ivEffectyear1,
          ivEffectyear2, ivEffectyear3, ivEffectyear4, ivEffectyearselectd, ivEffectyearselectd1,
          ivEffectyearselectd2, ivEffectyearselectd3, ivEffectyearselectd4, ivPremium80,
          ivPremium99, lay20, lay40, lay60, lay80, lay99, selectionView, selectionView1,
          selectionView2, selectionView3, selectionView4, text20, text40, text60, text80, text99);
    }
    // getResourceName turns the failing id back into its full name for the message, e.g. one
    // ending in ':id/lay_60'.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned, so every public field can be used without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
