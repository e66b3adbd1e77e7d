/*
 * Declares asynchronous lookups of content objects by type, by type and domain, by id, by parent,
 * by detail id or by several types at once. Results come back through one of two callback
 * interfaces, each with a success method and a failure method that carries a Throwable.
 */
package com.zensavo.mod.content.data;

import com.zensavo.mod.content.data.model.ContentObject;
import com.zensavo.mod.content.data.model.ContentType;

import java.util.List;

public interface ContentDataSource {
    /**
     * Receives a list result: the loaded objects on success, or the cause when none can be given.
     */
    interface LoadContentsCallback {

        void onContentsLoaded(List<ContentObject> contents);

        void onDataNotAvailable(Throwable throwable);
    }

    /**
     * Receives a single object on success, or the cause when none can be given.
     */
    interface GetContentCallback {

        void onContentLoaded(ContentObject content);

        void onDataNotAvailable(Throwable throwable);
    }

    void getContentsByType(ContentType type, String cacheKey, List<String> pnnsCategoryNames, LoadContentsCallback callback);

    void getContentsByType(String type, String cacheKey, List<String> pnnsCategoryNames, LoadContentsCallback callback);

    void getContentsByTypeAndDomain(ContentType type, String domain, String cacheKey, List<String> pnnsCategoryNames, LoadContentsCallback callback);

    void getContentsByTypeAndDomain(String type, String domain, String cacheKey, List<String> pnnsCategoryNames, LoadContentsCallback callback);

    void getContentById(String id, GetContentCallback callback);

    void getSonContents(String parent, LoadContentsCallback callback);

    void getContentDetail(String id, GetContentCallback callback);

    void getContentsByTypes(List<ContentType> contentTypes, String pnnsGroup, LoadContentsCallback callback);
}
