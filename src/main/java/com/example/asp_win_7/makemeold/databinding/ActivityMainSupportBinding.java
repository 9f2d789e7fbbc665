/*
 * Holds typed references to the views of the activity_main_support layout, whose root is a
 * RelativeLayout. inflate builds the tree and passes its root to bind, which checks nineteen child
 * ids one after another and stops at the first that is absent. Only when all nineteen are found
 * are they handed, with the root, to the private constructor and stored in final public fields.
 * Callers then reach every view through those fields and attach the tree through getRoot.
 */
package com.example.asp_win_7.makemeold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.asp_win_7.makemeold.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/** Binding class for layout {@code activity_main_support.xml} — declared view ids are used as fields; see getRoot() for the root view. */
public final class ActivityMainSupportBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is set from the root passed to bind after that
   * root is cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final Button fateffect;

  @NonNull
  public final RelativeLayout fatlayout;

  @NonNull
  public final ImageView frontface;

  @NonNull
  public final ImageView iconad;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final LinearLayout llAdLayout;

  @NonNull
  public final ImageView loadingbg;

  @NonNull
  public final RelativeLayout loadingparent;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final RelativeLayout re;

  /**
   * Bound from the id rel_show. The field uses the camel-case form, while an error message shows
   * the entry name as written in the layout.
   */
  @NonNull
  public final RelativeLayout relShow;

  @NonNull
  public final ImageView shimmerAdsLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout waiting;

  @NonNull
  public final ImageView waitingLoading;

  /**
   * Private, so bind is the only way to build an instance. Seven parameters are ImageViews and
   * five are RelativeLayouts, so two swapped arguments of the same type would compile yet bind the
   * wrong view to a field. The order must therefore match the call in bind exactly.
   */
  private ActivityMainSupportBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adsLayout, @NonNull Button fateffect,
      @NonNull RelativeLayout fatlayout, @NonNull ImageView frontface, @NonNull ImageView iconad,
      @NonNull ImageView ivBack, @NonNull ImageView ivDone, @NonNull LinearLayout llAdLayout,
      @NonNull ImageView loadingbg, @NonNull RelativeLayout loadingparent,
      @NonNull ProgressBar progressBar1, @NonNull RelativeLayout re,
      @NonNull RelativeLayout relShow, @NonNull ImageView shimmerAdsLayout,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView textView1,
      @NonNull TextView title, @NonNull RelativeLayout waiting, @NonNull ImageView waitingLoading) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.fateffect = fateffect;
    this.fatlayout = fatlayout;
    this.frontface = frontface;
    this.iconad = iconad;
    this.ivBack = ivBack;
    this.ivDone = ivDone;
    this.llAdLayout = llAdLayout;
    this.loadingbg = loadingbg;
    this.loadingparent = loadingparent;
    this.progressBar1 = progressBar1;
    this.re = re;
    this.relShow = relShow;
    this.shimmerAdsLayout = shimmerAdsLayout;
    this.shimmerLayout = shimmerLayout;
    this.textView1 = textView1;
    this.title = title;
    this.waiting = waiting;
    this.waitingLoading = waitingLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching so parent serves only for layout params. The view is added by
    // hand afterwards, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_main_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainSupportBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so that the error path below can report which view
    // was absent.
    int id;
    // Every failed lookup breaks out of this block to the shared error path instead of returning.
    // Only a pass in which all lookups succeed reaches the constructor call.
    missingId: {
      id = R.id.adsLayout;
      LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.fateffect;
      // The lookup result is cast to the declared type. A view that has this id but a different
      // class raises ClassCastException instead of the missing-view exception.
      Button fateffect = ViewBindings.findChildViewById(rootView, id);
      if (fateffect == null) {
        break missingId;
      }

      id = R.id.fatlayout;
      RelativeLayout fatlayout = ViewBindings.findChildViewById(rootView, id);
      if (fatlayout == null) {
        break missingId;
      }

      id = R.id.frontface;
      ImageView frontface = ViewBindings.findChildViewById(rootView, id);
      if (frontface == null) {
        break missingId;
      }

      id = R.id.iconad;
      ImageView iconad = ViewBindings.findChildViewById(rootView, id);
      if (iconad == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDone;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.llAdLayout;
      LinearLayout llAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAdLayout == null) {
        break missingId;
      }

      id = R.id.loadingbg;
      ImageView loadingbg = ViewBindings.findChildViewById(rootView, id);
      if (loadingbg == null) {
        break missingId;
      }

      id = R.id.loadingparent;
      RelativeLayout loadingparent = ViewBindings.findChildViewById(rootView, id);
      if (loadingparent == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.re;
      RelativeLayout re = ViewBindings.findChildViewById(rootView, id);
      if (re == null) {
        break missingId;
      }

      // The resource id is rel_show, so a missing view is reported under that name rather than
      // relShow.
      id = R.id.rel_show;
      RelativeLayout relShow = ViewBindings.findChildViewById(rootView, id);
      if (relShow == null) {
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

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.waiting;
      RelativeLayout waiting = ViewBindings.findChildViewById(rootView, id);
      if (waiting == null) {
        break missingId;
      }

      id = R.id.waiting_loading;
      ImageView waitingLoading = ViewBindings.findChildViewById(rootView, id);
      if (waitingLoading == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here. A layout whose root is of another type fails with
      // ClassCastException, even after every child was found.
      return new ActivityMainSupportBinding((RelativeLayout) rootView, adsLayout, fateffect,
          fatlayout, frontface, iconad, ivBack, ivDone, llAdLayout, loadingbg, loadingparent,
          progressBar1, re, relShow, shimmerAdsLayout, shimmerLayout, textView1, title, waiting,
          waitingLoading);
    }
    // For example, if all views up to waiting are found but waiting_loading is absent, id holds
    // R.id.waiting_loading. The message then ends with the full resource name
    // package:id/waiting_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
