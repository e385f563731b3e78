/*
 * Sets up the about screen in the order the base class calls its hooks: initView fills the version
 * and contact rows from string resources, and initListener wires three rows. The phone row hands
 * its permission request to CallPhonePermission, and the grant result comes back through
 * onRequestPermissionsResult to the same helper. callPhone dials the about_phone string that the
 * row also displays, showRationaleForCallPhone asks the user before the request goes on, and
 * onCallPhoneDenied reports a refusal. The two agreement rows open other screens, the privacy one
 * as a page bundled in the assets.
 */
package com.valrira.pmhallsubstudy.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.baseclass.BaseActivity;
import com.valrira.pmhallsubstudy.utils.AppUtils;
import com.valrira.pmhallsubstudy.utils.dialog.MyDailogBuilder;
import com.valrira.pmhallsubstudy.view.PersonalItemView;

import permissions.dispatcher.PermissionRequest;

/**
 * About the app: its version, the service phone (dialled once CALL_PHONE is granted), e-mail, QQ
 * group and website, and the privacy and user agreements.
 */
public class AboutCJKTActivity extends BaseActivity {

    @BindView(R.id.image_logo)
    ImageView imageLogo;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.piv_agreement)
    PersonalItemView pivAgreement;
    @BindView(R.id.piv_phone)
    PersonalItemView pivPhone;
    @BindView(R.id.piv_email)
    PersonalItemView pivEmail;
    @BindView(R.id.piv_QQqun)
    PersonalItemView pivQQqun;
    @BindView(R.id.tv_website)
    TextView tvWebsite;
    @BindView(R.id.piv_useraggrement)
    PersonalItemView pivUseraggrement;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_cjkt;
    }

    @Override
    public void initView() {
        // The version name gets a "V" prefix, so a version name of 2.1 displays as "V2.1".
        tvVersion.setText("V" + AppUtils.getVersionName(this));
        pivPhone.setTvDescribe(getString(R.string.about_phone));
        pivEmail.setTvDescribe(getString(R.string.about_email));
        pivQQqun.setTvDescribe(getString(R.string.about_qq_group));
        tvWebsite.setText(getString(R.string.about_website));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        pivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This listener only starts the permission flow; the dialling itself is in
                // callPhone.
                CallPhonePermission.requestCallPermission(AboutCJKTActivity.this);
            }
        });
        pivAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebDisActivity.class);
                // The privacy policy is a page shipped in the APK's assets, loaded by
                // WebDisActivity from the "jump_url" extra and passed along with a "title" extra.
                intent.putExtra("jump_url", "file:///android_asset/primary-high-school-general-study.html");
                intent.putExtra("title", "隐私保护政策");
                startActivity(intent);
            }
        });
        pivUseraggrement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, UseAgreementActivity.class));
            }
        });
    }

    void callPhone() {
        // ACTION_CALL starts the call without going through the dialer, which Android allows only
        // with CALL_PHONE granted; without it startActivity throws a SecurityException. The number
        // is the same about_phone string shown on the phone row.
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getString(R.string.about_phone))));
    }

    /**
     * The dialog cannot be cancelled, so the user must choose: allow continues the pending
     * permission request with proceed, and refuse abandons it with cancel. Each button dismisses
     * the dialog first.
     */
    void showRationaleForCallPhone(final PermissionRequest request) {
        new MyDailogBuilder(context).setTitle("拨打电话").setMessage("拨打客服电话需要电话权限")
                .setCancelable(false)
                .setPositiveButton("允许", new MyDailogBuilder.OnButtonClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        dialog.dismiss();
                        request.proceed();
                    }
                })
                .setNegativeButton("拒绝", new MyDailogBuilder.OnButtonClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        dialog.dismiss();
                        request.cancel();
                    }
                }).show();
    }

    void onCallPhoneDenied() {
        // A refusal only shows a short toast; nothing else on the screen changes.
        Toast.makeText(context, "未获得拨打电话权限", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // After the super call, the raw request code and grant results go to CallPhonePermission;
        // without this forward the helper would not see the outcome of the request started from
        // the phone row.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CallPhonePermission.onCallPermissionResult(this, requestCode, grantResults);
    }
}
