/*
 * Static helpers only. The private constructor stops instances. Density comes from
 * Resources.getSystem(), which reflects the device display rather than any app resource overrides.
 */
package com.velnerex.zesthome.uilibrary.refresh.util;

import android.content.res.Resources;

/**
 * dp and px conversions with the system display metrics, so no context is needed.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values. At
        // density 2.75, 12dp gives 33.0 + 0.5 and truncates to 33, and 2dp gives 5.5 + 0.5 = 6.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
