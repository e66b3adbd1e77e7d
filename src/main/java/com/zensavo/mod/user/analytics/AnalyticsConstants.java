/*
 * Holds fixed string labels for analytics: one section label and several element-type labels for
 * account screens such as home, newsletters, personal information, sign-in and sign-up. It has
 * only public static constants and an empty public constructor, so nothing is computed at runtime.
 */
package com.zensavo.mod.user.analytics;

public class AnalyticsConstants {
    public static final String SECTION_LABEL = "ACCOUNT";

    public static final String ELEMENT_TYPE_ACCOUNT_CONNECTION_IDENTIFIERS = "Account_My_account";

    public static final String ELEMENT_TYPE_ACCOUNT_HOME = "Account_Home";
    public static final String ELEMENT_TYPE_ACCOUNT_LOGIN_INCITEMENT = "Login_Incitement";
    public static final String ELEMENT_TYPE_ACCOUNT_NEWSLETTERS = "Account_Newsletters";
    public static final String ELEMENT_TYPE_ACCOUNT_PERSONAL_INFORMATION = "Account_Personal_Information";
    public static final String ELEMENT_TYPE_ACCOUNT_SIGN_IN = "Account_Form";
    public static final String ELEMENT_TYPE_ACCOUNT_SIGN_IN_SIGN_UP = "Account_Sign_in_sign_up";
    public static final String ELEMENT_TYPE_ACCOUNT_SIGN_UP = "Account_New_Form_Account";

    public AnalyticsConstants() {
    }
}
