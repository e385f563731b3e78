/*
 * Finds SetDownloadPathActivity's two views by id in the source view and assigns them to its
 * fields; unbind clears them again.
 */
package com.valrira.pmhallsubstudy.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.view.TopBar;

public class SetDownloadPathActivity_ViewBinding implements Unbinder {
    private SetDownloadPathActivity target;


    public SetDownloadPathActivity_ViewBinding(SetDownloadPathActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is of
        // another type.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
        target.listViewStorage = Utils.findRequiredViewAsType(source, R.id.listView_storage, "field 'listViewStorage'", ListView.class);
    }

    @Override
    public void unbind() {
        SetDownloadPathActivity target = this.target;
        // A binding can be cleared only once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar = null;
        target.listViewStorage = null;
    }

}
