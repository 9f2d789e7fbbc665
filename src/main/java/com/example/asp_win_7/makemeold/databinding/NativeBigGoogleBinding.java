/*
 * Binds the native_big_google layout, whose root is a com.google.android.gms.ads NativeAdView
 * holding an app-icon ImageView, headline and body TextViews, a call-to-action Button and a
 * nativead MediaView. getRoot() returns the NativeAdView type itself, so callers can use it
 * without a cast. Both inflate overloads end in bind, which resolves the five children in order
 * and throws a NullPointerException naming the first id that is missing.
 */
package com.example.asp_win_7.makemeold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.asp_win_7.makemeold.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeBigGoogleBinding implements ViewBinding {
  /**
   * Typed as NativeAdView, so the layout root must be that class or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  private NativeBigGoogleBinding(@NonNull NativeAdView rootView, @NonNull ImageView adAppIcon,
      @NonNull TextView adBody, @NonNull Button adCallToAction, @NonNull TextView adHeadline,
      @NonNull MediaView adMedia) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBigGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBigGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the root for bind; parent is used only for layout params.
    View root = inflater.inflate(R.layout.native_big_google, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBigGoogleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Five lookups run in order. For example, with ad_app_icon and ad_body present and
      // ad_call_to_action absent, the message names ad_call_to_action and ad_headline is never
      // searched.
      id = R.id.ad_app_icon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      // This MediaView is the com.google.android.gms.ads.nativead type, not the com.facebook.ads
      // MediaView used by the Facebook layouts, so a view with this id of the other class fails
      // the assignment.
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new NativeBigGoogleBinding((NativeAdView) rootView, adAppIcon, adBody, adCallToAction,
          adHeadline, adMedia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
