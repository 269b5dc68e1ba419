/*
 * Carries one boolean flag through a getter and setter; a new instance starts false until
 * setEnabled is called.
 */
package com.sytatec.bookkeeping.viewmodel;

/**
 * EventBus event: assets changed; an enabled one makes AssetsFragment reload.
 */
public class ToggleState {

    private boolean enabled;

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
