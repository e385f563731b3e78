package com.valrira.pmhallsubstudy.bean;

import java.util.List;

public class ChapterData {
    private List<VersionsBean> versions;
    private List<CourseBean> course;
    private List<PagckageBean> packages;
    private List<ModulesBean> modules;

    public List<VersionsBean> getVersions() {
        return versions;
    }

    public List<CourseBean> getCourse() {
        return course;
    }

    public List<PagckageBean> getPackages() {
        return packages;
    }

    public List<ModulesBean> getModules() {
        return modules;
    }

    public static class VersionsBean {
        private int id;
        private String name;
        private List<GradesBean> grades;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<GradesBean> getGrades() {
            return grades;
        }

        public static class GradesBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }

    public static class ModulesBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class CourseBean {
        private String id;

        public String getId() {
            return id;
        }
    }

    public static class PagckageBean {
    }
}
