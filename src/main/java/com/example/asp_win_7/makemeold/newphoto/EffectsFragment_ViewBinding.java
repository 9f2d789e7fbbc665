/*
 * Binds the views of EffectsFragment's layout into its fields and routes four clicks (delete,
 * save, apply, share) to its handler methods, using ButterKnife helpers. The constructor does all
 * lookups against the given root view; a missing id or a wrong view type throws at once, so the
 * layout and the fragment's field types must agree. The four clickable views are also kept in this
 * object so unbind can detach their listeners and drop every reference into the fragment.
 */
package com.example.asp_win_7.makemeold.newphoto;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.asp_win_7.makemeold.GLView;
import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.effectpicker.EffectsHorizontalScrollView;

public class EffectsFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are set; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private EffectsFragment target;

    /**
     * The four view fields hold exactly the views that got click listeners, so unbind can clear
     * those listeners; views bound only to fields need no such slot.
     */
    private View view7f0a0097;

    private View view7f0a006d;

    private View view7f0a006b;

    private View view7f0a0183;

    public EffectsFragment_ViewBinding(EffectsFragment effectsFragment, View view) {
        this.target = effectsFragment;
        // findRequiredView throws IllegalStateException, using the given text to name the field
        // and method, when the id is absent from the layout; castView likewise throws when the
        // view is not an ImageButton.
        View findRequiredView = Utils.findRequiredView(view, R.id.buttonDelete, "field 'buttonDelete' and method 'buttonDeleteClick'");
        effectsFragment.buttonDelete = (ImageButton) Utils.castView(findRequiredView, R.id.buttonDelete, "field 'buttonDelete'", ImageButton.class);
        this.view7f0a006b = findRequiredView;
        // DebouncingOnClickListener ignores further clicks until a reset it posts to the main
        // thread has run, so a quick double tap calls buttonDeleteClick only once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                effectsFragment.buttonDeleteClick();
            }
        });
        // The same local is reused for each clickable view; its value is stored in a view field
        // before being overwritten.
        findRequiredView = Utils.findRequiredView(view, R.id.buttonSave, "field 'buttonSave' and method 'buttonSaveClick'");
        effectsFragment.buttonSave = (Button) Utils.castView(findRequiredView, R.id.buttonSave, "field 'buttonSave'", Button.class);
        this.view7f0a006d = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                effectsFragment.buttonSaveClick();
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one call, used for views that
        // have no click handler.
        effectsFragment.crossEffectRadioButton = (RadioButton) Utils.findRequiredViewAsType(view, R.id.crossEffectRadioButton, "field 'crossEffectRadioButton'", RadioButton.class);
        findRequiredView = Utils.findRequiredView(view, R.id.edit_apply_button, "field 'editApplyButton' and method 'editApplyButtonClick'");
        effectsFragment.editApplyButton = (Button) Utils.castView(findRequiredView, R.id.edit_apply_button, "field 'editApplyButton'", Button.class);
        this.view7f0a0097 = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                effectsFragment.editApplyButtonClick();
            }
        });
        effectsFragment.effectRadioButton = (RadioButton) Utils.findRequiredViewAsType(view, R.id.effectRadioButton, "field 'effectRadioButton'", RadioButton.class);
        effectsFragment.infoImageVidew = (ImageView) Utils.findRequiredViewAsType(view, R.id.infoImageView, "field 'infoImageVidew'", ImageView.class);
        effectsFragment.mDetailHorizontalScrollView = (EffectsHorizontalScrollView) Utils.findRequiredViewAsType(view, R.id.detail_scroll_view, "field 'mDetailHorizontalScrollView'", EffectsHorizontalScrollView.class);
        effectsFragment.mEffectsHorizontalScrollView = (EffectsHorizontalScrollView) Utils.findRequiredViewAsType(view, R.id.effects_scroll_view, "field 'mEffectsHorizontalScrollView'", EffectsHorizontalScrollView.class);
        effectsFragment.mGlView = (GLView) Utils.findRequiredViewAsType(view, R.id.glTestView, "field 'mGlView'", GLView.class);
        effectsFragment.mMixHorizontalScrollView = (EffectsHorizontalScrollView) Utils.findRequiredViewAsType(view, R.id.mix_scroll_view, "field 'mMixHorizontalScrollView'", EffectsHorizontalScrollView.class);
        // mPlaceHolder is typed as plain View, so no cast is needed.
        effectsFragment.mPlaceHolder = Utils.findRequiredView(view, R.id.preview, "field 'mPlaceHolder'");
        effectsFragment.mVideoHorizontalScrollView = (EffectsHorizontalScrollView) Utils.findRequiredViewAsType(view, R.id.video_scroll_view, "field 'mVideoHorizontalScrollView'", EffectsHorizontalScrollView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.shareButton, "field 'shareButton' and method 'shareButtonClick'");
        effectsFragment.shareButton = (FrameLayout) Utils.castView(findRequiredView2, R.id.shareButton, "field 'shareButton'", FrameLayout.class);
        this.view7f0a0183 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                effectsFragment.shareButtonClick();
            }
        });
        effectsFragment.videoEffectRadioButton = (RadioButton) Utils.findRequiredViewAsType(view, R.id.videoEffectRadioButton, "field 'videoEffectRadioButton'", RadioButton.class);
    }

    /**
     * Clears every fragment field the constructor set, then detaches the four click listeners so
     * the views no longer reach the fragment through them.
     */
    public void unbind() {
        EffectsFragment effectsFragment = this.target;
        if (effectsFragment != null) {
            this.target = null;
            effectsFragment.buttonDelete = null;
            effectsFragment.buttonSave = null;
            effectsFragment.crossEffectRadioButton = null;
            effectsFragment.editApplyButton = null;
            effectsFragment.effectRadioButton = null;
            effectsFragment.infoImageVidew = null;
            effectsFragment.mDetailHorizontalScrollView = null;
            effectsFragment.mEffectsHorizontalScrollView = null;
            effectsFragment.mGlView = null;
            effectsFragment.mMixHorizontalScrollView = null;
            effectsFragment.mPlaceHolder = null;
            effectsFragment.mVideoHorizontalScrollView = null;
            effectsFragment.shareButton = null;
            effectsFragment.videoEffectRadioButton = null;
            // Each listener is removed before its view reference is dropped; the anonymous
            // listeners capture effectsFragment, so leaving them set would keep the fragment
            // reachable from the views.
            this.view7f0a006b.setOnClickListener(null);
            this.view7f0a006b = null;
            this.view7f0a006d.setOnClickListener(null);
            this.view7f0a006d = null;
            this.view7f0a0097.setOnClickListener(null);
            this.view7f0a0097 = null;
            this.view7f0a0183.setOnClickListener(null);
            this.view7f0a0183 = null;
            return;
        }
        // Reached only when target is already null, that is, on a second call.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
