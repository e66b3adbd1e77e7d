package com.zensavo.mod.user.api.extra;

import com.zensavo.mod.user.api.GSUserManager;
import com.zensavo.mod.user.api.interfaces.GSDCPCallback;
import com.zensavo.mod.user.api.interfaces.GSDCPResponseCallback;
import com.zensavo.mod.user.data.ProductRepository;
import com.zensavo.mod.user.data.model.Product;
import com.zensavo.mod.user.data.remote.DCPUserInterface;
import com.zensavo.mod.user.data.remote.ProductRemoteDataSource;

import retrofit2.http.Body;

/**
 * Products go through a repository, which is built here with the shared user manager instance.
 */
public final class ProductApi {
    private String mSourceSystem;
    private String mMarket;
    private final ProductRepository mRepository;

    public ProductApi(DCPUserInterface dcpUserInterface, String sourceSystem, String market) {
        mSourceSystem = sourceSystem;
        mMarket = market;
        // Needs GSUserManager.getInstance() to be usable when this constructor runs.
        mRepository = new ProductRepository(new ProductRemoteDataSource(dcpUserInterface), GSUserManager.getInstance());
    }

    public void setSourceSystem(final String sourceSystem) {
        this.mSourceSystem = sourceSystem;
    }

    public void setMarket(String mMarket) {
        this.mMarket = mMarket;
    }

    /**
     * <p>Create a connected product</p>
     *
     * @param product the product to create.
     * @param callback the connected product is called
     */
    public void createProduct(@Body final Product product, final GSDCPCallback<Product> callback) {
        // Create and update send the market, while delete sends the source system.
        mRepository.createProduct(mMarket, product, callback);
    }

    /**
     * <p>Update a connected product</p>
     *
     * @param product the product to update.
     * @param callback callback
     */
    public void updateProduct(@Body final Product product, final GSDCPResponseCallback callback) {
        mRepository.updateProduct(mMarket, product, callback);
    }

    /**
     * <p>Delete a connected product</p>
     *
     * @param productId the product to delete.
     */
    public void deleteProduct(final String productId, final GSDCPResponseCallback callback) {
        mRepository.deleteProduct(mSourceSystem, productId, callback);
    }

    /**
     * <p>Validate the serial of a product</p>
     *
     * @param productRef String
     * @param productSerial String
     * @param callback callback
     */
    public void validateSerial(final String productRef, final String productSerial, final GSDCPResponseCallback callback) {
        // Neither market nor source system is sent; only the reference and the serial go to the
        // repository.
        mRepository.validateSerial(productRef, productSerial, callback);
    }
}
