/*
 * Mutable flag holder; a new instance starts with updated false until setUpdated(true) is called.
 */
package com.sytatec.bookkeeping.viewmodel;

/**
 * EventBus event: bills changed; an updated one makes StatisticsFragment reload its charts.
 */
public class DbUpdateEvent {

    private boolean updated;

    public boolean isUpdated() {
        return this.updated;
    }

    public void setUpdated(boolean updated) {
        this.updated = updated;
    }
}
