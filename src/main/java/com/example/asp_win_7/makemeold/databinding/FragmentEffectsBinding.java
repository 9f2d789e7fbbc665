/*
 * Gives typed, non-null references to the views of the fragment_effects layout so callers can
 * reach them without looking each one up by hand. An instance comes from inflate, which builds the
 * view tree from R.layout.fragment_effects and can add it to a parent, or from bind on a tree that
 * already exists; both routes end in bind. bind resolves the IDs in a fixed order. If every lookup
 * succeeds it hands the views to the private constructor; otherwise it throws, naming the first ID
 * it could not find. An instance holds only final references and keeps no other state.
 */
package com.example.asp_win_7.makemeold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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
import com.example.asp_win_7.makemeold.effectpicker.EffectsHorizontalScrollView;
import com.example.asp_win_7.makemeold.other.GLView;
import com.example.asp_win_7.makemeold.other.TouchImageView;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * A view binding class for the layout file {@code res/layout/fragment_effects.xml}.
 * This class provides direct access to the views defined in the layout using their IDs,
 * eliminating the need for {@code findViewById()} calls.
 */
public final class FragmentEffectsBinding implements ViewBinding {
    /**
     * The root layout view of {@code fragment_effects.xml}.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public view field is final and set once by the constructor. bind builds an instance
     * only after all 31 ID lookups return non-null, so none of these fields is null on a
     * constructed binding.
     */
    @NonNull
    public final LinearLayout adsLayout;

    @NonNull
    public final ImageButton buttonDelete;

    @NonNull
    public final Button buttonSave;

    /**
     * Typed as plain View, so any view class under dark_hover_view is accepted here.
     */
    @NonNull
    public final View darkHoverView;

    /**
     * One of four EffectsHorizontalScrollView fields, with effectsScrollView, mixScrollView and
     * videoScrollView. Each is resolved by its own ID, so the view declared under that ID in the
     * layout must be of this class.
     */
    @NonNull
    public final EffectsHorizontalScrollView detailScrollView;

    @NonNull
    public final Button editApplyButton;

    @NonNull
    public final FrameLayout editControlView;

    @NonNull
    public final FrameLayout effectScrolls;

    @NonNull
    public final FrameLayout effectTab;

    @NonNull
    public final EffectsHorizontalScrollView effectsScrollView;

    /**
     * The lookup in bind assigns the found view to a GLView variable. A view of another class
     * under glTestView therefore fails with a ClassCastException rather than the missing-view
     * exception.
     */
    @NonNull
    public final GLView glTestView;

    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final TouchImageView infoImageView;

    @NonNull
    public final LinearLayout ivBack;

    @NonNull
    public final LinearLayout llAdLayout;

    @NonNull
    public final EffectsHorizontalScrollView mixScrollView;

    @NonNull
    public final FrameLayout mixScrolls;

    /**
     * The root view itself.
     */
    @NonNull
    public final RelativeLayout moveToBackContainer;

    @NonNull
    public final FrameLayout preview;

    @NonNull
    public final ProgressBar progressbarLoadFace;

    @NonNull
    public final LinearLayout radioGroup1;

    @NonNull
    public final RelativeLayout re;

    @NonNull
    public final FrameLayout shareButton;

    @NonNull
    public final ImageView shimmerAdsLayout;

