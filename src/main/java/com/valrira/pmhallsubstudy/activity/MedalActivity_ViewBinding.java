/*
 * Looks up llMedal in the source view on construction and assigns it to the activity; it throws if
 * the id is missing or the view is not a LinearLayout. unbind nulls the field again.
 */
package com.valrira.pmhallsubstudy.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.pmhallsubstudy.R;

/**
 * Binds the view of MedalActivity and clears it again on unbind.
 */
public class MedalActivity_ViewBinding implements Unbinder {
  private MedalActivity target;

  public MedalActivity_ViewBinding(MedalActivity target, View source) {
    this.target = target;

    target.llMedal = Utils.findRequiredViewAsType(source, R.id.ll_medal, "field 'llMedal'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MedalActivity target = this.target;
    // The target is nulled on the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMedal = null;
  }
}
