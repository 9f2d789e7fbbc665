/*
 * Builds and drives one square tile of the effect picker, showing a single Effect. onFinishInflate
 * looks up the child views once, and setEffect later fills both the normal and the "selected"
 * copies of the image, title and year text, decides whether the lock icon shows, and sets the
 * badges. setEffect also stores the effect as the view tag that getEffect returns, so setEffect
 * must run before update, updateEffectImageBadge or getEffect give useful results. Clicks are
 * caught by the overlay child and passed on with the tile itself as the clicked view.
 */
package com.example.asp_win_7.makemeold.effectpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.model.Constant;
import com.example.asp_win_7.makemeold.model.Effect;
import com.example.asp_win_7.makemeold.newphoto.Activity.NewPhotoActivity;
import com.nineoldandroids.view.ViewHelper;

public class EffectView extends RelativeLayout {
    private static final String TAG = EffectView.class.getSimpleName();
    private static final float DEFAULT_SCALE = 1.0f;

    private ImageView mEffectImage;
    private ImageView effect_imageselected;
    private TextView mEffectText;
    private TextView effect_textselected;
    private TextView mEffectTextCenter;
    private View mEffectImageBadge;
    private View mEffectImageBadge1;
    private View mEffectImageBadgeTopLeft;
    private View mOverlay;
    /**
     * Set only by setEffect and read by update and the badge methods, which dereference it, so
     * calling those first throws a NullPointerException.
     */
    private Effect mEffect;
    private ImageView lockimage;
    /**
     * Only compared and stored by setEffectSelected; nothing in this class reads it to change the
     * display.
     */
    private boolean mSelected = false;
    private TextView effectyeartext,effectyeartextselectd;

    public EffectView(Context context) {
        super(context);
    }

    public EffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EffectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Every looked-up id must exist in the inflated row layout: a missing one leaves its field
     * null and fails later in setEffect or update.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        mEffectImage = (ImageView) findViewById(R.id.effect_image);

        effect_imageselected = (ImageView) findViewById(R.id.effect_imageselected);
        mEffectImageBadge = findViewById(R.id.effect_image_badge);
        mEffectImageBadge1 = findViewById(R.id.effect_image_badge1);
        mEffectImageBadgeTopLeft = findViewById(R.id.effect_image_badge_topleft);
        mEffectText = (TextView) findViewById(R.id.effect_text);
        effect_textselected = (TextView) findViewById(R.id.effect_textselected);
        mEffectTextCenter = (TextView) findViewById(R.id.effect_text_center);
        mOverlay = findViewById(R.id.overlay);
        effectyeartext=(TextView)findViewById(R.id.effectyeartext);
        effectyeartextselectd=(TextView)findViewById(R.id.effectyeartextselectd);
        lockimage=(ImageView) findViewById(R.id.lockimage);

