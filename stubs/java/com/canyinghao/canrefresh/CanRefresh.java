// Stand-in for the CanRefresh library (com.canyinghao.canrefresh, not served by any registry): the
// interface through which CanRefreshLayout drives its header and footer views.
package com.canyinghao.canrefresh;

/**
 * A header or footer of a CanRefreshLayout, told what the pull is doing.
 */
public interface CanRefresh {

    /** Nothing is pulled, or loading has ended. */
    void onReset();

    /** Pulled far enough: letting go now starts loading. */
    void onPrepare();

    /** Let go far enough: loading runs. */
    void onRelease();

    /** Tells the view whether it is the header (true) or the footer (false). */
    void setIsHeaderOrFooter(boolean isHeader);
}
