package com.solsavo.com.utils;

import java.util.Random;
import java.util.regex.Pattern;

/**
 * String checks and helpers.
 */
public class StringUtil {
    private static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    /** Mainland mobile numbers: 11 digits starting with 13-19. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * A URL with an http, https or ftp scheme, or a bare host name with a dot and a letter
     * top-level domain (e.g. www.example.com/app). Local file paths do not match.
     */
    private static final Pattern URL = Pattern.compile(
            "^((https?|ftp)://\\S+|([\\w-]+\\.)+[a-zA-Z]{2,}(:\\d+)?(/\\S*)?)$");

    /**
     * True for null, "" and text of only whitespace.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * Letters and digits, length characters long; used for new file names.
     */
    public static String getRandomString(int length) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(RANDOM_CHARS.charAt(random.nextInt(RANDOM_CHARS.length())));
        }
        return sb.toString();
    }

    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    public static boolean isUrl(String url) {
        return url != null && URL.matcher(url.trim()).matches();
    }
}
