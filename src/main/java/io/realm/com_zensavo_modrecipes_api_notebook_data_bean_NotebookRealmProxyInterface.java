/*
 * Declares a get and set pair for each stored field of a notebook record, in Realm's realmGet$ and
 * realmSet$ naming. The fields are plain text and counts, a flag, one nested identifier object and
 * a Realm list of resource media. Reads and writes of these fields can go through this single
 * contract.
 */
package io.realm;

import com.zensavo.modrecipes.api.notebook.data.bean.NotebookIdentifier;
import com.zensavo.modrecipes.api.notebook.data.bean.NotebookResourceMedia;

public interface com_zensavo_modrecipes_api_notebook_data_bean_NotebookRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$creationDate();
    public void realmSet$creationDate(String value);
    public int realmGet$numberOfRecipes();
    public void realmSet$numberOfRecipes(int value);
    public int realmGet$numberOfRecipesByDomainMarket();
    public void realmSet$numberOfRecipesByDomainMarket(int value);
    public boolean realmGet$hasRequestedRecipe();
    public void realmSet$hasRequestedRecipe(boolean value);
    public NotebookIdentifier realmGet$identifier();
    public void realmSet$identifier(NotebookIdentifier value);
    /**
     * The media collection uses Realm's own RealmList type, not java.util.List, so callers receive
     * and pass that type directly.
     */
    public RealmList<NotebookResourceMedia> realmGet$resourceMedias();
    public void realmSet$resourceMedias(RealmList<NotebookResourceMedia> value);
}
