/*
 * Stand-in for the maker's ad/sign-in base library (com.xinqidian.adcommon): AppConfig, the
 * library's settings. Only the update query the app passes to UpdateChecker.check is kept.
 */
package com.xinqidian.adcommon.config;

public final class AppConfig {

    /**
     * The query the maker's update service took; the stand-in UpdateChecker does not send it.
     */
    public static final String UPDATE_PARAM = "app_update";

    private AppConfig() {
    }
}
