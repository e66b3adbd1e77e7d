/*
 * One portion cell in the nested grid: a group name and a quantity shown with at most one decimal.
 */
package com.zensavo.modrecipes.ui.healthy.adapter;

import java.text.DecimalFormat;

public class NutritionalInformationVpoListItem {

    private Double mQuantity;
    private String mName;

    public NutritionalInformationVpoListItem(double quantity, String name) {
        mQuantity = quantity;
        mName = name;
    }

    public String getQuantity() {
        // E.g. 2.0 formats as "2" and 2.46 as "2.5".
        return new DecimalFormat("#.#").format(mQuantity);
    }

    public String getName() {
        return mName;
    }
}
