/*
 * Binds the fragment_product_interstitial layout, whose root is a FrameLayout, to final fields for
 * its children. inflate feeds the inflated root to bind. bind checks each required id in turn and
 * either builds the binding or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.example.asp_win_7.makemeold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentProductInterstitialBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot; its type is FrameLayout, unlike the LinearLayout
   * roots of the other layouts.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView interstitialGreyBar;

  @NonNull
  public final LinearLayout interstitialImages;

  @NonNull
  public final Button nobutton;

  @NonNull
  public final HorizontalScrollView productImageScrollView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Button yesbutton;

  private FragmentProductInterstitialBinding(@NonNull FrameLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull ImageView interstitialGreyBar,
      @NonNull LinearLayout interstitialImages, @NonNull Button nobutton,
      @NonNull HorizontalScrollView productImageScrollView, @NonNull TextView titleTextView,
      @NonNull Button yesbutton) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.interstitialGreyBar = interstitialGreyBar;
    this.interstitialImages = interstitialImages;
    this.nobutton = nobutton;
    this.productImageScrollView = productImageScrollView;
    this.titleTextView = titleTextView;
    this.yesbutton = yesbutton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the layout root for bind; a non-null parent
    // still provides layout params.
    View root = inflater.inflate(R.layout.fragment_product_interstitial, parent, false);
    // This path requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout inflated from this layout, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentProductInterstitialBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.interstitialGreyBar;
      ImageView interstitialGreyBar = ViewBindings.findChildViewById(rootView, id);
      if (interstitialGreyBar == null) {
        break missingId;
      }

      id = R.id.interstitialImages;
      LinearLayout interstitialImages = ViewBindings.findChildViewById(rootView, id);
      if (interstitialImages == null) {
        break missingId;
      }

      id = R.id.nobutton;
      Button nobutton = ViewBindings.findChildViewById(rootView, id);
      if (nobutton == null) {
        break missingId;
      }

      id = R.id.productImageScrollView;
      // The lookup casts to HorizontalScrollView on assignment, so any other view class under this
      // id throws ClassCastException rather than taking the missing-view path.
      HorizontalScrollView productImageScrollView = ViewBindings.findChildViewById(rootView, id);
      if (productImageScrollView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.yesbutton;
      Button yesbutton = ViewBindings.findChildViewById(rootView, id);
      if (yesbutton == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned a view, so every field of the new binding is
      // non-null.
      return new FragmentProductInterstitialBinding((FrameLayout) rootView, descriptionTextView,
          interstitialGreyBar, interstitialImages, nobutton, productImageScrollView, titleTextView,
          yesbutton);
    }
    // The id still holds the lookup that failed; for example, if only yesbutton is missing, the
    // message names the yesbutton resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
