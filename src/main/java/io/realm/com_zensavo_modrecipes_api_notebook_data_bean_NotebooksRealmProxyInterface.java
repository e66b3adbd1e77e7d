/*
 * Declares accessors for a cached notebook collection: an id, a Realm list of notebooks, a list of
 * appliance group id strings, and cache metadata.
 */
package io.realm;

import com.zensavo.modrecipes.api.notebook.data.bean.Notebook;

import java.util.Date;

public interface com_zensavo_modrecipes_api_notebook_data_bean_NotebooksRealmProxyInterface {
    public RealmList<String> realmGet$applianceGroupIds();
    public void realmSet$applianceGroupIds(RealmList<String> value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public RealmList<Notebook> realmGet$notebooksList();
    public void realmSet$notebooksList(RealmList<Notebook> value);
    /**
     * The cache date and cache policy identifier are read and set alongside the cached list
     * through this same contract.
     */
    public Date realmGet$cacheDate();
    public void realmSet$cacheDate(Date value);
    public String realmGet$cachePolicyIdentifier();
    public void realmSet$cachePolicyIdentifier(String value);
}
