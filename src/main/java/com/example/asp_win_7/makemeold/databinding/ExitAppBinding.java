/*
 * Wraps the exit_app layout, whose LinearLayout root is exposed both through getRoot and as the
 * public field main, with typed references to five children found by id. The two inflate overloads
 * expand the layout and delegate to bind, the only place the private constructor is called. bind
 * stops at the first child it cannot find and throws a NullPointerException naming that id;
 * otherwise every field is set once and never changes.
 */
package com.example.asp_win_7.makemeold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.asp_win_7.makemeold.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ExitAppBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout adsLayout;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnExit;

    @NonNull
    public final LinearLayout main;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final TextView txtDescription;

    private ExitAppBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adsLayout,
            @NonNull TextView btnCancel, @NonNull TextView btnExit, @NonNull LinearLayout main,
            @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView txtDescription) {
        this.rootView = rootView;
        this.adsLayout = adsLayout;
        this.btnCancel = btnCancel;
        this.btnExit = btnExit;
        this.main = main;
        this.shimmerLayout = shimmerLayout;
        this.txtDescription = txtDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExitAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExitAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned View is the layout root that bind casts.
        // Attaching is done by the addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.exit_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExitAppBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, breaks out with its id.
        int id;
        missingId: {
            id = R.id.adsLayout;
            LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
            if (adsLayout == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnExit;
            TextView btnExit = ViewBindings.findChildViewById(rootView, id);
            if (btnExit == null) {
                break missingId;
            }

            // main is not looked up by id: it is the root itself, so it needs no null check, and
            // main and getRoot() return the same object. The cast throws ClassCastException if the
            // root is not a LinearLayout, and it runs before shimmerLayout and txtDescription are
            // checked.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.shimmerLayout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = R.id.txtDescription;
            TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtDescription == null) {
                break missingId;
            }

            return new ExitAppBinding((LinearLayout) rootView, adsLayout, btnCancel, btnExit, main,
                    shimmerLayout, txtDescription);
        }
        // Example: a layout lacking txtDescription passes the first four lookups, leaves id at
        // R.id.txtDescription, and throws with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
