/*
 * Converts between epoch milliseconds, Date and text with SimpleDateFormat in Locale.CHINA, using
 * "yyyy-MM-dd HH:mm:ss" when no pattern is given.
 */
package com.velnerex.zesthome.core.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * 获得格式化后的日期
     * @param format (yyyy-MM-dd HH:mm:ss)
     */
    public static String formatDate(long milliseconds, String format) {
        // Only an exact empty string selects the default pattern here; a new formatter is built on
        // each call.
        if ("".equals(format)) {
            format = "yyyy-MM-dd HH:mm:ss";
        }

        Date date = new Date(milliseconds);

        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /**
     * 获得字符串转成的日期格式
     * @param strDate yyyy-MM-dd HH:mm:ss
     * @param format (yyyy-MM-dd HH:mm:ss)
     */
    public static Date parseDate(String strDate, String format) {
        // Empty input gives the current time rather than null.
        if (ViewUtils.isEmptyOrNull(strDate))
        {
            return new Date();
        }

        if (ViewUtils.isEmptyOrNull(format))
        {
            format = "yyyy-MM-dd HH:mm:ss";
        }

        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.CHINA);
        Date date = null;

        try {
            // On a ParseException the trace is printed and null is returned.
            date = formatter.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * 获得字符串转成的毫秒数
     * @param strDate yyyy-MM-dd HH:mm:ss
     * @param format (yyyy-MM-dd HH:mm:ss)
     */
    public static long parseDateToMillis(String strDate, String format) {
        Date date = parseDate(strDate, format);

        // Unparsable text maps to 0, the same value as the epoch itself.
        if (date == null) {
            return 0;
        } else {
            return date.getTime();
        }
    }
}
