/*
 * Realm model for one content item, stored and queried by ContentLocalDataSource. Its String
 * constants name fields for RealmQuery filters, and its TYPE_ constants are the raw type values
 * that ContentType groups into enum constants. Items form a tree through sonContents. They own
 * lists of media and appliance strings, which deleteDependencies removes before the item itself is
 * deleted.
 */
package com.zensavo.mod.content.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ContentObject extends RealmObject implements DeletableObject {

    /**
     * Define all filterableFieldName
     */
    public static final String ID = "id";
    /**
     * Realm queries address fields by name, so each value must equal its private field name;
     * renaming a field without its constant breaks the queries only at runtime.
     */
    public static final String CONTENT_TYPE = "contentType";
    public static final String TYPE = "type";
    public static final String PARENT_ID = "parentId";
    public static final String TITLE = "title";
    public static final String HIERARCHICAL_PNNS_GROUP = "hierarchicalPnnsGroup";
    public static final String DOMAIN = "domain";
    public static final String STATE = "state";
    public static final String ORDER = "order";
    public static final String BODY = "body";
    public static final String SON_CONTENT = "sonContents";
    public static final String APPLIANCES = "appliances";
    public static final String TIMESTAMP = "timestamp";
    public static final String EXTERNAL_LINK = "externalLink";

    /**
     * Value for type filterableFieldName
     */
    public static final String TYPE_FAQ_SECTION_1 = "SECTION_1";
    /**
     * Raw values of the type field; ContentType maps each one to an enum constant, with FAQ
     * covering the three sections and DOCUMENT.
     */
    public static final String TYPE_FAQ_SECTION_2 = "SECTION_2";
    public static final String TYPE_FAQ_SECTION_3 = "SECTION_3";
    public static final String TYPE_FAQ_DOCUMENT = "DOCUMENT";
    public static final String WEBVIEW_FAQ = "WEBVIEW_FAQ";
    public static final String TYPE_MANUAL = "MANUAL";
    public static final String TYPE_EXTERNAL_URL = "EXTERNAL_URL";
    public static final String TYPE_APPLIANCESHOP = "APPLIANCESHOP";
    public static final String TYPE_PNNS_DETAILS = "PNNS_DETAILS";
    public static final String TYPE_EXPLANATION = "EXPLANATION";
    public static final String TYPE_RECIPE_REPORT_EMAIL = "RECIPE_REPORT_EMAIL";
    public static final String TYPE_RECIPE_CREATION_URL = "RECIPE_CREATION_URL";

    /**
     * Primary key: saveContents uses it to decide whether copyToRealmOrUpdate updates a stored
     * item or inserts a new one.
     */
    @PrimaryKey
    private String id;
    /**
     * Compared with a ContentType enum name by getContentsByTypes, while type holds the raw value
     * such as SECTION_1, which getContentsByTypeAndDomain prefers when given.
     */
    private String contentType;
    private String type;
    private String title;
    private String domain;
    /**
     * Second sort key, after domain and before title.
     */
    private int order;

    private String state;
    private String body;
    private RealmList<ContentResourceMedia> resourceMedias;
    /**
     * Queried through appliances.val; an item matches a request when any entry equals any
     * requested appliance.
     */
    private RealmList<ContentRealmString> appliances;
    private String parentId;

    /**
     * getContentsByTypes filters on this when PNNS_DETAILS is requested with a group.
     */
    private String hierarchicalPnnsGroup;

    /**
     * Child links read by getSonContents. deleteDependencies leaves them in place, so children are
     * not deleted along with their parent.
     */
    private RealmList<ContentObject> sonContents;
    private long timestamp;
    private String externalLink;

    /**
     * Empty constructor required for a Realm model
     */
    public ContentObject() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String type) {
        this.contentType = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public RealmList<ContentResourceMedia> getResourceMedias() {
        return resourceMedias;
    }

    public void setResourceMedias(RealmList<ContentResourceMedia> resourceMedias) {
        this.resourceMedias = resourceMedias;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public RealmList<ContentObject> getSonContents() {
        return sonContents;
    }

    public void setSonContents(RealmList<ContentObject> sonContents) {
        this.sonContents = sonContents;
    }

    public RealmList<ContentRealmString> getAppliances() {
        return appliances;
    }

    public void setAppliances(RealmList<ContentRealmString> appliances) {
        this.appliances = appliances;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getExternalLink() {
        return externalLink;
    }

    public void setExternalLink(String externalLink) {
        this.externalLink = externalLink;
    }

    public String getHierarchicalPnnsGroup() {
        return hierarchicalPnnsGroup;
    }

    public void setHierarchicalPnnsGroup(String hierarchicalPnnsGroup) {
        this.hierarchicalPnnsGroup = hierarchicalPnnsGroup;
    }

    /**
     * Shows only id, title, type and domain.
     */
    @Override
    public String toString() {
        return "ContentObject{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", type='" + type + '\'' +
                ", domain='" + domain + '\'' +
                '}';
    }

    /**
     * Must run in a write transaction before the item is deleted. Each media's tags go first, then
     * the media rows, then the appliance strings; child items are left in place.
     */
    @Override
    public void deleteDependencies() {
        // delete resource medias with their tags, and appliances (dependent objects)
        for (ContentResourceMedia media : getResourceMedias()) {
            media.deleteDependencies();
        }
        getResourceMedias().deleteAllFromRealm();
        getAppliances().deleteAllFromRealm();
    }
}
