/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), the time picker library, which is not
 * served: the builder of a TimePickerView. It keeps the options the app sets; the picker itself is
 * the framework's DatePickerDialog (see TimePickerView).
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {

    final Context context;
    final OnTimeSelectListener listener;
    int contentTextSize;
    boolean[] type = {true, true, true, false, false, false};
    boolean cyclic;
    Calendar date;
    boolean dialog;
    Integer submitColor;
    Integer cancelColor;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Text size of the wheels (kept; the framework dialog has its own). */
    public TimePickerBuilder setContentTextSize(int size) {
        this.contentTextSize = size;
        return this;
    }

    /** Which of year, month, day, hour, minute, second are picked (kept). */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    /** Whether the wheels wrap around (kept). */
    public TimePickerBuilder isCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    /** The date the picker opens at. */
    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    /** Whether the picker shows as a dialog (kept; it always does). */
    public TimePickerBuilder isDialog(boolean dialog) {
        this.dialog = dialog;
        return this;
    }

    /** Colour of the confirm button. */
    public TimePickerBuilder setSubmitColor(int color) {
        this.submitColor = color;
        return this;
    }

    /** Colour of the cancel button. */
    public TimePickerBuilder setCancelColor(int color) {
        this.cancelColor = color;
        return this;
    }

    /**
     * build passes on only the listener, date and button colours, so type, cyclic, text size and
     * dialog are ignored and hours, minutes and seconds can't be picked, unlike the library, whose
     * wheels follow these settings.
     */
    public TimePickerView build() {
        return new TimePickerView(context, listener, date, submitColor, cancelColor);
    }
}
