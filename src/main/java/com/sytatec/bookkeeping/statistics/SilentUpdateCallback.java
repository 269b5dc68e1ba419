/*
 * Implements e_2 and records a silent flag, which the no-argument constructor sets to false.
 */
package com.sytatec.bookkeeping.statistics;

import com.xuexiang.xupdate.c.e_2;

public class SilentUpdateCallback implements e_2 {

    private boolean silent;

    public SilentUpdateCallback() {
        this(false);
    }

    public SilentUpdateCallback(boolean silent) {
        this.silent = silent;
    }

}
