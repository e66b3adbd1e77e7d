package com.zensavo.cookeat.kitchenscale.declaration.repository;

import androidx.core.util.Preconditions;
import com.zensavo.gsmodappliance.api.ApplianceApi;
import com.zensavo.gsmodappliance.data.model.kitchenware.Kitchenware;
import com.zensavo.mod.content.data.ContentDataSource;
import com.zensavo.mod.content.data.model.ContentObject;
import com.zensavo.mod.content.data.model.ContentType;

import java.util.List;

/**
 * Concrete implementation of a data source for Cookeat scale declaration data source.
 * <p>
 * Kitchenware informations come from {@link ApplianceApi} and CMS data from {@link ContentDataSource}.
 * <p>
 * The scale declaration state is not stored: {@link #isScaleDeclared()} always returns true.
 */
public class ScaleDeclarationRepository implements ScaleDeclarationDataSource {

    private static final String SCALE_DECLARATION_KEY = "SCALE_DECLARATION";
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static ScaleDeclarationRepository sInstance;
    /**
     * Unused in this class; the declaration state stays mocked whatever this flag holds.
     */
    private final static boolean ENABLE_SCALE_DECLARATION_FEATURE = false;

    private OnScaleDeclarationStateChangedListener mOnScaleDeclarationStateChangedListener;
    private ContentDataSource mContentDataSource;

    ScaleDeclarationRepository(ContentDataSource contentDataSource) {
        mContentDataSource = contentDataSource;
    }

    /**
     * Method to access the ScaleDeclarationDataSource instance. The instance is created with the given
     * content data source on the first call; later calls return the same instance.
     *
     * @return an instance to the unique ScaleDeclarationDataSource instance.
     */
    public static ScaleDeclarationRepository getInstance(ContentDataSource contentDataSource) {
        // Not synchronized: two threads making the first call at once could each build an
        // instance.
        if (sInstance == null) {
            // The content data source passed on later calls is ignored once the instance exists.
            sInstance = new ScaleDeclarationRepository(contentDataSource);
        }
        return sInstance;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isScaleDeclared() {
        // The scale declaration is mocked: always reported as declared
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setScaleDeclarationState(boolean declared) {
        // Do nothing: the declaration state is not stored
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setOnScaleDeclarationStateChangedListener(OnScaleDeclarationStateChangedListener onScaleDeclarationStateChangedListener) {
        // Stored only; nothing here ever calls it, since the declaration state never changes.
        mOnScaleDeclarationStateChangedListener = onScaleDeclarationStateChangedListener;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void getKitchenware(String kitchenwareKey, GetKitchenwareCallback getKitchenwareCallback) {
        // The callback must not be null: it is called on every path.
        if (kitchenwareKey == null) {
            getKitchenwareCallback.onKitchenwareNotFound();
            return;
        }

        // Kitchenware version is not handled: empty version tag
        Kitchenware cookeatKitchenware = ApplianceApi.getInstance().getKitchenwareByKey(kitchenwareKey, "");

        // The lookup runs on the calling thread, so the callback is called before this method
        // returns.
        if (cookeatKitchenware == null) {
            getKitchenwareCallback.onKitchenwareNotFound();
        }
        else {
            getKitchenwareCallback.onKitchenwareLoaded(cookeatKitchenware);
        }
    }

    @Override
    public void getMoreInfoUri(String uriDomainName, GetMoreInfoCallback getMoreInfoCallback) {
        // A null domain throws here, before any content request is made.
        Preconditions.checkNotNull(uriDomainName);

        // The external link of the first content found for the domain is used
        mContentDataSource.getContentsByTypeAndDomain(ContentType.EXTERNAL_URL, uriDomainName, null, null, new ContentDataSource.LoadContentsCallback() {
            @Override
            public void onContentsLoaded(List<ContentObject> contents) {
                // Only the first element matters: a list whose first entry is null counts as not
                // found, even if later entries exist.
                if (contents == null || contents.isEmpty() || contents.get(0) == null) {
                    getMoreInfoCallback.onDataNotFound();
                }
                else {
                    getMoreInfoCallback.onMoreInfoLoaded(contents.get(0).getExternalLink());
                }
            }

            @Override
            public void onDataNotAvailable(Throwable throwable) {
                // A loading error is reported to callers the same way as an empty result.
                getMoreInfoCallback.onDataNotFound();
            }
        });
    }

}
