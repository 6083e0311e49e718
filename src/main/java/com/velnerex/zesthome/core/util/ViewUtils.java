/*
 * Static helpers for price and count formatting, view alpha and visibility, and null or empty
 * checks.
 */
package com.velnerex.zesthome.core.util;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

public class ViewUtils {

    public static String formatPrice(double price) {
        String result = "";
        double value = price;
        // Prices in (0, 0.01] show as 0.01, e.g. 0.004 gives "0.01"; zero and negatives are not
        // raised.
        if(value <= 0.01 && value > 0){
            value = 0.01;
        }

        value = MathUtil.round(value, 2);

        DecimalFormat format = new DecimalFormat("0.00");
        // The "0.00" pattern prints two decimals, e.g. 12.5 gives "12.50"; adding 0.0 turns a
        // negative zero into positive zero.
        result = format.format(value + 0.0);

        return result;
    }

    public static String formatCount(int i) {
        String result = "";
        // Counts above 999 are capped, e.g. 1500 gives "999".
        if(i<=999) {
            return String.valueOf(i);
        } else {
            result = "999";
        }
        return result;
    }

    public static String formatNumberString(String value) {
        String result = value;
        try {
            // Text that is null or not a number comes back unchanged.
            result = formatPrice(Double.parseDouble(value));
        } catch (Exception e) {
            LogUtils.error(e.getMessage());
        }
        return result;
    }

    public static void setViewAlpha(View view, float filter) {
        if(view.getBackground()==null) {
            view.setBackgroundColor(Color.WHITE);
        }
        // filter is a 0 to 1 fraction; the cast truncates, so 0.5 gives 127.
        int alpha = (int)(255*filter);
        // mutate gives this view its own drawable state, so other views sharing the drawable keep
        // their alpha.
        view.getBackground().mutate().setAlpha(alpha);
    }

    public static void setCountText(TextView view, int count) {
        if (count > 0) {
            view.setVisibility(View.VISIBLE);
            view.setText(formatCount(count));
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static boolean isNull(Object o) {
        return o == null;
    }

    public static boolean isEmptyOrNull(String str) {
        // The literal strings "null" and "undefined" also count as empty.
        return TextUtils.isEmpty(str) || str.equals("null") || str.equals("undefined");
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isEmpty(List<?> list) {
        return isEmptyList(list);
    }

    public static boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmptyMap(Map<?,?> map) {
        return map == null || map.isEmpty();
    }

    static int counter = 0;
    private static long lastTime = 0;
}
