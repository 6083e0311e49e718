/*
 * Checks through drawn pixels that a CustomRoundLinearLayout with a 20 px radius clips both its
 * own red background and a red child that fills it. Two 100 px layouts sit side by side in a row.
 * After the main looper idles, the test reads the Bitmap that AppHost.frame returns for the row
 * and samples each layout's center and two corner points.
 */
package com.velnerex.zesthome.uilibrary;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velnerex.zesthome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import apphost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomRoundLinearLayoutTest {

    @Test
    public void theBackgroundAndTheChildrenStayInsideTheRoundedCorners() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The radius is given as an attribute, the way XML inflation would pass it.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.crlRadius, "20px").build();
        CustomRoundLinearLayout withBackground = new CustomRoundLinearLayout(activity, attrs);
        withBackground.setBackgroundColor(Color.RED);
        CustomRoundLinearLayout withChild = new CustomRoundLinearLayout(activity, attrs);
        View child = new View(activity);
        child.setBackgroundColor(Color.RED);
        withChild.addView(child, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout row = new LinearLayout(activity);
        row.addView(withBackground, new LinearLayout.LayoutParams(100, 100));
        row.addView(withChild, new LinearLayout.LayoutParams(100, 100));
        activity.setContentView(row);
        // Idling runs the pending layout, so the views have sizes and window positions before the
        // frame is taken.
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap frame = AppHost.frame(row);
        for (View layout : new View[]{withBackground, withChild}) {
            int[] at = new int[2];
            layout.getLocationInWindow(at);
            // The center (50, 50) lies inside the rounded shape and must be red. Points 1 px in
            // from the top-left and bottom-right corners lie outside a 20 px arc, about 27 px and
            // 25 px from the arc centers, so they must not be red.
            assertEquals(Color.RED, frame.getPixel(at[0] + 50, at[1] + 50));
            assertNotEquals(Color.RED, frame.getPixel(at[0] + 1, at[1] + 1));
            assertNotEquals(Color.RED, frame.getPixel(at[0] + 98, at[1] + 98));
        }
    }
}
