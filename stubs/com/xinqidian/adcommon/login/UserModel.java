/*
 * Stand-in for the maker's ad/sign-in base library (com.xinqidian.adcommon): UserModel, the user
 * record of the maker's sign-in service. The app only passes its DataBean around (the BaseFragment
 * user-info hooks, CurrentUser.userData); no field of it is read, so none is kept.
 */
package com.xinqidian.adcommon.login;

public class UserModel {

    public static class DataBean {
    }
}
