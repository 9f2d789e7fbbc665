/*
 * Wraps the thirdcallend_fragment layout, whose root is a LinearLayout, and gives typed access to
 * five LinearLayout children found by resource ID. Both inflate overloads end in bind, and bind is
 * the only caller of the private constructor. As a result, an instance exists only when all five
 * children were found and every public field is non-null. The fields are final and are set once,
 * so a binding always points at the view tree it was built from.
 */
package com.example.asp_win_7.makemeold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.asp_win_7.makemeold.R;

public final class ThirdcallendFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout calenderLinearLayout;

  @NonNull
  public final LinearLayout callBlockLinearLayout;

  @NonNull
  public final LinearLayout messageLinearLayout;

  @NonNull
  public final LinearLayout sendMailLinearLayout;

  @NonNull
  public final LinearLayout webLinearLayout;

  private ThirdcallendFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout calenderLinearLayout, @NonNull LinearLayout callBlockLinearLayout,
      @NonNull LinearLayout messageLinearLayout, @NonNull LinearLayout sendMailLinearLayout,
      @NonNull LinearLayout webLinearLayout) {
    this.rootView = rootView;
    this.calenderLinearLayout = calenderLinearLayout;
    this.callBlockLinearLayout = callBlockLinearLayout;
    this.messageLinearLayout = messageLinearLayout;
    this.sendMailLinearLayout = sendMailLinearLayout;
    this.webLinearLayout = webLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdcallendFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false gives a detached root with no layout params taken from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdcallendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and adding happens by hand below, but parent is
    // still passed so the root gets LayoutParams suited to it. Asking to attach with a null parent
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.thirdcallend_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdcallendFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id naming the first
    // missing view. With calenderLinearLayout and webLinearLayout both absent, the message names
    // calenderLinearLayout, because the lookups run in this order.
    missingId: {
      id = R.id.calenderLinearLayout;
      LinearLayout calenderLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (calenderLinearLayout == null) {
        break missingId;
      }

      id = R.id.callBlockLinearLayout;
      LinearLayout callBlockLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (callBlockLinearLayout == null) {
        break missingId;
      }

      id = R.id.messageLinearLayout;
      LinearLayout messageLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLinearLayout == null) {
        break missingId;
      }

      id = R.id.sendMailLinearLayout;
      LinearLayout sendMailLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendMailLinearLayout == null) {
        break missingId;
      }

      id = R.id.webLinearLayout;
      LinearLayout webLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLinearLayout == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ThirdcallendFragmentBinding((LinearLayout) rootView, calenderLinearLayout,
          callBlockLinearLayout, messageLinearLayout, sendMailLinearLayout, webLinearLayout);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its readable
    // resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
