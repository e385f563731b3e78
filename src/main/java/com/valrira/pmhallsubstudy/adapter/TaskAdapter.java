/*
 * Shows a task list in a RecyclerView and lets the user claim the award of a completed task.
 * onBindViewHolder sets the title, reward text and icon, and shows a claim button for completed
 * tasks with a claimable id. Tapping that button hides it and calls requestTaskAward, which sends
 * the claim through RetrofitClient's API service. A successful claim records the row's position in
 * claimedPositions so later binds keep the button hidden. Row taps and long presses are forwarded
 * only when listener is non-null.
 */
package com.valrira.pmhallsubstudy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.baseclass.BaseResponse;
import com.valrira.pmhallsubstudy.bean.TaskAwardBean;
import com.valrira.pmhallsubstudy.bean.TaskListBean;
import com.valrira.pmhallsubstudy.callback.HttpCallback;
import com.valrira.pmhallsubstudy.net.RetrofitClient;
import com.valrira.pmhallsubstudy.view.IconTextView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.TaskHolder>{
    private List<TaskListBean> tasks;
    private Context context;
    private TaskClickListener listener;
    private  RecyclerView recyclerView = null;
    /**
     * Position of the most recent successful claim, or -1 after construction or setTasks. It only
     * guards against recording the same row twice in a row.
     */
    private int claimedPosition = -1;
    /**
     * Positions, stored as strings, whose award has been claimed since the list was last set; their
     * claim button stays hidden after rebinds.
     */
    List<String> claimedPositions= new ArrayList<>();

    public TaskAdapter(Context context, List<TaskListBean> tasks, RecyclerView recyclerView){
        this.tasks = tasks;
        this.context = context;
        this.recyclerView = recyclerView;
    }

    @Override
    public TaskHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_task, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new TaskHolder(view);
    }

    @Override
    public void onBindViewHolder(final TaskAdapter.TaskHolder holder, final int position) {
        // Reset first because holders are recycled, and a reused view may still show another row's
        // button.
        holder.claimView.setVisibility(View.GONE);
        final TaskListBean task = tasks.get(position);
        holder.titleView.setText(task.getTitle());
        // A credits value of "0" shows the reward in coins with the coin icon, e.g. coins "50"
        // gives "+50超级币". Any other value shows credits with the gift icon.
        if ("0".equals(task.getCredits())) {
            holder.contentView.setText("+" + task.getCoins()+"超级币");
            holder.iconView.setText(context.getResources().getString(R.string.icon_task_coin));
        } else {
            holder.contentView.setText("+" + task.getCredits()+"积分");
            holder.iconView.setText(context.getResources().getString(R.string.icon_task_gift));
        }
        // A complete value of "1" greys out the icon and reward text. Any other value takes the
        // else branch, which enables everything and shows no button.
        if (task.getComplete().equals("1")) {     //显示是否完成任务
            holder.iconView.setEnabled(false);
            holder.contentView.setEnabled(false);
            // A get_ids of "0" leaves nothing to claim, so the title is greyed out too. Otherwise
            // get_ids is the id sent with the award request.
            if (task.getGet_ids().equals("0") ) {
                holder.claimView.setVisibility(View.GONE);
                holder.titleView.setEnabled(false);
            }else{

                holder.titleView.setEnabled(true);
                //点击按钮领取奖励
                if ("0".equals(task.getCredits())) {
                    holder.claimView.setText("领取+" +task.getCoins()+"超级币");
                } else {
                    holder.claimView.setText("领取+" + task.getCredits()+"积分");
                }
                holder.claimView.setVisibility(View.VISIBLE);
                holder.claimView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The button is hidden before the request is sent, so it can't be tapped
                        // again while the claim is pending.
                        holder.claimView.setVisibility(View.GONE);
                        holder.iconView.setEnabled(false);
                        holder.contentView.setEnabled(false);
                        // Integer.parseInt throws if get_ids is not a number. The position
                        // captured at bind time is the one recorded on success.
                        requestTaskAward(Integer.parseInt(task.getGet_ids()),position);
                    }
                });
                // This runs after the button was made visible, so a recorded claim hides it again,
                // e.g. claimedPositions ["2","5"] leaves rows 2 and 5 without a button.
                for(String s:claimedPositions) {
                    if (s.equals(position+""))
                        holder.claimView.setVisibility(View.GONE);
                }
            }
        }else {
            holder.iconView.setEnabled(true);
            holder.titleView.setEnabled(true);
            holder.contentView.setEnabled(true);
            holder.claimView.setVisibility(View.GONE);
        }
    }

    protected void requestTaskAward(int get_ids,final int position) {
        // Retrofit's enqueue sends the request in the background, so the result reaches the
        // callback later instead of blocking the UI thread.
        Call<BaseResponse<TaskAwardBean>> awardCall = RetrofitClient.getAPIService().getTaskAward(get_ids);
        awardCall.enqueue(new HttpCallback<BaseResponse<TaskAwardBean>>() {

            @Override
            public void onSuccess(Call<BaseResponse<TaskAwardBean>> call, BaseResponse<TaskAwardBean> response) {
                TaskAwardBean data = response.getData();
                // Comparing with the last claimed position skips only an immediate repeat. For
                // example, claims at rows 2, 5, 2 record "2", "5", "2", and duplicates are
                // harmless to the bind loop.
                if (claimedPosition != position) {
                    claimedPosition = position;
                    claimedPositions.add(claimedPosition+"");
                    notifyDataSetChanged();
                }
                String credits = data.getCredits();
                String coins = data.getCoins();
                // The toast uses the returned award data, not the task row. It shows coins when
                // the returned credits are "0" and credits otherwise.
                if ("0".equals(credits)) {
                    Toast.makeText(context, "超级币+" + coins, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "积分+" + credits, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // The claim failed: say why and rebind, so the row shows its claim button again.
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                notifyDataSetChanged();
            }

        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return tasks == null ? 0 : tasks.size();
    }

    public void setTasks(List<TaskListBean> tasks) {
        // The list passed to the constructor is cleared and refilled, not replaced, so that list
        // must be mutable and is shared with the caller. Claims recorded by position are dropped,
        // since a new list may place another task there.
        claimedPositions.clear();
        claimedPosition = -1;
        this.tasks.clear();
        this.tasks.addAll(tasks);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an item's id follows its place in the list rather than the
        // task itself.
        return position;
    }

    class TaskHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public RelativeLayout contentLayout;
        public IconTextView iconView;
        public TextView titleView;
        public TextView contentView;
        public TextView claimView;

        public TaskHolder(View itemView) {
            super(itemView);

            contentLayout = itemView.findViewById(R.id.relativeLayout_task_content);
            iconView = itemView.findViewById(R.id.imageView_taskIcon);
            titleView = itemView.findViewById(R.id.textView_task_title);
            contentView = itemView.findViewById(R.id.textView_task_content);
            claimView = itemView.findViewById(R.id.textView_task_get);

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // NO_POSITION (-1) is passed on unchanged when the view has no current adapter
                // position.
                int position = recyclerView.getChildAdapterPosition(v);
                listener.onItemClick(v, position);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            boolean consumed = false;
            if (listener != null) {
                int position = recyclerView.getChildAdapterPosition(v);
                // The listener's answer decides whether the long press is consumed. With no
                // listener it is not.
                consumed = listener.onItemLongClick(v, position);
            }
            return consumed;
        }
    }

    public interface TaskClickListener {
        void onItemClick(View v, int position);

        boolean onItemLongClick(View v, int position);
    }
}
