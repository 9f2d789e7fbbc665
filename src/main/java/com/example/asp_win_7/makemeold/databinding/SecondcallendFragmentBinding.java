/*
 * Binds the secondcallend_fragment layout, whose root is a NestedScrollView, to sixteen child
 * views: image views, row containers, an EditText and three text views. Both inflate overloads end
 * in bind, which checks the IDs in a fixed order. It throws a NullPointerException naming the
 * first ID with no view, so only a full set ever reaches the private constructor.
 */
package com.example.asp_win_7.makemeold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.asp_win_7.makemeold.R;

public final class SecondcallendFragmentBinding implements ViewBinding {
  /**
   * The layout root; a NestedScrollView holds at most one direct child, so the bound views sit
   * inside that child.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView imgsend1;

  @NonNull
  public final ImageView imgsend2;

  @NonNull
  public final ImageView imgsend3;

  @NonNull
  public final ImageView imgsend4;

  @NonNull
  public final LinearLayout liMain;

  @NonNull
  public final LinearLayout linedit;

  @NonNull
  public final LinearLayout linfirst;

  @NonNull
  public final LinearLayout linsecond;

  @NonNull
  public final LinearLayout linthird;

  /**
   * Typed as EditText, so bind requires an EditText or a subclass at the messageText ID.
   */
  @NonNull
  public final EditText messageText;

  @NonNull
  public final TextView txtone;

  @NonNull
  public final TextView txtthird;

  @NonNull
  public final TextView txttwo;

  /**
   * Private, so instances come only from bind after all sixteen lookups have succeeded; the fields
   * are final and never reassigned.
   */
  private SecondcallendFragmentBinding(@NonNull NestedScrollView rootView, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView imgsend1,
      @NonNull ImageView imgsend2, @NonNull ImageView imgsend3, @NonNull ImageView imgsend4,
      @NonNull LinearLayout liMain, @NonNull LinearLayout linedit, @NonNull LinearLayout linfirst,
      @NonNull LinearLayout linsecond, @NonNull LinearLayout linthird, @NonNull EditText messageText,
      @NonNull TextView txtone, @NonNull TextView txtthird, @NonNull TextView txttwo) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.imgsend1 = imgsend1;
    this.imgsend2 = imgsend2;
    this.imgsend3 = imgsend3;
    this.imgsend4 = imgsend4;
    this.liMain = liMain;
    this.linedit = linedit;
    this.linfirst = linfirst;
    this.linsecond = linsecond;
    this.linthird = linthird;
    this.messageText = messageText;
    this.txtone = txtone;
    this.txtthird = txtthird;
    this.txttwo = txttwo;
  }

  /**
   * Returns the NestedScrollView passed to bind, the view a fragment hands back as its content.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondcallendFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondcallendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params; attaching is
    // done below, so root is always the inflated NestedScrollView.
    View root = inflater.inflate(R.layout.secondcallend_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondcallendFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    // Labeled block: any null lookup breaks out with id set to the failing ID, skipping the
    // return. For example, if txtone is missing, id ends as R.id.txtone, txtthird and txttwo are
    // never searched, and the exception names txtone.
    missingId: {
      id = R.id.img1;
      // findChildViewById searches below rootView for this ID and gives null when nothing there
      // matches.
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.imgsend1;
      ImageView imgsend1 = ViewBindings.findChildViewById(rootView, id);
      if (imgsend1 == null) {
        break missingId;
      }

      id = R.id.imgsend2;
      ImageView imgsend2 = ViewBindings.findChildViewById(rootView, id);
      if (imgsend2 == null) {
        break missingId;
      }

      id = R.id.imgsend3;
      ImageView imgsend3 = ViewBindings.findChildViewById(rootView, id);
      if (imgsend3 == null) {
        break missingId;
      }

      id = R.id.imgsend4;
      ImageView imgsend4 = ViewBindings.findChildViewById(rootView, id);
      if (imgsend4 == null) {
        break missingId;
      }

      id = R.id.li_main;
      LinearLayout liMain = ViewBindings.findChildViewById(rootView, id);
      if (liMain == null) {
        break missingId;
      }

      id = R.id.linedit;
      LinearLayout linedit = ViewBindings.findChildViewById(rootView, id);
      if (linedit == null) {
        break missingId;
      }

      id = R.id.linfirst;
      LinearLayout linfirst = ViewBindings.findChildViewById(rootView, id);
      if (linfirst == null) {
        break missingId;
      }

      id = R.id.linsecond;
      LinearLayout linsecond = ViewBindings.findChildViewById(rootView, id);
      if (linsecond == null) {
        break missingId;
      }

      id = R.id.linthird;
      LinearLayout linthird = ViewBindings.findChildViewById(rootView, id);
      if (linthird == null) {
        break missingId;
      }

      id = R.id.messageText;
      EditText messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.txtone;
      TextView txtone = ViewBindings.findChildViewById(rootView, id);
      if (txtone == null) {
        break missingId;
      }

      id = R.id.txtthird;
      TextView txtthird = ViewBindings.findChildViewById(rootView, id);
      if (txtthird == null) {
        break missingId;
      }

      id = R.id.txttwo;
      TextView txttwo = ViewBindings.findChildViewById(rootView, id);
      if (txttwo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a NestedScrollView.
      return new SecondcallendFragmentBinding((NestedScrollView) rootView, img1, img2, img3,
          imgsend1, imgsend2, imgsend3, imgsend4, liMain, linedit, linfirst, linsecond, linthird,
          messageText, txtone, txtthird, txttwo);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the first missing required view ends bind here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
