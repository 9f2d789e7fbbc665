/*
 * Holds typed references to the views of the fragment_eyes_and_mouth layout, so callers reach each
 * child without their own findViewById calls. Both inflate overloads inflate that layout and pass
 * its root to bind. bind can also be called directly on a root inflated elsewhere. It looks up
 * every required child by id in a fixed order and hands them all to the private constructor. Every
 * reference is final and set once, and a failed lookup throws a NullPointerException naming the
 * missing id, so no instance holds a null view.
 */
package com.example.asp_win_7.makemeold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.newphoto.LoupeView;
import com.example.asp_win_7.makemeold.other.EyesAndMouthView;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Implements ViewBinding, whose one required method, getRoot, is met by returning the LinearLayout
 * at the top of the layout.
 */
public final class FragmentEyesAndMouthBinding implements ViewBinding {
  /**
   * Top-level view of the layout; it is private and reached only through getRoot, which callers
   * use to attach the whole hierarchy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout btnHeWolf;

  @NonNull
  public final FrameLayout btnNext;

  @NonNull
  public final LinearLayout btnSheWolf;

  @NonNull
  public final ImageView earLeft;

  @NonNull
  public final ImageView earRight;

  @NonNull
  public final ImageView eyeLeft;

  @NonNull
  public final ImageView eyeRight;

  /**
   * Typed as the project's EyesAndMouthView, so the layout must declare that class, or a subclass
   * of it, under eyes_and_mouth_touch_view.
   */
  @NonNull
  public final EyesAndMouthView eyesAndMouthTouchView;

  @NonNull
  public final LinearLayout headLay;

  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final LinearLayout llAdLayout;

  /**
   * Typed as the project's LoupeView; the same type rule as eyesAndMouthTouchView applies to the
   * loupe_view id.
   */
  @NonNull
  public final LoupeView loupeView;

  @NonNull
  public final ImageView mouth;

  @NonNull
  public final TextView nextButtonText;

  @NonNull
  public final TextView placeFeaturesText;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final LinearLayout re;

  @NonNull
  public final TextView selectionBottomTextView;

  /**
   * The six selection buttons are separate fields numbered 0 to 5 rather than an array, so any
   * loop over them must list each field itself.
   */
  @NonNull
  public final ImageButton selectionImageButton0;

  @NonNull
  public final ImageButton selectionImageButton1;

  @NonNull
  public final ImageButton selectionImageButton2;

  @NonNull
  public final ImageButton selectionImageButton3;

  @NonNull
  public final ImageButton selectionImageButton4;

  @NonNull
  public final ImageButton selectionImageButton5;

  @NonNull
  public final TextView selectionTitleTextView;

  @NonNull
  public final FrameLayout selectionView;

  @NonNull
  public final ImageView shimmerAdsLayout;

