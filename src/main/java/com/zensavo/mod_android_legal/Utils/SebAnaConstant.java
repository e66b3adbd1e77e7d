/*
 * Section label and element type string pairs for legal content and cookies; both pairs share one
 * section label.
 */
package com.zensavo.mod_android_legal.Utils;

public class SebAnaConstant {


    public static final String SECTION_LABEL_LEGAL = "ACCOUNT";
    public static final String ELEMENT_TYPE_LEGAL = "Account_Legal_Content";

    public static final String SECTION_LABEL_COOKIE = "ACCOUNT";
    public static final String ELEMENT_TYPE_COOKIE = "Account_Legal_Cookies";
}
