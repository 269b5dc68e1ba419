/*
 * Each field is final and observable, so bindings keep the same object and only its value changes.
 */
package com.sytatec.bookkeeping.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

/**
 * View model of the login and register screens. account and password are bound two-way to the
 * input fields.
 */
public class LoginViewModel {

    /**
     * Starts as an empty string, not null, so reading it before any input gives "".
     */
    public final ObservableField<String> account = new ObservableField<>("");

    public final ObservableField<String> password = new ObservableField<>("");

    /** Whether the user agreed to the terms. */
    public final ObservableBoolean agreed = new ObservableBoolean(false);

    /** Whether the password is remembered for the next login. */
    public final ObservableBoolean rememberPassword = new ObservableBoolean(false);

    public LoginViewModel() {
    }
}
