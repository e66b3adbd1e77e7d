/*
 * Picks the cover entry from a list of recipe media and keeps its thumbnail URI and id together as
 * a pair. isValid tells whether both values were found.
 */
package com.zensavo.modrecipes.api.core;

import android.text.TextUtils;

import com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia;

import java.util.List;

import timber.log.Timber;

public class MediaInformations {

    private String mMediaThumbnailUri;
    private String mMediaKey;

    private MediaInformations() {
    }

    public MediaInformations(String mediaThumbnailUri, String mediaKey) {
        this.mMediaThumbnailUri = mediaThumbnailUri;
        this.mMediaKey = mediaKey;
    }

    /**
     * Returns the first non-null media flagged as cover. A null or empty list logs a warning. A
     * list with no cover returns an instance whose fields are both null, which isValid rejects.
     */
    public static MediaInformations getCoverMediaInformations(List<RecipesResourceMedia> medias) {
        if (medias == null || medias.isEmpty()) {
            Timber.w("No RecipesResourceMedia");
        } else {
            for (RecipesResourceMedia media : medias) {
                if (media != null && media.getIsCover()) {
                    return new MediaInformations(media.getMedia().getThumbnail(), media.getMedia().getId());
                }
            }
        }

        return new MediaInformations();
    }

    public String getMediaKey() {
        return mMediaKey;
    }

    public void setMediaKey(String mediaKey) {
        this.mMediaKey = mediaKey;
    }

    public String getMediaThumbnailUri() {
        return mMediaThumbnailUri;
    }

    public void setMediaThumbnailUri(String mediaThumbnailUri) {
        this.mMediaThumbnailUri = mediaThumbnailUri;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a pair with either part missing is invalid.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(mMediaThumbnailUri) && !TextUtils.isEmpty(mMediaKey);
    }
}
