package com.zensavo.mod.content.data.model;

import com.zensavo.mod.content.data.exceptions.NotUniqueTypeException;
import com.zensavo.mod.content.util.StringUtil;

import java.util.Arrays;
import java.util.List;

/**
 * ContentType is an enum representing data types returned from API. Each enumerate value may
 * correspond to one or more data types.
 */
public enum ContentType {

    /**
     * Each constant lists the raw API type values it covers. For example, FAQ covers SECTION_1,
     * SECTION_2, SECTION_3 and DOCUMENT. A value listed under two constants makes fromType throw.
     */
    FAQ(ContentObject.TYPE_FAQ_SECTION_1,
            ContentObject.TYPE_FAQ_SECTION_2,
            ContentObject.TYPE_FAQ_SECTION_3,
            ContentObject.TYPE_FAQ_DOCUMENT),
    WEBVIEW_FAQ(ContentObject.WEBVIEW_FAQ),
    MANUAL(ContentObject.TYPE_MANUAL),
    EXTERNAL_URL(ContentObject.TYPE_EXTERNAL_URL),
    RECIPE_REPORT_EMAIL(ContentObject.TYPE_RECIPE_REPORT_EMAIL),
    RECIPE_CREATION_URL(ContentObject.TYPE_RECIPE_CREATION_URL),
    APPLIANCESHOP(ContentObject.TYPE_APPLIANCESHOP),
    PNNS_DETAILS(ContentObject.TYPE_PNNS_DETAILS),
    EXPLANATION(ContentObject.TYPE_EXPLANATION);

    private List<String> mAvailableTypes;

    private ContentType(String... types) {
        mAvailableTypes = Arrays.asList(types);
    }

    /**
     * This method defines correspondences between content types and remote data types.
     * It iterates over all available ContentTypes and determines which ones corresponds
     * to the typeName data type.
     *
     * @param typeName The data type used in API responses.
     * @return The corresponding content type, or null if no content type match typeName.
     */
    public static ContentType fromType(String typeName) {
        ContentType contentType = null;
        for (ContentType currentType : ContentType.values()) {
            for (String currentTypeName : currentType.mAvailableTypes) {
                if (StringUtil.equals(currentTypeName, typeName)) {
                    if (contentType != null) {
                        throw new NotUniqueTypeException("Type \"" + typeName + "\" corresponds to more " +
                                "than one ContentType.");
                    }

                    contentType = currentType;
                    // This break only leaves the inner loop, and the outer loop goes on to check
                    // the remaining constants.
                    break;
                }
            }
        }

        return contentType;
    }

    /**
     * Matches on the constant name, ignoring case, not on the raw API types. It returns null when
     * there is no match, including for a null value.
     */
    public static ContentType asContentType(String value) {
        for (ContentType contentType : values()) {
            if (contentType.name().equalsIgnoreCase(value)) {
                return contentType;
            }
        }

        return null;
    }

    /**
     * Returns the fixed-size list built by Arrays.asList, so add and remove throw.
     */
    public List<String> types() {
        return mAvailableTypes;
    }
}
