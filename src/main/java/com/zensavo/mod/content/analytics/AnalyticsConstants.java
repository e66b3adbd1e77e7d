/*
 * String constants for analytics tagging of the help area: a section label, element types for FAQ
 * lists, pages and sections and for manual lists and details, and a fallback label for an FAQ
 * section with no page.
 */
package com.zensavo.mod.content.analytics;

public class AnalyticsConstants {

    // SECTION LABEL
    public static final String SECTION_LABEL_HELP="HELP";

    // ELEMENT TYPE
    public static final String ELEMENT_TYPE_FAQ_LIST = "Help_Faq_List";
    public static final String ELEMENT_TYPE_FAQ_PAGE = "Help_Faq_Page";
    public static final String ELEMENT_TYPE_FAQ_SECTION = "Help_Faq_Section";
    public static final String ELEMENT_TYPE_MANUAL_LIST = "Help_Manual_List";
    public static final String ELEMENT_TYPE_MANUAL_DETAIL = "Help_Manual_Detail";

    // ELEMENT LABEL
    public  static final String ELEMENT_LABEL_DEFAULT_VALUE = "NoFAQPageForThisFAQSection";

}
