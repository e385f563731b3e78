/*
 * Fills each row of an order confirmation list from a list of order entries, reusing row views
 * through a holder stored as the view's tag. getView first resets the parts that differ by row
 * kind. It then uses the entry's is_package value to pick a two-character name suffix, the
 * validity text, and whether a collapsible nested chapter list appears. Finally it sets the price,
 * the optional original price with its sized line, and the video and question counts. The order
 * list and the original-price flag come from the constructor and are read on every getView call.
 */
package com.valrira.pmhallsubstudy.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.bean.OrderInfoBean;
import com.valrira.pmhallsubstudy.utils.ImageLoader;
import com.valrira.pmhallsubstudy.view.IconTextView;

import java.util.List;

public class ListViewConfirmOrderAdapter extends BaseAdapter {
    private Context context;
    /**
     * Rows in display order; the adapter stores the caller's list reference rather than a copy.
     */
    private List<OrderInfoBean.OrderCommonBean> orders;
    /**
     * Overwritten by each package row that is bound, so it refers only to the chapter adapter of
     * the most recently bound package row.
     */
    private ChapterAdapter chapterAdapter;//套餐章节列表

    /**
     * When true, every row shows the original price plus a line sized to it; the constructor sets
     * it from showYPrice.
     */
    private boolean showOriginPrice = true;

    public ListViewConfirmOrderAdapter(Context context, List<OrderInfoBean.OrderCommonBean> lists, boolean showYPrice) {
        this.context = context;
        this.orders = lists;
        this.showOriginPrice = showYPrice;
    }

    @Override
    public int getCount() {
        // No null check here, so the constructor must receive a non-null list.
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an entry if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder courseHolder;
        // A row is inflated and its holder tagged only when nothing was recycled; otherwise the
        // recycled view's tag returns its holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_listview_confirmorderc, parent, false);
            courseHolder = new ViewHolder(convertView);
            convertView.setTag(courseHolder);
        } else {
            courseHolder = (ViewHolder) convertView.getTag();
        }
        //重用布局这里要恢复默认显示
        courseHolder.rlCourse.setVisibility(View.GONE);
        // Without this reset, a view recycled from a package or video row would keep its course
        // header, expanded chapter list or hidden info block.
        courseHolder.lvCourse.setVisibility(View.GONE);
        courseHolder.llInfoContainer.setVisibility(View.VISIBLE);

        //加载UI
        OrderInfoBean.OrderCommonBean order = orders.get(position);
        ImageLoader.getInstance().load(order.getImg(), courseHolder.ivPic);
        String name = order.getName();

        //设置名字以及右边文案，课程/套餐/视频
        int isPackage = order.getIs_package();
        // Values 0, 1 and 2 choose the course, package or video branch. Any other value leaves the
        // name unsuffixed and keeps the validity text from the view's previous use.
        if (isPackage == 0) {
            //课程
            name = name + "课程";
            //有效期
            courseHolder.tvValidity.setText(order.getValidity());
        } else if (isPackage == 1) {
            //套餐
            name = name + "套餐";
            //有效期
            courseHolder.tvValidity.setText(order.getValidity());
            //课程列表
            courseHolder.rlCourse.setVisibility(View.VISIBLE);
            // A count of 3, for example, shows as "3套".
            courseHolder.tvCourseNum.setText(order.getCount()+"套");
            // The listener is set anew on every bind of a package row, replacing one from an
            // earlier use. It toggles the chapter list between VISIBLE and GONE. Because getView
            // hides the list at the start, each rebind starts collapsed.
            courseHolder.rlCourse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int visibility = View.VISIBLE == courseHolder.lvCourse.getVisibility() ? View.GONE : View.VISIBLE;
                    courseHolder.lvCourse.setVisibility(visibility);

                }
            });
            // Each bind creates a new ChapterAdapter over this entry's chapters.
            chapterAdapter = new ChapterAdapter(context, order.getChapters());
            courseHolder.lvCourse.setAdapter(chapterAdapter);
            courseHolder.lvCourse.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Asking the parent not to intercept keeps scroll gestures inside the nested
                    // chapter list. Returning false still lets the ListView handle the event
                    // itself.
                    courseHolder.lvCourse.getParent().requestDisallowInterceptTouchEvent(true);//不让父布局拦截滑动事件
                    return false;
                }
            });
        } else if (isPackage == 2) {
            //视频
            name = name + "视频";
            //有效期
            courseHolder.tvValidity.setText("一天有效期");
            // Video rows hide the info container; the reset above shows it again for other rows.
            courseHolder.llInfoContainer.setVisibility(View.GONE);
        }
        // The last two characters, which are the suffix added above, get the font_orange colour
        // and a 10dp size. For example, a four-character name plus its suffix is six long, so both
        // spans cover indexes 4 to 6. If no branch matched, the spans fall on the last two
        // characters of the bare name.
        SpannableString spannableString = new SpannableString(name);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.font_orange)), name.length() - 2, name.length()
                , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The true argument makes 10 a size in dip rather than pixels.
        spannableString.setSpan(new AbsoluteSizeSpan(10, true), name.length() - 2, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        courseHolder.tvName.setText(spannableString);


        //现价
        courseHolder.tvPrice.setText(order.getPrice());

        //原价,可能需要删除线
        if (showOriginPrice) {
            courseHolder.tvYprice.setVisibility(View.VISIBLE);
            courseHolder.tvYpriceLine.setVisibility(View.VISIBLE);
            courseHolder.tvYprice.setText(order.getYprice());
            //调整删除线长度
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            courseHolder.tvYprice.measure(widthSpec, heightSpec);
            int measuredWidth = courseHolder.tvYprice.getMeasuredWidth();
            courseHolder.tvYpriceLine.setWidth(measuredWidth + 2);
        } else {
            // With the flag off, both the original price and its line are removed from layout.
            courseHolder.tvYprice.setVisibility(View.GONE);
            courseHolder.tvYpriceLine.setVisibility(View.GONE);
        }

        //视频总集数，题目总集数
        courseHolder.tvVideoNum.setText(order.getVideos()+"集");
        courseHolder.tvTestNum.setText(order.getQ_num()+"题");

        return convertView;
    }


    /**
     * Package-visible fields let the binding class in this package assign them directly when
     * ButterKnife.bind runs in the constructor.
     */
    class ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ttv_video)
        TextView ttvVideo;
        @BindView(R.id.tv_videoNum)
        TextView tvVideoNum;
        @BindView(R.id.tv_test)
        TextView tvTest;
        @BindView(R.id.tv_testNum)
        TextView tvTestNum;
        @BindView(R.id.ll_info_container)
        LinearLayout llInfoContainer;
        @BindView(R.id.tv_sub)
        TextView tvSub;
        @BindView(R.id.ll_sub_info)
        LinearLayout llSubInfo;
        @BindView(R.id.tv_validity)
        TextView tvValidity;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_yprice)
        TextView tvYprice;
        @BindView(R.id.tv_yprice_line)
        TextView tvYpriceLine;
        @BindView(R.id.rl_yprice)
        RelativeLayout rlYprice;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;
        @BindView(R.id.tv_course)
        TextView tvCourse;
        @BindView(R.id.tv_courseNum)
        TextView tvCourseNum;
        @BindView(R.id.tv_courseIcon)
        IconTextView tvCourseIcon;
        @BindView(R.id.rl_course)
        RelativeLayout rlCourse;
        @BindView(R.id.lv_course)
        ListView lvCourse;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