        // Resets any scale to 1 so a recycled or animated tile starts at normal size.
        ViewHelper.setScaleX(this, DEFAULT_SCALE);
        ViewHelper.setScaleY(this, DEFAULT_SCALE);
    }

    /**
     * Returns the view tag, which setEffect sets last, so this is null until setEffect has been
     * called with a non-null effect.
     */
    public Effect getEffect() {
        return (Effect) getTag();
    }

    @Override
    public void setOnClickListener(final OnClickListener onClickListener) {
        if (onClickListener != null) {
            init();
            mOverlay.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.onClick(EffectView.this);
                }
            });
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with the height spec on both axes so the view stays square
        super.onMeasure(heightMeasureSpec, heightMeasureSpec);
    }

    /**
     * A null effect leaves the tile unchanged, including its tag.
     */
    public void setEffect(Effect effect) {
        if (effect != null) {
            init();
            mEffect = effect;
            mEffectImage.setImageResource(effect.getImageResource());
            effect_imageselected.setImageResource(effect.getImageResource());
            mEffectText.setText(effect.getTitle());
            effect_textselected.setText(effect.getTitle());
            effectyeartext.setText(effect.getyeartext());
            effectyeartextselectd.setText(effect.getyeartext());

            // First guess at the lock from the rewarded flag; the mode checks below override it
            // for the listed modes.
            if (mEffect.isrewarded()) {
                lockimage.setVisibility(GONE);
            } else {
                lockimage.setVisibility(VISIBLE);
            }

            // Mode 710 always hides the lock. For the other listed modes the lock shows while the
            // matching int in NewPhotoActivity.preferenc is 0 (also the default when unset) and
            // hides for any other value. That static field must be initialised before setEffect is
            // called with one of these modes. Any other mode keeps the rewarded-based result.
            if (mEffect.getEffectMode(true) == 710) {
                lockimage.setVisibility(GONE);
            } else if (mEffect.getEffectMode(true) == 707) {
                if (NewPhotoActivity.preferenc.get_INT(Constant.is707, 0)==0){
                    lockimage.setVisibility(VISIBLE);
                }else{
                    lockimage.setVisibility(GONE);
                }
            } else if (mEffect.getEffectMode(true) == 705) {
                if (NewPhotoActivity.preferenc.get_INT(Constant.is705, 0)==0){
                    lockimage.setVisibility(VISIBLE);
                }else{
                    lockimage.setVisibility(GONE);
                }

            }else if (mEffect.getEffectMode(true) == 709) {
                if (NewPhotoActivity.preferenc.get_INT(Constant.is709, 0)==0){
                    lockimage.setVisibility(VISIBLE);
                }else{
                    lockimage.setVisibility(GONE);
                }

            }else if (mEffect.getEffectMode(true) == 708) {

                if (NewPhotoActivity.preferenc.get_INT(Constant.is708, 0)==0){
                    lockimage.setVisibility(VISIBLE);
                }else{
                    lockimage.setVisibility(GONE);
                }

            }else if (mEffect.getEffectMode(true) == 706) {
                if (NewPhotoActivity.preferenc.get_INT(Constant.is706, 0)==0){
                    lockimage.setVisibility(VISIBLE);
                }else{
                    lockimage.setVisibility(GONE);
                }

            }else if (mEffect.getEffectMode(true) == 741) {
                if (NewPhotoActivity.preferenc.get_INT(Constant.is741, 0)==0){
                    lockimage.setVisibility(VISIBLE);
                }else{
                    lockimage.setVisibility(GONE);
                }

            }

            updateEffectImageBadge();

            setTag(effect);
        }

    }

    /**
     * Redraws the image, texts and badges from the stored effect but does not re-evaluate the lock
     * icon.
     */
    public void update() {
        Effect effect = mEffect;
        mEffectImage.setImageResource(effect.getImageResource());

        effect_imageselected.setImageResource(effect.getImageResource());
        mEffectText.setText(effect.getTitle());
        effect_textselected.setText(effect.getTitle());

        effectyeartext.setText(effect.getyeartext());
        effectyeartextselectd.setText(effect.getyeartext());


        updateEffectImageBadge();
    }

    /**
     * Titles in the cross-effect list take their own badge path. Other effects go through the free
     * and purchased check, whose branch hides both the main and top-left badges.
     */
    public void updateEffectImageBadge() {
        Effect effect = mEffect;
        if (isCrossEffect()) {
            updateCrossEffectImageBadge();
        } else if (mEffect.isFree() || isPurchased(effect)) {
            mEffectImageBadge.setVisibility(View.GONE);
            mEffectImageBadgeTopLeft.setVisibility(View.GONE);
        } else {
            mEffectImageBadge.setVisibility(VISIBLE);
        }

    }

    /**
     * The net result is the main badge visible and the top-left badge hidden.
     */
    public void updateCrossEffectImageBadge() {
        mEffectImageBadge.setVisibility(View.GONE);
        mEffectImageBadgeTopLeft.setVisibility(View.GONE);
            mEffectImageBadge.setVisibility(View.VISIBLE);
    }

    private boolean isCrossEffect() {
        // Matching is exact and case-sensitive against eleven fixed titles, and a null title
        // throws a NullPointerException here.
        String title = mEffect.getTitle();
        if (title.equals("Baldify") || title.equals("Oldify") || title.equals("Fatify")
                || title.equals("Beardify") || title.equals("Stacheify")
                || title.equals("Sketchify") || title.equals("Browify")
                || title.equals("Robotify") || title.equals("Zombify")
                || title.equals("Vampify") || title.equals("Wolfify")) {
            return true;
        }
        return false;
    }

    private void init() {
    }

    private static final boolean isPurchased(Effect effect) {

        return true;
    }

    public void setEffectSelected(boolean selected) {
        if (mSelected != selected) {
            mSelected = selected;
           }

    }

    /**
     * Changes only the two images. mEffect and the tag are untouched, so a later update or
     * setEffect restores the effect's own image.
     */
    public void setEffectButtonImage(int resId) {
        mEffectImage.setImageResource(resId);
        effect_imageselected.setImageResource(resId);
    }
}
