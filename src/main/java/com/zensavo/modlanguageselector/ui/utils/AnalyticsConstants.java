/*
 * Fixed text labels for a settings section and its language-selection element.
 */
package com.zensavo.modlanguageselector.ui.utils;

public class AnalyticsConstants {

  public static final String SECTION_LABEL = "SETTINGS";
  public static final String ELEMENT_TYPE_LANGUAGE_SELECTION = "Lang_Market_Select";

}
