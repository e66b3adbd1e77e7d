/*
 * Declares get and set accessors for one notebook resource media entry: a text identifier, a
 * nested media object and a cover flag.
 */
package io.realm;

import com.zensavo.modrecipes.api.notebook.data.bean.NotebookMedia;

public interface com_zensavo_modrecipes_api_notebook_data_bean_NotebookResourceMediaRealmProxyInterface {
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public NotebookMedia realmGet$media();
    public void realmSet$media(NotebookMedia value);
    public boolean realmGet$isCover();
    public void realmSet$isCover(boolean value);
}
