/*
 * Declares paired read and write accessors for the three string fields of a parameter setting: its
 * key, name and default value.
 */
package io.realm;

public interface com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmParameterSettingRealmProxyInterface {
    public String realmGet$defaultValue();
    public String realmGet$key();
    public String realmGet$name();
    public void realmSet$defaultValue(String value);
    public void realmSet$key(String value);
    public void realmSet$name(String value);
}
