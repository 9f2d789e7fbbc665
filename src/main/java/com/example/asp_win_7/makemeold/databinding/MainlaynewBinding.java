/*
 * Wraps the mainlaynew layout, whose LinearLayout root must contain one FrameLayout, framelaymain,
 * which is exposed as a final field. Either inflate overload produces the root and passes it to
 * bind. bind searches the root's descendants for the FrameLayout and throws a NullPointerException
 * naming the id when it is absent.
 */
package com.example.asp_win_7.makemeold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.asp_win_7.makemeold.R;

public final class MainlaynewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout framelaymain;

  private MainlaynewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout framelaymain) {
    this.rootView = rootView;
    this.framelaymain = framelaymain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainlaynewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainlaynewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params; attaching is done by hand below so
    // that bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.mainlaynew, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainlaynewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.framelaymain;
      FrameLayout framelaymain = ViewBindings.findChildViewById(rootView, id);
      if (framelaymain == null) {
        break missingId;
      }

      // The cast requires mainlaynew's root to be a LinearLayout.
      return new MainlaynewBinding((LinearLayout) rootView, framelaymain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
