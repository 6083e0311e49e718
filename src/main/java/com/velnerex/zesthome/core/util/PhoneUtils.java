/*
 * Format checks that each return false for null. Mobile numbers and email addresses are trimmed
 * before matching, but passwords are not. isPhoneNumber and isValidPhone are the same check as
 * isMobile.
 */
package com.velnerex.zesthome.core.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 手机号、邮箱、密码格式校验。
 */
public final class PhoneUtils {

    /**
     * Mainland mobile numbers: 11 digits, starting with 1 and a second digit from 3 to 9.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * A local part of letters, digits and the characters ._%+-, then an @, then a domain
     * containing a dot, ending in a label of at least two letters. A domain without a dot fails.
     */
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    /**
     * 6 to 20 letters and digits, with at least one of each.
     */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,20}$");

    private PhoneUtils() {
    }

    public static boolean isMobile(String mobile) {
        // An 11-digit string that starts with 12 fails because the second digit must be 3 to 9.
        // Spaces around an otherwise valid number are trimmed away and it passes.
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    public static boolean isPhoneNumber(String phone) {
        return isMobile(phone);
    }

    public static boolean isValidPhone(String phone) {
        return isMobile(phone);
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    public static boolean isPassword(String password) {
        // Not trimmed, so a leading or trailing space makes the check fail, because the pattern
        // has no space in it.
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }
}
