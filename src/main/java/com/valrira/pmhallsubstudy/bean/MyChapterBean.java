/*
 * A list of courses with only a title each; this CourseBean is distinct from
 * ChapterData.CourseBean.
 */
package com.valrira.pmhallsubstudy.bean;

import java.util.List;

public class MyChapterBean {
    private List<CourseBean> course;

    public List<CourseBean> getCourse() {
        return course;
    }

    public static class CourseBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
