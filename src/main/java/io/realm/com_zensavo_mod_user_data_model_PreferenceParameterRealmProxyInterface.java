/*
 * Declares paired Realm accessors for a preference parameter, whose value may be held as a number,
 * text, extra data or a linked media object.
 */
package io.realm;

import com.zensavo.mod.user.data.model.CoupleID;
import com.zensavo.mod.user.data.model.ResourceMedia;

public interface com_zensavo_mod_user_data_model_PreferenceParameterRealmProxyInterface {
    public CoupleID realmGet$identifier();
    public void realmSet$identifier(CoupleID value);
    public String realmGet$key();
    public void realmSet$key(String value);
    /**
     * The numeric value is a boxed Double, so it can be null as well as a number.
     */
    public Double realmGet$numericValue();
    public void realmSet$numericValue(Double value);
    public String realmGet$stringValue();
    public void realmSet$stringValue(String value);
    public String realmGet$extraDataValue();
    public void realmSet$extraDataValue(String value);
    public ResourceMedia realmGet$mediaValue();
    public void realmSet$mediaValue(ResourceMedia value);
}
