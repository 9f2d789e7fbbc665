/*
 * Binds EyesAndMouthFragment's layout: eleven views go into its fields and ten views get click
 * listeners that call its handlers. Six of the clicked views are also fields (the skin-tone
 * buttons), while back, he, she and next are bound only for their clicks. The constructor does all
 * work against the given root view and throws on a missing id or wrong type; unbind reverses it
 * and may be called only once.
 */
package com.example.asp_win_7.makemeold.newphoto;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.asp_win_7.makemeold.EyesAndMouthView;
import com.example.asp_win_7.makemeold.R;

/**
 * Instantiated by ButterKnife.bind(this, root) in the fragment's onCreateView, which finds it by
 * the fragment's class name.
 */
public class EyesAndMouthFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; null marks the binding as cleared.
     */
    private EyesAndMouthFragment target;
    /**
     * Ten view fields, one per view with a click listener, kept so unbind can remove each
     * listener.
     */
    private View view7f0a0176;
    private View view7f0a0177;
    private View view7f0a0178;
    private View view7f0a0179;
    private View view7f0a017a;
    private View view7f0a017b;
    private View view7f0a0066;
    private View view7f0a0067;
    private View view7f0a0069;
    private View view7f0a0068;

    /**
     * target is final because each anonymous listener captures it to call the handler.
     */
    public EyesAndMouthFragment_ViewBinding(final EyesAndMouthFragment target, View source) {
        this.target = target;
        target.mEyesAndMouthTouchView = (EyesAndMouthView) Utils.findRequiredViewAsType(source, R.id.eyes_and_mouth_touch_view, "field 'mEyesAndMouthTouchView'", EyesAndMouthView.class);
        target.previewImageView = (ImageView) Utils.findRequiredViewAsType(source, R.id.preview_image, "field 'previewImageView'", ImageView.class);
        target.selectionBottomTextView = (TextView) Utils.findRequiredViewAsType(source, R.id.selectionBottomTextView, "field 'selectionBottomTextView'", TextView.class);
        // For views that are both fields and click targets, the lookup, the cast and the listener
        // all use the same view; the text names the field and method in the exception thrown when
        // the id is missing.
        View view = Utils.findRequiredView(source, R.id.selectionImageButton0, "field 'selectionImageButton0' and method 'onSkinTone0Click'");
        target.selectionImageButton0 = (ImageButton) Utils.castView(view, R.id.selectionImageButton0, "field 'selectionImageButton0'", ImageButton.class);
        this.view7f0a0176 = view;
        // A click is ignored until a reset posted to the main thread has run, so a quick double
        // tap calls onSkinTone0Click once and nextStep runs once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onSkinTone0Click();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.selectionImageButton1, "field 'selectionImageButton1' and method 'onSkinTone1Click'");
        target.selectionImageButton1 = (ImageButton) Utils.castView(view2, R.id.selectionImageButton1, "field 'selectionImageButton1'", ImageButton.class);
        this.view7f0a0177 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onSkinTone1Click();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.selectionImageButton2, "field 'selectionImageButton2' and method 'onSkinTone2Click'");
        target.selectionImageButton2 = (ImageButton) Utils.castView(view3, R.id.selectionImageButton2, "field 'selectionImageButton2'", ImageButton.class);
        this.view7f0a0178 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onSkinTone2Click();
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.selectionImageButton3, "field 'selectionImageButton3' and method 'onSkinTone3Click'");
        target.selectionImageButton3 = (ImageButton) Utils.castView(view4, R.id.selectionImageButton3, "field 'selectionImageButton3'", ImageButton.class);
        this.view7f0a0179 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onSkinTone3Click();
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.selectionImageButton4, "field 'selectionImageButton4' and method 'onSkinTone4Click'");
        target.selectionImageButton4 = (ImageButton) Utils.castView(view5, R.id.selectionImageButton4, "field 'selectionImageButton4'", ImageButton.class);
        this.view7f0a017a = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onSkinTone4Click();
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.selectionImageButton5, "field 'selectionImageButton5' and method 'onSkinTone5Click'");
        target.selectionImageButton5 = (ImageButton) Utils.castView(view6, R.id.selectionImageButton5, "field 'selectionImageButton5'", ImageButton.class);
        this.view7f0a017b = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onSkinTone5Click();
            }
        });
        // These two views have no handler, so lookup and cast happen in one call.
        target.selectionTitleTextView = (TextView) Utils.findRequiredViewAsType(source, R.id.selectionTitleTextView, "field 'selectionTitleTextView'", TextView.class);
        target.selectionView = (FrameLayout) Utils.findRequiredViewAsType(source, R.id.selectionView, "field 'selectionView'", FrameLayout.class);
        // btn_back has no field; only its listener is set, so the text names just the method.
        View view7 = Utils.findRequiredView(source, R.id.btn_back, "method 'backClicked'");
        this.view7f0a0066 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.backClicked();
            }
        });
        // onHeWolfClick and onSheWolfClick both lead to nextStep and differ only in the gender
        // passed.
        View view8 = Utils.findRequiredView(source, R.id.btn_he_wolf, "method 'onHeWolfClick'");
        this.view7f0a0067 = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onHeWolfClick();
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.btn_she_wolf, "method 'onSheWolfClick'");
        this.view7f0a0069 = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onSheWolfClick();
            }
        });
        // onNextClick calls nextStep(false), the same as the she button.
        View view10 = Utils.findRequiredView(source, R.id.btn_next, "method 'onNextClick'");
        this.view7f0a0068 = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onNextClick();
            }
        });
    }

    /**
     * Nulls the eleven fields first, then removes the ten listeners, so neither the fragment's
     * fields nor the views' listeners keep the other reachable.
     */
    public void unbind() {
        EyesAndMouthFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.mEyesAndMouthTouchView = null;
            target.previewImageView = null;
            target.selectionBottomTextView = null;
            target.selectionImageButton0 = null;
            target.selectionImageButton1 = null;
            target.selectionImageButton2 = null;
            target.selectionImageButton3 = null;
            target.selectionImageButton4 = null;
            target.selectionImageButton5 = null;
            target.selectionTitleTextView = null;
            target.selectionView = null;
            // Each listener is removed before its view reference is dropped; the anonymous
            // listeners hold target, so leaving them set would keep the fragment reachable from
            // the views.
            this.view7f0a0176.setOnClickListener(null);
            this.view7f0a0176 = null;
            this.view7f0a0177.setOnClickListener(null);
            this.view7f0a0177 = null;
            this.view7f0a0178.setOnClickListener(null);
            this.view7f0a0178 = null;
            this.view7f0a0179.setOnClickListener(null);
            this.view7f0a0179 = null;
            this.view7f0a017a.setOnClickListener(null);
            this.view7f0a017a = null;
            this.view7f0a017b.setOnClickListener(null);
            this.view7f0a017b = null;
            this.view7f0a0066.setOnClickListener(null);
            this.view7f0a0066 = null;
            this.view7f0a0067.setOnClickListener(null);
            this.view7f0a0067 = null;
            this.view7f0a0069.setOnClickListener(null);
            this.view7f0a0069 = null;
            this.view7f0a0068.setOnClickListener(null);
            this.view7f0a0068 = null;
            return;
        }
        // Only reached on a second unbind, after target was already set to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
