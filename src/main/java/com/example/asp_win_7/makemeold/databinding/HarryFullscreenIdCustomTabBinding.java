/*
 * Wraps the harry_fullscreen_id_custom_tab layout, whose root is itself a TextView, so getRoot and
 * the tabtxt field return the same view.
 */
package com.example.asp_win_7.makemeold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.asp_win_7.makemeold.R;

public final class HarryFullscreenIdCustomTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tabtxt;

  private HarryFullscreenIdCustomTabBinding(@NonNull TextView rootView, @NonNull TextView tabtxt) {
    this.rootView = rootView;
    this.tabtxt = tabtxt;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HarryFullscreenIdCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HarryFullscreenIdCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.harry_fullscreen_id_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HarryFullscreenIdCustomTabBinding bind(@NonNull View rootView) {
    // An explicit check despite the @NonNull annotation: a null argument fails here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup, because the tab text is the root itself; a root of any other type
    // throws ClassCastException.
    TextView tabtxt = (TextView) rootView;

    // Both arguments are the same object, so changes made through tabtxt show on getRoot.
    return new HarryFullscreenIdCustomTabBinding((TextView) rootView, tabtxt);
  }
}
