/*
 * Binds the sale course screen's list, root layout and cart button by id from the given root; each
 * lookup fails with an IllegalStateException naming the field if the view is missing or of another
 * class. unbind nulls the three fields and the target, and throws on a second call.
 */
package com.valrira.pmhallsubstudy.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.view.CounterFab;
import com.valrira.pmhallsubstudy.view.ScrollRecycleView;

public class SaleCourseListActivity_ViewBinding implements Unbinder {
  private SaleCourseListActivity target;

  public SaleCourseListActivity_ViewBinding(SaleCourseListActivity target, View source) {
    this.target = target;

    target.srvCourse = Utils.findRequiredViewAsType(source, R.id.srv_course, "field 'srvCourse'", ScrollRecycleView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.fabShopcar = Utils.findRequiredViewAsType(source, R.id.fab_shopcar, "field 'fabShopcar'", CounterFab.class);
  }

  @Override
  public void unbind() {
    SaleCourseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srvCourse = null;
    target.rlRoot = null;
    target.fabShopcar = null;
  }
}
