package com.solsavo.com.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time formatting and comparison. Server times are epoch milliseconds, as numbers or as
 * numeric strings. The compare methods return 1 when the first value is later, 2 when both are
 * equal and 3 when the first is earlier; 0 when either text does not parse.
 */
public class DateUtil {
    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String TIME = "HH:mm:ss";

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * Compares two texts of the given pattern as 1/2/3 (see the class comment).
     */
    private static int compare(String first, String second, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            long a = sdf.parse(first).getTime();
            long b = sdf.parse(second).getTime();
            if (a > b) {
                return 1;
            } else if (a == b) {
                return 2;
            } else {
                return 3;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 当前日期，yyyy-MM-dd
     */
    public static String getNowDate() {
        return format(System.currentTimeMillis(), DATE);
    }

    /**
     * 当前时间，yyyy-MM-dd HH:mm:ss
     */
    public static String getNowTime() {
        return format(System.currentTimeMillis(), DATE_TIME);
    }

    /**
     * Compares two yyyy-MM-dd dates: 1 first later, 2 same day, 3 first earlier.
     */
    public static int dateCompare(String date1, String date2) {
        return compare(date1, date2, DATE);
    }

    /**
     * Compares two yyyy-MM-dd HH:mm:ss times: 1 first later, 2 equal, 3 first earlier.
     */
    public static int timeCompare(String time1, String time2) {
        return compare(time1, time2, DATE_TIME);
    }

    /**
     * Compares two HH:mm:ss times of day: 1 first later, 2 equal, 3 first earlier.
     */
    public static int timeCompare2(String time1, String time2) {
        return compare(time1, time2, TIME);
    }

    /**
     * Compares two yyyy-MM-dd dates: -1 first earlier, 0 same day, 1 first later; 1 also when
     * either does not parse.
     */
    public static int compare_date(String date1, String date2) {
        int result = compare(date1, date2, DATE);
        if (result == 3) {
            return -1;
        } else if (result == 2) {
            return 0;
        }
        return 1;
    }

    /**
     * Whole days from startTime to endTime, both in the given pattern; 0 when either does not
     * parse.
     */
    public static long dateDiff(String startTime, String endTime, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        try {
            long diff = sdf.parse(endTime).getTime() - sdf.parse(startTime).getTime();
            return diff / (1000L * 60 * 60 * 24);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * True when the text is a valid HH:mm:ss time of day, e.g. "08:30:00" (not "25:00:00").
     */
    public static boolean isValidDate(String time) {
        if (time == null) {
            return false;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(TIME, Locale.CHINA);
        sdf.setLenient(false);
        try {
            Date date = sdf.parse(time);
            return sdf.format(date).equals(time);
        } catch (ParseException e) {
            return false;
        }
    }

    public static Date stringToDate(String time, String format) throws ParseException {
        return new SimpleDateFormat(format, Locale.CHINA).parse(time);
    }

    public static long dateToLong(Date date) {
        return date.getTime();
    }

    /**
     * Epoch milliseconds of a time text in the given pattern.
     */
    public static long stringToLong(String time, String format) throws ParseException {
        return dateToLong(stringToDate(time, format));
    }

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static String longToDate(long millis) {
        return format(millis, DATE_TIME);
    }

    /**
     * yyyy-MM-dd HH:mm
     */
    public static String longToDate3(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm");
    }

    /**
     * MM月dd日 HH:mm
     */
    public static String longToDate4(long millis) {
        return format(millis, "MM月dd日 HH:mm");
    }

    /**
     * HH:mm
     */
    public static String longToDate5(long millis) {
        return format(millis, "HH:mm");
    }

    /**
     * yyyy-MM-dd
     */
    public static String longToDate8(long millis) {
        return format(millis, DATE);
    }

    /**
     * A millisecond string as yyyy-MM-dd HH:mm:ss.
     */
    public static String timesOne(String millis) {
        return format(Long.parseLong(millis), DATE_TIME);
    }

    /**
     * A millisecond string as yyyy-MM-dd.
     */
    public static String timesTwo(String millis) {
        return format(Long.parseLong(millis), DATE);
    }

    /**
     * The day of month of a millisecond string, e.g. "05".
     */
    public static String timesDay(String millis) {
        return format(Long.parseLong(millis), "dd");
    }

    /**
     * The month of a millisecond string, e.g. "05".
     */
    public static String timesMon(String millis) {
        return format(Long.parseLong(millis), "MM");
    }

    /**
     * The year and month of a millisecond string, e.g. "2020年05月".
     */
    public static String timesMon2(String millis) {
        return format(Long.parseLong(millis), "yyyy年MM月");
    }

    /**
     * The year of a millisecond string, e.g. "2020年".
     */
    public static String timesYear(String millis) {
        return format(Long.parseLong(millis), "yyyy年");
    }

    /**
     * A yyyy-MM-dd HH:mm:ss time relative to now: 刚刚 under a minute, then N分钟前, N小时前,
     * N天前 up to 30 days, and the date itself (yyyy-MM-dd) beyond that or when it is in the
     * future; the text unchanged when it does not parse.
     */
    public static String timeLogic(String dateStr) {
        long time;
        try {
            time = stringToLong(dateStr, DATE_TIME);
        } catch (ParseException e) {
            e.printStackTrace();
            return dateStr;
        }
        long diff = System.currentTimeMillis() - time;
        long minute = 60 * 1000L;
        long hour = 60 * minute;
        long day = 24 * hour;
        if (diff < 0 || diff >= 30 * day) {
            return format(time, DATE);
        } else if (diff < minute) {
            return "刚刚";
        } else if (diff < hour) {
            return diff / minute + "分钟前";
        } else if (diff < day) {
            return diff / hour + "小时前";
        } else {
            return diff / day + "天前";
        }
    }

    /**
     * True when both millisecond times fall on the same calendar day.
     */
    public static boolean isSameDay(long millis1, long millis2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(millis1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(millis2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isToday(long millis) {
        return isSameDay(millis, System.currentTimeMillis());
    }

    public static boolean isYesterday(long millis) {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        return isSameDay(millis, yesterday.getTimeInMillis());
    }
}
