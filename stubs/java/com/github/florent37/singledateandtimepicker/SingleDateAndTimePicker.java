// Stand-in for com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker (the wheel
// date-and-time picker library): three NumberPicker wheels built in code (day, hour, minute)
// whose combination is the picked date; nothing earlier than the minimum date can be picked.
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Builds the picker from three platform NumberPicker wheels and always uses a 24-hour clock with
 * one-minute steps. The day wheel offers 365 days from the first selectable day. Any pick outside
 * that span, or before the minimum date, is moved to the nearest end. SingleDateAndTimePicker
 * instead draws its own wheel views and can show a 12-hour clock with an AM/PM wheel and a minute
 * step.
 */
public class SingleDateAndTimePicker extends LinearLayout {

    /** Number of days offered, starting at the first selectable day. */
    private static final int DAYS = 365;

    private final NumberPicker mDayPicker;
    private final NumberPicker mHourPicker;
    private final NumberPicker mMinutePicker;
    /** Midnight of the first day on the day wheel: today, or the minimum date's day. */
    private final Calendar mFirstDay = Calendar.getInstance();
    private Date mMinDate;
    private Date mSelected;

    public SingleDateAndTimePicker(Context context) {
        this(context, null);
    }

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mDayPicker = addWheel(context, DAYS, 2f);
        mHourPicker = addWheel(context, 24, 1f);
        mMinutePicker = addWheel(context, 60, 1f);
        mHourPicker.setDisplayedValues(twoDigits(24));
        mMinutePicker.setDisplayedValues(twoDigits(60));
        startOfDay(mFirstDay);
        showDayLabels();
        Calendar now = Calendar.getInstance();
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);
        mSelected = limit(now.getTime());
        showSelected();
    }

    /** The picked day and time. */
    public Date getDate() {
        return new Date(mSelected.getTime());
    }

    public void selectDate(Calendar calendar) {
        mSelected = limit(calendar.getTime());
        showSelected();
    }

    /** The day wheel then starts at this date's day, and earlier picks are moved up to it. */
    public void setMinDate(Date minDate) {
        mMinDate = new Date(minDate.getTime());
        mFirstDay.setTime(minDate);
        startOfDay(mFirstDay);
        showDayLabels();
        mSelected = limit(mSelected);
        showSelected();
    }

    private NumberPicker addWheel(Context context, int count, float weight) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setMinValue(0);
        wheel.setMaxValue(count - 1);
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        wheel.setOnValueChangedListener((picker, oldValue, newValue) -> readWheels());
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return wheel;
    }

    private void readWheels() {
        Calendar picked = (Calendar) mFirstDay.clone();
        picked.add(Calendar.DAY_OF_YEAR, mDayPicker.getValue());
        picked.set(Calendar.HOUR_OF_DAY, mHourPicker.getValue());
        picked.set(Calendar.MINUTE, mMinutePicker.getValue());
        mSelected = limit(picked.getTime());
        showSelected();
    }

    /** Keeps a date within the wheels' span and not before the minimum date. */
    private Date limit(Date date) {
        Date first = mMinDate != null ? mMinDate : mFirstDay.getTime();
        if (date.before(first)) {
            return new Date(first.getTime());
        }
        Calendar last = (Calendar) mFirstDay.clone();
        last.add(Calendar.DAY_OF_YEAR, DAYS);
        last.add(Calendar.MINUTE, -1);
        return date.after(last.getTime()) ? last.getTime() : new Date(date.getTime());
    }

    private void showSelected() {
        Calendar selected = Calendar.getInstance();
        selected.setTime(mSelected);
        mHourPicker.setValue(selected.get(Calendar.HOUR_OF_DAY));
        mMinutePicker.setValue(selected.get(Calendar.MINUTE));
        startOfDay(selected);
        Calendar day = (Calendar) mFirstDay.clone();
        int offset = 0;
        while (day.before(selected)) {
            day.add(Calendar.DAY_OF_YEAR, 1);
            offset++;
        }
        mDayPicker.setValue(offset);
    }

    private void showDayLabels() {
        SimpleDateFormat format = new SimpleDateFormat("EEE d MMM", Locale.getDefault());
        String[] labels = new String[DAYS];
        Calendar day = (Calendar) mFirstDay.clone();
        for (int i = 0; i < DAYS; i++) {
            labels[i] = format.format(day.getTime());
            day.add(Calendar.DAY_OF_YEAR, 1);
        }
        mDayPicker.setDisplayedValues(labels);
    }

    private static String[] twoDigits(int count) {
        String[] values = new String[count];
        for (int i = 0; i < count; i++) {
            values[i] = String.format(Locale.US, "%02d", i);
        }
        return values;
    }

    private static void startOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
