/*
 * Realm model for one news item, keyed by a string id. The item type is stored as a raw string and
 * read back through the NEWS_TYPE enum. The class also derives a cover thumbnail from its media
 * list and YouTube details from its external link. The YouTube details are cached in non-persisted
 * fields, so they last only for the life of the Java instance.
 */
package com.zensavo.modnews.beans;

import com.zensavo.modnews.NewsUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Classe d'objects
 */
public class NewsObjects extends RealmObject {

    /**
     * These are the raw type strings that are stored; NEWS_TYPE wraps each one.
     */
    public static final String TYPE_LINK = "LINK";
    public static final String TYPE_ARTICLE = "ARTICLE";
    public static final String TYPE_RECIPE = "RECIPE";
    public static final String TYPE_PACK = "PACK";

    /**
     * These are Realm field-name constants, each equal to a private field name below;
     * NewsQuery.getRealmColumn returns them.
     */
    public static final String ID = "id";
    public static final String TITLE = "title";
    public static final String SUBTITLE = "subtitle";
    public static final String APPLIANCES = "appliances";
    public static final String TYPE = "type";
    public static final String RECIPE = "recipe";
    public static final String PACK = "pack";
    public static final String DOMAIN = "domain";
    public static final String STATE = "state";
    public static final String PUBLICATION_START_DATE = "publicationStartDate";
    public static final String PUBLICATION_END_DATE = "publicationEndDate";
    public static final String RESOURCE_MEDIAS = "resourceMedias";
    public static final String BODY = "body";
    public static final String EXTERNAL_LINK = "externalLink";
    public static final String ORDER = "order";

    /**
     * Each constant carries its stored string, and toString returns that string rather than the
     * enum name.
     */
    public enum NEWS_TYPE {
        RECIPE(TYPE_RECIPE),
        PACK(TYPE_PACK),
        LINK(TYPE_LINK),
        ARTICLE(TYPE_ARTICLE),
        SHOULD_UPGRADE("SHOULD_UPGRADE"),
        UNKNOWN("");

        final private String mTypeAsString;

        NEWS_TYPE(String type) {
            mTypeAsString = type;
        }

        /**
         * Does a linear, case-sensitive search by stored string. "PACK" gives PACK, while "pack",
         * null or any unlisted string gives UNKNOWN, so the method never returns null.
         */
        public static NEWS_TYPE fromStringValue(String type) {
            for (NEWS_TYPE e : NEWS_TYPE.values()) {
                if (e.toString().equals(type)) {
                    return e;
                }
            }
            return UNKNOWN;
        }

        @Override
        public String toString() {
            return mTypeAsString;
        }
    }

    /**
     * Realm keeps this id unique across stored NewsObjects.
     */
    @PrimaryKey
    private String id;
    private String title;
    private String subtitle;

    private RealmList<NewsRealmString> appliances;
    /**
     * Kept as a String so that Realm can persist it; getType and setType convert to and from
     * NEWS_TYPE.
     */
    private String type;
    private NewsRecipe recipe;
    private NewsPack pack;
    private String domain;
    private String state;
    private Date publicationStartDate;
    private Date publicationEndDate;
    private RealmList<NewsResourceMedias> resourceMedias;
    private String body;
    private String externalLink;
    private String order;

    @Ignore
    private String mVideoId;
    @Ignore
    private Boolean mIsYoutubeVideo;

    /**
     * When order is never set, it stays "ZZZ", which in an ascending string sort comes after any
     * value starting with A to Y.
     */
    public NewsObjects() {
        order = "ZZZ";
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public NEWS_TYPE getType() {
        return NEWS_TYPE.fromStringValue(this.type);
    }

    /**
     * Stores type.toString(), so the persisted value is the enum's string, e.g. "LINK". A null
     * argument throws a NullPointerException.
     */
    public void setType(NEWS_TYPE type) {
        this.type = type.toString();
    }

    public NewsRecipe getRecipe() {
        return this.recipe;
    }

    public void setRecipe(NewsRecipe recipe) {
        this.recipe = recipe;
    }

    public NewsPack getPack() {
        return this.pack;
    }

    public void setPack(NewsPack pack) {
        this.pack = pack;
    }

    public String getDomain() {
        return this.domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getState() {
        return this.state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Date getPublicationStartDate() {
        return this.publicationStartDate;
    }

    public void setPublicationStartDate(Date publicationStartDate) {
        this.publicationStartDate = publicationStartDate;
    }

    public Date getPublicationEndDate() {
        return this.publicationEndDate;
    }

    public void setPublicationEndDate(Date publicationEndDate) {
        this.publicationEndDate = publicationEndDate;
    }

    public RealmList<NewsResourceMedias> getResourceMedias() {
        return this.resourceMedias;
    }

    public void setResourceMedias(RealmList<NewsResourceMedias> resourceMedias) {
        this.resourceMedias = resourceMedias;
    }

    public String getBody() {
        return this.body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getExternalLink() {
        return this.externalLink;
    }

    public void setExternalLink(String externalLink) {
        this.externalLink = externalLink;
    }

    public String getOrder() {
        return this.order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public RealmList<NewsRealmString> getAppliances() {
        return this.appliances;
    }

    public void setAppliances(RealmList<NewsRealmString> appliances) {
        this.appliances = appliances;
    }

    /**
     * Picks the thumbs of the first media flagged as cover, or else the thumbs of the first media.
     * For example, with three medias where only the second is flagged, it returns the second one's
     * thumbs. It returns null for an empty list, and the resourceMedias list must be non-null.
     */
    public String getCoverMediaUrl() {
        String coverMediaUrl = null;
        for (NewsResourceMedias media : getResourceMedias()) {
            if (media.getIsCoverMedia()) {
                coverMediaUrl = media.getThumbs();
                break;
            }
        }
        // This fallback also runs when the flagged cover media has null thumbs.
        if (coverMediaUrl == null) {
            if (getResourceMedias().size() > 0) {
                coverMediaUrl = getResourceMedias().get(0).getThumbs();
            }
        }
        return coverMediaUrl;
    }

    /**
     * The Boolean wrapper is three-state: null means the result is not yet computed. It becomes
     * true when the link contains "youtube." or "youtu.be", and false when there is no link.
     */
    public boolean isYoutubeVideo() {

        if (mIsYoutubeVideo == null) {
            mIsYoutubeVideo = getExternalLink() != null
                    && (getExternalLink().contains("youtube.")
                    || getExternalLink().contains("youtu.be"));
        }

        return mIsYoutubeVideo;
    }

    /**
     * Takes capture group 1 of NewsUtils.YOUTUBE_PATTERN from the external link. It returns null
     * when there is no link or no match.
     */
    public String getYoutubeVideoId() {

        // A match that fails leaves mVideoId null, so the pattern runs again on every later call.
        if (getExternalLink() != null && mVideoId == null) {
            Pattern pattern = NewsUtils.YOUTUBE_PATTERN;
            Matcher matcher = pattern.matcher(getExternalLink());

            // find() searches anywhere in the link rather than requiring the whole string to
            // match, and only the first match is used.
            if (matcher.find()) {
                mVideoId = matcher.group(1);
            }
        }

        return mVideoId;
    }
}
