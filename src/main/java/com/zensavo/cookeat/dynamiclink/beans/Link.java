package com.zensavo.cookeat.dynamiclink.beans;

/**
 * A deep link of a recipe or pack, as answered by the deep links endpoint: the link itself and its
 * type (e.g. SHARE).
 */
public class Link {

    private String link;
    /**
     * Kept as plain text, so an unknown type is stored as it is, not rejected.
     */
    private String type;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
