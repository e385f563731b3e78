/*
 * Nests VideoBean rows, each holding an id and a title, under the course title. getVideos returns
 * the list as parsed, and that list is null when the answer has no videos key.
 */
package com.valrira.pmhallsubstudy.bean;

import java.util.List;

/**
 * A course (chapter) with its videos.
 */
public class VideoDetailBean {
    private String title;
    private List<VideoBean> videos;

    public String getTitle() {
        return title;
    }

    public List<VideoBean> getVideos() {
        return videos;
    }

    /**
     * One video row. Its id is a String, so compare it with equals.
     */
    public static class VideoBean {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
