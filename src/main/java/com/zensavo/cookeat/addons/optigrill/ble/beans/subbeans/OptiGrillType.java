/*
 * Holds the grill's model byte and its country group. The raw type byte is kept as-is, while the
 * country byte is decoded into a CountryGroup constant through fromByteValue, which falls back to
 * UNKNOWN.
 */
package com.zensavo.cookeat.addons.optigrill.ble.beans.subbeans;

public class OptiGrillType {

    /**
     * The type is kept as a raw byte with no decoding or range check; it defaults to 0.
     */
    private byte mType;
    private CountryGroup mCountryGroup;

    public byte getType() {
        return mType;
    }

    public void setType(final byte type) {
        this.mType = type;
    }

    public CountryGroup getCountryGroup() {
        return mCountryGroup;
    }

    public void setCountryGroup(final CountryGroup countryGroup) {
        this.mCountryGroup = countryGroup;
    }

    /**
     * UNKNOWN uses 0, so a 0 byte and any unlisted byte, such as 5, both decode to UNKNOWN.
     */
    public enum CountryGroup {
        UNKNOWN((byte) 0),
        US_CAN((byte) 1),
        UK((byte) 2),
        FRA((byte) 3),
        AUS((byte) 4);

        private final byte byteValue;

        CountryGroup(final byte byteValue) {
            this.byteValue = byteValue;
        }

        public static CountryGroup fromByteValue(final byte byteValue) {
            for (final CountryGroup type : CountryGroup.values()) {
                if (type.getByteValue() == byteValue) {
                    return type;
                }
            }
            return UNKNOWN;
        }

        byte getByteValue() {
            return byteValue;
        }
    }
}
