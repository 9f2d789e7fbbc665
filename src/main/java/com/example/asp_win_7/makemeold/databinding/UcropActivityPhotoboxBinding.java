/*
 * Inflates ucrop_activity_photobox or binds an existing view of it, exposing a LinearLayout root
 * and six children. These are three ImageViews, a UCropView, a FrameLayout and a RelativeLayout.
 * The layout's snake_case IDs, such as image_view_logo or ucrop_frame, map to camelCase fields.
 * bind finds each child by ID and builds the binding only when all six exist, so callers get
 * either a complete object or an exception naming the absent view.
 */
package com.example.asp_win_7.makemeold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.duowan.ucrop.view.UCropView;
import com.example.asp_win_7.makemeold.R;

public final class UcropActivityPhotoboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final UCropView ucrop;

  @NonNull
  public final FrameLayout ucropFrame;

  @NonNull
  public final RelativeLayout ucropPhotobox;

  private UcropActivityPhotoboxBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewLogo, @NonNull ImageView ivBack, @NonNull ImageView ivDone,
      @NonNull UCropView ucrop, @NonNull FrameLayout ucropFrame,
      @NonNull RelativeLayout ucropPhotobox) {
    this.rootView = rootView;
    this.imageViewLogo = imageViewLogo;
    this.ivBack = ivBack;
    this.ivDone = ivDone;
    this.ucrop = ucrop;
    this.ucropFrame = ucropFrame;
    this.ucropPhotobox = ucropPhotobox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UcropActivityPhotoboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcropActivityPhotoboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below rather than by the inflater; parent only supplies layout
    // params here, and attaching with a null parent throws.
    View root = inflater.inflate(R.layout.ucrop_activity_photobox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcropActivityPhotoboxBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and each sets id first, so a break reports the first
    // missing view. If ucrop and ucrop_frame are both gone, ucrop is named.
    missingId: {
      id = R.id.image_view_logo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_done;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.ucrop;
      // The UCropView type is fixed by this assignment; a view of another class with this ID would
      // throw ClassCastException instead of being treated as missing.
      UCropView ucrop = ViewBindings.findChildViewById(rootView, id);
      if (ucrop == null) {
        break missingId;
      }

      id = R.id.ucrop_frame;
      FrameLayout ucropFrame = ViewBindings.findChildViewById(rootView, id);
      if (ucropFrame == null) {
        break missingId;
      }

      id = R.id.ucrop_photobox;
      RelativeLayout ucropPhotobox = ViewBindings.findChildViewById(rootView, id);
      if (ucropPhotobox == null) {
        break missingId;
      }

      // The root view must be a LinearLayout for this cast to succeed.
      return new UcropActivityPhotoboxBinding((LinearLayout) rootView, imageViewLogo, ivBack,
          ivDone, ucrop, ucropFrame, ucropPhotobox);
    }
    // getResourceName turns the failing ID back into its name so the NullPointerException says
    // which child was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
