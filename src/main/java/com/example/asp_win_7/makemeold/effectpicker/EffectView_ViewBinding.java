/*
 * Binds the child views of an EffectView to its fields by id, and clears them again on unbind.
 * Each lookup passes the field name for its error message, and a missing view makes the lookup
 * throw rather than leave the field null. After unbind the fields are null and the binding cannot
 * be used again.
 */
package com.example.asp_win_7.makemeold.effectpicker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.asp_win_7.makemeold.R;

public class EffectView_ViewBinding implements Unbinder {
  private EffectView target;

  public EffectView_ViewBinding(EffectView target) {
    // The one-argument form searches for each id inside the EffectView itself.
    this(target, target);
  }

  public EffectView_ViewBinding(EffectView target, View source) {
    this.target = target;

    target.mEffectImage = Utils.findRequiredViewAsType(source, R.id.effect_image, "field 'mEffectImage'", ImageView.class);
    target.effect_imageselected = Utils.findRequiredViewAsType(source, R.id.effect_imageselected, "field 'effect_imageselected'", ImageView.class);
    // The three badge views and mOverlay are looked up as plain View, with no type cast.
    target.mEffectImageBadge = Utils.findRequiredView(source, R.id.effect_image_badge, "field 'mEffectImageBadge'");
    target.mEffectImageBadge1 = Utils.findRequiredView(source, R.id.effect_image_badge1, "field 'mEffectImageBadge1'");
    target.mEffectImageBadgeTopLeft = Utils.findRequiredView(source, R.id.effect_image_badge_topleft, "field 'mEffectImageBadgeTopLeft'");
    target.mEffectText = Utils.findRequiredViewAsType(source, R.id.effect_text, "field 'mEffectText'", TextView.class);
    target.effect_textselected = Utils.findRequiredViewAsType(source, R.id.effect_textselected, "field 'effect_textselected'", TextView.class);
    target.mEffectTextCenter = Utils.findRequiredViewAsType(source, R.id.effect_text_center, "field 'mEffectTextCenter'", TextView.class);
    target.mOverlay = Utils.findRequiredView(source, R.id.overlay, "field 'mOverlay'");
    target.effectyeartext = Utils.findRequiredViewAsType(source, R.id.effectyeartext, "field 'effectyeartext'", TextView.class);
    target.effectyeartextselectd = Utils.findRequiredViewAsType(source, R.id.effectyeartextselectd, "field 'effectyeartextselectd'", TextView.class);
    target.lockimage = Utils.findRequiredViewAsType(source, R.id.lockimage, "field 'lockimage'", ImageView.class);
  }

  @Override
  public void unbind() {
    EffectView target = this.target;
    // A second call throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the EffectView's references to the child views it was bound to.
    target.mEffectImage = null;
    target.effect_imageselected = null;
    target.mEffectImageBadge = null;
    target.mEffectImageBadge1 = null;
    target.mEffectImageBadgeTopLeft = null;
    target.mEffectText = null;
    target.effect_textselected = null;
    target.mEffectTextCenter = null;
    target.mOverlay = null;
    target.effectyeartext = null;
    target.effectyeartextselectd = null;
    target.lockimage = null;
  }
}
