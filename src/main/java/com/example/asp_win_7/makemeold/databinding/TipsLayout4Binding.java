/*
 * Inflates tips_layout_4 or binds an existing view of it, finding one ImageView and two TextViews
 * by ID below a RelativeLayout root. inflate always ends in bind, which builds the object only
 * once all three children are present and otherwise throws naming the first one missing.
 */
package com.example.asp_win_7.makemeold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.asp_win_7.makemeold.R;

public final class TipsLayout4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final TextView tvTipsDescription;

  @NonNull
  public final TextView tvTipsTitle;

  private TipsLayout4Binding(@NonNull RelativeLayout rootView, @NonNull ImageView img1,
      @NonNull TextView tvTipsDescription, @NonNull TextView tvTipsTitle) {
    this.rootView = rootView;
    this.img1 = img1;
    this.tvTipsDescription = tvTipsDescription;
    this.tvTipsTitle = tvTipsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsLayout4Binding inflate(@NonNull LayoutInflater inflater) {
    // Defaults to no parent and no attachment, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipsLayout4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but adding is manual and only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.tips_layout_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsLayout4Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit: any null lookup jumps past the return with id still
    // set to that view's ID.
    missingId: {
      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.tvTipsDescription;
      TextView tvTipsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsDescription == null) {
        break missingId;
      }

      id = R.id.tvTipsTitle;
      TextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the view came from a
      // layout with another root type.
      return new TipsLayout4Binding((RelativeLayout) rootView, img1, tvTipsDescription,
          tvTipsTitle);
    }
    // Turns the last ID tried, the one that failed, into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
