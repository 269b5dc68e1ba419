/*
 * Stand-in for ImmersionBar (com.gyf.immersionbar), the status-bar library: the owner a
 * SimpleImmersionProxy calls back. See ImmersionBar for why it is a stand-in.
 */
package com.gyf.immersionbar.components;

public interface SimpleImmersionOwner {

    /** Sets up the status bar of the page (called when the page becomes visible). */
    void initImmersionBar();

    /** Whether the proxy calls initImmersionBar at all. */
    boolean immersionBarEnabled();
}
