/*
 * Binds the dialog_progress layout. It exposes six children of a RelativeLayout root: two
 * LinearLayouts, two ImageViews, a ProgressBar and a ShimmerFrameLayout from the Facebook shimmer
 * library. The inflate overloads hand the inflated tree to bind, which searches for each child in
 * a fixed order. It constructs the binding once all six are found. Otherwise it stops at the first
 * missing view and throws a NullPointerException that carries that view's resource name.
 */
package com.example.asp_win_7.makemeold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.asp_win_7.makemeold.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsLayout;

  /**
   * Found under R.id.iv_process; the field name drops the underscore of the resource id.
   */
  @NonNull
  public final ImageView ivProcess;

  @NonNull
  public final LinearLayout llAdLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView shimmerAdsLayout;

  /**
   * Declared as the shimmer library's ShimmerFrameLayout, so the view under R.id.shimmerLayout has
   * to be that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private DialogProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adsLayout, @NonNull ImageView ivProcess,
      @NonNull LinearLayout llAdLayout, @NonNull ProgressBar progressBar,
      @NonNull ImageView shimmerAdsLayout, @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.ivProcess = ivProcess;
    this.llAdLayout = llAdLayout;
    this.progressBar = progressBar;
    this.shimmerAdsLayout = shimmerAdsLayout;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent and does not attach, so the returned root is detached and gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. Attaching happens only in the addView below, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its name.
    int id;
    missingId: {
      // The lookups run in the order adsLayout, iv_process, llAdLayout, progressBar,
      // shimmerAdsLayout, shimmerLayout. Each assignment to id comes before its search, so a break
      // leaves id on the view that failed.
      id = R.id.adsLayout;
      LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.iv_process;
      ImageView ivProcess = ViewBindings.findChildViewById(rootView, id);
      if (ivProcess == null) {
        break missingId;
      }

      id = R.id.llAdLayout;
      LinearLayout llAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAdLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      // Runs only after all six lookups succeed. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new DialogProgressBinding((RelativeLayout) rootView, adsLayout, ivProcess, llAdLayout,
          progressBar, shimmerAdsLayout, shimmerLayout);
    }
    // For example, if the first four views are found but shimmerAdsLayout is not, the message ends
    // with the resource name of R.id.shimmerAdsLayout, and shimmerLayout is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
