/*
 * Fixed string labels for the news and home sections and for their element types, including news
 * view and click types and a recipe element type, kept together as shared public constants.
 */
package com.zensavo.modnews;

public class NewsSebAnaConstant {

    //Sections
    public static final String SECTION_LABEL_NEWS = "NEWS";
    public static final String SECTION_LABEL_HOME = "HOME";

    //Elements types  - home
    public static final String ELEMENT_TYPE_HOME = "Home";
    public static final String ELEMENT_TYPE_HOME_NEWS = "Home_News";

    //Elements types  - news
    public static final String ELEMENT_TYPE_LIST_NEWS = "News_List";
    public static final String ELEMENT_TYPE_NEWS_VIEW = "news_view";
    public static final String ELEMENT_TYPE_NEWS_CLICK = "news_click";

    public static final String LOADNEWS_ELEMENT_TYPE_RECIPE = "recipe";
}
