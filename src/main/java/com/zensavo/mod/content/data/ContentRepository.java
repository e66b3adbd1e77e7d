/*
 * Serves content from the local source and refreshes it from the remote source when it is stale.
 * Each public lookup first reads the local source. If the result is missing or older than the
 * refresh interval, the whole content type is fetched remotely. Every fetched object and its
 * nested son contents get the current time, and the objects are saved grouped by type. The local
 * source is then read again, and that second result goes through LoadAvailableContentsCallback or
 * GetAvailableContentCallback. These deliver it if the sync succeeded or the data is still younger
 * than the expiration interval, and report ContentFailOrCacheUnavailableException otherwise.
 */
package com.zensavo.mod.content.data;

import com.zensavo.mod.content.data.exceptions.ContentFailOrCacheUnavailableException;
import com.zensavo.mod.content.data.exceptions.EmptyContentException;
import com.zensavo.mod.content.data.exceptions.UnknownNullContentException;
import com.zensavo.mod.content.data.local.ContentLocalDataSource;
import com.zensavo.mod.content.data.model.ContentObject;
import com.zensavo.mod.content.data.model.ContentType;
import com.zensavo.mod.content.data.remote.ContentRemoteDataSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.Instant;

import timber.log.Timber;

import static androidx.core.util.Preconditions.checkNotNull;

public class ContentRepository implements ContentDataSource {

    /**
     * Message for the UnknownNullContentException raised when a single-object local lookup yields
     * null.
     */
    private static final String NULL_CONTENT_OBJECT_EXCEPTION_MESSAGE = "Realmquery returned a null object";

    private final ContentLocalDataSource mContentsLocalDataSource;

    private final ContentRemoteDataSource mContentsRemoteDataSource;

    /**
     * Age in milliseconds below which local content is returned without a remote sync, measured
     * from the object's saved timestamp.
     */
    private long mRefreshInterval;

    /**
     * Age in milliseconds below which stale local content may still be delivered after a failed
     * sync.
     */
    private long mExpirationInterval;

    public ContentRepository(
            ContentLocalDataSource contentLocalDataSource,
            ContentRemoteDataSource contentRemoteDataSource,
            long refreshInterval,
            long expirationInterval
    ) {
        mContentsLocalDataSource = checkNotNull(contentLocalDataSource);
        mContentsRemoteDataSource = checkNotNull(contentRemoteDataSource);
        mRefreshInterval = refreshInterval;
        mExpirationInterval = expirationInterval;
    }

    private static long currentTimeMillis() {
        return Instant.now().getMillis();
    }

    /**
     * Recurses into son contents before stamping the parent, so every level of the tree carries
     * the same time. getSonContents later checks the age of a child, which is why children need
     * the stamp too. A null list ends the recursion.
     */
    private static void setSavedInstant(List<ContentObject> contents, long nowMillis) {
        if (contents == null) return;
        for (final ContentObject content : contents) {
            setSavedInstant(content.getSonContents(), nowMillis);
            content.setTimestamp(nowMillis);
        }
    }

    @Override
    public void getContentsByType(ContentType type, String cacheKey, List<String> pnnsCategoryNames, LoadContentsCallback callback) {
        getContentsByType(type.name(), cacheKey, pnnsCategoryNames, callback);
    }

    @Override
    public void getContentsByType(String type, String cacheKey, List<String> pnnsCategoryNames, LoadContentsCallback callback) {
        checkNotNull(callback);

        getContentsByTypeFromLocalDataSource(type, cacheKey, pnnsCategoryNames, new LoadContentsCallback() {
            @Override
            public void onContentsLoaded(List<ContentObject> contents) {
                // Only the first object's age is checked. With a refresh interval of 3600000 and a
                // first object saved 4000000 ms ago, the list counts as stale and a sync starts.
                // An empty list also triggers a sync.
                if (contents.isEmpty() || !isDataCacheUpToDate(contents.get(0))) {
                    // The sync fetches by type alone, so cacheKey and pnnsCategoryNames only
                    // filter the local re-read. That re-read is passed through
                    // LoadAvailableContentsCallback, which decides between data and error.
                    syncAllContentsByType(type, success -> getContentsByTypeFromLocalDataSource(type, cacheKey, pnnsCategoryNames, new LoadAvailableContentsCallback(success, callback)));
                } else {
                    callback.onContentsLoaded(contents);
                }
            }

            @Override
            public void onDataNotAvailable(Throwable throwable) {
                // A local failure is passed straight on with no remote attempt.
                callback.onDataNotAvailable(throwable);
            }
        });
    }

