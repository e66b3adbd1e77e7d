package com.zensavo.mod.content.service;

import com.zensavo.mod.content.data.ContentDataSource;
import com.zensavo.mod.content.data.model.ContentType;

import java.util.List;

/**
 * What the contents list reads: the contents of a type, a content and the contents under it.
 */
public interface ContentService {

    /**
     * cacheKey and applianceIds are passed on to the data source; results arrive only through the
     * callback.
     */
    void getContentsByType(ContentType type, String cacheKey, List<String> applianceIds,
                           ContentDataSource.LoadContentsCallback callback);

    void getContentDetail(String id, ContentDataSource.GetContentCallback callback);

    /**
     * Lists the contents whose parent is parentId.
     */
    void getSonContents(String parentId, ContentDataSource.LoadContentsCallback callback);
}
