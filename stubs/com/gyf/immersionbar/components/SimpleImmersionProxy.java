/*
 * Stand-in for ImmersionBar (com.gyf.immersionbar), the status-bar library: SimpleImmersionProxy,
 * which a support-library Fragment feeds with its lifecycle calls and which calls the owner's
 * initImmersionBar() whenever the fragment becomes visible (activity created, visible to the user,
 * not hidden) and immersionBarEnabled(). See ImmersionBar for why it is a stand-in.
 */
package com.gyf.immersionbar.components;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class SimpleImmersionProxy {

    private Fragment fragment;
    private SimpleImmersionOwner owner;
    private boolean activityCreated;

    /**
     * @param fragment a Fragment that implements SimpleImmersionOwner
     */
    public SimpleImmersionProxy(Fragment fragment) {
        if (!(fragment instanceof SimpleImmersionOwner)) {
            throw new IllegalArgumentException("the fragment must implement SimpleImmersionOwner");
        }
        this.fragment = fragment;
        this.owner = (SimpleImmersionOwner) fragment;
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            apply();
        }
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        activityCreated = true;
        apply();
    }

    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            apply();
        }
    }

    /** A configuration change (e.g. rotation) re-applies the settings of a visible page. */
    public void onConfigurationChanged(Configuration newConfig) {
        apply();
    }

    public void onDestroy() {
        activityCreated = false;
        fragment = null;
        owner = null;
    }

    private void apply() {
        if (fragment != null && activityCreated && fragment.getUserVisibleHint() && !fragment.isHidden()
                && owner.immersionBarEnabled()) {
            owner.initImmersionBar();
        }
    }
}
