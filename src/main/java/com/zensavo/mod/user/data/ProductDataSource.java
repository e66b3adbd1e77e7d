/*
 * Declares the product operations a source must offer: create, which answers with a typed Product
 * response, and update, delete and serial validation, which answer with a plain network response
 * through callbacks.
 */
package com.zensavo.mod.user.data;

import com.zensavo.mod.user.api.interfaces.GSDCPCallback;
import com.zensavo.mod.user.api.interfaces.GSDCPResponseCallback;
import com.zensavo.mod.user.data.model.Product;

/**
 * Interface de communication avec les différentes sources de données Produits.
 */

public interface ProductDataSource {
    void createProduct(String userId, Product product, GSDCPCallback<Product> callback);
    void updateProduct(String userId, Product product, GSDCPResponseCallback callback);
    void deleteProduct(String userId, String productId, GSDCPResponseCallback callback);
    void validateSerial(String userId, String serial, GSDCPResponseCallback callback);
}
