/*
 * Gives typed access to the views of the albumfragment_layout resource: a RecyclerView, a
 * LinearLayout and a TextView under a RelativeLayout root. Both inflate overloads end in bind, and
 * bind can also be called on a tree that is already inflated. The private constructor only stores
 * what bind found, and every field is final, so the binding shows the tree as it was when bind
 * ran.
 */
package com.example.asp_win_7.makemeold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.asp_win_7.makemeold.R;

public final class AlbumfragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView imagesrecyclerview;

  @NonNull
  public final LinearLayout llNoData;

  /**
   * Filled from R.id.tv_no_data; the field name drops the underscores of the resource id.
   */
  @NonNull
  public final TextView tvNoData;

  private AlbumfragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView imagesrecyclerview, @NonNull LinearLayout llNoData,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.imagesrecyclerview = imagesrecyclerview;
    this.llNoData = llNoData;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumfragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the root view is built without layout parameters from a container and is
    // not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumfragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters and never attaches the view itself.
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.albumfragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumfragmentLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its name.
    int id;
    missingId: {
      id = R.id.imagesrecyclerview;
      RecyclerView imagesrecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (imagesrecyclerview == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a root that is not a RelativeLayout
      // throws ClassCastException, not the missing-view error.
      return new AlbumfragmentLayoutBinding((RelativeLayout) rootView, imagesrecyclerview, llNoData,
          tvNoData);
    }
    // Reached only by a break, so id holds the first absent view in lookup order. For example, if
    // imagesrecyclerview is found but llNoData is not, the message ends with the resource name of
    // R.id.llNoData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
