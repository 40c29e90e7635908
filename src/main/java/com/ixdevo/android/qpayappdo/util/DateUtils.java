/*
 * Date and time helpers built on SimpleDateFormat, each creating its own formatter on every call,
 * so no formatter instance is shared. Formatting helpers render the current moment, a given Date,
 * or an offset from now. Parsing helpers turn strings into Dates and compare their millisecond
 * values. Parse failures are absorbed: each parsing method returns its starting value (empty
 * string, original input, 0 or false) instead of throwing.
 */
package com.ixdevo.android.qpayappdo.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期/时间相关通用方法。
 */
public class DateUtils {

    /** 星期几中文名（"yyyy-MM-dd"/"yyyy-MM-dd HH:mm:ss" 入参均可）。 */
    public static String weekdayOf(String date) {
        SimpleDateFormat fmt;
        // The pattern is chosen by length alone: exactly ten characters is read as a date only,
        // anything else as a date plus a time. A null date throws here, before the try.
        if (date.length() == 10) {
            fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        } else {
            fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        }
        int w = 0;
        try {
            Date d = fmt.parse(date);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and the switch below maps
            // those values. A failed parse leaves w at 0, so no case matches and the result is
            // empty.
            w = cal.get(Calendar.DAY_OF_WEEK);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String weekday = "";
        switch (w) {
            case 1: weekday = "周日"; break;
            case 2: weekday = "周一"; break;
            case 3: weekday = "周二"; break;
            case 4: weekday = "周三"; break;
            case 5: weekday = "周四"; break;
            case 6: weekday = "周五"; break;
            case 7: weekday = "周六"; break;
        }
        return weekday;
    }

    /** 当前日期 "yyyy-MM-dd"。 */
    public static String today() {
        Date d = new Date();
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(d);
    }

    /** 当前日期时间 "yyyy-MM-dd HH:mm:ss"。 */
    public static String currentDateTime() {
        Date d = new Date();
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(d);
    }

    /** Date 转 "yyyy-MM-dd" 字符串。 */
    public static String formatDate(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(d);
    }

    /** Date 转 "MMyy" 字符串（如 0627）。 */
    public static String formatCardExpiry(Date d) {
        // The result is a two-digit month followed by a two-digit year, with no separator.
        return new SimpleDateFormat("MMyy", Locale.CHINA).format(d);
    }

    /** 当前时间 "HH:mm:ss"。 */
    public static String currentTime() {
        return new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * 把 "yyyy-MM" 格式化为 "yy年MM月"（如 2026-06 → 26年06月）。
     * 解析失败返回原输入。
     */
    public static String formatMonthYear(String yearMonth) {
        String result = yearMonth;
        try {
            // These two formatters use the default locale, unlike the others in this class.
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM");
            SimpleDateFormat fmt2 = new SimpleDateFormat("yy年MM月");
            // This ParsePosition overload returns null on bad input instead of throwing.
            // Formatting that null then throws, and the catch keeps the original string, so "abc"
            // comes back as "abc".
            Date date = fmt.parse(yearMonth, new ParsePosition(0));
            result = fmt2.format(date);
        } catch (Exception e) {
            // fallback to original string
        }
        return result;
    }

    /** 当前日期+N天，返回 "yyyy-MM-dd"。 */
    public static String dateAfterDays(int days) {
        String reusableDate = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date d = new Date();
            // The arithmetic works in whole seconds; dropping the milliseconds cannot change the
            // formatted day. days * 24 * 60 * 60 is evaluated in int, so it stays exact only while
            // the absolute value of days is at most 24855. For example, days = 2 adds 172800
            // seconds.
            long mday = d.getTime() / 1000 + days * 24 * 60 * 60;
            d.setTime(mday * 1000);
            reusableDate = sdf.format(d);
        } catch (Exception e) {
            // ignore, 保持原样返回空
        }
        return reusableDate;
    }

    /** 当前时间是否在 [start, end]（"HH:mm:ss"）闭区间。 */
    public static boolean isTimeInRange(String start, String end) {
        boolean isReservedTime = false;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
            // Each string is parsed with time fields only, so all three values fall on the same
            // base day and comparing milliseconds compares the time of day alone. The range cannot
            // wrap past midnight: with start "22:00:00" and end "06:00:00", no time passes both
            // checks.
            long gmtStartTime = sdf.parse(start).getTime();
            // Formatting the current time and parsing it back places it on the same base day as
            // start and end.
            long gmtCorrendTime = sdf.parse(DateUtils.currentTime()).getTime();
            long gmtEndTime = sdf.parse(end).getTime();

            if (gmtStartTime <= gmtCorrendTime && gmtCorrendTime <= gmtEndTime) {
                isReservedTime = true;
            }
        } catch (Exception e) {
            // ignore
        }
        return isReservedTime;
    }

    /**
     * 比较两个 "yyyy-MM-dd HH:mm:ss" 日期。
     * @return 1 表示 date1 更大、-1 表示 date1 更小、0 表示相等
     */
    public static int compareDateTime(String date1, String date2) {
        final int COMPARETOP = 1;
        final int COMPARELOWER = -1;

        int flag = 0;
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            Date dateTime1 = dateFormatter.parse(date1);
            Date dateTime2 = dateFormatter.parse(date2);

            // A parse failure leaves flag at 0, which callers cannot tell apart from two equal
            // values.
            if (dateTime1.getTime() > dateTime2.getTime()) {
                flag = COMPARETOP;
            } else if (dateTime1.getTime() < dateTime2.getTime()) {
                flag = COMPARELOWER;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 比较两个 "yyyy-MM-dd" 日期。
     * @return 1 表示 date1 更大、-1 表示 date1 更小、0 表示相等
     */
    public static int compareDate(String startDate, String endDate) {
        final int COMPARETOP = 1;
        final int COMPARELOWER = -1;

        int flag = 0;
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            // Both strings parse to midnight of their day, so only the calendar day affects the
            // result.
            Date dateTime1 = dateFormatter.parse(startDate);
            Date dateTime2 = dateFormatter.parse(endDate);

            if (dateTime1.getTime() > dateTime2.getTime()) {
                flag = COMPARETOP;
            } else if (dateTime1.getTime() < dateTime2.getTime()) {
                flag = COMPARELOWER;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return flag;
    }

    /**
     * 判断 value 是否落在 [start, end]（"yyyy-MM-dd HH:mm:ss"）闭区间。
     */
    public static boolean isDateTimeInRange(String start, String value, String end) {
        boolean isReservedTime = false;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            long gmtStartTime = sdf.parse(start).getTime();
            long gmtCorrendTime = sdf.parse(value).getTime();
            long gmtEndTime = sdf.parse(end).getTime();

            // Both bounds are inclusive, so a value equal to start or end returns true. A start
            // later than end, or any string that fails to parse, returns false.
            if (gmtStartTime <= gmtCorrendTime && gmtCorrendTime <= gmtEndTime) {
                isReservedTime = true;
            }
        } catch (Exception e) {
            // ignore
        }
        return isReservedTime;
    }

    /** 当前日期 "yyyy-MM-dd"。 */
    public static String currentDate() {
        Date d = new Date();
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(d);
    }
}
