package com.valrira.pmhallsubstudy.bean;

import java.util.List;

/**
 * A page of the comments under a video.
 */
public class VideoCommentBeanNew {
    private List<CommentBean> data;

    public List<CommentBean> getData() {
        return data;
    }

    public static class CommentBean {
        private int id;
        private String nick;
        private String content;

        public int getId() {
            return id;
        }

        public String getNick() {
            return nick;
        }

        public String getContent() {
            return content;
        }
    }
}
