/*
 * Holds the data for one news card and is made through its nested Builder. The Builder constructor
 * takes the type, title and image URL. Chainable setters add the optional video, recipe, pack,
 * body, link and id values, and build copies all of them into a bean that has no setters. Optional
 * strings that are never set stay null, and isVideo stays false.
 */
package com.zensavo.cookeat.inspiration.block.news.adapter;

import com.zensavo.modnews.beans.NewsObjects;

public class NewsBlockItemsBean {

    private NewsObjects.NEWS_TYPE mType;
    private String mTitle;
    private String mImageUrl;
    private boolean mIsVideo;
    private String mVideoId;
    private String mRecipeId;
    private String mRecipeDomain;
    private String mPackId;
    private String mBody;
    private String mExternalLink;
    private String mId;

    /**
     * Package-private, and it reads every field from the builder, so a bean comes from a Builder;
     * changing the builder afterwards does not affect beans already built.
     */
    NewsBlockItemsBean(Builder builder) {
        mType = builder.type;
        mTitle = builder.title;
        mImageUrl = builder.imageUrl;
        mIsVideo = builder.isVideo;
        mVideoId = builder.videoId;
        mRecipeId = builder.recipeId;
        mRecipeDomain = builder.recipeDomain;
        mPackId = builder.packId;
        mBody = builder.body;
        mExternalLink = builder.externalLink;
        mId = builder.id;
    }

    public NewsObjects.NEWS_TYPE getType() {
        return mType;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public boolean isVideo() {
        return mIsVideo;
    }

    public String getVideoId() {
        return mVideoId;
    }

    public boolean isShouldUpgrade() {
        // Checks for null first, so a bean built with a null type returns false instead of
        // throwing.
        return null != mType && mType.equals(NewsObjects.NEWS_TYPE.SHOULD_UPGRADE);
    }

    public String getRecipeId() {
        return mRecipeId;
    }

    public String getRecipeDomain() {
        return mRecipeDomain;
    }

    public String getPackId() {
        return mPackId;
    }

    public String getBody() {
        return mBody;
    }

    public String getExternalLink() {
        return mExternalLink;
    }

    public String getId() {
        return mId;
    }

    public static class Builder {

        private NewsObjects.NEWS_TYPE type;
        private String title;
        private String imageUrl;
        /**
         * Cards are not videos unless setIsVideo(true) is called.
         */
        private boolean isVideo              = false;
        private String videoId;
        private String recipeId;
        private String recipeDomain;
        private String packId;
        private String body;
        private String externalLink;
        private String id;

        /**
         * The type may be null; isShouldUpgrade then reports the card as not an upgrade card.
         */
        public Builder(final NewsObjects.NEWS_TYPE type, final String title, final String imageUrl) {
            this.type = type;
            this.title = title;
            this.imageUrl = imageUrl;
        }

        public Builder setIsVideo(final boolean isVideo) {
            this.isVideo = isVideo;
            return this;
        }

        public Builder setVideoId(final String videoId) {
            this.videoId = videoId;
            return this;
        }

        public Builder setRecipeId(final String recipeId) {
            this.recipeId = recipeId;
            return this;
        }

        public Builder setRecipeDomain(final String domain) {
            this.recipeDomain = domain;
            return this;
        }

        public Builder setPackId(final String packId) {
            this.packId = packId;
            return this;
        }

        public Builder setBody(final String body) {
            this.body = body;
            return this;
        }

        public Builder setExternalLink(final String externalLink) {
            this.externalLink = externalLink;
            return this;
        }

        public Builder setId(final String id) {
            this.id = id;
            return this;
        }

        public NewsBlockItemsBean build() {
            // Each call creates a new bean from the builder's current values, so one builder can
            // produce several beans.
            return new NewsBlockItemsBean(this);
        }
    }
}
