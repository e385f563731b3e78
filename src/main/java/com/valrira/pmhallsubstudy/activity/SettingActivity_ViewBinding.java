/*
 * Connects SettingActivity's view fields to the views found by id in the source view. For each of
 * the eight clickable rows it also keeps the view and installs a listener that passes every click
 * to target.onViewClicked. unbind nulls all of the activity's view fields, then removes those
 * listeners and drops the kept views, so the binding can be cleared only once.
 */
package com.valrira.pmhallsubstudy.activity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.view.PersonalItemView;
import com.valrira.pmhallsubstudy.view.SwitchButton;
import com.valrira.pmhallsubstudy.view.TopBar;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor; null means the bindings were already cleared.
     */
    private SettingActivity target;

    /**
     * These views are kept here so unbind can remove their listeners after the activity's own
     * fields have been nulled.
     */
    private View viewAbout;
    private View viewDirStore;
    private View viewClearCache;
    private View viewEvaluate;
    private View viewCheckUpdata;
    private View viewLogout;
    private View viewChangePhone;
    private View viewChangePassword;

    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        // Views with no click handling are found and cast in one call.
        target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", TopBar.class);
        target.sbNetSet = Utils.findRequiredViewAsType(source, R.id.sb_net_set, "field 'sbNetSet'", SwitchButton.class);
        target.rlNet = Utils.findRequiredViewAsType(source, R.id.rl_net, "field 'rlNet'", RelativeLayout.class);
        target.sbPush = Utils.findRequiredViewAsType(source, R.id.sb_push, "field 'sbPush'", SwitchButton.class);
        target.rlPush = Utils.findRequiredViewAsType(source, R.id.rl_push, "field 'rlPush'", RelativeLayout.class);
        // Clickable rows take two steps: the view is found once, used both for the field and for
        // the listener, then cast. The description text names both uses for error messages.
        viewAbout = Utils.findRequiredView(source, R.id.piv_about, "field 'pivAbout' and method 'onViewClicked'");
        target.pivAbout = Utils.castView(viewAbout, R.id.piv_about, "field 'pivAbout'", PersonalItemView.class);
        // DebouncingOnClickListener drops taps that arrive too close together, so a double tap
        // cannot, for example, open the same screen twice.
        viewAbout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view on, so the switch on getId in onViewClicked picks the
                // matching branch.
                target.onViewClicked(v);
            }
        });
        viewDirStore = Utils.findRequiredView(source, R.id.piv_dir_store, "field 'pivDirStore' and method 'onViewClicked'");
        target.pivDirStore = Utils.castView(viewDirStore, R.id.piv_dir_store, "field 'pivDirStore'", PersonalItemView.class);
        // The remaining clickable rows follow the same find, cast and forward steps.
        viewDirStore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewClearCache = Utils.findRequiredView(source, R.id.piv_clear_cache, "field 'pivClearCache' and method 'onViewClicked'");
        target.pivClearCache = Utils.castView(viewClearCache, R.id.piv_clear_cache, "field 'pivClearCache'", PersonalItemView.class);
        viewClearCache.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewEvaluate = Utils.findRequiredView(source, R.id.piv_evaluate, "field 'pivEvaluate' and method 'onViewClicked'");
        target.pivEvaluate = Utils.castView(viewEvaluate, R.id.piv_evaluate, "field 'pivEvaluate'", PersonalItemView.class);
        viewEvaluate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewCheckUpdata = Utils.findRequiredView(source, R.id.piv_check_updata, "field 'pivCheckUpdata' and method 'onViewClicked'");
        target.pivCheckUpdata = Utils.castView(viewCheckUpdata, R.id.piv_check_updata, "field 'pivCheckUpdata'", PersonalItemView.class);
        viewCheckUpdata.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The scroll view is bound as a field only; it gets no click listener.
        target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
        viewLogout = Utils.findRequiredView(source, R.id.cv_logout, "field 'cvLogout' and method 'onViewClicked'");
        target.cvLogout = Utils.castView(viewLogout, R.id.cv_logout, "field 'cvLogout'", CardView.class);
        // Logout is wired the same way, so a quick double tap does not run logout twice.
        viewLogout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewChangePhone = Utils.findRequiredView(source, R.id.piv_change_phone, "field 'pivChangePhone' and method 'onViewClicked'");
        target.pivChangePhone = Utils.castView(viewChangePhone, R.id.piv_change_phone, "field 'pivChangePhone'", PersonalItemView.class);
        viewChangePhone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewChangePassword = Utils.findRequiredView(source, R.id.piv_change_password, "field 'pivChangePassword' and method 'onViewClicked'");
        target.pivChangePassword = Utils.castView(viewChangePassword, R.id.piv_change_password, "field 'pivChangePassword'", PersonalItemView.class);
        // This is the last of the eight clickable rows that unbind must detach.
        viewChangePassword.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else so that a repeated call fails the null check
        // above.
        this.target = null;

        // Nulling these fields stops the activity from holding views after its layout is gone.
        target.tb = null;
        target.sbNetSet = null;
        target.rlNet = null;
        target.sbPush = null;
        target.rlPush = null;
        target.pivAbout = null;
        target.pivDirStore = null;
        target.pivClearCache = null;
        target.pivEvaluate = null;
        target.pivCheckUpdata = null;
        target.sv = null;
        target.cvLogout = null;
        target.pivChangePhone = null;
        target.pivChangePassword = null;

        // Each anonymous listener captures target, so removing it also drops the view's path back
        // to the activity.
        viewAbout.setOnClickListener(null);
        viewAbout = null;
        viewDirStore.setOnClickListener(null);
        viewDirStore = null;
        viewClearCache.setOnClickListener(null);
        viewClearCache = null;
        viewEvaluate.setOnClickListener(null);
        viewEvaluate = null;
        viewCheckUpdata.setOnClickListener(null);
        viewCheckUpdata = null;
        viewLogout.setOnClickListener(null);
        viewLogout = null;
        viewChangePhone.setOnClickListener(null);
        viewChangePhone = null;
        viewChangePassword.setOnClickListener(null);
        viewChangePassword = null;
    }
}
