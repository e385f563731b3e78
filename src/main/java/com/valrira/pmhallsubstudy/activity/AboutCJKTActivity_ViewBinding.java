package com.valrira.pmhallsubstudy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.view.PersonalItemView;

/**
 * Binds the views of the about screen to the activity's fields. Each lookup throws if the id is
 * missing from the layout or the view has a different type, so the layout and these fields must
 * change together.
 */
public class AboutCJKTActivity_ViewBinding implements Unbinder {
  private AboutCJKTActivity b;

  public AboutCJKTActivity_ViewBinding(AboutCJKTActivity b, View view) {
    this.b = b;
    // The quoted field name is used only in the exception message when the lookup fails.
    b.imageLogo = Utils.findRequiredViewAsType(view, R.id.image_logo, "field 'imageLogo'", ImageView.class);
    b.tvVersion = Utils.findRequiredViewAsType(view, R.id.tv_version, "field 'tvVersion'", TextView.class);
    b.pivAgreement = Utils.findRequiredViewAsType(view, R.id.piv_agreement, "field 'pivAgreement'", PersonalItemView.class);
    b.pivPhone = Utils.findRequiredViewAsType(view, R.id.piv_phone, "field 'pivPhone'", PersonalItemView.class);
    b.pivEmail = Utils.findRequiredViewAsType(view, R.id.piv_email, "field 'pivEmail'", PersonalItemView.class);
    b.pivQQqun = Utils.findRequiredViewAsType(view, R.id.piv_QQqun, "field 'pivQQqun'", PersonalItemView.class);
    b.tvWebsite = Utils.findRequiredViewAsType(view, R.id.tv_website, "field 'tvWebsite'", TextView.class);
    b.pivUseraggrement = Utils.findRequiredViewAsType(view, R.id.piv_useraggrement, "field 'pivUseraggrement'", PersonalItemView.class);
  }

  @Override
  public void unbind() {
    AboutCJKTActivity b = this.b;
    if (b == null) throw new IllegalStateException("Bindings already cleared.");
    this.b = null;

    b.imageLogo = null;
    b.tvVersion = null;
    b.pivAgreement = null;
    b.pivPhone = null;
    b.pivEmail = null;
    b.pivQQqun = null;
    b.tvWebsite = null;
    b.pivUseraggrement = null;
  }
}