    /**
     * ShimmerFrameLayout comes from the Facebook Shimmer library, so the layout must declare that
     * class under shimmerLayout for the typed lookup to succeed.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final ImageView tapTutorialImage;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvCrossEffect;

    @NonNull
    public final TextView tvEffect;

    @NonNull
    public final TextView tvVideoEffect;

    @NonNull
    public final EffectsHorizontalScrollView videoScrollView;

    @NonNull
    public final FrameLayout videoScrolls;

    /**
     * Private, so bind is the only way to construct an instance. It takes 33 views: the root, then
     * one per public field, with the root appearing twice because moveToBackContainer is the same
     * object.
     */
    private FragmentEffectsBinding(
        @NonNull RelativeLayout rootView,
        @NonNull LinearLayout adsLayout,
        @NonNull ImageButton buttonDelete,
        @NonNull Button buttonSave,
        @NonNull View darkHoverView,
        @NonNull EffectsHorizontalScrollView detailScrollView,
        @NonNull Button editApplyButton,
        @NonNull FrameLayout editControlView,
        @NonNull FrameLayout effectScrolls,
        @NonNull FrameLayout effectTab,
        @NonNull EffectsHorizontalScrollView effectsScrollView,
        @NonNull GLView glTestView,
        @NonNull RelativeLayout header,
        @NonNull TouchImageView infoImageView,
        @NonNull LinearLayout ivBack,
        @NonNull LinearLayout llAdLayout,
        @NonNull EffectsHorizontalScrollView mixScrollView,
        @NonNull FrameLayout mixScrolls,
        @NonNull RelativeLayout moveToBackContainer,
        @NonNull FrameLayout preview,
        @NonNull ProgressBar progressbarLoadFace,
        @NonNull LinearLayout radioGroup1,
        @NonNull RelativeLayout re,
        @NonNull FrameLayout shareButton,
        @NonNull ImageView shimmerAdsLayout,
        @NonNull ShimmerFrameLayout shimmerLayout,
        @NonNull ImageView tapTutorialImage,
        @NonNull TextView title,
        @NonNull TextView tvCrossEffect,
        @NonNull TextView tvEffect,
        @NonNull TextView tvVideoEffect,
        @NonNull EffectsHorizontalScrollView videoScrollView,
        @NonNull FrameLayout videoScrolls
    ) {
        // Plain assignments with no null checks; the @NonNull promise on the fields rests entirely
        // on bind having checked each view first.
        this.rootView = rootView;
        this.adsLayout = adsLayout;
        this.buttonDelete = buttonDelete;
        this.buttonSave = buttonSave;
        this.darkHoverView = darkHoverView;
        this.detailScrollView = detailScrollView;
        this.editApplyButton = editApplyButton;
        this.editControlView = editControlView;
        this.effectScrolls = effectScrolls;
        this.effectTab = effectTab;
        this.effectsScrollView = effectsScrollView;
        this.glTestView = glTestView;
        this.header = header;
        this.infoImageView = infoImageView;
        this.ivBack = ivBack;
        this.llAdLayout = llAdLayout;
        this.mixScrollView = mixScrollView;
        this.mixScrolls = mixScrolls;
        this.moveToBackContainer = moveToBackContainer;
        this.preview = preview;
        this.progressbarLoadFace = progressbarLoadFace;
        this.radioGroup1 = radioGroup1;
        this.re = re;
        this.shareButton = shareButton;
        this.shimmerAdsLayout = shimmerAdsLayout;
        this.shimmerLayout = shimmerLayout;
        this.tapTutorialImage = tapTutorialImage;
        this.title = title;
        this.tvCrossEffect = tvCrossEffect;
        this.tvEffect = tvEffect;
        this.tvVideoEffect = tvVideoEffect;
        this.videoScrollView = videoScrollView;
        this.videoScrolls = videoScrolls;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same object as moveToBackContainer, since bind passes the root view for both
        // arguments.
        return rootView;
    }

    /**
     * Inflates a new instance of {@code FragmentEffectsBinding} from a layout inflater.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @return A new instance of {@code FragmentEffectsBinding}.
     */
    @NonNull
    public static FragmentEffectsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means LayoutInflater cannot resolve the root element's layout
        // parameters against a parent, and attachToParent is false so nothing is added.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@code FragmentEffectsBinding} from a layout inflater
     * and optionally attaches it to a parent ViewGroup.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param parent   The parent ViewGroup to attach the view to, if attachToParent is true.
     * @param attachToParent Whether to attach the inflated view to the parent.
     * @return A new instance of {@code FragmentEffectsBinding}.
     */
    @NonNull
    public static FragmentEffectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true, and the
        // view is added by hand afterwards. This keeps the return value of inflate the layout
        // root, which bind needs, rather than the parent.
        View root = inflater.inflate(R.layout.fragment_effects, parent, false);
        // parent must be non-null when attachToParent is true, or addView fails with a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the provided view to a new instance of {@code FragmentEffectsBinding}.
     *
     * @param rootView The root view to bind.
     * @return A new instance of {@code FragmentEffectsBinding}.
     * @throws NullPointerException if any required view is missing.
     */
    @NonNull
    public static FragmentEffectsBinding bind(@NonNull View rootView) {
        int id;
        // break missingId jumps past the return straight to the throw below. The block ends in a
        // return, so control reaches the throw only through a break.
        missingId:
        {
            // id is written before each lookup so that, when a break leaves the block, it still
            // holds the ID that failed. For example, if adsLayout and buttonDelete resolve but
            // buttonSave does not, id equals R.id.buttonSave at the break and the exception names
            // that resource.
            id = R.id.adsLayout;
            // ViewBindings.findChildViewById searches the views under rootView and returns null
            // when no view has this ID. The generic result is cast to the declared variable type.
            LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
            if (adsLayout == null) break missingId;

            id = R.id.buttonDelete;
            ImageButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
            if (buttonDelete == null) break missingId;

            id = R.id.buttonSave;
            Button buttonSave = ViewBindings.findChildViewById(rootView, id);
            if (buttonSave == null) break missingId;

            // XML IDs written with underscores map to camelCase fields, so R.id.dark_hover_view
            // feeds darkHoverView. The same holds for the other underscore IDs below.
            id = R.id.dark_hover_view;
            View darkHoverView = ViewBindings.findChildViewById(rootView, id);
            if (darkHoverView == null) break missingId;

            id = R.id.detail_scroll_view;
            EffectsHorizontalScrollView detailScrollView = ViewBindings.findChildViewById(rootView, id);
            if (detailScrollView == null) break missingId;

            id = R.id.edit_apply_button;
            Button editApplyButton = ViewBindings.findChildViewById(rootView, id);
            if (editApplyButton == null) break missingId;

            id = R.id.edit_control_view;
            FrameLayout editControlView = ViewBindings.findChildViewById(rootView, id);
            if (editControlView == null) break missingId;

            id = R.id.effect_scrolls;
            FrameLayout effectScrolls = ViewBindings.findChildViewById(rootView, id);
            if (effectScrolls == null) break missingId;

            id = R.id.effect_tab;
            FrameLayout effectTab = ViewBindings.findChildViewById(rootView, id);
            if (effectTab == null) break missingId;

            id = R.id.effects_scroll_view;
            EffectsHorizontalScrollView effectsScrollView = ViewBindings.findChildViewById(rootView, id);
            if (effectsScrollView == null) break missingId;

            id = R.id.glTestView;
            GLView glTestView = ViewBindings.findChildViewById(rootView, id);
            if (glTestView == null) break missingId;

            id = R.id.header;
            RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) break missingId;

            id = R.id.infoImageView;
            TouchImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
            if (infoImageView == null) break missingId;

            id = R.id.ivBack;
            LinearLayout ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) break missingId;

