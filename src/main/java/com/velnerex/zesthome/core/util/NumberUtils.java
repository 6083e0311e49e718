package com.velnerex.zesthome.core.util;

import android.text.TextUtils;

public class NumberUtils {
    //hex
    public static String toHex(String number) {
        //转成16进制
        return Integer.toHexString(Integer.parseInt(number));
    }

    public static int toInt(String str) {
        int result = 0;
        LogUtils.error("String2Int->" + str);
        try {
            result = Integer.valueOf(str);
        } catch (Exception e) {
            LogUtils.error(e.getMessage());
        }
        return result;
    }

    public static Integer toInteger(String str) {
        Integer integer = 0;

        try {
            // Parsing as double accepts decimals and truncates toward zero: "3.7" gives 3, "-2.9"
            // gives -2.
            integer = Double.valueOf(Double.parseDouble(str)).intValue();
        } catch (Exception e) {
            LogUtils.error("数据转换异常：" + str);
            try {
                integer = Integer.parseInt(str);
            } catch (Exception ex) {
            }
        }
        return integer;
    }


    public static Long toLong(String str) {
        Long l = 0L;
        try {
            l = Long.valueOf(str);
        } catch (Exception e) {
            LogUtils.error("数据转换异常：" + str);
        }
        return l;
    }

    public static Float toFloat(String str) {
        Float f = 0F;
        // null and "" return 0 without logging.
        if (str == null || str.length() <= 0) return f;
        try {
            f = Float.valueOf(str);
        } catch (Exception e) {
            LogUtils.error("数据转换异常：" + str);
        }
        return f;
    }

    public static Double toDouble(String str) {
        Double d = 0.0D;
        try {
            d = Double.valueOf(str);
        } catch (Exception e) {
            LogUtils.error("数据转换异常：" + str);
        }
        return d;
    }

    public static boolean isZero(String str) {
        if(str!=null) {
            // Spaces are removed first, so " 0 . 0 " reads as 0.0.
            str = str.replaceAll(" ", "");
        } else {
            str = "";
        }
        if (TextUtils.isEmpty(str)) {
            return true;
        }
        boolean isZero = false;
        try {
            double d = Double.valueOf(str);
            // Any value below 0.00001 counts as zero, negatives included: "-5" gives true, while
            // unparseable text such as "abc" gives false.
            isZero = d < 0.00001;
        } catch (Exception e) {
        }
        return isZero;
    }
}
