/*
 * Binds the dialog_more_options layout, which has a RelativeLayout root with two LinearLayouts, an
 * ImageView and two TextViews beneath it. The inflate overloads and direct callers all go through
 * bind. bind searches for the five children one after another and builds the binding only when
 * each is found. The first absent child stops the search, and its id is reported by resource name
 * in a NullPointerException.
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

public final class DialogMoreOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A LinearLayout found by id. It is a child of the RelativeLayout root, not the root itself.
   */
  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final ImageView selectImageView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSelect;

  private DialogMoreOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llShare,
      @NonNull ImageView selectImageView, @NonNull TextView tvDelete, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.llDelete = llDelete;
    this.llShare = llShare;
    this.selectImageView = selectImageView;
    this.tvDelete = tvDelete;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root view comes back unattached and without layout
    // parameters taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches the view. attachToParent is honoured only
    // by the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_more_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreOptionsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its name.
    int id;
    missingId: {
      // The order llDelete, llShare, selectImageView, tvDelete, tvSelect decides which id appears
      // in the error when more than one view is missing.
      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.selectImageView;
      ImageView selectImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectImageView == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // Runs only when all five children are non-null. Casting the root throws ClassCastException
      // if the layout's top view is not a RelativeLayout.
      return new DialogMoreOptionsBinding((RelativeLayout) rootView, llDelete, llShare,
          selectImageView, tvDelete, tvSelect);
    }
    // For example, if llDelete and llShare are present but both selectImageView and tvSelect are
    // missing, the break at selectImageView leaves id at R.id.selectImageView, and tvSelect is
    // never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
