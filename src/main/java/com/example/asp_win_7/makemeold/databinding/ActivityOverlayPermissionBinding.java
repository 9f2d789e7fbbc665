/*
 * Holds typed references to the views of the activity_overlay_permission layout. inflate builds
 * the tree and passes its root to bind, which looks up seven child views by id and throws on the
 * first one missing. The main field is not looked up: it is the root itself, cast to LinearLayout.
 * rootView and main therefore refer to the same object in every instance bind creates.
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

/** Binding class for layout {@code activity_overlay_permission.xml} — declared view ids are used as fields; see getRoot() for the root view. */
public final class ActivityOverlayPermissionBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. It is the same object as main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAllowPermission;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llEnablePermission;

  /**
   * Taken directly from the root view in bind, because the child lookup used elsewhere only
   * searches below the root and would not find the root's own id.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RelativeLayout rlPermission;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final TextView tvWhy;

  /**
   * Private, so bind is the only way to build an instance. Three ImageViews and two TextViews
   * share types, so the argument order must match the call in bind exactly.
   */
  private ActivityOverlayPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAllowPermission, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
      @NonNull LinearLayout llEnablePermission, @NonNull LinearLayout main,
      @NonNull RelativeLayout rlPermission, @NonNull TextView tvWelcome, @NonNull TextView tvWhy) {
    this.rootView = rootView;
    this.ivAllowPermission = ivAllowPermission;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.llEnablePermission = llEnablePermission;
    this.main = main;
    this.rlPermission = rlPermission;
    this.tvWelcome = tvWelcome;
    this.tvWhy = tvWhy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOverlayPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOverlayPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_overlay_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOverlayPermissionBinding bind(@NonNull View rootView) {
    // Reassigned before each child lookup. It is not updated for main, which cannot be missing
    // because it is the root.
    int id;
    // A failed lookup breaks out of this block to the error path below. Only a pass in which all
    // seven child lookups succeed reaches the constructor.
    missingId: {
      id = R.id.ivAllowPermission;
      ImageView ivAllowPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivAllowPermission == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llEnablePermission;
      LinearLayout llEnablePermission = ViewBindings.findChildViewById(rootView, id);
      if (llEnablePermission == null) {
        break missingId;
      }

      // The layout's root view carries the "main" id
      LinearLayout main = (LinearLayout) rootView;

      // If the root were not a LinearLayout, the cast just above would already have thrown
      // ClassCastException, before this or any later lookup ran.
      id = R.id.rlPermission;
      RelativeLayout rlPermission = ViewBindings.findChildViewById(rootView, id);
      if (rlPermission == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.tvWhy;
      TextView tvWhy = ViewBindings.findChildViewById(rootView, id);
      if (tvWhy == null) {
        break missingId;
      }

      // rootView is cast again here, so the same object is passed both as the root and as main.
      return new ActivityOverlayPermissionBinding((LinearLayout) rootView, ivAllowPermission,
          ivBg, ivClose, llEnablePermission, main, rlPermission, tvWelcome, tvWhy);
    }
    // For example, if tvWelcome is found but tvWhy is not, id equals R.id.tvWhy. The message then
    // ends with package:id/tvWhy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
