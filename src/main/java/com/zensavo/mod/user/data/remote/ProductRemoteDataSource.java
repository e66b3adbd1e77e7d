/*
 * Performs product operations over DCPUserInterface. Each method builds the request object,
 * enqueues the call and hands the result to a shared adapter. createProduct uses GenericCallback,
 * which returns a typed Product to a GSDCPCallback. The other methods use GenericResponseCallback
 * for responses that carry no body.
 */
package com.zensavo.mod.user.data.remote;

import com.zensavo.mod.user.api.interfaces.GSDCPCallback;
import com.zensavo.mod.user.api.interfaces.GSDCPResponseCallback;
import com.zensavo.mod.user.data.ProductDataSource;
import com.zensavo.mod.user.data.model.Household;
import com.zensavo.mod.user.data.model.Product;
import com.zensavo.mod.user.data.model.RootHousehold;
import com.zensavo.mod.user.data.remote.callbacks.GenericCallback;
import com.zensavo.mod.user.data.remote.callbacks.GenericResponseCallback;

import io.realm.RealmList;

public class ProductRemoteDataSource implements ProductDataSource {

    private final DCPUserInterface mDCPUserInterface;

    public ProductRemoteDataSource(DCPUserInterface dcpUserInterface) {
        mDCPUserInterface = dcpUserInterface;
    }

    @Override
    public void createProduct(String market, Product product, GSDCPCallback<Product> callback) {

        // GenericCallback's type is inferred as Product from the GSDCPCallback<Product> passed in.
        mDCPUserInterface.createProduct(market, product).enqueue(new GenericCallback<>(callback));

    }

    @Override
    public void updateProduct(String market, Product product, GSDCPResponseCallback callback) {
        // Wraps the single product as RootHousehold → Household → a one-item RealmList. It then
        // sends it with PUT to the v2 "me" profile endpoint, the same URL used for profile
        // updates.
        RootHousehold rootHousehold = new RootHousehold();
        Household household = new Household();
        RealmList<Product> productList = new RealmList<>(product);
        household.setProducts(productList);
        rootHousehold.setHousehold(household);
        mDCPUserInterface.updateProduct(market, rootHousehold).enqueue(new GenericResponseCallback<>(callback));
    }

    @Override
    public void deleteProduct(String sourceSystem, String functionalId, GSDCPResponseCallback gsdcpResponseCallback) {
        mDCPUserInterface.deleteProduct(sourceSystem, functionalId).enqueue(new GenericResponseCallback<>(gsdcpResponseCallback));
    }

    @Override
    public void validateSerial(String appliance, String serialNumber, final GSDCPResponseCallback callback) {

        // The request body is a Product holding only appliance and serial number; all other fields
        // keep their defaults.
        Product product = new Product();
        product.setAppliance(appliance);
        product.setSerialNumber(serialNumber);
        mDCPUserInterface.validateSerial(product).enqueue(new GenericResponseCallback<>(callback));
    }

}
