/*
 * Declares the Realm accessor pairs for a resource media entry: a string identifier, a linked
 * UserMedia, a cover flag and caption text.
 */
package io.realm;

import com.zensavo.mod.user.data.model.UserMedia;

public interface com_zensavo_mod_user_data_model_ResourceMediaRealmProxyInterface {
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public UserMedia realmGet$media();
    public void realmSet$media(UserMedia value);
    /**
     * isCover is a primitive boolean, so it cannot be null.
     */
    public boolean realmGet$isCover();
    public void realmSet$isCover(boolean value);
    public String realmGet$captionTitle();
    public void realmSet$captionTitle(String value);
    public String realmGet$captionText();
    public void realmSet$captionText(String value);
}
