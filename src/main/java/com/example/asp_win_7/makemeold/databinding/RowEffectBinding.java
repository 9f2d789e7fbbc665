/*
 * Holds direct references to the views of the row_effect layout, whose root is an EffectView, so
 * callers avoid repeated lookups. Either inflate overload builds the layout and passes its root to
 * bind, which can also be called on a view inflated elsewhere. bind finds sixteen child views by
 * ID in a fixed order and hands them to the private constructor. Any missing child stops bind at
 * once with a NullPointerException naming that ID, so an instance exists only when every view was
 * found.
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

import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.effectpicker.EffectView;

public final class RowEffectBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot; the cast in bind fixes its type to EffectView.
   */
  @NonNull
  private final EffectView rootView;

  @NonNull
  public final ImageView effectImage;

  @NonNull
  public final ImageView effectImageBadge;

  @NonNull
  public final ImageView effectImageBadge1;

  @NonNull
  public final ImageView effectImageBadgeTopleft;

  @NonNull
  public final ImageView effectImageselected;

  @NonNull
  public final TextView effectText;

  @NonNull
  public final TextView effectTextCenter;

  @NonNull
  public final TextView effectTextselected;

  @NonNull
  public final TextView effectyeartext;

  @NonNull
  public final TextView effectyeartextselectd;

  @NonNull
  public final ImageView lockimage;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView numberText1;

  /**
   * Typed as plain View, so bind accepts a view of any class at this ID.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final ImageView selectionView;

  /**
   * Private, so bind is the only way to build an instance; each argument is stored as given and
   * every field is final, so the references never change after construction.
   */
  private RowEffectBinding(@NonNull EffectView rootView, @NonNull ImageView effectImage,
      @NonNull ImageView effectImageBadge, @NonNull ImageView effectImageBadge1,
      @NonNull ImageView effectImageBadgeTopleft, @NonNull ImageView effectImageselected,
      @NonNull TextView effectText, @NonNull TextView effectTextCenter,
      @NonNull TextView effectTextselected, @NonNull TextView effectyeartext,
      @NonNull TextView effectyeartextselectd, @NonNull ImageView lockimage,
      @NonNull LinearLayout main, @NonNull TextView numberText, @NonNull TextView numberText1,
      @NonNull View overlay, @NonNull ImageView selectionView) {
    this.rootView = rootView;
    this.effectImage = effectImage;
    this.effectImageBadge = effectImageBadge;
    this.effectImageBadge1 = effectImageBadge1;
    this.effectImageBadgeTopleft = effectImageBadgeTopleft;
    this.effectImageselected = effectImageselected;
    this.effectText = effectText;
    this.effectTextCenter = effectTextCenter;
    this.effectTextselected = effectTextselected;
    this.effectyeartext = effectyeartext;
    this.effectyeartextselectd = effectyeartextselectd;
    this.lockimage = lockimage;
    this.main = main;
    this.numberText = numberText;
    this.numberText1 = numberText1;
    this.overlay = overlay;
    this.selectionView = selectionView;
  }

  /**
   * Returns the EffectView that was passed to bind, typed more narrowly than the View the
   * ViewBinding interface asks for.
   */
  @Override
  @NonNull
  public EffectView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the returned root has no parent and the caller
   * must add it and give it layout params.
   */
  @NonNull
  public static RowEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: the parent only supplies layout params for the
    // root, and attaching is done by hand below, so root stays the inflated view and is not
    // replaced by the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.row_effect, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEffectBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    // Labeled block used as a forward jump: a lookup that returns null breaks out, skipping the
    // return, with id still set to the ID that failed. For example, if effect_image and
    // effect_image_badge are found but effect_image_badge1 is not, id holds
    // R.id.effect_image_badge1 when the block exits and the later thirteen IDs are never searched.
    missingId: {
      id = R.id.effect_image;
      // findChildViewById searches below rootView, not rootView itself, and gives null when no
      // view there has this ID.
      ImageView effectImage = ViewBindings.findChildViewById(rootView, id);
      if (effectImage == null) {
        break missingId;
      }

      id = R.id.effect_image_badge;
      ImageView effectImageBadge = ViewBindings.findChildViewById(rootView, id);
      if (effectImageBadge == null) {
        break missingId;
      }

      id = R.id.effect_image_badge1;
      ImageView effectImageBadge1 = ViewBindings.findChildViewById(rootView, id);
      if (effectImageBadge1 == null) {
        break missingId;
      }

      id = R.id.effect_image_badge_topleft;
      ImageView effectImageBadgeTopleft = ViewBindings.findChildViewById(rootView, id);
      if (effectImageBadgeTopleft == null) {
        break missingId;
      }

      id = R.id.effect_imageselected;
      ImageView effectImageselected = ViewBindings.findChildViewById(rootView, id);
      if (effectImageselected == null) {
        break missingId;
      }

      id = R.id.effect_text;
      TextView effectText = ViewBindings.findChildViewById(rootView, id);
      if (effectText == null) {
        break missingId;
      }

      id = R.id.effect_text_center;
      TextView effectTextCenter = ViewBindings.findChildViewById(rootView, id);
      if (effectTextCenter == null) {
        break missingId;
      }

      id = R.id.effect_textselected;
      TextView effectTextselected = ViewBindings.findChildViewById(rootView, id);
      if (effectTextselected == null) {
        break missingId;
      }

      id = R.id.effectyeartext;
      TextView effectyeartext = ViewBindings.findChildViewById(rootView, id);
      if (effectyeartext == null) {
        break missingId;
      }

      id = R.id.effectyeartextselectd;
      TextView effectyeartextselectd = ViewBindings.findChildViewById(rootView, id);
      if (effectyeartextselectd == null) {
        break missingId;
      }

      id = R.id.lockimage;
      ImageView lockimage = ViewBindings.findChildViewById(rootView, id);
      if (lockimage == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.number_text;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.number_text1;
      TextView numberText1 = ViewBindings.findChildViewById(rootView, id);
      if (numberText1 == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.selectionView;
      ImageView selectionView = ViewBindings.findChildViewById(rootView, id);
      if (selectionView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast throws ClassCastException if the
      // root is not an EffectView, a separate failure from the missing-ID path.
      return new RowEffectBinding((EffectView) rootView, effectImage, effectImageBadge,
          effectImageBadge1, effectImageBadgeTopleft, effectImageselected, effectText,
          effectTextCenter, effectTextselected, effectyeartext, effectyeartextselectd, lockimage,
          main, numberText, numberText1, overlay, selectionView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // the view's name and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A required view is absent, so no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
