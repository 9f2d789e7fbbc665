/*
 * Binds the dialog_photos_album layout, a RelativeLayout root holding a single RecyclerView.
 * inflate builds the tree and bind finds the RecyclerView by id, then returns the binding or
 * throws a NullPointerException that names the id.
 */
package com.example.asp_win_7.makemeold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.asp_win_7.makemeold.R;

public final class DialogPhotosAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvPhotosAlbum;

  private DialogPhotosAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvPhotosAlbum) {
    this.rootView = rootView;
    this.rvPhotosAlbum = rvPhotosAlbum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotosAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotosAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater. A true attachToParent needs a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_photos_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotosAlbumBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its name.
    int id;
    // With only one lookup, the labeled block either returns the binding or falls through with id
    // set to R.id.rvPhotosAlbum.
    missingId: {
      id = R.id.rvPhotosAlbum;
      RecyclerView rvPhotosAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotosAlbum == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout, and
      // only after the RecyclerView was found.
      return new DialogPhotosAlbumBinding((RelativeLayout) rootView, rvPhotosAlbum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
