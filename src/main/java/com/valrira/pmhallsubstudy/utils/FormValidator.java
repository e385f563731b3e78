/*
 * A single shared validator, reached through getInstance, checks form input one rule at a time.
 * The checks that take a Context stop at the first failing rule, show that rule's message through
 * fail and return false. Chaining them with && therefore shows at most one toast.
 */
package com.valrira.pmhallsubstudy.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 表单校验. The checks that take a Context show the problem in a Toast and return false; the
 * others only answer.
 */
public class FormValidator {

    private static final FormValidator INSTANCE = new FormValidator();

    private FormValidator() {
    }

    public static FormValidator getInstance() {
        return INSTANCE;
    }

    /**
     * A mainland mobile number: 11 digits starting with 1. Null is not one.
     */
    public boolean isValidPhone(String phone) {
        // matches needs the whole string to match: "12345678901" passes, while a 10-digit or
        // longer string fails.
        return phone != null && phone.matches("1\\d{10}");
    }

    public boolean checkPhone(String phone, Context context) {
        // Empty is tested first, so a blank field gets the prompt to enter rather than the format
        // message.
        if (TextUtils.isEmpty(phone)) {
            return fail(context, "请输入手机号");
        }
        if (!isValidPhone(phone)) {
            return fail(context, "请输入正确的手机号");
        }
        return true;
    }

    public boolean checkName(String name, Context context) {
        // name must be non-null, since it is trimmed first; all-space input counts as empty, and
        // the same holds for area and address below.
        if (TextUtils.isEmpty(name.trim())) {
            return fail(context, "请输入收货人姓名");
        }
        return true;
    }

    public boolean checkArea(String area, Context context) {
        if (TextUtils.isEmpty(area.trim())) {
            return fail(context, "请选择所在地区");
        }
        return true;
    }

    public boolean checkAddress(String address, Context context) {
        if (TextUtils.isEmpty(address.trim())) {
            return fail(context, "请输入详细地址");
        }
        return true;
    }

    /**
     * The password of an existing account only has to be entered.
     */
    public boolean checkPassword(String password, Context context) {
        if (TextUtils.isEmpty(password)) {
            return fail(context, "请输入密码");
        }
        return true;
    }

    /**
     * A new password has 6 to 16 characters.
     */
    public boolean isPasswordValid(String password, Context context) {
        if (TextUtils.isEmpty(password)) {
            return fail(context, "请输入新密码");
        }
        // Length counts UTF-16 chars: 6 and 16 pass, 5 and 17 fail.
        if (password.length() < 6 || password.length() > 16) {
            return fail(context, "密码长度为6-16位");
        }
        return true;
    }

    public boolean isPasswordSame(String password, String confirm, Context context) {
        // password must be non-null; a null confirm simply does not match.
        if (!password.equals(confirm)) {
            return fail(context, "两次输入的密码不一致");
        }
        return true;
    }

    public boolean isValidEmail(String email, Context context) {
        if (TextUtils.isEmpty(email)) {
            return fail(context, "请输入邮箱");
        }
        if (!email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
            return fail(context, "请输入正确的邮箱");
        }
        return true;
    }

    private boolean fail(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        return false;
    }
}
