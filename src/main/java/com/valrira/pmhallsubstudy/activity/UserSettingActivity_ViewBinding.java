/*
 * Assigns the six view fields of UserSettingActivity from source by id, and nulls them all in
 * unbind so the activity keeps no views afterwards. target is cleared before the fields, so a
 * second unbind throws IllegalStateException instead of clearing again. The field names given as
 * strings appear only in the message of a failed lookup.
 */
package com.valrira.pmhallsubstudy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.view.PersonalItemView;

/**
 * Binds the rows of UserSettingActivity and clears them again on unbind.
 */
public class UserSettingActivity_ViewBinding implements Unbinder {
  private UserSettingActivity target;

  public UserSettingActivity_ViewBinding(UserSettingActivity target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent from the layout or the view is not of the named
    // class, so the layout and these field types must change together.
    target.rlAvatar = Utils.findRequiredViewAsType(source, R.id.rl_avatar, "field 'rlAvatar'", RelativeLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.pivNick = Utils.findRequiredViewAsType(source, R.id.piv_nick, "field 'pivNick'", PersonalItemView.class);
    target.pivPhone = Utils.findRequiredViewAsType(source, R.id.piv_phone, "field 'pivPhone'", PersonalItemView.class);
    target.pivEmail = Utils.findRequiredViewAsType(source, R.id.piv_email, "field 'pivEmail'", PersonalItemView.class);
    target.pivSubject = Utils.findRequiredViewAsType(source, R.id.piv_subject, "field 'pivSubject'", PersonalItemView.class);
  }

  @Override
  public void unbind() {
    UserSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAvatar = null;
    target.ivAvatar = null;
    target.pivNick = null;
    target.pivPhone = null;
    target.pivEmail = null;
    target.pivSubject = null;
  }
}
