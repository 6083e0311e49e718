/*
 * Shows a duration in three labels as two-digit hours, minutes and seconds. The private setText
 * splits a millisecond count into those parts, drops whole days, and pads each part before passing
 * it to setTimeText. Callers can also use setTimeText directly with strings they have formatted
 * themselves.
 */
package com.velnerex.zesthome.view.product.detail.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerex.zesthome.R;

public class TimeLayout extends LinearLayout {
    @BindView(R.id.tv_h)
    TextView tvH;
    @BindView(R.id.tv_m)
    TextView tvM;
    @BindView(R.id.tv_s)
    TextView tvS;

    /**
     * Unit sizes in milliseconds; setText divides by these and keeps the remainders, in the order
     * day, hour, minute.
     */
    long hourMillis = 60 * 60 * 1000;
    long minuteMillis = 60 * 1000;
    long dayMillis = hourMillis * 24;

    public TimeLayout(Context context) {
        super(context);
        initView();
    }

    public TimeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TimeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Pads single digits: 7 becomes "07", while 12 stays "12".
     */
    private String formatTime(long time) {
        return time >= 10 ? String.valueOf(time) : "0" + time;

    }

    private void initView() {

        inflate(getContext(), R.layout.layout_time, this);
        ButterKnife.bind(this);
    }

    /**
     * Example: 90,061,000 ms is one day plus 3,661,000 ms, which gives "01", "01", "01".
     * Milliseconds below a whole second are truncated.
     */
    private void setText(long time) {
        long hour = 0;
        long minute = 0;
        long sencond;
        // 天数不显示，只保留余下的时分秒
        if (time >= dayMillis) {
            long day = time / dayMillis;
            time = time % dayMillis;
        }
        if (time >= hourMillis) {
            hour = time / hourMillis;
            time = time % hourMillis;
        }
        if (time >= minuteMillis) {
            minute = time / minuteMillis;
            time = time % minuteMillis;
        }
        sencond = time / 1000;
        setTimeText(formatTime(hour), formatTime(minute), formatTime(sencond));
    }

    public void setTimeText(String h,String m,String s) {
        tvH.setText(h);
        tvM.setText(m);
        tvS.setText(s);
    }
}
