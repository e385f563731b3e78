/*
 * Binds the download screen's RecyclerView and blank placeholder to DownloadListActivity, and sets
 * both back to null in unbind, which may succeed only once.
 */
package com.valrira.pmhallsubstudy.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.pmhallsubstudy.R;

public class DownloadListActivity_ViewBinding implements Unbinder {
  private DownloadListActivity target;

  public DownloadListActivity_ViewBinding(DownloadListActivity target, View source) {
    this.target = target;

    target.rvDownload = Utils.findRequiredViewAsType(source, R.id.rv_download, "field 'rvDownload'", RecyclerView.class);
    target.flBlank = Utils.findRequiredViewAsType(source, R.id.fl_blank, "field 'flBlank'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DownloadListActivity target = this.target;
    // A second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDownload = null;
    target.flBlank = null;
  }
}
