package com.zensavo.cookeat.dynamiclink.data;

import androidx.annotation.NonNull;

import androidx.core.util.Preconditions;

/**
 * Thin delegate over the remote source.
 */
public class DynamicLinkRepository implements DynamicLinkDataSource {
    private final DynamicLinkRemoteDataSource mDynamicLinkRemoteDataSource;

    public DynamicLinkRepository(@NonNull DynamicLinkRemoteDataSource dynamicLinkRemoteDataSource) {
        mDynamicLinkRemoteDataSource = Preconditions.checkNotNull(dynamicLinkRemoteDataSource);
    }

    /**
     * Data source is implemented by calling the remote data source
     *
     * @param resource           the kind of resource to call
     * @param functionalId       Functional Id of the resource to call
     * @param dynamicLinkCallback {@link DynamicLinkCallback} the callback which manages response from backend
     */
    @Override
    public void getLink(@NonNull String resource, @NonNull String functionalId, @NonNull DynamicLinkCallback dynamicLinkCallback) {
        // Forwards unchanged; no caching or retry happens at this layer.
        mDynamicLinkRemoteDataSource.getLink(resource, functionalId, dynamicLinkCallback);
    }
}
