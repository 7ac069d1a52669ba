package com.garrolin.rb.libbase.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Input checks. Each returns null for accepted input and the message to show otherwise.
 */
public class Validator {
    /**
     * Mainland mobile numbers: 11 digits starting with 1.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    public static String checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "请输入手机号";
        }
        if (!PHONE.matcher(phone).matches()) {
            return "请输入正确的手机号";
        }
        return null;
    }
}
