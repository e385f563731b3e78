/*
 * An exercise set: a title and its questions, each with hard, the question text, options, a
 * description and the answer, all strings.
 */
package com.valrira.pmhallsubstudy.bean;

import java.util.List;

public class OnlineExcerciseData {
    private String title;
    private List<QuestionsBean> questions;

    public String getTitle() {
        return title;
    }

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public static class QuestionsBean {
        private String hard;
        private String question;
        /**
         * options is an object, not a list, so its four choices are read by name.
         */
        private OptionsBean options;
        private String description;
        private String answer;

        public String getHard() {
            return hard;
        }

        public String getQuestion() {
            return question;
        }

        public OptionsBean getOptions() {
            return options;
        }

        public String getDescription() {
            return description;
        }

        public String getAnswer() {
            return answer;
        }

        /**
         * Exactly four option fields, A to D, named as the keys themselves; extra options in the
         * answer are dropped and missing ones stay null.
         */
        public static class OptionsBean {
            private String A;
            private String B;
            private String C;
            private String D;

            public String getA() {
                return A;
            }

            public String getB() {
                return B;
            }

            public String getC() {
                return C;
            }

            public String getD() {
                return D;
            }
        }
    }
}
