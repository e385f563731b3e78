// Stand-in for the CanRefresh library (com.canyinghao.canrefresh, not served by any registry):
// the pull-to-refresh / pull-to-load-more layout.
package com.canyinghao.canrefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.valrira.pmhallsubstudy.R;

/**
 * Holds a content view (id can_content_view) with an optional header (can_refresh_header) above
 * it and an optional footer (can_refresh_footer) below it, both out of sight. Pulling the content
 * down while it is at its top shows the header; let go past the header's height, it stays and the
 * refresh listener runs until refreshComplete(). Pulling up at the bottom does the same with the
 * footer, the load-more listener and loadMoreComplete(). A pull needs both the view and the
 * listener for its side.
 */
public class CanRefreshLayout extends ViewGroup {

    private static final int ANIMATION_DURATION = 250;
    /** Pulls move the views by half the finger's way. */
    private static final float DRAG_RATE = 0.5f;

    private View headerView;
    private View contentView;
    private View footerView;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;

    private final int touchSlop;
    private float downX;
    private float downY;
    /** 1 while the header is pulled down, -1 while the footer is pulled up, 0 otherwise. */
    private int pullDirection;
    /** Whether the current pull has gone far enough to load on release. */
    private boolean armed;
    private boolean refreshing;
    private boolean loadingMore;
    private float offset;
    private ValueAnimator animator;

    public CanRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        headerView = findViewById(R.id.can_refresh_header);
        contentView = findViewById(R.id.can_content_view);
        footerView = findViewById(R.id.can_refresh_footer);
        if (headerView instanceof CanRefresh) {
            ((CanRefresh) headerView).setIsHeaderOrFooter(true);
        }
        if (footerView instanceof CanRefresh) {
            ((CanRefresh) footerView).setIsHeaderOrFooter(false);
        }
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /** Ends a refresh: the header goes back out of sight. */
    public void refreshComplete() {
        refreshing = false;
        if (headerView instanceof CanRefresh) {
            ((CanRefresh) headerView).onReset();
        }
        if (offset > 0 && pullDirection == 0) {
            animateTo(0);
        }
    }

    /** Ends a load-more: the footer goes back out of sight. */
    public void loadMoreComplete() {
        loadingMore = false;
        if (footerView instanceof CanRefresh) {
            ((CanRefresh) footerView).onReset();
        }
        if (offset < 0 && pullDirection == 0) {
            animateTo(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        if (contentView != null) {
            contentView.measure(exactWidth, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        if (headerView != null) {
            headerView.measure(exactWidth, getChildMeasureSpec(heightMeasureSpec, 0, headerView.getLayoutParams().height));
        }
        if (footerView != null) {
            footerView.measure(exactWidth, getChildMeasureSpec(heightMeasureSpec, 0, footerView.getLayoutParams().height));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (headerView != null) {
            headerView.layout(0, -headerView.getMeasuredHeight(), width, 0);
        }
        if (contentView != null) {
            contentView.layout(0, 0, width, height);
        }
        if (footerView != null) {
            footerView.layout(0, height, width, height + footerView.getMeasuredHeight());
        }
    }

    private boolean canPullDown() {
        return headerView != null && onRefreshListener != null && !contentView.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return footerView != null && onLoadMoreListener != null && !contentView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing || loadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                return startPull(ev);
            default:
                break;
        }
        return false;
    }

    /** Starts a pull when the finger has moved far enough vertically towards a side that can load. */
    private boolean startPull(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(ev.getX() - downX)) {
            return false;
        }
        if (dy > 0 && canPullDown()) {
            pullDirection = 1;
        } else if (dy < 0 && canPullUp()) {
            pullDirection = -1;
        } else {
            return false;
        }
        downY = ev.getY();
        armed = false;
        if (animator != null) {
            animator.cancel();
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pullDirection == 0) {
                    if (!refreshing && !loadingMore) {
                        startPull(ev);
                    }
                } else {
                    drag((ev.getY() - downY) * DRAG_RATE);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    private void drag(float distance) {
        View loadingView = pullDirection > 0 ? headerView : footerView;
        int loadingHeight = loadingView.getMeasuredHeight();
        // A finger moved back past where the pull started leaves the views at rest.
        boolean towardsSide = pullDirection > 0 ? distance > 0 : distance < 0;
        float reach = Math.min(Math.abs(distance), 2f * loadingHeight);
        setOffset(towardsSide ? pullDirection * reach : 0);
        boolean nowArmed = Math.abs(offset) >= loadingHeight;
        if (nowArmed != armed && loadingView instanceof CanRefresh) {
            if (nowArmed) {
                ((CanRefresh) loadingView).onPrepare();
            } else {
                ((CanRefresh) loadingView).onReset();
            }
        }
        armed = nowArmed;
    }

    private void release() {
        if (pullDirection == 0) {
            return;
        }
        int direction = pullDirection;
        pullDirection = 0;
        if (!armed) {
            animateTo(0);
            return;
        }
        if (direction > 0) {
            refreshing = true;
            animateTo(headerView.getMeasuredHeight());
            if (headerView instanceof CanRefresh) {
                ((CanRefresh) headerView).onRelease();
            }
            onRefreshListener.onRefresh();
        } else {
            loadingMore = true;
            animateTo(-footerView.getMeasuredHeight());
            if (footerView instanceof CanRefresh) {
                ((CanRefresh) footerView).onRelease();
            }
            onLoadMoreListener.onLoadMore();
        }
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /** Moves header, content and footer together by the given distance, down when positive. */
    private void setOffset(float offset) {
        this.offset = offset;
        if (headerView != null) {
            headerView.setTranslationY(offset);
        }
        contentView.setTranslationY(offset);
        if (footerView != null) {
            footerView.setTranslationY(offset);
        }
    }

    /** Hears a pull-down released past the header. */
    public interface OnRefreshListener {
        void onRefresh();
    }

    /** Hears a pull-up released past the footer. */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
