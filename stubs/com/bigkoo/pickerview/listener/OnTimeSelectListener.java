/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), the time picker library, which is not
 * served: the listener told of the chosen date.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /**
     * @param date the chosen date
     * @param v    the picker's view (may be null)
     */
    void onTimeSelect(Date date, View v);
}
