/*
 * Binds the firstcallend_fragment layout: a LinearLayout root holding a FrameLayout, a
 * LinearLayout, three RelativeLayouts and a TextView, each exposed as a public final field.
 * Callers get an instance through inflate, which expands the layout and hands it to bind, or by
 * calling bind directly on a view inflated elsewhere. bind performs six lookups in a fixed order
 * and either returns a fully populated binding or throws, so no field is ever null.
 */
package com.example.asp_win_7.makemeold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.asp_win_7.makemeold.R;

public final class FirstcallendFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flFaceChanger;

    @NonNull
    public final LinearLayout llText;

    @NonNull
    public final RelativeLayout rl3DGame;

    @NonNull
    public final RelativeLayout rlDisneyFace;

    @NonNull
    public final RelativeLayout rlStart;

    @NonNull
    public final TextView tv1;

    private FirstcallendFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flFaceChanger, @NonNull LinearLayout llText,
            @NonNull RelativeLayout rl3DGame, @NonNull RelativeLayout rlDisneyFace,
            @NonNull RelativeLayout rlStart, @NonNull TextView tv1) {
        this.rootView = rootView;
        this.flFaceChanger = flFaceChanger;
        this.llText = llText;
        this.rl3DGame = rl3DGame;
        this.rlDisneyFace = rlDisneyFace;
        this.rlStart = rlStart;
        this.tv1 = tv1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FirstcallendFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: nothing is attached, and the caller must add getRoot()
        // to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FirstcallendFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached. Attaching happens only through addView below, so
        // attachToParent true with a null parent causes a NullPointerException.
        View root = inflater.inflate(R.layout.firstcallend_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FirstcallendFragmentBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, breaks out with its id.
        int id;
        // id is assigned before each lookup, so when the block is left by break it names exactly
        // the view that was not found. If the assignment came after the lookup, the exception
        // would report the previous view's id.
        missingId: {
            id = R.id.flFaceChanger;
            FrameLayout flFaceChanger = ViewBindings.findChildViewById(rootView, id);
            if (flFaceChanger == null) {
                break missingId;
            }

            id = R.id.llText;
            LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
            if (llText == null) {
                break missingId;
            }

            id = R.id.rl3DGame;
            RelativeLayout rl3DGame = ViewBindings.findChildViewById(rootView, id);
            if (rl3DGame == null) {
                break missingId;
            }

            id = R.id.rlDisneyFace;
            RelativeLayout rlDisneyFace = ViewBindings.findChildViewById(rootView, id);
            if (rlDisneyFace == null) {
                break missingId;
            }

            id = R.id.rlStart;
            RelativeLayout rlStart = ViewBindings.findChildViewById(rootView, id);
            if (rlStart == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            return new FirstcallendFragmentBinding((LinearLayout) rootView, flFaceChanger, llText,
                    rl3DGame, rlDisneyFace, rlStart, tv1);
        }
        // Example: if rlDisneyFace is missing, flFaceChanger, llText and rl3DGame are found and
        // dropped, and id equals R.id.rlDisneyFace. The message is "Missing required view with ID:
        // " followed by that id's package-qualified name ending in id/rlDisneyFace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