  /**
   * Shimmer container from the shimmer library; like the other fields, it is only a reference and
   * this class never starts or stops it.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView title;

  /**
   * Private, so the only way to obtain an instance is bind, which has already checked every
   * argument; the constructor itself validates nothing and only stores references.
   */
  private FragmentEyesAndMouthBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adsLayout, @NonNull ImageButton btnBack,
      @NonNull LinearLayout btnHeWolf, @NonNull FrameLayout btnNext,
      @NonNull LinearLayout btnSheWolf, @NonNull ImageView earLeft, @NonNull ImageView earRight,
      @NonNull ImageView eyeLeft, @NonNull ImageView eyeRight,
      @NonNull EyesAndMouthView eyesAndMouthTouchView, @NonNull LinearLayout headLay,
      @NonNull LinearLayout ivBack, @NonNull LinearLayout llAdLayout, @NonNull LoupeView loupeView,
      @NonNull ImageView mouth, @NonNull TextView nextButtonText, @NonNull TextView placeFeaturesText,
      @NonNull ImageView previewImage, @NonNull LinearLayout re,
      @NonNull TextView selectionBottomTextView, @NonNull ImageButton selectionImageButton0,
      @NonNull ImageButton selectionImageButton1, @NonNull ImageButton selectionImageButton2,
      @NonNull ImageButton selectionImageButton3, @NonNull ImageButton selectionImageButton4,
      @NonNull ImageButton selectionImageButton5, @NonNull TextView selectionTitleTextView,
      @NonNull FrameLayout selectionView, @NonNull ImageView shimmerAdsLayout,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.btnBack = btnBack;
    this.btnHeWolf = btnHeWolf;
    this.btnNext = btnNext;
    this.btnSheWolf = btnSheWolf;
    this.earLeft = earLeft;
    this.earRight = earRight;
    this.eyeLeft = eyeLeft;
    this.eyeRight = eyeRight;
    this.eyesAndMouthTouchView = eyesAndMouthTouchView;
    this.headLay = headLay;
    this.ivBack = ivBack;
    this.llAdLayout = llAdLayout;
    this.loupeView = loupeView;
    this.mouth = mouth;
    this.nextButtonText = nextButtonText;
    this.placeFeaturesText = placeFeaturesText;
    this.previewImage = previewImage;
    this.re = re;
    this.selectionBottomTextView = selectionBottomTextView;
    this.selectionImageButton0 = selectionImageButton0;
    this.selectionImageButton1 = selectionImageButton1;
    this.selectionImageButton2 = selectionImageButton2;
    this.selectionImageButton3 = selectionImageButton3;
    this.selectionImageButton4 = selectionImageButton4;
    this.selectionImageButton5 = selectionImageButton5;
    this.selectionTitleTextView = selectionTitleTextView;
    this.selectionView = selectionView;
    this.shimmerAdsLayout = shimmerAdsLayout;
    this.shimmerLayout = shimmerLayout;
    this.title = title;
  }

  /**
   * Returns the same LinearLayout on every call: the view given to bind, cast once when the
   * binding was built.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until it is added
   * to one.
   */
  @NonNull
  public static FragmentEyesAndMouthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentEyesAndMouthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false because inflating with true would return the parent rather
    // than the layout root, and bind needs the root. A non-null parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.fragment_eyes_and_mouth, parent, false);
    // Attaching by hand after inflation gives the same hierarchy as inflating with attachToRoot
    // true, while keeping a reference to the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the descendants of rootView by id, and rootView itself must be a
   * LinearLayout or the final cast throws ClassCastException. For example, if btn_he_wolf is
   * absent: the adsLayout and btn_back lookups succeed, id becomes R.id.btn_he_wolf, the break
   * fires, and the thrown message ends with that entry's resource name.
   */
  @NonNull
  public static FragmentEyesAndMouthBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id for the error below.
    int id;
    // Finishing every lookup returns from inside this block, so the code after it runs only after
    // a break.
    missingId: {
      id = R.id.adsLayout;
      LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_he_wolf;
      LinearLayout btnHeWolf = ViewBindings.findChildViewById(rootView, id);
      if (btnHeWolf == null) {
        break missingId;
      }

      id = R.id.btn_next;
      FrameLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_she_wolf;
      LinearLayout btnSheWolf = ViewBindings.findChildViewById(rootView, id);
      if (btnSheWolf == null) {
        break missingId;
      }

      id = R.id.ear_left;
      ImageView earLeft = ViewBindings.findChildViewById(rootView, id);
      if (earLeft == null) {
        break missingId;
      }

      id = R.id.ear_right;
      ImageView earRight = ViewBindings.findChildViewById(rootView, id);
      if (earRight == null) {
        break missingId;
      }

      id = R.id.eye_left;
      ImageView eyeLeft = ViewBindings.findChildViewById(rootView, id);
      if (eyeLeft == null) {
        break missingId;
      }

      id = R.id.eye_right;
      ImageView eyeRight = ViewBindings.findChildViewById(rootView, id);
      if (eyeRight == null) {
        break missingId;
      }

      id = R.id.eyes_and_mouth_touch_view;
      // The generic lookup casts to the declared type at this assignment, so a view of another
      // class under this id throws ClassCastException here instead of breaking out.
      EyesAndMouthView eyesAndMouthTouchView = ViewBindings.findChildViewById(rootView, id);
      if (eyesAndMouthTouchView == null) {
        break missingId;
      }

      id = R.id.head_lay;
      LinearLayout headLay = ViewBindings.findChildViewById(rootView, id);
      if (headLay == null) {
        break missingId;
      }

      id = R.id.ivBack;
      LinearLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llAdLayout;
      LinearLayout llAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAdLayout == null) {
        break missingId;
      }

      id = R.id.loupe_view;
      LoupeView loupeView = ViewBindings.findChildViewById(rootView, id);
      if (loupeView == null) {
        break missingId;
      }

      id = R.id.mouth;
      ImageView mouth = ViewBindings.findChildViewById(rootView, id);
      if (mouth == null) {
        break missingId;
      }

      id = R.id.next_button_text;
      TextView nextButtonText = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonText == null) {
        break missingId;
      }

      id = R.id.place_features_text;
      TextView placeFeaturesText = ViewBindings.findChildViewById(rootView, id);
      if (placeFeaturesText == null) {
        break missingId;
      }

      id = R.id.preview_image;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.re;
      LinearLayout re = ViewBindings.findChildViewById(rootView, id);
      if (re == null) {
        break missingId;
      }

      id = R.id.selectionBottomTextView;
      TextView selectionBottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectionBottomTextView == null) {
        break missingId;
      }

      id = R.id.selectionImageButton0;
      ImageButton selectionImageButton0 = ViewBindings.findChildViewById(rootView, id);
      if (selectionImageButton0 == null) {
        break missingId;
      }

      id = R.id.selectionImageButton1;
      ImageButton selectionImageButton1 = ViewBindings.findChildViewById(rootView, id);
      if (selectionImageButton1 == null) {
        break missingId;
      }

      id = R.id.selectionImageButton2;
      ImageButton selectionImageButton2 = ViewBindings.findChildViewById(rootView, id);
      if (selectionImageButton2 == null) {
        break missingId;
      }

      id = R.id.selectionImageButton3;
      ImageButton selectionImageButton3 = ViewBindings.findChildViewById(rootView, id);
      if (selectionImageButton3 == null) {
        break missingId;
      }

      id = R.id.selectionImageButton4;
      ImageButton selectionImageButton4 = ViewBindings.findChildViewById(rootView, id);
      if (selectionImageButton4 == null) {
        break missingId;
      }

      id = R.id.selectionImageButton5;
      ImageButton selectionImageButton5 = ViewBindings.findChildViewById(rootView, id);
      if (selectionImageButton5 == null) {
        break missingId;
      }

      id = R.id.selectionTitleTextView;
      TextView selectionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectionTitleTextView == null) {
        break missingId;
      }

      id = R.id.selectionView;
      FrameLayout selectionView = ViewBindings.findChildViewById(rootView, id);
      if (selectionView == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. Arguments are passed in the same order as
      // the constructor parameters, and several share a type, so reordering here would silently
      // swap views.
      return new FragmentEyesAndMouthBinding((LinearLayout) rootView, adsLayout, btnBack,
          btnHeWolf, btnNext, btnSheWolf, earLeft, earRight, eyeLeft, eyeRight,
          eyesAndMouthTouchView, headLay, ivBack, llAdLayout, loupeView, mouth, nextButtonText,
          placeFeaturesText, previewImage, re, selectionBottomTextView, selectionImageButton0,
          selectionImageButton1, selectionImageButton2, selectionImageButton3, selectionImageButton4,
          selectionImageButton5, selectionTitleTextView, selectionView, shimmerAdsLayout,
          shimmerLayout, title);
    }
    // Converts the numeric id of the first missing view into its full resource name for the
    // message. The lookups stop at the first failure, so any later missing views are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, which lets a layout mismatch
    // be traced straight to the absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
