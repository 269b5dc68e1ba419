/*
 * A static slot shared across the process for a UserModel.DataBean; it stays null until some code
 * assigns it.
 */
package com.sytatec.bookkeeping.user;

import com.xinqidian.adcommon.login.UserModel;

public class CurrentUser {

    public static UserModel.DataBean userData;

}
