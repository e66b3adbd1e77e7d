/*
 * Wraps a remote product source and, after each successful create, update or delete, asks the user
 * manager to invalidate the user cache before passing the remote response on. The caller's
 * response is held until invalidation answers, and it is forwarded the same way whether
 * invalidation succeeds or fails. Network failures skip invalidation and go straight to the
 * caller, and serial validation is passed through untouched.
 */
package com.zensavo.mod.user.data;

import com.zensavo.mod.user.api.GSUserManager;
import com.zensavo.mod.user.api.interfaces.GSDCPCallback;
import com.zensavo.mod.user.api.interfaces.GSDCPResponseCallback;
import com.zensavo.mod.user.beans.GSNetworkError;
import com.zensavo.mod.user.beans.GSNetworkResponse;
import com.zensavo.mod.user.beans.GSResponse;
import com.zensavo.mod.user.data.error.UserError;
import com.zensavo.mod.user.data.model.Product;

/**
 * Source de données Produits.
 */
public class ProductRepository implements ProductDataSource {

    /**
     * Any ProductDataSource can serve as the remote source, so this repository can wrap another
     * implementation of its own interface.
     */
    private ProductDataSource mProductRemoteDataSource;
    private GSUserManager mGSUserManager;

    public ProductRepository(ProductDataSource productRemoteDataSource, GSUserManager gsUserManager) {
        mProductRemoteDataSource = productRemoteDataSource;
        mGSUserManager = gsUserManager;
    }

    @Override
    public void createProduct(String userId, Product product, final GSDCPCallback<Product> callback) {
        // The response is declared final so the nested invalidation callback can deliver it once
        // the user manager answers.
        this.mProductRemoteDataSource.createProduct(userId, product, new GSDCPCallback<Product>() {
            @Override
            public void onResponse(final GSResponse<Product> response) {
                // Invalidation du cache utilisateur
                mGSUserManager.invalidCache(new UserDataSource.GenericCallback() {
                    @Override
                    public void onSuccess() {
                        callback.onResponse(response);
                    }

                    // An invalidation error does not change the outcome: the caller gets the same
                    // response as on success, and the error type and code are not passed on.
                    @Override
                    public void onError(UserError errorType, int errorCode) {
                        callback.onResponse(response);
                    }
                });
            }

            @Override
            public void onFailure(GSNetworkError error) {
                // A failed remote call leaves user data as it was, so no invalidation is
                // requested.
                callback.onFailure(error);
            }
        });
    }

    @Override
    public void updateProduct(String userId, Product product, final GSDCPResponseCallback callback) {
        // Same sequence as createProduct, carrying a GSNetworkResponse instead of a typed product
        // response.
        this.mProductRemoteDataSource.updateProduct(userId, product, new GSDCPResponseCallback() {
            @Override
            public void onResponse(final GSNetworkResponse response) {
                // Invalidation du cache utilisateur
                mGSUserManager.invalidCache(new UserDataSource.GenericCallback() {
                    @Override
                    public void onSuccess() {
                        callback.onResponse(response);
                    }

                    @Override
                    public void onError(UserError errorType, int errorCode) {
                        callback.onResponse(response);
                    }
                });
            }

            @Override
            public void onFailure(GSNetworkError error) {
                callback.onFailure(error);
            }
        });
    }

    @Override
    public void deleteProduct(String userId, String productId, final GSDCPResponseCallback callback) {
        // Same sequence again for deletion: remote call, cache invalidation, then the response
        // whatever the invalidation result.
        this.mProductRemoteDataSource.deleteProduct(userId, productId, new GSDCPResponseCallback() {
            @Override
            public void onResponse(final GSNetworkResponse response) {
                // Invalidation du cache utilisateur
                mGSUserManager.invalidCache(new UserDataSource.GenericCallback() {
                    @Override
                    public void onSuccess() {
                        callback.onResponse(response);
                    }

                    @Override
                    public void onError(UserError errorType, int errorCode) {
                        callback.onResponse(response);
                    }
                });
            }

            @Override
            public void onFailure(GSNetworkError error) {
                callback.onFailure(error);
            }
        });
    }

    @Override
    public void validateSerial(String userId, String serial, final GSDCPResponseCallback callback) {
        // The caller's callback goes to the remote source directly, with no cache invalidation
        // after validation.
        this.mProductRemoteDataSource.validateSerial(userId, serial, callback);
    }
}
