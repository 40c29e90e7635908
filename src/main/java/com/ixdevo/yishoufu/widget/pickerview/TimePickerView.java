/*
 * Shows a DatePicker from the given layout in a dialog and reports the chosen day as a Date.
 * setRange limits the days that can be picked to whole years, and setTime moves the picker to the
 * day of a given date. The confirm button turns the picker's year, month and day into a Date at
 * local midnight, passes it to the listener and then closes the dialog. The cancel button only
 * closes the dialog.
 */
package com.ixdevo.yishoufu.widget.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import com.ixdevo.yishoufu.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Date picker shown in a dialog. The layout given to the constructor holds the picker
 * (R.id.timepicker) and the confirm and cancel buttons.
 */
public class TimePickerView {

    public enum Type {
        ALL
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Dialog dialog;
    private final DatePicker datePicker;
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type, int layoutRes) {
        dialog = new Dialog(context);
        dialog.setContentView(layoutRes);
        datePicker = (DatePicker) dialog.findViewById(R.id.timepicker);
        dialog.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, confirming just closes the dialog.
                if (listener != null) {
                    Calendar calendar = Calendar.getInstance();
                    // Clearing first zeroes the time fields, so the Date falls at 00:00 local time
                    // on the picked day. DatePicker and Calendar both count months from 0, so the
                    // month passes through unchanged.
                    calendar.clear();
                    calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    listener.onTimeSelect(calendar.getTime());
                }
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /** The years that can be picked, both included. */
    public void setRange(int startYear, int endYear) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(startYear, Calendar.JANUARY, 1);
        datePicker.setMinDate(calendar.getTimeInMillis());
        // Only year, month and day change on the cleared calendar, so the maximum is 00:00 on 31
        // December of endYear.
        calendar.set(endYear, Calendar.DECEMBER, 31);
        datePicker.setMaxDate(calendar.getTimeInMillis());
    }

    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        // The date's time of day is dropped, and only its year, month and day reach the picker.
        calendar.setTime(date);
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /** The picker stops at both ends of the range; it does not wrap around. */
    public void setCyclic(boolean cyclic) {
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }
}
