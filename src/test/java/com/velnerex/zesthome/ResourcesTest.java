/*
 * Checks under Robolectric that the app's resources are packaged. An activity using the app theme
 * inflates the address item layout, its ids resolve to views, and the app name and the product
 * detail tab array hold the expected values.
 */
package com.velnerex.zesthome;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void appLayoutInflatesWithItsIdsAndStrings() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The theme is set before inflating so that themed attributes in the layout can resolve.
        activity.setTheme(R.style.AppTheme);
        View item = LayoutInflater.from(activity).inflate(R.layout.item_address, null);
        assertTrue(item.findViewById(R.id.tv_name) instanceof TextView);
        assertNotNull(item.findViewById(R.id.tv_address));
        assertEquals("家居", activity.getString(R.string.app_name));
        assertEquals(5, activity.getResources().getStringArray(R.array.product_detail_tab).length);
    }
}
