/*
 * Connects CardRechargeActivity's bound fields to views in the inflated layout. The constructor
 * looks up each id in source and assigns the cast view to the matching package-private field.
 * unbind drops the target reference first and then clears every field, so a second unbind call
 * throws instead of running twice.
 */
package com.valrira.pmhallsubstudy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.view.IconTextView;

public class CardRechargeActivity_ViewBinding implements Unbinder {
    private CardRechargeActivity target;

    public CardRechargeActivity_ViewBinding(CardRechargeActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name in its message when the id is missing or
        // holds a view of another type.
        target.iconBack = Utils.findRequiredViewAsType(source, R.id.icon_back, "field 'iconBack'", IconTextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
        target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
        target.tvScan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'tvScan'", TextView.class);
    }

    @Override
    public void unbind() {
        CardRechargeActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.editPassword = null;
        target.btnPay = null;
        target.tvScan = null;
    }
}
