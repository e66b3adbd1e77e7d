/*
 * Declares paired Realm accessors for a preference, which links to CoupleID objects and holds a
 * RealmList of PreferenceParameter entries.
 */
package io.realm;

import com.zensavo.mod.user.data.model.CoupleID;
import com.zensavo.mod.user.data.model.PreferenceParameter;

public interface com_zensavo_mod_user_data_model_PreferenceRealmProxyInterface {
    public String realmGet$appliance();
    public void realmSet$appliance(String value);
    public CoupleID realmGet$product();
    public void realmSet$product(CoupleID value);
    public CoupleID realmGet$identifier();
    public void realmSet$identifier(CoupleID value);
    public String realmGet$key();
    public void realmSet$key(String value);
    /**
     * order is a primitive int, so unlike the object-typed fields it has no null state.
     */
    public int realmGet$order();
    public void realmSet$order(int value);
    public RealmList<PreferenceParameter> realmGet$parameters();
    public void realmSet$parameters(RealmList<PreferenceParameter> value);
}
