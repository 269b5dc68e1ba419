/*
 * Rebuilds the text the field would hold after the edit and tests it against AMOUNT; returning
 * null lets the edit through as typed.
 */
package com.sytatec.bookkeeping.view;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 金额输入过滤
 * Lets money be typed: digits and at most one dot, with at most two digits after it. An edit
 * that would break that is refused and the text stays as it was.
 */
public class AmountInputFilter implements InputFilter {

    /**
     * Matches "", "12", "12.", ".5" and "12.34", but not "12.345" or "1.2.3".
     */
    private static final Pattern AMOUNT = Pattern.compile("^\\d*(\\.\\d{0,2})?$");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder result = new StringBuilder();
        // The text before the range, then the inserted text, then the text after it: dest "12.3"
        // with the cursor at the end and source "4" gives "12.34".
        result.append(dest, 0, dstart);
        result.append(source, start, end);
        result.append(dest, dend, dest.length());
        if (AMOUNT.matcher(result).matches()) {
            return null;   //接受输入
        }
        // Returning the replaced range unchanged keeps the old text.
        return dest.subSequence(dstart, dend);
    }
}
