/*
 * Shows a horizontal strip of EffectView tiles, one per Effect passed to addEffects, inside the
 * LinearLayout that must be this scroll view's first child. A shared click handler optionally asks
 * an OnEffectClickListener whether to accept a click, then marks the clicked effect as selected
 * and scrolls it to the centre. update asks every tile to redraw from its stored effect.
 */
package com.example.asp_win_7.makemeold.effectpicker;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.model.Effect;

public class EffectsHorizontalScrollView extends HorizontalScrollView {
    private static final String TAG = EffectsHorizontalScrollView.class.getSimpleName();

    private Effect[] mEffects;
    private LinearLayout mContainer;
    private OnEffectClickListener mOnEffectClickListener;

    /**
     * With no listener set, every click selects. With one set, its boolean return decides whether
     * the click selects.
     */
    private final OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            EffectView effectView = (EffectView) v;
            if (mOnEffectClickListener == null) {
                setSelectedEffect(effectView.getEffect(), v);
            } else if (mOnEffectClickListener.onEffectClick(effectView.getEffect(), effectView)) {
                setSelectedEffect(effectView.getEffect(), v);
            }
        }
    };

    /**
     * Return true to let the strip select and centre the clicked effect, or false to leave the
     * selection as it is.
     */
    public interface OnEffectClickListener {
        public boolean onEffectClick(Effect effect, EffectView effectView);
    }

    public EffectsHorizontalScrollView(Context context) {
        super(context);
    }

    public EffectsHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EffectsHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnEffectClickListener(OnEffectClickListener onEffectClickListener) {
        mOnEffectClickListener = onEffectClickListener;
    }

    public Effect[] getEffects() {
        return mEffects;
    }

    public LinearLayout getContainer() {
        return mContainer;
    }

    /**
     * The first call adopts child 0 as the container. Later calls clear it, so tiles are replaced,
     * not appended. Each row is inflated with attachToRoot false so it takes the container's
     * layout params before being added.
     */
    public void addEffects(Effect[] effects) {
        mEffects = effects;

        if (mContainer == null) {
            mContainer =  (LinearLayout) getChildAt(0);
        } else {
            mContainer.removeAllViews();
        }
        for(Effect effect : effects) {
            EffectView effectView = (EffectView) LayoutInflater.from(getContext()).inflate(R.layout.row_effect, mContainer, false);
            effectView.setEffect(effect);
            effectView.setOnClickListener(mOnClickListener);
            mContainer.addView(effectView);
        }
    }

    /**
     * Selection flags are set by object identity, but the scroll target is the last tile whose
     * effect mode equals the given one. The scroll is posted so it runs after pending layout, when
     * getLeft and getRight hold real positions.
     */
    public void setSelectedEffect(Effect effect) {
        if (mContainer != null&& effect!= null && mContainer.getChildCount()>0){
            View selectedView = null;
            for(int i = 0; i < mContainer.getChildCount(); i++) {
                EffectView effectView = (EffectView) mContainer.getChildAt(i);
                if (effectView != null) {
                    effectView.setEffectSelected(effect == effectView.getEffect());
                    if ((effect.getEffectMode(true) == effectView.getEffect().getEffectMode(true))) {
                        selectedView = effectView;
                    }
                }
            }
            if(selectedView != null ){
                final View v = selectedView;
                // new Handler() binds to the calling thread's Looper, so this must be called on a
                // thread that has one, such as the UI thread.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Center the selected effect in the visible area
                        int scrollx = (v.getLeft() + v.getRight()) / 2;
                        smoothScrollTo(scrollx - getWidth() / 2, 0);
                    }
                });
            }}
    }

    /**
     * The view argument is not used; this only delegates to the single-argument version.
     */
    public void setSelectedEffect(Effect effect, View v) {
        setSelectedEffect(effect);
    }

    /**
     * Requires an earlier addEffects call, because mContainer is null before it.
     */
    public void update() {
        for(int i = 0; i < mContainer.getChildCount(); i++) {
            EffectView effectView = (EffectView) mContainer.getChildAt(i);
            if (effectView != null) {
                effectView.update();
            }
        }
    }
}