            id = R.id.llAdLayout;
            LinearLayout llAdLayout = ViewBindings.findChildViewById(rootView, id);
            if (llAdLayout == null) break missingId;

            id = R.id.mix_scroll_view;
            EffectsHorizontalScrollView mixScrollView = ViewBindings.findChildViewById(rootView, id);
            if (mixScrollView == null) break missingId;

            id = R.id.mix_scrolls;
            FrameLayout mixScrolls = ViewBindings.findChildViewById(rootView, id);
            if (mixScrolls == null) break missingId;

            // No lookup here: the root itself is this field, so id is not updated. A root that is
            // not a RelativeLayout throws ClassCastException at this point, after the first 17
            // lookups have succeeded.
            RelativeLayout moveToBackContainer = (RelativeLayout) rootView;

            id = R.id.preview;
            FrameLayout preview = ViewBindings.findChildViewById(rootView, id);
            if (preview == null) break missingId;

            id = R.id.progressbarLoadFace;
            ProgressBar progressbarLoadFace = ViewBindings.findChildViewById(rootView, id);
            if (progressbarLoadFace == null) break missingId;

            id = R.id.radioGroup1;
            LinearLayout radioGroup1 = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup1 == null) break missingId;

            id = R.id.re;
            RelativeLayout re = ViewBindings.findChildViewById(rootView, id);
            if (re == null) break missingId;

            id = R.id.shareButton;
            FrameLayout shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) break missingId;

            id = R.id.shimmerAdsLayout;
            ImageView shimmerAdsLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerAdsLayout == null) break missingId;

            id = R.id.shimmerLayout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) break missingId;

            id = R.id.tapTutorialImage;
            ImageView tapTutorialImage = ViewBindings.findChildViewById(rootView, id);
            if (tapTutorialImage == null) break missingId;

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;

            id = R.id.tvCrossEffect;
            TextView tvCrossEffect = ViewBindings.findChildViewById(rootView, id);
            if (tvCrossEffect == null) break missingId;

            id = R.id.tvEffect;
            TextView tvEffect = ViewBindings.findChildViewById(rootView, id);
            if (tvEffect == null) break missingId;

            id = R.id.tvVideoEffect;
            TextView tvVideoEffect = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoEffect == null) break missingId;

            id = R.id.video_scroll_view;
            EffectsHorizontalScrollView videoScrollView = ViewBindings.findChildViewById(rootView, id);
            if (videoScrollView == null) break missingId;

            // Last check; control reaches the return below only when all 31 lookups have found
            // their views.
            id = R.id.video_scrolls;
            FrameLayout videoScrolls = ViewBindings.findChildViewById(rootView, id);
            if (videoScrolls == null) break missingId;

            // The root is cast again for the rootView argument and passed a second time as
            // moveToBackContainer, so getRoot and that field share one object.
            return new FragmentEffectsBinding(
                (RelativeLayout) rootView,
                adsLayout,
                buttonDelete,
                buttonSave,
                darkHoverView,
                detailScrollView,
                editApplyButton,
                editControlView,
                effectScrolls,
                effectTab,
                effectsScrollView,
                glTestView,
                header,
                infoImageView,
                ivBack,
                llAdLayout,
                mixScrollView,
                mixScrolls,
                moveToBackContainer,
                preview,
                progressbarLoadFace,
                radioGroup1,
                re,
                shareButton,
                shimmerAdsLayout,
                shimmerLayout,
                tapTutorialImage,
                title,
                tvCrossEffect,
                tvEffect,
                tvVideoEffect,
                videoScrollView,
                videoScrolls
            );
        }
        // getResourceName turns the numeric ID into its full resource name in package:type/entry
        // form, which makes the message readable. If the ID is unknown to the resources, it throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException, not a custom type. Callers that want
        // to handle a layout mismatch must catch this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
