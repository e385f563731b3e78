/*
 * Read-only user summary with getters only: contact and identity strings, credits and coins kept
 * as text, an int unread count, and two nested beans for level and task. Every nested type also
 * implements Serializable, because Java serialization of a PersonalBean fails with
 * NotSerializableException when a non-null field's type does not.
 */
package com.valrira.pmhallsubstudy.bean;

import java.io.Serializable;

public class PersonalBean implements Serializable {
    private String phone;
    private String nick;
    private String uid;
    private String avatar;
    private String credits;
    private String coins;
    private LevelBean level;
    /**
     * The only numeric field here; credits and coins are Strings and need parsing before any
     * arithmetic.
     */
    private int unread;
    private TaskBean task;

    public String getPhone() {
        return phone;
    }

    public String getNick() {
        return nick;
    }

    public String getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCredits() {
        return credits;
    }

    public String getCoins() {
        return coins;
    }

    public LevelBean getLevel() {
        return level;
    }

    public int getUnread() {
        return unread;
    }

    public TaskBean getTask() {
        return task;
    }

    public static class LevelBean implements Serializable {
        private String id;

        public String getId() {
            return id;
        }
    }

    public static class TaskBean implements Serializable {
        private String count;
        private String credits;

        public String getCount() {
            return count;
        }

        public String getCredits() {
            return credits;
        }
    }
}
