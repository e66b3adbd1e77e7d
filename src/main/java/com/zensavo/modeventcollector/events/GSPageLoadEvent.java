/*
 * Mutable value object that describes a loaded page by section label, element type, element id and
 * element label, with a readable toString.
 */
package com.zensavo.modeventcollector.events;

public class GSPageLoadEvent {
    private String mSectionLabel;
    private String mElementType;
    private String mElementId;
    private String mElementLabel;

    /**
     * Id and label default to empty strings rather than null, so toString prints them as ''.
     */
    public GSPageLoadEvent(String pSectionLabel, String pElementType) {
        this(pSectionLabel, pElementType, "", "");
    }

    /**
     * No argument is checked, so null values are stored and printed as null.
     */
    public GSPageLoadEvent(String pSectionLabel, String pElementType, String pElementId, String pElementLabel) {
        this.mSectionLabel = pSectionLabel;
        this.mElementType = pElementType;
        this.mElementId = pElementId;
        this.mElementLabel = pElementLabel;
    }

    public String getSectionLabel() {
        return mSectionLabel;
    }

    public void setSectionLabel(String pSectionLabel) {
        this.mSectionLabel = pSectionLabel;
    }

    public String getElementType() {
        return mElementType;
    }

    public void setElementType(String pElementType) {
        this.mElementType = pElementType;
    }

    public String getElementId() {
        return mElementId;
    }

    public void setElementId(String pElementId) {
        this.mElementId = pElementId;
    }

    public String getElementLabel() {
        return mElementLabel;
    }

    public void setElementLabel(String pElementLabel) {
        this.mElementLabel = pElementLabel;
    }

    @Override
    public String toString() {
        // For example, section Home and type list give GSPageLoadEvent{sectionLabel='Home',
        // elementType='list', elementId='', elementLabel=''}.
        return "GSPageLoadEvent{" +
                "sectionLabel='" + mSectionLabel + '\'' +
                ", elementType='" + mElementType + '\'' +
                ", elementId='" + mElementId + '\'' +
                ", elementLabel='" + mElementLabel + '\'' +
                '}';
    }
}
