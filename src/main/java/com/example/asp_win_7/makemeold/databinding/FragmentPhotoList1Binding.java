/*
 * Binds the fragment_photo_list1 layout, whose root is a LinearLayout, to final fields for each
 * child view the layout names. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up every child in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.example.asp_win_7.makemeold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.asp_win_7.makemeold.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * getRoot, the single ViewBinding requirement, returns the LinearLayout that bind received.
 */
public final class FragmentPhotoList1Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, the view to attach when showing this layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final FrameLayout flFaceChanger;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llAdLayout;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final RelativeLayout rl3DGame;

  @NonNull
  public final RelativeLayout rlCartoonStyle;

  @NonNull
  public final RelativeLayout rlComicStyle;

  @NonNull
  public final RelativeLayout rlDisneyFace;

  @NonNull
  public final RelativeLayout rlMyCreation;

  @NonNull
  public final RelativeLayout rlStart;

  @NonNull
  public final ImageView shimmerAdsLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tv1;

  /**
   * Private, so instances come only from bind, after all lookups have succeeded; the constructor
   * only stores its arguments.
   */
  private FragmentPhotoList1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adsLayout, @NonNull FrameLayout flFaceChanger,
      @NonNull ImageView ivSetting, @NonNull LinearLayout llAdLayout, @NonNull LinearLayout llText,
      @NonNull RelativeLayout rl3DGame, @NonNull RelativeLayout rlCartoonStyle,
      @NonNull RelativeLayout rlComicStyle, @NonNull RelativeLayout rlDisneyFace,
      @NonNull RelativeLayout rlMyCreation, @NonNull RelativeLayout rlStart,
      @NonNull ImageView shimmerAdsLayout, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView tv1) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.flFaceChanger = flFaceChanger;
    this.ivSetting = ivSetting;
    this.llAdLayout = llAdLayout;
    this.llText = llText;
    this.rl3DGame = rl3DGame;
    this.rlCartoonStyle = rlCartoonStyle;
    this.rlComicStyle = rlComicStyle;
    this.rlDisneyFace = rlDisneyFace;
    this.rlMyCreation = rlMyCreation;
    this.rlStart = rlStart;
    this.shimmerAdsLayout = shimmerAdsLayout;
    this.shimmerLayout = shimmerLayout;
    this.tv1 = tv1;
  }

  /**
   * Returns the same root on every call; nothing in this class replaces it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no parent-derived layout params at inflation.
   */
  @NonNull
  public static FragmentPhotoList1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static FragmentPhotoList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself, which bind needs; a
    // non-null parent is still used for layout params.
    View root = inflater.inflate(R.layout.fragment_photo_list1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout from this layout; lookups search its descendants by id, and
   * each result is cast to its declared type on assignment.
   */
  @NonNull
  public static FragmentPhotoList1Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id for the error below.
    int id;
    // Returning from inside the block on success means only a break reaches the exception code
    // after it.
    missingId: {
      id = R.id.adsLayout;
      LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.flFaceChanger;
      FrameLayout flFaceChanger = ViewBindings.findChildViewById(rootView, id);
      if (flFaceChanger == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.llAdLayout;
      LinearLayout llAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAdLayout == null) {
        break missingId;
      }

      id = R.id.llText;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.rl3DGame;
      RelativeLayout rl3DGame = ViewBindings.findChildViewById(rootView, id);
      if (rl3DGame == null) {
        break missingId;
      }

      id = R.id.rlCartoonStyle;
      RelativeLayout rlCartoonStyle = ViewBindings.findChildViewById(rootView, id);
      if (rlCartoonStyle == null) {
        break missingId;
      }

      id = R.id.rlComicStyle;
      RelativeLayout rlComicStyle = ViewBindings.findChildViewById(rootView, id);
      if (rlComicStyle == null) {
        break missingId;
      }

      id = R.id.rlDisneyFace;
      RelativeLayout rlDisneyFace = ViewBindings.findChildViewById(rootView, id);
      if (rlDisneyFace == null) {
        break missingId;
      }

      id = R.id.rlMyCreation;
      RelativeLayout rlMyCreation = ViewBindings.findChildViewById(rootView, id);
      if (rlMyCreation == null) {
        break missingId;
      }

      id = R.id.rlStart;
      RelativeLayout rlStart = ViewBindings.findChildViewById(rootView, id);
      if (rlStart == null) {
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

      // Last lookup: if only tv1 is absent, the other thirteen lookups succeed first, then id is
      // left as R.id.tv1 for the message.
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException when the layout root is not a LinearLayout,
      // even after every child was found.
      return new FragmentPhotoList1Binding((LinearLayout) rootView, adsLayout, flFaceChanger,
          ivSetting, llAdLayout, llText, rl3DGame, rlCartoonStyle, rlComicStyle, rlDisneyFace,
          rlMyCreation, rlStart, shimmerAdsLayout, shimmerLayout, tv1);
    }
    // Reports only the first missing id in lookup order, turned into its full resource name by the
    // view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
