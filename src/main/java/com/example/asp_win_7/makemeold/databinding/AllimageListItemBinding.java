/*
 * Binds the allimage_list_item layout, a RelativeLayout root holding a nested RelativeLayout, an
 * app-defined CustomImageView and a plain ImageView. Instances come only from bind, either
 * directly or through the inflate overloads. bind checks each view in turn and either returns a
 * complete binding or throws a NullPointerException that names the first absent id.
 */
package com.example.asp_win_7.makemeold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.asp_win_7.makemeold.Adapter.CustomImageView;
import com.example.asp_win_7.makemeold.R;

public final class AllimageListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a child found under R.id.content_view and is a separate view from rootView, even
   * though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout contentView;

  /**
   * The lookup result is assigned to CustomImageView, so a view with this id of any other class
   * fails with ClassCastException at that assignment.
   */
  @NonNull
  public final CustomImageView imageView2;

  @NonNull
  public final ImageView ivSelect;

  private AllimageListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentView, @NonNull CustomImageView imageView2,
      @NonNull ImageView ivSelect) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.imageView2 = imageView2;
    this.ivSelect = ivSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllimageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllimageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false. Attaching is done by hand
    // afterwards, so bind receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.allimage_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllimageListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its name.
    int id;
    missingId: {
      id = R.id.content_view;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      CustomImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, and only once the
      // three children have been found.
      return new AllimageListItemBinding((RelativeLayout) rootView, contentView, imageView2,
          ivSelect);
    }
    // getResourceName turns the stored integer id into its package:type/name form. For example, a
    // missing ivSelect after the other two were found reports the name of R.id.ivSelect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
