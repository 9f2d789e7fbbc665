/*
 * Binds the custom_rate_dialog layout and exposes eight views found beneath its RelativeLayout
 * root: three TextViews named as buttons, two more TextViews, two ImageViews, an
 * AppCompatRatingBar and a LinearLayout. inflate builds the tree and hands it to bind. bind runs
 * one lookup per view inside a labeled block and constructs the binding only when every lookup
 * succeeds. Otherwise the first missing id is turned into its resource name and thrown as a
 * NullPointerException. Callers read the views through the public final fields, and the root
 * through getRoot.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.asp_win_7.makemeold.R;

public final class CustomRateDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnNoThanks;

  @NonNull
  public final TextView btnRateUs;

  /**
   * Typed as the AndroidX AppCompatRatingBar, so the view under R.id.customRatingBar must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatRatingBar customRatingBar;

  @NonNull
  public final ImageView imgHintText;

  @NonNull
  public final ImageView imgRateReaction;

  /**
   * Unlike the dialogs whose root serves as main, here main is a separate LinearLayout found by id
   * under the RelativeLayout root.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView txtRateDescription;

  @NonNull
  public final TextView txtRateMainTitle;

  private CustomRateDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnNoThanks,
      @NonNull TextView btnRateUs, @NonNull AppCompatRatingBar customRatingBar,
      @NonNull ImageView imgHintText, @NonNull ImageView imgRateReaction,
      @NonNull LinearLayout main, @NonNull TextView txtRateDescription,
      @NonNull TextView txtRateMainTitle) {
    this.rootView = rootView;
    this.btnNoThanks = btnNoThanks;
    this.btnRateUs = btnRateUs;
    this.customRatingBar = customRatingBar;
    this.imgHintText = imgHintText;
    this.imgRateReaction = imgRateReaction;
    this.main = main;
    this.txtRateDescription = txtRateDescription;
    this.txtRateMainTitle = txtRateMainTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Has a null parent and does not attach, so the returned root has no parent and no layout
    // parameters taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. attachToParent is handled on the next lines, which
    // need a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.custom_rate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRateDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its name.
    int id;
    missingId: {
      // The eight lookups run in alphabetical order of the resource ids. Each one overwrites id
      // before it searches, so id always names the view currently being looked for.
      id = R.id.btnNoThanks;
      TextView btnNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (btnNoThanks == null) {
        break missingId;
      }

      id = R.id.btnRateUs;
      TextView btnRateUs = ViewBindings.findChildViewById(rootView, id);
      if (btnRateUs == null) {
        break missingId;
      }

      id = R.id.customRatingBar;
      AppCompatRatingBar customRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (customRatingBar == null) {
        break missingId;
      }

      id = R.id.imgHintText;
      ImageView imgHintText = ViewBindings.findChildViewById(rootView, id);
      if (imgHintText == null) {
        break missingId;
      }

      id = R.id.imgRateReaction;
      ImageView imgRateReaction = ViewBindings.findChildViewById(rootView, id);
      if (imgRateReaction == null) {
        break missingId;
      }

      // main is found here by id, unlike the dialogs that cast the root, so the layout needs a
      // separate child with R.id.main.
      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.txtRateDescription;
      TextView txtRateDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtRateDescription == null) {
        break missingId;
      }

      id = R.id.txtRateMainTitle;
      TextView txtRateMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRateMainTitle == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The root cast to RelativeLayout throws
      // ClassCastException if the layout's root has a different type.
      return new CustomRateDialogBinding((RelativeLayout) rootView, btnNoThanks, btnRateUs,
          customRatingBar, imgHintText, imgRateReaction, main, txtRateDescription, txtRateMainTitle);
    }
    // For example, if btnNoThanks, btnRateUs and customRatingBar are found but imgHintText is not,
    // id still holds R.id.imgHintText and the message ends with its resource name. The views after
    // it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
