/*
 * Holds typed references to the views of the activity_main_language layout. The inflate methods
 * build the view tree from that layout and pass its root to bind. bind looks up five child views
 * by id and wraps them, together with the root, in an instance whose fields never change. bind
 * either finds every listed id or throws, so a constructed binding never holds a null view.
 */
package com.example.asp_win_7.makemeold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.asp_win_7.makemeold.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/** Binding class for layout {@code activity_main_language.xml} — declared view ids are used as fields; see getRoot() for the root view. */
public final class ActivityMainLanguageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind fills it by casting the view it was given,
   * so it is that same view, not one of its children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final LinearLayout llDoneLanguage;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final ImageView shimmerAdsLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Private, so bind is the only way to build an instance. The argument order must match the call
   * in bind, because swapping two arguments of the same type would still compile.
   */
  private ActivityMainLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adsLayout, @NonNull LinearLayout llDoneLanguage,
      @NonNull RecyclerView rvLanguage, @NonNull ImageView shimmerAdsLayout,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.llDoneLanguage = llDoneLanguage;
    this.rvLanguage = rvLanguage;
    this.shimmerAdsLayout = shimmerAdsLayout;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no container to resolve the root's layout attributes
    // against, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so parent only supplies layout params and
    // attaching is done by hand below. If attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_main_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainLanguageBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still names the first view that was
    // not found.
    int id;
    missingId: {
      id = R.id.adsLayout;
      LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.llDoneLanguage;
      LinearLayout llDoneLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llDoneLanguage == null) {
        break missingId;
      }

      id = R.id.rvLanguage;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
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

      return new ActivityMainLanguageBinding((LinearLayout) rootView, adsLayout, llDoneLanguage,
          rvLanguage, shimmerAdsLayout, shimmerLayout);
    }
    // For example, if adsLayout is found but llDoneLanguage is not, id still equals
    // R.id.llDoneLanguage here. getResourceName turns it into a full name of the form
    // package:id/llDoneLanguage for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
