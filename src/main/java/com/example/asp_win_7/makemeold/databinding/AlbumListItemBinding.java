/*
 * Binds the album_list_item layout, whose LinearLayout root also serves as the
 * llPhotosSpinnerItemSelect field. inflate builds the tree and passes it to bind. bind finds a
 * RoundedImageView and two TextViews by id and builds the binding only if all three exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.example.asp_win_7.makemeold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.asp_win_7.makemeold.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class AlbumListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivSpinnerPhotosItem;

  /**
   * Same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final LinearLayout llPhotosSpinnerItemSelect;

  @NonNull
  public final TextView tvSpinnerPhotosName;

  @NonNull
  public final TextView tvSpinnerPhotosSize;

  private AlbumListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivSpinnerPhotosItem,
      @NonNull LinearLayout llPhotosSpinnerItemSelect, @NonNull TextView tvSpinnerPhotosName,
      @NonNull TextView tvSpinnerPhotosSize) {
    this.rootView = rootView;
    this.ivSpinnerPhotosItem = ivSpinnerPhotosItem;
    this.llPhotosSpinnerItemSelect = llPhotosSpinnerItemSelect;
    this.tvSpinnerPhotosName = tvSpinnerPhotosName;
    this.tvSpinnerPhotosSize = tvSpinnerPhotosSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because an attaching inflate returns the parent, and bind needs
    // the new root; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.album_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ivSpinnerPhotosItem;
      // The view under this id must be a RoundedImageView or a subclass, or this assignment throws
      // ClassCastException.
      RoundedImageView ivSpinnerPhotosItem = ViewBindings.findChildViewById(rootView, id);
      if (ivSpinnerPhotosItem == null) {
        break missingId;
      }

      // This view is the root, and findChildViewById only searches descendants, so it is taken by
      // cast with no lookup or null check and can never be the id named in the error.
      LinearLayout llPhotosSpinnerItemSelect = (LinearLayout) rootView;

      id = R.id.tvSpinnerPhotosName;
      TextView tvSpinnerPhotosName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerPhotosName == null) {
        break missingId;
      }

      id = R.id.tvSpinnerPhotosSize;
      TextView tvSpinnerPhotosSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerPhotosSize == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once as llPhotosSpinnerItemSelect.
      return new AlbumListItemBinding((LinearLayout) rootView, ivSpinnerPhotosItem,
          llPhotosSpinnerItemSelect, tvSpinnerPhotosName, tvSpinnerPhotosSize);
    }
    // Only three ids can reach here: ivSpinnerPhotosItem, tvSpinnerPhotosName or
    // tvSpinnerPhotosSize, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
