/*
 * Holds fixed analytics strings: one section label plus four element-type identifiers for the
 * appliance, appliance family and accessories lists, and the appliance selection.
 */
package com.zensavo.gsmodappliance.analytics;

public class AnalyticsConstants {

    public static final String SECTION_LABEL = "ACCOUNT";

    public static final String ELEMENT_TYPE_APPLIANCE_LIST = "Account_Appliance_List";
    public static final String ELEMENT_TYPE_APPLIANCE_FAMILY_LIST = "Account_Appliance_Family_List";
    public static final String ELEMENT_TYPE_APPLIANCE_ACCESSORIES_LIST = "Account_Appliance_Accessories_List";
    public static final String ELEMENT_TYPE_APPLIANCE_SELECTION = "Account_My_Appliance";
}
