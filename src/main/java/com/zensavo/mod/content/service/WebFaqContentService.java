package com.zensavo.mod.content.service;

import com.zensavo.mod.content.data.ContentDataSource;
import com.zensavo.mod.content.data.ContentRepository;
import com.zensavo.mod.content.data.model.ContentObject;

import java.util.Collections;

/**
 * Web FAQ contents: each is a web page with nothing under it, so opening one by its id lists it
 * alone (and the list then shows its page).
 */
public class WebFaqContentService extends LegacyContentService {

    public WebFaqContentService(ContentRepository repository) {
        super(repository);
    }

    @Override
    public void getSonContents(String parentId, ContentDataSource.LoadContentsCallback callback) {
        // Goes through getContentDetail, so an override of it also applies here.
        getContentDetail(parentId, new ContentDataSource.GetContentCallback() {
            @Override
            public void onContentLoaded(ContentObject content) {
                // A missing content gives an empty list, not a failure; only a load error reaches
                // onDataNotAvailable.
                callback.onContentsLoaded(content == null
                        ? Collections.<ContentObject>emptyList()
                        : Collections.singletonList(content));
            }

            @Override
            public void onDataNotAvailable(Throwable throwable) {
                callback.onDataNotAvailable(throwable);
            }
        });
    }
}
