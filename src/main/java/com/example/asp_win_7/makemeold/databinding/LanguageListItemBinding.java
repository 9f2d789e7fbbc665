/*
 * Holds direct references to the views of the language_list_item layout, so callers reach the
 * RelativeLayout root and its four required children without searching for them again. Both
 * inflate overloads produce the root view and pass it to bind. bind looks up each child by id and
 * then either builds the holder or throws a NullPointerException that names the first id it could
 * not find. All fields are final and set once in the private constructor, so an instance stays
 * tied to the view tree it was bound to.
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

import com.airbnb.lottie.LottieAnimationView;
import com.example.asp_win_7.makemeold.R;

public final class LanguageListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LottieAnimationView languageAnimationView;

  @NonNull
  public final LinearLayout llLanguageBox;

  @NonNull
  public final TextView tvLanguageName;

  private LanguageListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelect,
      @NonNull LottieAnimationView languageAnimationView, @NonNull LinearLayout llLanguageBox,
      @NonNull TextView tvLanguageName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.languageAnimationView = languageAnimationView;
    this.llLanguageBox = llLanguageBox;
    this.tvLanguageName = tvLanguageName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent, so the XML root's layout params are dropped; whoever
    // later adds getRoot() to a ViewGroup has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so it returns the inflated root rather than the parent,
    // and bind needs that root; a non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.language_list_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. For example, if ivSelect resolves
      // but languageAnimationView does not, id is left at R.id.languageAnimationView and only that
      // name is reported.
      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.languageAnimationView;
      LottieAnimationView languageAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (languageAnimationView == null) {
        break missingId;
      }

      id = R.id.llLanguageBox;
      LinearLayout llLanguageBox = ViewBindings.findChildViewById(rootView, id);
      if (llLanguageBox == null) {
        break missingId;
      }

      id = R.id.tvLanguageName;
      TextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast needs the layout root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new LanguageListItemBinding((RelativeLayout) rootView, ivSelect, languageAnimationView,
          llLanguageBox, tvLanguageName);
    }
    // getResourceName turns the int id back into its package:type/entry name, ending in
    // id/tvLanguageName for example, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