    @Override
    public void getContentsByTypes(List<ContentType> contentTypes, String pnnsGroup, LoadContentsCallback callback) {
        checkNotNull(callback);
        mContentsLocalDataSource.getContentsByTypes(contentTypes, pnnsGroup, new LoadContentsCallback() {
            @Override
            public void onContentsLoaded(List<ContentObject> contents) {
                if (doesContentNeedUpdate(contentTypes, contents)) {
                    // The sync passes pnnsGroup on, so saved PNNS_DETAILS objects get tagged with
                    // it before the same local query runs again.
                    syncAllContentsByTypes(contentTypes, pnnsGroup, success -> mContentsLocalDataSource.getContentsByTypes(contentTypes, pnnsGroup, new LoadAvailableContentsCallback(success, callback)));
                } else {
                    callback.onContentsLoaded(contents);
                }
            }

            @Override
            public void onDataNotAvailable(Throwable t) {
                callback.onDataNotAvailable(t);
            }
        });
    }

    /**
     * True when the object count differs from the number of requested types, or when any object is
     * stale. For example, three types requested and two objects found forces an update even if
     * both are fresh.
     */
    private boolean doesContentNeedUpdate(List<ContentType> contentTypes, List<ContentObject> contents) {
        if (contentTypes.size() != contents.size()) return true;
        for (final ContentObject contentObject : contents)
            if (!isDataCacheUpToDate(contentObject)) return true;
        return false;
    }

    @Override
    public void getContentsByTypeAndDomain(ContentType type, String domain, String cacheKey, List<String> pnnsCategoryNames, LoadContentsCallback callback) {
        getContentsByTypeAndDomain(type.name(), domain, cacheKey, pnnsCategoryNames, callback);
    }

    @Override
    public void getContentsByTypeAndDomain(String type, String domain, String cacheKey, List<String> pnnsCategoryNames, LoadContentsCallback callback) {
        checkNotNull(callback);

        getContentsByTypeAndDomainFromLocalDataSource(type, domain, cacheKey, pnnsCategoryNames, new LoadContentsCallback() {
            @Override
            public void onContentsLoaded(List<ContentObject> contents) {
                // Same staleness rule as the by-type lookup: an empty list, or a stale first
                // object, triggers a sync.
                if (contents.isEmpty() || !isDataCacheUpToDate(contents.get(0))) {
                    // The domain is not sent to the remote fetch; it only narrows the local
                    // re-read after saving.
                    syncAllContentsByType(type, success -> getContentsByTypeAndDomainFromLocalDataSource(
                            type, domain, cacheKey, pnnsCategoryNames,
                            new LoadAvailableContentsCallback(success, callback)
                    ));
                } else {
                    callback.onContentsLoaded(contents);
                }
            }

            @Override
            public void onDataNotAvailable(Throwable throwable) {
                callback.onDataNotAvailable(throwable);
            }
        });
    }

    @Override
    public void getContentById(String id, GetContentCallback callback) {
        getContentByIdFromLocalDataSource(id, new GetContentCallback() {
            @Override
            public void onContentLoaded(ContentObject content) {
                // A null result cannot be synced because the type to fetch is read from the object
                // itself, so it fails at once with UnknownNullContentException.
                if (content == null || !isDataCacheUpToDate(content)) {
                    if (content != null) {
                        // The sync type comes from the stale object's content type string via
                        // ContentType.valueOf, which throws IllegalArgumentException if the string
                        // names no constant.
                        syncAllContentsByType(ContentType.valueOf(content.getContentType()), success -> getContentByIdFromLocalDataSource(id, new GetAvailableContentCallback(success, callback)));
                    } else {
                        callback.onDataNotAvailable(new UnknownNullContentException(NULL_CONTENT_OBJECT_EXCEPTION_MESSAGE));
                    }
                } else {
                    callback.onContentLoaded(content);
                }
            }

            @Override
            public void onDataNotAvailable(Throwable throwable) {
                callback.onDataNotAvailable(throwable);
            }
        });
    }

