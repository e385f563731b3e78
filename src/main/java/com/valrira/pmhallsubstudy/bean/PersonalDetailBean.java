/*
 * Read-only profile details with getters only: avatar, nick, phone and email as Strings, plus a
 * list of subject names that stays null if the answer has no such key.
 */
package com.valrira.pmhallsubstudy.bean;

import java.util.List;

public class PersonalDetailBean {
    private String avatar;
    private String nick;
    private String phone;
    private String email;
    /** The followed subjects' names. */
    private List<String> subjects;

    public String getAvatar() {
        return avatar;
    }

    public String getNick() {
        return nick;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public List<String> getSubjects() {
        return subjects;
    }
}
