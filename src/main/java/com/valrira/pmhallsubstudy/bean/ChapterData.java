/*
 * One answer holding four lists: versions with their grades, courses, packages and modules. Each
 * list is null if its key is absent.
 */
package com.valrira.pmhallsubstudy.bean;

import java.util.List;

public class ChapterData {
    private List<VersionsBean> versions;
    private List<CourseBean> course;
    /**
     * The JSON key is packages; its element type has no fields, so each entry parses to an empty
     * object.
     */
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

    /**
     * A version with an int id, a name and its own nested list of grades, each an id and a name.
     */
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

    /** A course of the chapter list: a sale course's fields plus the module it belongs to. */
    public static class CourseBean extends IndexItemBean {
        /**
         * The one field added to IndexItemBean's; it is an int, so a course with no module key
         * reads 0.
         */
        private int module;

        public int getModule() {
            return module;
        }
    }

    public static class PagckageBean {
    }
}