    @Override
    public void getSonContents(String parent, LoadContentsCallback callback) {

        getSonContentsFromLocalDataSource(parent, new LoadContentsCallback() {
            @Override
            public void onContentsLoaded(List<ContentObject> contents) {
                // An empty child list is reported as EmptyContentException with no sync, since
                // there is no child to take a type from.
                if (contents.isEmpty()) {
                    callback.onDataNotAvailable(new EmptyContentException());
                } else if (isDataCacheUpToDate(contents.get(0))) {
                    callback.onContentsLoaded(contents);
                } else {
                    // The type of the first child decides which type is re-fetched for the whole
                    // parent.
                    final ContentType contentType = ContentType.valueOf(contents.get(0).getContentType());

                    syncAllContentsByType(contentType, success -> getSonContentsFromLocalDataSource(parent, new LoadAvailableContentsCallback(success, callback)));
                }
            }

            @Override
            public void onDataNotAvailable(Throwable throwable) {
                callback.onDataNotAvailable(throwable);
            }
        });

    }

    @Override
    public void getContentDetail(String id, GetContentCallback callback) {
        getContentDetailFromLocal(id, new GetContentCallback() {
            @Override
            public void onContentLoaded(ContentObject content) {
                if (content == null || !isDataCacheUpToDate(content)) {
                    if (content != null) {
                        final ContentType contentType = ContentType.valueOf(content.getContentType());

                        syncAllContentsByType(contentType, success -> getContentDetailFromLocal(id, new GetAvailableContentCallback(success, callback)));
                    } else {
                        callback.onDataNotAvailable(new UnknownNullContentException(NULL_CONTENT_OBJECT_EXCEPTION_MESSAGE));
                    }
                } else {
                    callback.onContentLoaded(content);
                }
            }

            @Override
            public void onDataNotAvailable(Throwable throwable) {
                callback.onDataNotAvailable(throwable);
            }
        });
    }

    /**
     * Uses a strict comparison, so an age exactly equal to mRefreshInterval counts as stale. With
     * an interval of 1000 and a timestamp 1000 ms old, this returns false.
     */
    private boolean isDataCacheUpToDate(ContentObject object) {
        return (currentTimeMillis() - object.getTimestamp()) < mRefreshInterval;
    }

    /**
     * Same age test against mExpirationInterval. It is used only after a sync, to decide whether
     * stale data may still be shown.
     */
    private boolean isDataCacheAvailable(ContentObject object) {
        return (currentTimeMillis() - object.getTimestamp()) < mExpirationInterval;
    }

    private void saveContents(List<ContentObject> contents) {
        // Passing a null group means by-type syncs never tag PNNS_DETAILS objects.
        saveContents(contents, null);
    }

    private void saveContents(List<ContentObject> contents, String pnnsGroup) {
        // Stamps all objects before grouping, so the saved map holds objects that already carry
        // the new timestamp.
        setSavedInstant(contents, currentTimeMillis());

        final Map<String, List<ContentObject>> contentsByType = new HashMap<>();

        for (final ContentObject contentObject : contents) {
            final String type = contentObject.getType();

            // The group is set only on PNNS_DETAILS objects, and only when a group was given.
            if (ContentType.PNNS_DETAILS.name().equals(type) && pnnsGroup != null) {
                contentObject.setHierarchicalPnnsGroup(pnnsGroup);
            }
            // Builds one list per getType value, keeping the fetched order within each type.
            if (!contentsByType.containsKey(type)) {
                contentsByType.put(type, new ArrayList<>());
            }
            contentsByType.get(type).add(contentObject);
        }

        // The local source receives every type's list in a single call.
        mContentsLocalDataSource.saveContents(contentsByType);
    }

    private void getContentsByTypeFromLocalDataSource(String type, String cacheKey, List<String> pnnsCategoryNames, LoadContentsCallback callback) {
        mContentsLocalDataSource.getContentsByType(type, cacheKey, pnnsCategoryNames, callback);
    }

    private void getContentsByTypeAndDomainFromLocalDataSource(String type, String domain, String cacheKey, List<String> pnnsCategoryNames,
                                                               LoadContentsCallback callback) {
        mContentsLocalDataSource.getContentsByTypeAndDomain(type, domain, cacheKey, pnnsCategoryNames, callback);
    }

    private void getContentByIdFromLocalDataSource(String id, GetContentCallback callback) {
        mContentsLocalDataSource.getContentById(id, callback);
    }

