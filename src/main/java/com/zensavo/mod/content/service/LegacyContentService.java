/*
 * Passes each ContentService call straight to the repository given at construction, with the same
 * arguments and callback, adding no caching or changes of its own. Subclasses override single
 * calls, as WebFaqContentService does for son contents.
 */
package com.zensavo.mod.content.service;

import com.zensavo.mod.content.data.ContentDataSource;
import com.zensavo.mod.content.data.ContentRepository;
import com.zensavo.mod.content.data.model.ContentType;

import java.util.List;

/**
 * Contents read as they are synced: sections whose entries are listed under them.
 */
public class LegacyContentService implements ContentService {

    private final ContentRepository mRepository;

    public LegacyContentService(ContentRepository repository) {
        mRepository = repository;
    }

    @Override
    public void getContentsByType(ContentType type, String cacheKey, List<String> applianceIds,
                                  ContentDataSource.LoadContentsCallback callback) {
        // The cache key and appliance ids go through unchanged, nulls included.
        mRepository.getContentsByType(type, cacheKey, applianceIds, callback);
    }

    @Override
    public void getContentDetail(String id, ContentDataSource.GetContentCallback callback) {
        mRepository.getContentDetail(id, callback);
    }

    @Override
    public void getSonContents(String parentId, ContentDataSource.LoadContentsCallback callback) {
        // Both results and failures reach the caller's callback directly from the repository.
        mRepository.getSonContents(parentId, callback);
    }
}
