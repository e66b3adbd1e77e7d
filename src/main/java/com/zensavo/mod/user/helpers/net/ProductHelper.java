package com.zensavo.mod.user.helpers.net;

import com.zensavo.mod.user.beans.DcpProfile;
import com.zensavo.mod.user.data.model.CoupleID;
import com.zensavo.mod.user.data.model.Product;
import com.zensavo.mod.user.data.model.ResourceMedia;

import io.realm.RealmList;

import java.util.Date;
import java.util.Iterator;

/**
 * Helper used to add products to a profile object.
 * Please note that this operation will create a duplicate if the identifier already exists.
 * For add and update functionality, use deleteProduct before calling setProduct
 */
public class ProductHelper {

    // The profile that the products will be added or removed
    private DcpProfile profile;

    // The constructor is set to private to ensure the helper cannot be instantiated outside
    private ProductHelper() {
    }

    /**
     * Static method used to tie a helper instance with a profile object
     *
     * @param profile The target profile object
     * @return The new helper instance bound to the profile
     */
    public static ProductHelper load(DcpProfile profile) {
        // Each call returns a new helper bound to the given profile; the profile is not copied.
        ProductHelper instance = new ProductHelper();
        instance.profile = profile;
        return instance;
    }


    /**
     * Add a product object in the current profile products array list
     *
     * @param name                 Product name
     * @param serialNumber         Product serial number
     * @param externalId           Product external id
     * @param firmwareVersion      Product firmware version
     * @param appliance            Product APPLIANCE
     * @param acquisitionDate      Product acquisition date
     * @param productResourceList Resource medias list of the product
     * @return The new added product
     */
    private Product setProduct(String name, String serialNumber, String externalId, String firmwareVersion, String appliance, Date acquisitionDate, RealmList<ResourceMedia> productResourceList) {

        Product product = new Product();

        // Set the different parameters
        if (name != null) {
            product.setName(name);
        }
        if (serialNumber != null) {
            product.setSerialNumber(serialNumber);
        }
        if (externalId != null) {
            product.setExternalId(externalId);
        }
        if (firmwareVersion != null) {
            product.setFirmwareVersion(firmwareVersion);
        }
        if (appliance != null) {
            product.setAppliance(appliance);
        }
        if (acquisitionDate != null) {
            product.setAcquisitionDate(acquisitionDate);
        }
        // An empty resource list is skipped, so the product keeps its own default media list
        // rather than an empty one.
        if (productResourceList != null && !productResourceList.isEmpty()) {
            product.setResourceMedias(productResourceList);
        }

        // Add product in the household list
        profile.getHousehold().getProducts().add(product);

        // Here return the new product
        return product;
    }

    /**
     * Delete a product from the current profile product list
     * If the couple of identifier is already used the associated Product will be removed
     *
     * @param identifierName  The identifier name
     * @param identifierValue The identifier value
     */
    private void deleteProduct(String identifierName, String identifierValue) {
        CoupleID identifier = new CoupleID(identifierName, identifierValue);
        // Search for the product to delete in the current profile
        Iterator<Product> iterator = this.profile.getHousehold().getProducts().iterator();
        while (iterator.hasNext()) {
            // Removes every product whose identifier equals the couple, not just the first; a
            // product with a null identifier makes this line throw.
            if (iterator.next().getIdentifier().equals(identifier)) {
                iterator.remove();
            }
        }
    }

}