    private void getSonContentsFromLocalDataSource(String parent, LoadContentsCallback callback) {
        mContentsLocalDataSource.getSonContents(parent, callback);
    }

    private void getContentDetailFromLocal(String id, GetContentCallback callback) {
        mContentsLocalDataSource.getContentDetail(id, callback);
    }

    private void syncAllContentsByType(ContentType type, OnRequestFinishListener listener) {
        syncAllContentsByType(type.name(), listener);
    }

    private void syncAllContentsByType(String type, OnRequestFinishListener listener) {
        // Null cacheKey and category names ask the remote source for the type without those
        // filters.
        mContentsRemoteDataSource.getContentsByType(type, null, null, new LoadContentsCallback() {
            @Override
            public void onContentsLoaded(List<ContentObject> contents) {
                // Saving happens before the listener runs, so the listener's local re-read sees
                // the fresh data.
                saveContents(contents);
                listener.onRequestFinished(true);
            }

            @Override
            public void onDataNotAvailable(Throwable throwable) {
                // A remote failure is logged at info level and reported as false. Callers still
                // re-read locally and let the wrapping callback decide via the expiration
                // interval.
                Timber.i(throwable);
                listener.onRequestFinished(false);
            }
        });
    }

    private void syncAllContentsByTypes(List<ContentType> contentTypes, String pnnsGroup, OnRequestFinishListener listener) {
        mContentsRemoteDataSource.getContentsByTypes(contentTypes, pnnsGroup, new LoadContentsCallback() {
            @Override
            public void onContentsLoaded(List<ContentObject> contents) {
                saveContents(contents, pnnsGroup);
                listener.onRequestFinished(true);
            }

            @Override
            public void onDataNotAvailable(Throwable throwable) {
                Timber.i(throwable);
                listener.onRequestFinished(false);
            }
        });
    }

    /**
     * Reports whether a remote sync fetched and saved data. Every sync path uses it to trigger the
     * follow-up local read.
     */
    @FunctionalInterface
    public interface OnRequestFinishListener {
        void onRequestFinished(boolean success);
    }

    /**
     * Wraps the caller's list callback for the local read that follows a sync, carrying that
     * sync's outcome.
     */
    private class LoadAvailableContentsCallback implements LoadContentsCallback {

        private final boolean success;
        private final LoadContentsCallback callback;

        LoadAvailableContentsCallback(boolean success, LoadContentsCallback callback) {
            this.success = success;
            this.callback = callback;
        }

        @Override
        public void onContentsLoaded(List<ContentObject> contents) {
            if (isSuccessOrDataCacheAvailable(success, contents)) {
                callback.onContentsLoaded(contents);
            } else {
                callback.onDataNotAvailable(new ContentFailOrCacheUnavailableException());
            }
        }

        @Override
        public void onDataNotAvailable(Throwable throwable) {
            callback.onDataNotAvailable(throwable);
        }

        private boolean isSuccessOrDataCacheAvailable(boolean success, List<ContentObject> contents) {
            // A successful sync, an empty list, or a first object younger than the expiration
            // interval all let the list through. For example, after a failed sync with expiration
            // 86400000 and a first object saved 3600000 ms ago, the list is delivered. An empty
            // list is delivered as empty, not as an error.
            return success || contents.isEmpty() || isDataCacheAvailable(contents.get(0));
        }
    }

    /**
     * Single-object counterpart of LoadAvailableContentsCallback, carrying the sync outcome to the
     * follow-up local read.
     */
    private class GetAvailableContentCallback implements GetContentCallback {

        private final boolean success;
        private final GetContentCallback callback;

        GetAvailableContentCallback(boolean success, GetContentCallback callback) {
            this.success = success;
            this.callback = callback;
        }

        @Override
        public void onContentLoaded(ContentObject content) {
            // After a successful sync even a null object is delivered as is. After a failed sync,
            // null or expired content becomes ContentFailOrCacheUnavailableException.
            if (success || (content != null && isDataCacheAvailable(content))) {
                callback.onContentLoaded(content);
            } else {
                callback.onDataNotAvailable(new ContentFailOrCacheUnavailableException());
            }
        }

        @Override
        public void onDataNotAvailable(Throwable throwable) {
            callback.onDataNotAvailable(throwable);
        }
    }
}
