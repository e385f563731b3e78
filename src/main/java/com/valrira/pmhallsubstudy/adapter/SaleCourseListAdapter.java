/*
 * Shows purchasable courses as rows with a cover, title, counts, prices and a cart button, and
 * passes cart clicks to a listener given at construction. Each bind writes the row's views from an
 * IndexItemBean and then stores that bean in the holder. The holder's listeners are installed once
 * when it is built and read the stored bean when clicked. A cart click notifies the listener, then
 * flips the bean's in_cart flag and the button text, and a row click opens the course detail
 * screen for a result.
 */
package com.valrira.pmhallsubstudy.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.activity.VideoDetailActivity;
import com.valrira.pmhallsubstudy.bean.IndexItemBean;
import com.valrira.pmhallsubstudy.utils.RandomUtils;
import com.valrira.pmhallsubstudy.view.IconTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class SaleCourseListAdapter extends BaseRecyclerAdapter<IndexItemBean, SaleCourseListAdapter.ViewHolder> {

    private CartActionListener listener;

    public SaleCourseListAdapter(Context context, List<IndexItemBean> items, CartActionListener listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    public SaleCourseListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //定义布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_course_center, parent, false);
        //初始化ViewHolder实例，传入布局view
        return new SaleCourseListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SaleCourseListAdapter.ViewHolder holder, int position) {
        //绑定数据源
        IndexItemBean bean = items.get(position);
        imageLoader.load(bean.getPic_url(), holder.ivPic);

        //标题
        holder.tvTitle.setText(bean.getTitle());
        //副标题
        holder.tvDesc.setText(bean.getDesc());
        //视频数量
        int lessons = Integer.parseInt(bean.getVideos());
        // Both counts are parsed as integers, so a non-numeric value throws NumberFormatException
        // during binding. The larger count is shown, so videos 12 and total 20 show 视频：20集.
        int totalLessons = Integer.parseInt(bean.getTotal_videos());
        if(totalLessons > lessons){
            lessons = totalLessons;
        }
        holder.tvVideo.setText("视频："+lessons+"集");
        //习题数量
        holder.tvExerc.setText("习题："+bean.getQ_num()+"题");
        //已购数量
        holder.tvBuyCount.setText(bean.getBuyers()+"人购买");
        //售价
        holder.tvPrice.setText(bean.getPrice());

        //原价
        holder.tvCjbOldPrice.setText(bean.getYprice());
        //根据原价文字宽度调整原价线的宽度
        holder.tvCjbOldPriceLine.setWidth(RandomUtils.measureTextWidth(holder.tvCjbOldPrice)+2);
        //购买按钮
        if(bean.getHave_buy() == 1){
            // A bought course shows the check icon label in blue. Its button click then does
            // nothing, because the handler only acts when have_buy is not 1.
            holder.addShoppingCar.setText(context.getString(R.string.icon_right)+" 已购买");
            holder.addShoppingCar.setTextColor(ContextCompat.getColor(context,R.color.font_blue));
        }else{
            //判断是否在购物车
            String carStr = bean.getIn_cart() == 1?context.getString(R.string.icon_remove)+" 移除购物车":context.getString(R.string.icon_add)+" 添加购物车";
            // Otherwise the label offers removal when in_cart is 1 and adding for any other value,
            // in orange either way.
            holder.addShoppingCar.setText(carStr);
            holder.addShoppingCar.setTextColor(ContextCompat.getColor(context,R.color.font_orange));
        }
        //绑定bean
        holder.setBean(bean);
    }

    /**
     * Inner rather than static, so its listeners can reach the adapter's context and listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_video)
        TextView tvVideo;
        @BindView(R.id.tv_exerc)
        TextView tvExerc;
        @BindView(R.id.tv_buy_count)
        TextView tvBuyCount;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_cjb_old_price)
        TextView tvCjbOldPrice;
        @BindView(R.id.tv_add_shoppingcar)
        IconTextView addShoppingCar;
        @BindView(R.id.tv_cjb_old_price_line)
        TextView tvCjbOldPriceLine;

        /**
         * The item last bound to this holder. It changes as the holder is recycled, so clicks act
         * on whichever row the holder currently shows.
         */
        IndexItemBean bean;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listeners are set once here and read bean only when clicked, after
            // onBindViewHolder has set it.
            initListeners();
        }

        private void initListeners() {
            addShoppingCar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //判断是否已购买
                    if(bean.getHave_buy()!=1) {
                        //添加购物车，判断是否已在购物车
                        if (bean.getIn_cart() != 1) {
                            MobclickAgent.onEvent(context,"coursecenter_addcart");
                            // The listener is called before the flag changes, so in_cart still
                            // reads 0 during the call. After the click it is 1, and the next click
                            // calls onRemoveFromCart and sets it back to 0.
                            listener.onAddToCart(bean, ivPic);
                            // Only the text changes here; the orange colour set at bind time
                            // stays.
                            addShoppingCar.setText(context.getString(R.string.icon_remove) + " 移除购物车");
                            bean.setIn_cart(1);
                        } else {
                            listener.onRemoveFromCart(bean, ivPic);
                            addShoppingCar.setText(context.getString(R.string.icon_add) + " 添加购物车");
                            bean.setIn_cart(0);
                        }
                    }
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 详情页
                    Intent intent = new Intent(context, VideoDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The detail screen receives the course id under the key cid. The cast
                    // requires the adapter's context to be an Activity, and request code 1111
                    // marks the result.
                    bundle.putString("cid", bean.getId());
                    intent.putExtras(bundle);
                    ((Activity) context).startActivityForResult(intent, 1111);
                }
            });
        }

        private void setBean(IndexItemBean bean) {
            this.bean = bean;
        }
    }

    /**
     * Both callbacks receive the clicked row's bean and its cover image view.
     */
    public interface CartActionListener {
        void onAddToCart(IndexItemBean itemBean, ImageView ivPic);

        void onRemoveFromCart(IndexItemBean itemBean, ImageView ivPic);
    }
}
