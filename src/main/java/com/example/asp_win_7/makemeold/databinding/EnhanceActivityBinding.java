/*
 * Holds typed references to the ten child views of the enhance_activity layout and to its
 * RelativeLayout root, so callers reach them without their own id lookups. Both inflate overloads
 * expand the layout and pass the result to bind, which resolves every child by id and is the only
 * caller of the private constructor. Each field is final and set once, so a binding reflects the
 * view tree as it stood when bind ran; views replaced later are not tracked.
 */
package com.example.asp_win_7.makemeold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.asp_win_7.makemeold.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class EnhanceActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout adsLayout;

    @NonNull
    public final RoundedImageView enhanceImage;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final LinearLayout llEnhance;

    @NonNull
    public final LinearLayout llEnhanceFree;

    @NonNull
    public final LinearLayout llEnhanceReward;

    @NonNull
    public final LinearLayout llLinAds;

    @NonNull
    public final ImageView shimmerAdsLayout;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final RelativeLayout toolbar;

    /**
     * Private, so instances come only from bind, which passes each argument only after finding it
     * non-null.
     */
    private EnhanceActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout adsLayout, @NonNull RoundedImageView enhanceImage,
            @NonNull ImageView imgBack, @NonNull LinearLayout llEnhance,
            @NonNull LinearLayout llEnhanceFree, @NonNull LinearLayout llEnhanceReward,
            @NonNull LinearLayout llLinAds, @NonNull ImageView shimmerAdsLayout,
            @NonNull ShimmerFrameLayout shimmerLayout, @NonNull RelativeLayout toolbar) {
        this.rootView = rootView;
        this.adsLayout = adsLayout;
        this.enhanceImage = enhanceImage;
        this.imgBack = imgBack;
        this.llEnhance = llEnhance;
        this.llEnhanceFree = llEnhanceFree;
        this.llEnhanceReward = llEnhanceReward;
        this.llLinAds = llLinAds;
        this.shimmerAdsLayout = shimmerAdsLayout;
        this.shimmerLayout = shimmerLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EnhanceActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EnhanceActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root, which bind
        // needs, rather than parent; parent is still passed so the root gets layout params suited
        // to it.
        View root = inflater.inflate(R.layout.enhance_activity, parent, false);
        // Attaching is done here by hand, so attachToParent true with a null parent throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If any of the ten ids is absent under rootView, bind throws instead of returning a binding
     * with null fields.
     */
    @NonNull
    public static EnhanceActivityBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, breaks out with its id.
        int id;
        missingId: {
            id = R.id.adsLayout;
            LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
            if (adsLayout == null) {
                break missingId;
            }

            id = R.id.enhance_image;
            RoundedImageView enhanceImage = ViewBindings.findChildViewById(rootView, id);
            if (enhanceImage == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.llEnhance;
            LinearLayout llEnhance = ViewBindings.findChildViewById(rootView, id);
            if (llEnhance == null) {
                break missingId;
            }

            id = R.id.llEnhanceFree;
            LinearLayout llEnhanceFree = ViewBindings.findChildViewById(rootView, id);
            if (llEnhanceFree == null) {
                break missingId;
            }

            id = R.id.llEnhanceReward;
            LinearLayout llEnhanceReward = ViewBindings.findChildViewById(rootView, id);
            if (llEnhanceReward == null) {
                break missingId;
            }

            id = R.id.llLinAds;
            LinearLayout llLinAds = ViewBindings.findChildViewById(rootView, id);
            if (llLinAds == null) {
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

            id = R.id.toolbar;
            RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only after all ten lookups succeed, so a layout whose
            // top view is another type passes every null check and then throws ClassCastException
            // here.
            return new EnhanceActivityBinding((RelativeLayout) rootView, adsLayout, enhanceImage,
                    imgBack, llEnhance, llEnhanceFree, llEnhanceReward, llLinAds, shimmerAdsLayout,
                    shimmerLayout, toolbar);
        }
        // Example: if llEnhanceFree is absent, the five views found before it are dropped and id
        // still holds R.id.llEnhanceFree. getResourceName turns that id into a name of the form
        // package:id/llEnhanceFree, and the message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
