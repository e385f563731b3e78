/*
 * Fills VideoHistoryActivity's one RecyclerView field from source and nulls it in unbind. A second
 * unbind throws, because the first call already cleared target.
 */
package com.valrira.pmhallsubstudy.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.pmhallsubstudy.R;

/**
 * Binds the view of VideoHistoryActivity and clears it again on unbind.
 */
public class VideoHistoryActivity_ViewBinding implements Unbinder {
  private VideoHistoryActivity target;

  public VideoHistoryActivity_ViewBinding(VideoHistoryActivity target, View source) {
    this.target = target;

    // Throws when rv_video_history is missing from the layout or is not a RecyclerView.
    target.rvVideoHistory = Utils.findRequiredViewAsType(source, R.id.rv_video_history, "field 'rvVideoHistory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideoHistory = null;
  }
}
