/*
 * Binds the save_dialog layout, rooted at a RelativeLayout, to seven typed child views so dialog
 * code can reach them directly. The inflate overloads build the layout and call bind, which looks
 * up each child by ID in declaration order. It either returns a complete binding or throws a
 * NullPointerException naming the first absent ID.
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
import com.facebook.shimmer.ShimmerFrameLayout;

public final class SaveDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final RelativeLayout rlSaveImage;

  @NonNull
  public final RelativeLayout rlSaveVideo;

  @NonNull
  public final TextView saveimage;

  @NonNull
  public final TextView savevideo;

  @NonNull
  public final ImageView shimmerAdsLayout;

  /**
   * A ShimmerFrameLayout from the shimmer library; bind requires a view of this class at the
   * shimmerLayout ID.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Only bind calls this constructor, and only after all seven lookups have succeeded.
   */
  private SaveDialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adsLayout,
      @NonNull RelativeLayout rlSaveImage, @NonNull RelativeLayout rlSaveVideo,
      @NonNull TextView saveimage, @NonNull TextView savevideo, @NonNull ImageView shimmerAdsLayout,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.rlSaveImage = rlSaveImage;
    this.rlSaveVideo = rlSaveVideo;
    this.saveimage = saveimage;
    this.savevideo = savevideo;
    this.shimmerAdsLayout = shimmerAdsLayout;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the caller must attach the returned root and give it layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; attaching, if
    // requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.save_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    // Each failed lookup jumps past the return below, leaving id on the missing view. For example,
    // if rlSaveVideo is absent, adsLayout and rlSaveImage have already been found, the last four
    // IDs are never searched, and the exception names rlSaveVideo.
    missingId: {
      id = R.id.adsLayout;
      LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.rlSaveImage;
      RelativeLayout rlSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (rlSaveImage == null) {
        break missingId;
      }

      id = R.id.rlSaveVideo;
      RelativeLayout rlSaveVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlSaveVideo == null) {
        break missingId;
      }

      id = R.id.saveimage;
      TextView saveimage = ViewBindings.findChildViewById(rootView, id);
      if (saveimage == null) {
        break missingId;
      }

      id = R.id.savevideo;
      TextView savevideo = ViewBindings.findChildViewById(rootView, id);
      if (savevideo == null) {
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

      // The root cast throws ClassCastException if bind is given a view that is not a
      // RelativeLayout.
      return new SaveDialogBinding((RelativeLayout) rootView, adsLayout, rlSaveImage, rlSaveVideo,
          saveimage, savevideo, shimmerAdsLayout, shimmerLayout);
    }
    // getResourceName maps the numeric ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
