/*
 * Loads the profile in initData, which fills the rows and keeps the bean in detail. initData runs
 * again after each change: after a nick update, after an avatar upload, and in onRestart. Clicks
 * do nothing until detail is loaded, then open the picker, the nick dialog or another screen with
 * values taken from detail. The avatar path runs from the system picker through onActivityResult
 * into uploadAvatar, which re-encodes the picture as JPEG. Once set, nickChanged and avatarChanged
 * stay set, so each reload's result code reports every change made during this visit.
 */
package com.valrira.pmhallsubstudy.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.baseclass.BaseActivity;
import com.valrira.pmhallsubstudy.baseclass.BaseResponse;
import com.valrira.pmhallsubstudy.bean.PersonalDetailBean;
import com.valrira.pmhallsubstudy.callback.HttpCallback;
import com.valrira.pmhallsubstudy.utils.dialog.MyDailogBuilder;
import com.valrira.pmhallsubstudy.view.PersonalItemView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import retrofit2.Call;

/**
 * 个人资料: avatar, nick, phone, e-mail and followed subjects from the profile detail. Nick and
 * avatar are changed here, the other rows open their own screens, and coming back reloads. A
 * changed nick or avatar goes back to the me tab as result 5025 ("nick"), 5024 ("avatar") or
 * 5026 (both).
 */
public class UserSettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code that onActivityResult matches to recognise the picker's answer.
     */
    private static final int PICK_AVATAR = 1;

    @BindView(R.id.rl_avatar)
    RelativeLayout rlAvatar;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.piv_nick)
    PersonalItemView pivNick;
    @BindView(R.id.piv_phone)
    PersonalItemView pivPhone;
    @BindView(R.id.piv_email)
    PersonalItemView pivEmail;
    @BindView(R.id.piv_subject)
    PersonalItemView pivSubject;
    /**
     * Null until the first profile load succeeds; onClick and subjects depend on it.
     */
    private PersonalDetailBean detail;
    /**
     * Set only after the server accepts the new nick, and never cleared afterwards.
     */
    private boolean nickChanged;
    private boolean avatarChanged;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_setting;
    }

    @Override
    public void initData() {
        apiService.getPersonalDetail().enqueue(new HttpCallback<BaseResponse<PersonalDetailBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<PersonalDetailBean>> call, BaseResponse<PersonalDetailBean> response) {
                detail = response.getData();
                imageLoader.load(detail.getAvatar(), ivAvatar, -1);
                pivNick.setTvDescribe(detail.getNick());
                pivPhone.setTvDescribe(detail.getPhone());
                // A null or empty e-mail shows the placeholder, and the same test chooses the
                // e-mail screen's type on click.
                pivEmail.setTvDescribe(TextUtils.isEmpty(detail.getEmail()) ? "未绑定" : detail.getEmail());
                pivSubject.setTvDescribe(subjects());
                // The result is set again on each reload, so it carries the latest nick and avatar.
                if (nickChanged || avatarChanged) {
                    Intent data = new Intent().putExtra("nick", detail.getNick()).putExtra("avatar", detail.getAvatar());
                    // Trace: only the nick changed gives 5025, only the avatar gives 5024, and
                    // both give 5026. 5025 is reached only when avatarChanged is false, which
                    // inside this if means nickChanged is true.
                    setResult(avatarChanged ? (nickChanged ? 5026 : 5024) : 5025, data);
                }
            }

            @Override
            public void onError(int code, String msg) {
                showError();
            }
        });
    }

    @Override
    public void initListener() {
        rlAvatar.setOnClickListener(this);
        pivNick.setOnClickListener(this);
        pivPhone.setOnClickListener(this);
        pivEmail.setOnClickListener(this);
        pivSubject.setOnClickListener(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the phone, e-mail or subject screen the changed detail is shown.
        initData();
    }

    /** The followed subjects' names separated by single spaces, as SubjectSettingActivity reads them. */
    private String subjects() {
        return detail.getSubjects() == null ? "" : TextUtils.join(" ", detail.getSubjects());
    }

    /** The rows wait for the detail they pass on. */
    @Override
    public void onClick(View v) {
        if (detail == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_avatar:
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_AVATAR);
                break;
            case R.id.piv_nick:
                showNickDialog();
                break;
            case R.id.piv_phone:
                // The phone number goes to AccountSafeActivity under the key "phoneNum".
                startActivity(new Intent(context, AccountSafeActivity.class).putExtra("phoneNum", detail.getPhone()));
                break;
            case R.id.piv_email:
                // 0 binds a first e-mail, 1 changes the bound one.
                startActivity(new Intent(context, EmailSettingActivity.class)
                        .putExtra("type", TextUtils.isEmpty(detail.getEmail()) ? 0 : 1));
                break;
            case R.id.piv_subject:
                startActivity(new Intent(context, SubjectSettingActivity.class).putExtra("subject", subjects()));
                break;
        }
    }

    private void showNickDialog() {
        // Inflated without a parent, because the dialog takes the view through setView.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_text, null, false);
        final EditText et = view.findViewById(R.id.et);
        // The field starts with the current nick, so the user edits it rather than retyping it.
        et.setText(detail.getNick());
        new MyDailogBuilder(context)
                .setTitle("修改昵称")
                .setView(view, false)
                .setPositiveButton("确定", new MyDailogBuilder.OnButtonClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        // Leading and trailing spaces are trimmed before the nick is sent.
                        changeNick(et.getText().toString().trim());
                    }
                })
                .setDismissible()
                .show();
    }

    private void changeNick(String nick) {
        apiService.postUpdateProfile(nick, "nick").enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                // The flag is set before the reload, so the reload's success callback already sets
                // the result.
                nickChanged = true;
                initData();
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick gives no RESULT_OK and no data, and nothing is uploaded.
        if (requestCode == PICK_AVATAR && resultCode == RESULT_OK && data != null) {
            uploadAvatar(data.getData());
        }
    }

    /** The picked picture goes to the server as a Base64 JPEG. */
    private void uploadAvatar(Uri picture) {
        Bitmap bitmap;
        // The try-with-resources closes the stream. A missing file from openInputStream is an
        // IOException, so it ends in the same null path.
        try (InputStream in = getContentResolver().openInputStream(picture)) {
            // decodeStream returns null when the content is not a decodable image, which leads to
            // the same toast as a read error.
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            bitmap = null;
        }
        if (bitmap == null) {
            Toast.makeText(context, "图片读取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Re-encoded as JPEG at quality 90 whatever the picked format, which matches the "jpg"
        // type sent with it.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        // NO_WRAP keeps the Base64 text on one line, without line breaks.
        apiService.postProfileAvatar("jpg", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP))
                .enqueue(new HttpCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                        // Same order as for the nick: the flag is set first, then the reload
                        // reports it.
                        avatarChanged = true;
                        initData();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
