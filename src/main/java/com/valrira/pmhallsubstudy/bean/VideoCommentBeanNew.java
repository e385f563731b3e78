package com.valrira.pmhallsubstudy.bean;

import java.util.List;

/**
 * A page of the comments under a video; a comment has a reply's fields.
 */
public class VideoCommentBeanNew {
    /**
     * Reuses DiscussReplyBean.DataBean, so a change there also changes how comments parse.
     */
    private List<DiscussReplyBean.DataBean> data;

    public List<DiscussReplyBean.DataBean> getData() {
        return data;
    }
}
