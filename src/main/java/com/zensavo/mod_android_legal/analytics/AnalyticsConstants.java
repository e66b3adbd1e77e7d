/*
 * Two constant string labels, one an analytics element type and one a section.
 */
package com.zensavo.mod_android_legal.analytics;

public class AnalyticsConstants {
    public final static String ELEMENT_TYPE_LEGAL_CONTENT = "Account_Legal_Content";
    public final static String SECTION_LABEL = "ACCOUNT";
}
