/*
 * Keeps one list of replies that the adapter shows and the network callbacks edit in place.
 * initData reads the comment id and loads page 1. A pull to refresh resets page to 1 and replaces
 * the list, while load-more advances page first and appends to it. A tap on a row stores that
 * reply in replyTo; sendReply then posts either to the comment or to that reply, appends the reply
 * the server returns to the end of the list and points the next reply back at the comment.
 */
package com.valrira.pmhallsubstudy.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.adapter.DiscussReplyAdapter;
import com.valrira.pmhallsubstudy.baseclass.BaseActivity;
import com.valrira.pmhallsubstudy.baseclass.BaseResponse;
import com.valrira.pmhallsubstudy.bean.DiscussReplyBean;
import com.valrira.pmhallsubstudy.callback.HttpCallback;
import com.valrira.pmhallsubstudy.view.IconTextView;
import com.valrira.pmhallsubstudy.view.TopBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * The replies under the video comment given by the int extra "id", page by page, and a reply sent:
 * to the comment itself, or to a reply tapped in the list.
 */
public class DiscussDetailActivity extends BaseActivity implements CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener {

    @BindView(R.id.ll_rootview)
    RelativeLayout rootView;
    @BindView(R.id.can_content_view)
    ListView lvNormalDiscuss;
    @BindView(R.id.crl_refresh)
    CanRefreshLayout refreshLayout;
    @BindView(R.id.et_discuss)
    EditText etDiscuss;
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.tv_send_comment)
    TextView tvSendComment;
    @BindView(R.id.icon_face)
    IconTextView iconFace;
    @BindView(R.id.face_viewpager)
    ViewPager faceViewpager;
    @BindView(R.id.face_dots_container)
    LinearLayout faceDotsContainer;
    @BindView(R.id.ll_face_container)
    LinearLayout llFaceContainer;
    @BindView(R.id.layout_input)
    LinearLayout layoutInput;

    /**
     * Replies per request, sent with every page load.
     */
    private static final int PAGE_SIZE = 10;
    private int id;
    /**
     * One-based number of the page last requested.
     */
    private int page = 1;
    /**
     * Final and shared with the adapter: the callbacks change its contents and call
     * notifyDataSetChanged, and never replace the list.
     */
    private final List<DiscussReplyBean.DataBean> replies = new ArrayList<>();
    private DiscussReplyAdapter adapter;
    /** The reply being answered, or null when the answer goes to the comment itself. */
    private DiscussReplyBean.DataBean replyTo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_discuss_detail;
    }

    @Override
    public void initView() {
        adapter = new DiscussReplyAdapter(context, replies);
        lvNormalDiscuss.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // A missing extra gives 0, which is then sent as the comment id.
        id = getIntent().getIntExtra("id", 0);
        loadReplies(false);
    }

    @Override
    public void initListener() {
        lvNormalDiscuss.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
                // The row position indexes replies directly, since that is the list the adapter
                // was given.
                replyTo = replies.get(position);
                // The hint names the target, so a reply by the nick "Amy" gives "回复 Amy".
                etDiscuss.setHint("回复 " + replyTo.getNick());
            }
        });
        tvSendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendReply();
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadReplies(false);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; an empty answer lowers it again in loadReplies.
        page++;
        loadReplies(true);
    }

    private void loadReplies(final boolean isLoadMore) {
        apiService.getDiscussReplyData(id, page, PAGE_SIZE).enqueue(new HttpCallback<BaseResponse<DiscussReplyBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<DiscussReplyBean>> call, BaseResponse<DiscussReplyBean> response) {
                List<DiscussReplyBean.DataBean> list = response.getData().getData();
                // A first load or a refresh replaces the list; a load-more appends to it.
                if (!isLoadMore) {
                    replies.clear();
                } else if (list.isEmpty()) {
                    // Nothing after the last page: the next pull asks for the same page again.
                    page--;
                    Toast.makeText(context, "没有更多回复了", Toast.LENGTH_SHORT).show();
                }
                replies.addAll(list);
                adapter.notifyDataSetChanged();
                // Both completions are called whichever gesture started the load, so neither
                // indicator keeps spinning; the error path does the same.
                refreshLayout.refreshComplete();
                refreshLayout.loadMoreComplete();
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                refreshLayout.refreshComplete();
                refreshLayout.loadMoreComplete();
            }
        });
    }

    private void sendReply() {
        // The text is trimmed first, so input of only whitespace counts as empty and is not sent.
        String content = etDiscuss.getText().toString().trim();
        if (content.isEmpty()) {
            Toast.makeText(context, "请输入回复内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // With no row tapped the reply goes to the comment by its id; otherwise it goes to the
        // tapped reply by that reply's own id.
        Call<BaseResponse<DiscussReplyBean.DataBean>> call = replyTo == null
                ? apiService.replyParentComment(id, content)
                : apiService.replyParentSubComment(replyTo.getId(), content);
        call.enqueue(new HttpCallback<BaseResponse<DiscussReplyBean.DataBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<DiscussReplyBean.DataBean>> call, BaseResponse<DiscussReplyBean.DataBean> response) {
                // The returned reply is appended locally instead of reloading the page.
                replies.add(response.getData());
                adapter.notifyDataSetChanged();
                etDiscuss.setText("");
                // The hint and the target are reset together, so the next send goes to the comment
                // again; on error both are kept and the same text can be sent again.
                etDiscuss.setHint("回复评论");
                replyTo = null;
                Toast.makeText(context, "回复成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
