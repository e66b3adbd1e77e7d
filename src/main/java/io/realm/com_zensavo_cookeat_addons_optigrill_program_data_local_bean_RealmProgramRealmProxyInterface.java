/*
 * Declares paired get and set accessors for a program: a key and a name as strings, a list of
 * cooking preference strings, a list of parameter settings and one linked resource media object.
 */
package io.realm;

import com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmParameterSetting;
import com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmResourceMedia;

public interface com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramRealmProxyInterface {
    public RealmList<String> realmGet$cookingPreferences();
    public String realmGet$key();
    public String realmGet$name();
    /**
     * Each element of this list is a RealmParameterSetting, whose key, name and default value
     * accessors are declared in the interface above.
     */
    public RealmList<RealmParameterSetting> realmGet$parameterSettings();
    public RealmResourceMedia realmGet$resourceMedia();
    public void realmSet$cookingPreferences(RealmList<String> value);
    public void realmSet$key(String value);
    public void realmSet$name(String value);
    public void realmSet$parameterSettings(RealmList<RealmParameterSetting> value);
    public void realmSet$resourceMedia(RealmResourceMedia value);
}
