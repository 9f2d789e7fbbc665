/*
 * Gives typed access to eight views of the fatifyresult layout, all under a RelativeLayout root:
 * two ImageViews, the optionlayout LinearLayout, four Buttons and a RelativeLayout field named
 * adView. inflate expands the layout and passes its root to bind. bind resolves each view by id in
 * field order, and only then builds the instance through the private constructor. A missing id
 * ends bind with a NullPointerException naming that id rather than a binding with null fields, so
 * every public field can be used without null checks.
 */
package com.example.asp_win_7.makemeold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.asp_win_7.makemeold.R;

public final class FatifyresultBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout adView;

    @NonNull
    public final ImageView fatimage;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final LinearLayout optionlayout;

    @NonNull
    public final Button redirect;

    @NonNull
    public final Button retry;

    @NonNull
    public final Button save;

    @NonNull
    public final Button share;

    private FatifyresultBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adView,
            @NonNull ImageView fatimage, @NonNull ImageView imageView1,
            @NonNull LinearLayout optionlayout, @NonNull Button redirect, @NonNull Button retry,
            @NonNull Button save, @NonNull Button share) {
        this.rootView = rootView;
        this.adView = adView;
        this.fatimage = fatimage;
        this.imageView1 = imageView1;
        this.optionlayout = optionlayout;
        this.redirect = redirect;
        this.retry = retry;
        this.save = save;
        this.share = share;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FatifyresultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FatifyresultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // while still returning the layout's own root. attachToParent then adds that root
        // explicitly, and throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.fatifyresult, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the inflated fatifyresult root, or a tree containing all eight ids. Lookups
     * search only under rootView, so a matching view elsewhere in the window does not satisfy a
     * check.
     */
    @NonNull
    public static FatifyresultBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, breaks out with its id.
        int id;
        missingId: {
            id = R.id.adView;
            RelativeLayout adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.fatimage;
            ImageView fatimage = ViewBindings.findChildViewById(rootView, id);
            if (fatimage == null) {
                break missingId;
            }

            id = R.id.imageView1;
            ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.optionlayout;
            LinearLayout optionlayout = ViewBindings.findChildViewById(rootView, id);
            if (optionlayout == null) {
                break missingId;
            }

            id = R.id.redirect;
            Button redirect = ViewBindings.findChildViewById(rootView, id);
            if (redirect == null) {
                break missingId;
            }

            id = R.id.retry;
            Button retry = ViewBindings.findChildViewById(rootView, id);
            if (retry == null) {
                break missingId;
            }

            id = R.id.save;
            Button save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.id.share;
            Button share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            // The RelativeLayout cast runs after all eight checks pass, so a root of another type
            // throws ClassCastException here instead of the missing-view exception.
            return new FatifyresultBinding((RelativeLayout) rootView, adView, fatimage, imageView1,
                    optionlayout, redirect, retry, save, share);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
