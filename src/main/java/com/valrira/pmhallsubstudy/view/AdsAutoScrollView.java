package com.valrira.pmhallsubstudy.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.valrira.pmhallsubstudy.bean.InfomationBean;

import java.util.List;

/**
 * The news ticker of the home page: shows one line per news entry and moves to the next one every
 * three seconds, the new line coming up from below. A tap on a line reports that entry.
 */
public class AdsAutoScrollView extends ViewFlipper {

    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIMATION_DURATION = 500;

    private OnItemClickListener onItemClickListener;

    public AdsAutoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        // The new line starts one full line height below its place (1f, relative to itself) and
        // the old one ends one height above, so the text moves up by exactly one line.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIMATION_DURATION);
        return animation;
    }

    /** Replaces the lines with the given entries and starts flipping when there is more than one. */
    public void setData(final List<InfomationBean.LogBean> logs) {
        // Flipping stops before the lines are replaced, so the flipper doesn't advance while it is
        // being refilled.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < logs.size(); i++) {
            // Each line keeps its own index. The list itself is read again on every tap, so later
            // changes to it show up in what is reported.
            final int position = i;
            TextView line = new TextView(getContext());
            line.setText(logs.get(i).getP_name());
            line.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            line.setTextColor(Color.parseColor("#333333"));
            line.setSingleLine(true);
            line.setEllipsize(TextUtils.TruncateAt.END);
            line.setGravity(Gravity.CENTER_VERTICAL);
            line.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, logs.get(position));
                    }
                }
            });
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // With one entry or none there is nothing to move to, so the flipper stays still.
        if (logs.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** Receives the tapped line's position and entry. */
    public interface OnItemClickListener {
        void onItemClick(int position, InfomationBean.LogBean info);
    }
}
