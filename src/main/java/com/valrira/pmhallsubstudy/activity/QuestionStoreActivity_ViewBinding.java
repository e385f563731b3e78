/*
 * Connects QuestionStoreActivity's topbar and gvCourseType fields to the views with matching ids
 * in the given layout, and clears them again on unbind. Construction fails if either view is
 * missing or has another type.
 */
package com.valrira.pmhallsubstudy.activity;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.view.TopBar;

public class QuestionStoreActivity_ViewBinding implements Unbinder {
    private QuestionStoreActivity target;

    public QuestionStoreActivity_ViewBinding(QuestionStoreActivity target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
        target.gvCourseType = Utils.findRequiredViewAsType(source, R.id.gv_course_type, "field 'gvCourseType'", GridView.class);
    }

    @Override
    public void unbind() {
        QuestionStoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind call fail at the null check above.
        this.target = null;

        target.topbar = null;
        target.gvCourseType = null;
    }
}
