package com.valrira.pmhallsubstudy.bean;

import java.util.List;

/**
 * A page of the replies under a video comment.
 */
public class DiscussReplyBean {
    /**
     * Null, not an empty list, when the answer has no data key.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One reply; a reply sent is answered with the reply as stored. */
    public static class DataBean {
        /**
         * The id is an int here, so a non-numeric id fails to parse.
         */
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
