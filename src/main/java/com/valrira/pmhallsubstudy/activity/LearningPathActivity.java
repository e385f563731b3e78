/*
 * Only a host: after the layout is set, initData places a new LearningPathFragment into
 * fl_container with one committed transaction.
 */
package com.valrira.pmhallsubstudy.activity;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.baseclass.BaseActivity;
import com.valrira.pmhallsubstudy.fragment.LearningPathFragment;

/**
 * The learning route: hosts LearningPathFragment, whose back icon closes this screen.
 */
public class LearningPathActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_learning_path;
    }

    @Override
    public void initData() {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, new LearningPathFragment()).commit();
    }
}
