/*
 * Carries the title, content type, content id and appliance id list used to open a contents list
 * screen. It is a plain mutable holder with no validation, so any field may be null.
 */
package com.zensavo.mod.content.navigation.parameters;

import com.zensavo.mod.content.data.model.ContentType;

import java.util.List;

public class ContentsParameter {

    private String mTitle;
    private ContentType mContentType;
    private String mContentId;
    /**
     * The list reference is stored as passed, not copied, so later changes the caller makes to
     * that list show through getApplianceIds.
     */
    private List<String> mApplianceIds;

    public ContentsParameter(String title, ContentType contentType, String contentId, List<String> applianceIds) {
        mTitle = title;
        mContentType = contentType;
        mContentId = contentId;
        mApplianceIds = applianceIds;
    }

    public ContentType getContentType() {
        return mContentType;
    }

    public void setContentType(ContentType contentType) {
        mContentType = contentType;
    }

    public String getContentId() {
        return mContentId;
    }

    public void setContentId(String contentId) {
        mContentId = contentId;
    }

    public List<String> getApplianceIds() {
        return mApplianceIds;
    }

    public void setApplianceIds(List<String> applianceIds) {
        mApplianceIds = applianceIds;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
