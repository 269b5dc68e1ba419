/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), the time picker library, which is not
 * served: the picker built by TimePickerBuilder. show() opens the framework's DatePickerDialog at
 * the set date; its OK button calls OnTimeSelectListener.onTimeSelect with the chosen day (time of
 * day taken from the set date) and the dialog's DatePicker.
 */
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {

    private final Context context;
    private final OnTimeSelectListener listener;
    private final Integer submitColor;
    private final Integer cancelColor;
    private Calendar date;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar date,
                          Integer submitColor, Integer cancelColor) {
        this.context = context;
        this.listener = listener;
        this.submitColor = submitColor;
        this.cancelColor = cancelColor;
        setDate(date);
    }

    /** The date the picker opens at next (now when null). */
    public void setDate(Calendar date) {
        this.date = (Calendar) (date != null ? date : Calendar.getInstance()).clone();
    }

    public void show() {
        final Calendar start = (Calendar) date.clone();
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar chosen = (Calendar) start.clone();
                // Only year, month and day are set, so the time of day comes from the date set
                // before show(), unlike the library, which returns what all its wheels show.
                chosen.set(year, month, dayOfMonth);
                if (listener != null) {
                    listener.onTimeSelect(chosen.getTime(), view);
                }
            }
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        dialog.show();
        colorButton(dialog.getButton(DialogInterface.BUTTON_POSITIVE), submitColor);
        colorButton(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), cancelColor);
    }

    private static void colorButton(Button button, Integer color) {
        if (button != null && color != null) {
            button.setTextColor(color);
        }
    }
}
