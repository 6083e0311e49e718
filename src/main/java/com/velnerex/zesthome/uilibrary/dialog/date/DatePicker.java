/*
 * A three-wheel year, month and day picker limited to a minimum and maximum date, holding the
 * chosen date in the Calendar field current. setMinDate and setMaxDate must run before setDate,
 * which fills the year wheel from those limits and then narrows the month and day wheels through
 * setMonthArea and setDayArea. Each wheel's select callback rewrites current and rebuilds the
 * narrower wheels, clamping the old month or day into the new range. After each change, the whole
 * date goes to OnDateSelectedListener with a month from 1 to 12.
 */
package com.velnerex.zesthome.uilibrary.dialog.date;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.velnerex.zesthome.core.util.LogUtils;
import com.velnerex.zesthome.uilibrary.ResourceIds.LayoutIds;
import com.velnerex.zesthome.uilibrary.ResourceIds.ViewIds;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/*
*  WheelView 选择日期控件
* */
public class DatePicker extends LinearLayout
{

    private WheelView dayPicker;
    private WheelView yearPicker;
    private WheelView monthPicker;

    /**
     * Limits that are inclusive at both ends, plus the chosen date; the limits are null until
     * setMaxDate and setMinDate are called.
     */
    private Calendar maxDate;
    private Calendar minDate;
    private Calendar current;

    private LayoutInflater inflater;

    private OnDateSelectedListener onDateSelectedListener;

    public interface OnDateSelectedListener
    {
        void onDateSelected(int year, int month, int day);
    }

    public DatePicker(Context context)
    {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        init();
    }

    private void init()
    {
        // Inflates the three-wheel layout into this LinearLayout so the wheel ids can be found
        // right after.
        inflater.inflate(LayoutIds.layout_date_picker, this, true);

        yearPicker = (WheelView) this.findViewById(ViewIds.year_picker);
        monthPicker = (WheelView) this.findViewById(ViewIds.month_picker);
        dayPicker = (WheelView) this.findViewById(ViewIds.day_picker);

        yearPicker.setOnSelectListener(new WheelView.OnSelectListener()
        {
            @Override
            public void onSelect(int index, String chooseText)
            {
                // Month and day are saved before current is reset, so they can be clamped into the
                // new year's ranges.
                int month = getMonth();
                int day = getDayOfMonth();

                // Day 1 is set first so the Calendar cannot roll over; for example, day 31 moved
                // into a 30-day month would slip into the next month.
                current.set(Integer.parseInt(chooseText), getMonth() - 1, 1);

                setMonthArea(month);
                setDayArea(day);

                onDateSelectedListener.onDateSelected(getYear(), getMonth(), getDayOfMonth());
            }

            @Override
            public void onScroll(int index, String chooseText)
            {

            }
        });

        monthPicker.setOnSelectListener(new WheelView.OnSelectListener()
        {
            @Override
            public void onSelect(int index, String chooseText)
            {
                int day = getDayOfMonth();

                // The day is reset to 1 for the same reason, so getActualMaximum in setDayArea
                // measures the newly chosen month.
                current.set(getYear(), Integer.parseInt(chooseText) - 1, 1);

                setDayArea(day);

                onDateSelectedListener.onDateSelected(getYear(), getMonth(), getDayOfMonth());
            }

            @Override
            public void onScroll(int index, String chooseText)
            {

            }
        });


        dayPicker.setOnSelectListener(new WheelView.OnSelectListener()
        {
            @Override
            public void onSelect(int index, String chooseText)
            {
                current.set(getYear(), getMonth() - 1, Integer.parseInt(chooseText));

                onDateSelectedListener.onDateSelected(getYear(), getMonth(), getDayOfMonth());
            }

            @Override
            public void onScroll(int index, String chooseText)
            {

            }
        });

        // Created at the end of init; the select callbacks only read it once a wheel selection
        // fires.
        current = Calendar.getInstance();
    }

