/*
 * Binds the delete_dialog layout, whose root is a LinearLayout. It exposes two TextViews, a
 * LinearLayout, an ImageView and a ShimmerFrameLayout from the Facebook shimmer library, along
 * with the root itself under the name main. inflate passes the built tree to bind. bind checks
 * five ids in order and then builds the binding, or throws a NullPointerException that names the
 * first absent id.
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
import com.facebook.shimmer.ShimmerFrameLayout;

public final class DeleteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adsLayout;

  /**
   * Refers to the same object as rootView and getRoot. It is taken from the root and is not looked
   * up by id.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView no;

  @NonNull
  public final ImageView shimmerAdsLayout;

  /**
   * Declared as the shimmer library's ShimmerFrameLayout, so the view under R.id.shimmerLayout
   * must be of that class, or the assignment throws ClassCastException.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView yes;

  private DeleteDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adsLayout,
      @NonNull LinearLayout main, @NonNull TextView no, @NonNull ImageView shimmerAdsLayout,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView yes) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.main = main;
    this.no = no;
    this.shimmerAdsLayout = shimmerAdsLayout;
    this.shimmerLayout = shimmerLayout;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here means the inflater never attaches the view. Attaching happens only through
    // the explicit addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.delete_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its name.
    int id;
    missingId: {
      // Five lookups run in the order adsLayout, no, shimmerAdsLayout, shimmerLayout, yes. The
      // first null one stops the rest.
      id = R.id.adsLayout;
      LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      // No lookup is needed for main because it is the root itself. The cast runs before the
      // remaining lookups, so a non-LinearLayout root throws ClassCastException even when a later
      // child is also missing.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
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

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      return new DeleteDialogBinding((LinearLayout) rootView, adsLayout, main, no, shimmerAdsLayout,
          shimmerLayout, yes);
    }
    // For example, if adsLayout, no and shimmerAdsLayout are present but shimmerLayout is not, the
    // message ends with the resource name of R.id.shimmerLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
