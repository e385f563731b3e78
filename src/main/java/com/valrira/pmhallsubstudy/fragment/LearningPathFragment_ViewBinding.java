/*
 * Binds the tab strip, the pager and the back icon from the fragment's root view, and clears them
 * in unbind, which may be called only once.
 */
package com.valrira.pmhallsubstudy.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.view.IconTextView;
import com.valrira.pmhallsubstudy.view.TabLayout.TabLayout;

public class LearningPathFragment_ViewBinding implements Unbinder {
  private LearningPathFragment target;

  public LearningPathFragment_ViewBinding(LearningPathFragment target, View source) {
    this.target = target;

    target.tlStatistics = Utils.findRequiredViewAsType(source, R.id.tl_statistics, "field 'tlStatistics'", TabLayout.class);
    target.vpStatistics = Utils.findRequiredViewAsType(source, R.id.vp_statistics, "field 'vpStatistics'", ViewPager.class);
    // The view with id itv_left is stored in the field itvBack. That field must stay non-private
    // in LearningPathFragment for this assignment to compile.
    target.itvBack = Utils.findRequiredViewAsType(source, R.id.itv_left, "field 'itvBack'", IconTextView.class);
  }

  @Override
  public void unbind() {
    LearningPathFragment target = this.target;
    // A null target means the bindings were already cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlStatistics = null;
    target.vpStatistics = null;
    target.itvBack = null;
  }
}