    /**
     * Builds the day list for the current month and clamps day into it. For example, with minDate
     * on day 10 of this month and day 3 passed in, the list runs from 10 to the month's end and
     * day becomes 10.
     */
    private void setDayArea(int day)
    {
        int min, max;

        if (getYear() == yearOf(minDate) && getMonth() == monthOf(minDate))
            min = dayOf(minDate);
        else
            min = 1;

        if (getYear() == yearOf(maxDate) && getMonth() == monthOf(maxDate))
            max = dayOf(maxDate);

        else
            max = current.getActualMaximum(Calendar.DAY_OF_MONTH);

        ArrayList<String> data = new ArrayList<>();

        for (int i = min; i <= max; i++)
        {
            data.add("" + i);
        }

        if (day < min)
            day = min;
        else if (day > max)
            day = max;

        dayPicker.setData(data);
        dayPicker.setSelect(day);

        // current is rewritten so it always matches the day shown on the wheel.
        current.set(getYear(), getMonth() - 1, day);
    }

    /**
     * Builds the month list for the current year and clamps month into it. For example, with
     * maxDate in this year in month 6 and month 9 passed in, the list runs from 1 to 6 and month
     * becomes 6.
     */
    private void setMonthArea(int month)
    {
        int min, max;

        if (getYear() == yearOf(minDate))
            min = monthOf(minDate);
        else
            min = 1;

        if (getYear() == yearOf(maxDate))
            max = monthOf(maxDate);
        else
            max = 12;

        ArrayList<String> data = new ArrayList<>();

        for (int i = min; i <= max; i++)
            data.add("" + i);

        if (month < min)
            month = min;
        else if (month > max)
            month = max;

        monthPicker.setData(data);
        monthPicker.setSelect(month);

        current.set(getYear(), month - 1, getDayOfMonth());
    }

    public int yearOf(Calendar calendar)
    {
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Returns this so calls can be chained.
     */
    public DatePicker setListener(OnDateSelectedListener listener)
    {
        this.onDateSelectedListener = listener;
        return this;
    }

    public int monthOf(Calendar calendar)
    {
        // Calendar.MONTH runs from 0 to 11, so 1 is added to give months from 1 to 12.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public int dayOf(Calendar calendar)
    {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public int getDayOfMonth()
    {
        return current.get(Calendar.DAY_OF_MONTH);
    }

    public int getMonth()
    {
        return current.get(Calendar.MONTH) + 1;
    }

    public long getTime()
    {
        return current.getTimeInMillis();
    }

    public int getYear()
    {
        return current.get(Calendar.YEAR);
    }

    /**
     * Needs minDate and maxDate to be set, since the year range is read from them.
     */
    public void setDate(Date date)
    {
        current.setTime(date);

        ArrayList<String> years = new ArrayList<>();

        // The upper bound plus one makes the year range include maxDate's year.
        for (int i = minDate.get(Calendar.YEAR); i < maxDate.get(Calendar.YEAR) + 1; i++)
            years.add(i + "");

        yearPicker.setData(years);
        yearPicker.setSelect(getYear());

        setMonthArea(getMonth());
        setDayArea(getDayOfMonth());

        // The initial date is reported here; when no listener is set, only an error is logged.
        if (onDateSelectedListener != null)
            onDateSelectedListener.onDateSelected(getYear(), getMonth(), getDayOfMonth());

        else
            LogUtils.error("请在set之前设置listener");
    }

    /**
     * Converts epoch milliseconds to a Calendar in the default time zone for field comparisons.
     */
    public void setMaxDate(long maxDate)
    {
        Calendar max = Calendar.getInstance();

        max.setTimeInMillis(maxDate);

        this.maxDate = max;
    }

    public void setMinDate(long minDate)
    {
        Calendar min = Calendar.getInstance();

        min.setTimeInMillis(minDate);

        this.minDate = min;
    }
}
