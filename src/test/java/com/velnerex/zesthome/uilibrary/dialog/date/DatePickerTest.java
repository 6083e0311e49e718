/*
 * Checks DatePicker's year, month and day wheels against calendar rules and the min and max dates.
 * at() turns a calendar date into millis, and drag() synthesizes a touch drag across whole wheel
 * items. The listener records the last date set as "y-m-d", with the month 1-based. Each test
 * relies on the listener firing after a drag, so lastSet shows the date the picker settled on
 * after clamping.
 */
package com.velnerex.zesthome.uilibrary.dialog.date;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.velnerex.zesthome.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DatePickerTest {

    private DatePicker picker;
    private String lastSet;

    /**
     * clear() zeroes every field first, and the month is shifted because Calendar months are
     * 0-based. The time is fixed at noon, well inside the day.
     */
    private static long at(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, 12, 0);
        return c.getTimeInMillis();
    }

    private WheelView wheel(int id) {
        return (WheelView) picker.findViewById(id);
    }

    private int days() {
        return wheel(R.id.day_picker).getData().size();
    }

    /** Drags a wheel up by whole items, which moves its selection down the list, and releases. */
    private static void drag(WheelView wheel, int items) {
        // One wheel item is taken as 40 dp, converted to pixels with the screen density.
        float step = wheel.getResources().getDisplayMetrics().density * 40;
        long t = SystemClock.uptimeMillis();
        float y = 300;
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 0; i < Math.abs(items); i++) {
            // A positive count moves the finger up, so y decreases by one item each step. A
            // negative count moves it down.
            y -= Math.signum(items) * step;
            wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        // The release is what makes the wheel settle and report the date.
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y, 0));
    }

    @Before
    public void setUp() {
        picker = new DatePicker(Robolectric.setupActivity(Activity.class));
        picker.setListener((y, m, d) -> lastSet = y + "-" + m + "-" + d);
        // The default range covers 2020-01-01 to 2030-12-31, so every case below is in bounds.
        picker.setMinDate(at(2020, 1, 1));
        picker.setMaxDate(at(2030, 12, 31));
    }

    @Test
    public void dayCountFollowsTheMonthAndLeapYears() {
        // Each case is year, month, and the expected day count: leap February 29, common February
        // 28, April 30, December 31.
        int[][] cases = {{2020, 2, 29}, {2023, 2, 28}, {2024, 4, 30}, {2024, 12, 31}};
        for (int[] c : cases) {
            // Day 10 exists in every month, so setting it never needs clamping.
            picker.setDate(new Date(at(c[0], c[1], 10)));
            assertEquals(c[0] + "-" + c[1], c[2], days());
        }
    }

    @Test
    public void changingMonthOrYearClampsTheDay() {
        picker.setDate(new Date(at(2024, 1, 31)));
        // Moving from 2024-01-31 to February clamps the day to 29. Going back a year clamps it to
        // 28. Moving on to March keeps 28, even though March offers 31 days.
        drag(wheel(R.id.month_picker), 1);
        assertEquals("2024-2-29", lastSet);
        assertEquals(29, days());
        drag(wheel(R.id.year_picker), -1);
        assertEquals("2023-2-28", lastSet);
        assertEquals(28, days());
        drag(wheel(R.id.month_picker), 1);
        assertEquals("2023-3-28", lastSet);
        assertEquals(31, days());
    }

    @Test
    public void wheelsStopAtTheMinAndMaxDates() {
        picker.setMinDate(at(2023, 11, 20));
        picker.setMaxDate(at(2024, 2, 10));
        // With bounds of 2023-11-20 and 2024-02-10, the wheels list only what falls inside them.
        // The days stop at 10 in the max month.
        picker.setDate(new Date(at(2024, 2, 10)));
        assertEquals("[2023, 2024]", wheel(R.id.year_picker).getData().toString());
        assertEquals("[1, 2]", wheel(R.id.month_picker).getData().toString());
        assertEquals(10, days());
        // Dropping to 2023 leaves months 11 and 12, and the date is raised to the min, 2023-11-20.
        // November then offers days 20 to 30, which is 11 items.
        drag(wheel(R.id.year_picker), -1);
        assertEquals("[11, 12]", wheel(R.id.month_picker).getData().toString());
        assertEquals("2023-11-20", lastSet);
        assertEquals(11, days());
    }
}
