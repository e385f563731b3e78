/*
 * On construction, looks up seventeen views of ReExerciseActivity2 by id in the source view and
 * assigns each to the matching field of the activity. These views cover the header, the progress
 * area, the loading overlay, the answer-result area and the WebView. unbind sets every one of
 * those fields back to null. A second unbind throws, because the target reference is cleared on
 * the first call.
 */
package com.valrira.pmhallsubstudy.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.view.IconTextView;
import com.valrira.pmhallsubstudy.view.TopBar;

/**
 * Binds the exercise screen's annotated views to the layout and clears them again on unbind.
 */
public class ReExerciseActivity2_ViewBinding implements Unbinder {
    /**
     * Held only so that unbind can reach the activity; null means the bindings are already
     * cleared.
     */
    private ReExerciseActivity2 target;

    public ReExerciseActivity2_ViewBinding(ReExerciseActivity2 target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the source view or the view is not of the
        // class given; the quoted string names the field in that error message.
        target.layoutBuleBg = Utils.findRequiredViewAsType(source, R.id.layout_buleBg, "field 'layoutBuleBg'", RelativeLayout.class);
        target.tvTitlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tvTitlename'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
        target.layoutAll = Utils.findRequiredViewAsType(source, R.id.layoutAll, "field 'layoutAll'", RelativeLayout.class);
        target.tvMaxnum = Utils.findRequiredViewAsType(source, R.id.tv_maxnum, "field 'tvMaxnum'", TextView.class);
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        target.iconGrade = Utils.findRequiredViewAsType(source, R.id.iconGrade, "field 'iconGrade'", IconTextView.class);
        // image_logo is looked up as a TextView, so the layout must declare a TextView or a
        // subclass under that id.
        target.imageLogo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'imageLogo'", TextView.class);
        // The ids Layout_progress and Layout_progressbg feed layoutProgress and layoutLoading; the
        // field names differ from the id names, so both must be changed together when renaming.
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.Layout_progress, "field 'layoutProgress'", LinearLayout.class);
        target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.Layout_progressbg, "field 'layoutLoading'", FrameLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.layoutAnswerResult = Utils.findRequiredViewAsType(source, R.id.layout_answer_result, "field 'layoutAnswerResult'", RelativeLayout.class);
        target.imageAnswerResult = Utils.findRequiredViewAsType(source, R.id.image_answer_result, "field 'imageAnswerResult'", ImageView.class);
        target.tvAnswerResult = Utils.findRequiredViewAsType(source, R.id.tv_answer_result, "field 'tvAnswerResult'", TextView.class);
        // The content WebView is required like the other views; a layout without webview_content
        // fails here, at bind time.
        target.webviewContent = Utils.findRequiredViewAsType(source, R.id.webview_content, "field 'webviewContent'", WebView.class);
    }

    @Override
    public void unbind() {
        ReExerciseActivity2 target = this.target;
        // Guards against a second unbind, which would otherwise null the fields of an already
        // cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the check above catches every later call.
        this.target = null;

        // After this, the activity holds none of the bound views, and reading any of these fields
        // gives null.
        target.layoutBuleBg = null;
        target.tvTitlename = null;
        target.scrollView = null;
        target.topbar = null;
        target.layoutAll = null;
        target.tvMaxnum = null;
        target.tvGrade = null;
        target.tvProgress = null;
        target.iconGrade = null;
        target.imageLogo = null;
        target.layoutProgress = null;
        target.layoutLoading = null;
        target.progressBar = null;
        target.layoutAnswerResult = null;
        target.imageAnswerResult = null;
        target.tvAnswerResult = null;
        target.webviewContent = null;
    }
}
