/*
 * Carries one boolean flag through a getter and setter; a new instance starts false until
 * setEnabled is called.
 */
package com.sytatec.bookkeeping.viewmodel;

/**
 * EventBus event: bills changed; an enabled one makes BillFragment reload its list.
 */
public class SwitchState {

    private boolean enabled;

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
