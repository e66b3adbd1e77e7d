package com.zensavo.gsmodappliance.util;

/**
 * <b>Description :</b>
 * Kitchenware type could be : out of pack or in pack.
 */


public enum EnumKitchenwareType {

    /**
     * The stored value matches the constant name, so getValue and name() give the same text.
     */
    OUT_OF_PACK("OUT_OF_PACK"),
    IN_PACK("IN_PACK");

    private String kitchenwareType;

    EnumKitchenwareType(String kitchenwareType) {
        this.kitchenwareType = kitchenwareType;
    }

    public String getValue() {
        return kitchenwareType;
    }
}
