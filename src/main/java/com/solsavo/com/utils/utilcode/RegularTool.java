package com.solsavo.com.utils.utilcode;

import java.util.regex.Pattern;

/**
 * Regular-expression checks of user input.
 */
public class RegularTool {
    /** Mainland mobile numbers: 11 digits starting with 13-19. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
