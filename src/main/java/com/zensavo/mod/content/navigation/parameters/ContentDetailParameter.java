/*
 * Carries the title, content type and content id used to open a single content detail screen. It
 * is a plain mutable holder: nothing is validated, any field may be null, and each setter just
 * replaces the stored value.
 */
package com.zensavo.mod.content.navigation.parameters;

import com.zensavo.mod.content.data.model.ContentType;

public class ContentDetailParameter {

    private String mTitle;
    private ContentType mContentType;
    private String mContentId;

    public ContentDetailParameter(String title, ContentType contentType, String contentId) {
        mTitle = title;
        mContentType = contentType;
        mContentId = contentId;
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

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
