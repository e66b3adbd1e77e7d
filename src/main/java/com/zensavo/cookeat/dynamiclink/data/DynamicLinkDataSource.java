/*
 * Defines an asynchronous link lookup. onResponse covers any HTTP reply, including unsuccessful
 * ones whose links may be null. onFailure covers calls that got no reply.
 */
package com.zensavo.cookeat.dynamiclink.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zensavo.cookeat.dynamiclink.beans.Link;

import java.util.List;

public interface DynamicLinkDataSource {
    void getLink(@NonNull String resource, @NonNull String functionalId,
                 @NonNull DynamicLinkCallback dynamicLinkCallback);

    interface DynamicLinkCallback {
        void onResponse(@Nullable List<Link> links, boolean success, int statusCode);

        void onFailure(@Nullable Throwable t);
    }
}
