/*
 * Binds the creationimage_list_item layout: a RelativeLayout root with a nested RelativeLayout, a
 * CustomImageView and two ImageViews. The inflate overloads build the tree and pass it to bind.
 * bind looks up the four children in a fixed order and then builds the binding through the private
 * constructor. If any lookup comes back empty, no binding is built, and the resource name of that
 * id is thrown in a NullPointerException.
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

public final class CreationimageListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.content_view. It is a child of the root, not the root itself, so getRoot and
   * contentView return different views.
   */
  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final CustomImageView imageView2;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView play;

  private CreationimageListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentView, @NonNull CustomImageView imageView2,
      @NonNull ImageView ivMore, @NonNull ImageView play) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.imageView2 = imageView2;
    this.ivMore = ivMore;
    this.play = play;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreationimageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreationimageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the view. If attachToParent is true, the
    // parent must be non-null, because addView is then called on it directly.
    View root = inflater.inflate(R.layout.creationimage_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreationimageListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its name.
    int id;
    missingId: {
      // The lookups run in the order content_view, imageView2, ivMore, play. That order decides
      // which id is reported when several are missing.
      id = R.id.content_view;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      // A view under this id that is not a CustomImageView raises ClassCastException on
      // assignment, not the missing-view exception.
      CustomImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      // Runs only after all four lookups return non-null. The root cast throws ClassCastException
      // if the layout's root is not a RelativeLayout.
      return new CreationimageListItemBinding((RelativeLayout) rootView, contentView, imageView2,
          ivMore, play);
    }
    // For example, if both ivMore and play are absent, the break at ivMore leaves id at
    // R.id.ivMore, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
