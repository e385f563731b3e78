package com.valrira.pmhallsubstudy.activity;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.baseclass.BaseActivity;
import com.valrira.pmhallsubstudy.fragment.HaveAccountBindFragment;

/**
 * The log-in screen: a user without a token is sent here and logs in with phone and password in
 * HaveAccountBindFragment. The one-click carrier check is a sign-in service this app does not have.
 */
public class OneClickLoginActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_one_click_login;
    }

    @Override
    public void initData() {
        // replace swaps out whatever fl_login holds, so running again doesn't stack two forms.
        // commit is asynchronous, so the fragment's views exist only after the transaction runs.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_login, new HaveAccountBindFragment()).commit();
    }
}
