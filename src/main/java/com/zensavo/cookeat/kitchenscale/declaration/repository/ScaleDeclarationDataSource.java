/*
 * Declares the contract for Cookeat scale declaration data: a declared flag with a change
 * listener, plus lookups of a more-info URI by domain name and of kitchenware by key, each of
 * which answers through a callback with a found branch and a not-found branch.
 */
package com.zensavo.cookeat.kitchenscale.declaration.repository;

import com.zensavo.gsmodappliance.data.model.kitchenware.Kitchenware;

/**
 * Interface method accessing data for Cookeat scale declaration.
 * <p>
 * See {@link ScaleDeclarationRepository} for the concrete implementation.
 */
public interface ScaleDeclarationDataSource {

    boolean isScaleDeclared();

    void setScaleDeclarationState(boolean declared);

    void setOnScaleDeclarationStateChangedListener(OnScaleDeclarationStateChangedListener onScaleDeclarationStateChangedListener);

    /**
     * The URI comes back through the callback and not as a return value, so callers must also
     * handle onDataNotFound.
     */
    void getMoreInfoUri(String uriDomainName, GetMoreInfoCallback getMoreInfoCallback);

    interface GetMoreInfoCallback {
        void onMoreInfoLoaded(String uri);

        void onDataNotFound();
    }

    interface GetKitchenwareCallback {
        void onKitchenwareLoaded(Kitchenware kitchenware);

        void onKitchenwareNotFound();
    }

    void getKitchenware(String kitchenwareKey, GetKitchenwareCallback getKitchenwareCallback);

    interface OnScaleDeclarationStateChangedListener {
        void onScaleDeclarationStateChanged(boolean declared);
    }
}
