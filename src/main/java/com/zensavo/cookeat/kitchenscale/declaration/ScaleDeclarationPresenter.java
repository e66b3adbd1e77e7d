/*
 * Drives the declaration screen. start() loads the kitchenware, enables declaring only when it has
 * a key, and only then asks for the "PRO_COO" more-info URL to decide whether the discover button
 * appears. Every view update first checks isActive, so late callbacks after detachment are
 * ignored. The URL is kept in a field for discoverScale.
 */
package com.zensavo.cookeat.kitchenscale.declaration;

import com.zensavo.cookeat.kitchenscale.declaration.repository.ScaleDeclarationDataSource;
import com.zensavo.gsmodappliance.data.model.kitchenware.Kitchenware;

public class ScaleDeclarationPresenter implements ScaleDeclarationContract.Presenter {

    private ScaleDeclarationContract.View mView;
    private ScaleDeclarationDataSource mDataSource;

    private Kitchenware mKitchenware;
    private String mMoreInfoUrl;

    public ScaleDeclarationPresenter(ScaleDeclarationContract.View view, ScaleDeclarationDataSource dataSource) {
        mView = view;
        mDataSource = dataSource;
    }

    @Override
    public void start() {
        // Cleared on each start, so a stale URL from an earlier run is never opened.
        mMoreInfoUrl = null;

        mDataSource.getKitchenware(null, new ScaleDeclarationDataSource.GetKitchenwareCallback() {
            @Override
            public void onKitchenwareLoaded(Kitchenware kitchenware) {
                if (!mView.isActive()) {
                    return;
                }

                mKitchenware = kitchenware;
                // A kitchenware with a null key leaves the declare button disabled.
                mView.enableDeclareScaleButton(mKitchenware.getKey() != null);

                // This lookup is chained inside the kitchenware callback, so it runs only when
                // kitchenware was found.
                mDataSource.getMoreInfoUri("PRO_COO", new ScaleDeclarationDataSource.GetMoreInfoCallback() {
                    @Override
                    public void onMoreInfoLoaded(String url) {
                        if (!mView.isActive()) {
                            return;
                        }

                        mMoreInfoUrl = url;
                        // Shown and enabled only for a non-empty URL. A null or empty URL hides
                        // it.
                        mView.showDiscoverScaleButton(url != null && !url.isEmpty(), true);
                    }

                    @Override
                    public void onDataNotFound() {
                        if (!mView.isActive()) {
                            return;
                        }

                        mView.showDiscoverScaleButton(false, false);
                    }
                });
            }

            @Override
            public void onKitchenwareNotFound() {
                if (!mView.isActive()) {
                    return;
                }

                mView.enableDeclareScaleButton(false);
                mView.showDiscoverScaleButton(false, false);
            }
        });

        // Set right after the request is made, without waiting for either callback or its result.
        mDataSource.setScaleDeclarationState(true);
    }

    @Override
    public void discoverScale() {
        if (!mView.isActive()) {
            return;
        }

        mView.showDiscoverScaleScreen(mMoreInfoUrl);
        // keep the button visible but disabled
        mView.showDiscoverScaleButton(true, false);
    }

    @Override
    public void declareScale() {
        if (!mView.isActive()) {
            return;
        }

        mView.showDeclareScaleSuccess();
    }
}
