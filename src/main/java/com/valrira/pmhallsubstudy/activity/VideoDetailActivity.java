/*
 * Loads a course's video list in initData, marks the video that matches the vid extra, and through
 * selectVideo keeps vid, the highlighted row and the comment list in step. A tap on a video calls
 * selectVideo again. The exercise link opens the next screen with the current vid, and a comment
 * row opens with the tapped comment's id. Views are looked up in initView, so these fields are
 * null until it has run. comments is one list shared with commentAdapter and refilled in place for
 * each selected video.
 */
package com.valrira.pmhallsubstudy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.adapter.ChoiceListAdapter;
import com.valrira.pmhallsubstudy.adapter.DiscussReplyAdapter;
import com.valrira.pmhallsubstudy.baseclass.BaseActivity;
import com.valrira.pmhallsubstudy.baseclass.BaseResponse;
import com.valrira.pmhallsubstudy.bean.DiscussReplyBean;
import com.valrira.pmhallsubstudy.bean.VideoCommentBeanNew;
import com.valrira.pmhallsubstudy.bean.VideoDetailBean;
import com.valrira.pmhallsubstudy.callback.HttpCallback;
import com.valrira.pmhallsubstudy.view.TopBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 课程详情: the videos of the course "cid", the one given as "vid" (else the first) selected. The
 * selected video's exercises open in ReExerciseActivity2 and its comments are listed; a comment
 * opens its replies in DiscussDetailActivity.
 */
public class VideoDetailActivity extends BaseActivity {
    /**
     * Found by hand with findViewById in initView, not through a binding.
     */
    TopBar topbar;
    ListView lvVideo;
    TextView tvExercise;
    ListView lvComment;

    /**
     * Null until the first response. selectVideo indexes into it, and that can only happen
     * afterwards, because the video rows exist only once the adapter is set in the same callback.
     */
    private List<VideoDetailBean.VideoBean> videos;
    private ChoiceListAdapter videoAdapter;
    /**
     * Shared by reference with commentAdapter, so it is cleared and refilled but never replaced; a
     * new list would leave the adapter showing the old one.
     */
    private final List<DiscussReplyBean.DataBean> comments = new ArrayList<>();
    private DiscussReplyAdapter commentAdapter;
    /**
     * Starts as the extra, which may be null, and afterwards follows the selected video's id.
     */
    private String vid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    public void initView() {
        topbar = findViewById(R.id.topbar);
        lvVideo = findViewById(R.id.lv_video);
        tvExercise = findViewById(R.id.tv_exercise);
        lvComment = findViewById(R.id.lv_comment);
        commentAdapter = new DiscussReplyAdapter(context, comments);
        lvComment.setAdapter(commentAdapter);
    }

    @Override
    public void initData() {
        vid = getIntent().getStringExtra("vid");
        apiService.getVideoDeatailData(getIntent().getStringExtra("cid"), vid).enqueue(new HttpCallback<BaseResponse<VideoDetailBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<VideoDetailBean>> call, BaseResponse<VideoDetailBean> response) {
                topbar.setTitle(response.getData().getTitle());
                videos = response.getData().getVideos();
                // titles is parallel to videos, so a row position is also an index into videos.
                String[] titles = new String[videos.size()];
                // Example: for ids "7", "9", "12" and the extra "9", selected becomes 1. A null or
                // unmatched vid leaves selected at 0, because equals on a video id never matches
                // null.
                int selected = 0;
                for (int i = 0; i < videos.size(); i++) {
                    titles[i] = videos.get(i).getTitle();
                    if (videos.get(i).getId().equals(vid)) {
                        selected = i;
                    }
                }
                videoAdapter = new ChoiceListAdapter(context, titles, selected);
                lvVideo.setAdapter(videoAdapter);
                // With no videos nothing is selected and no comments are requested, and vid keeps
                // the extra's value.
                if (!videos.isEmpty()) {
                    selectVideo(selected);
                }
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void initListener() {
        lvVideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectVideo(position);
            }
        });
        tvExercise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // vid is null only when there was no extra and no video has been selected.
                if (vid != null) {
                    startActivity(new Intent(context, ReExerciseActivity2.class).putExtra("vid", vid));
                }
            }
        });
        lvComment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header rows are added, so the list position is the index into comments.
                startActivity(new Intent(context, DiscussDetailActivity.class).putExtra("id", comments.get(position).getId()));
            }
        });
    }

    /** Highlights the video and lists its comments. */
    private void selectVideo(int position) {
        videoAdapter.setSelectedIndex(position);
        // vid is updated before the request, so the exercise link follows the selection even if
        // the comments fail to load.
        vid = videos.get(position).getId();
        // parseInt needs the video id to be a decimal integer string.
        apiService.getVideoCommentData(Integer.parseInt(vid), 0, 1, 10).enqueue(new HttpCallback<BaseResponse<VideoCommentBeanNew>>() {
            @Override
            public void onSuccess(Call<BaseResponse<VideoCommentBeanNew>> call, BaseResponse<VideoCommentBeanNew> response) {
                // Clearing first replaces the previous video's comments instead of appending to
                // them.
                comments.clear();
                comments.addAll(response.getData().getData());
                commentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
