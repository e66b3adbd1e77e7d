/*
 * Pairs a field name with the list of highlight snippet strings found for it, in a Realm object
 * filled by Gson. Unlike most sibling beans, its setters return void and cannot be chained. All
 * access runs through realmGet$/realmSet$ so a managed proxy can redirect it to the database.
 */
package com.zensavo.modrecipes.api.beans.search;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_zensavo_modrecipes_api_beans_search_RecipesHighlightSnippetsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RecipesHighlightSnippets extends RealmObject
        implements com_zensavo_modrecipes_api_beans_search_RecipesHighlightSnippetsRealmProxyInterface {

    public static final String FIELD = "field";
    public static final String SNIPPETS = "snippets";

    @SerializedName(FIELD)
    private String field;
    /**
     * If the JSON lacks the snippets key, this list stays null rather than empty, so callers must
     * check before iterating.
     */
    @SerializedName(SNIPPETS)
    private RealmList<String> snippets;

    public RecipesHighlightSnippets() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getField() {
        return realmGet$field();
    }

    public void setField(String field) {
        realmSet$field(field);
    }

    public RealmList<String> getSnippets() {
        return realmGet$snippets();
    }

    public void setSnippets(RealmList<String> snippets) {
        realmSet$snippets(snippets);
    }

    @Override
    public String realmGet$field() {
        return field;
    }

    /**
     * The proxy interface declares the raw RealmList type, and the public getter narrows it to
     * RealmList<String>.
     */
    @Override
    public RealmList realmGet$snippets() {
        return snippets;
    }

    @Override
    public void realmSet$field(String field) {
        this.field = field;
    }

    @Override
    public void realmSet$snippets(RealmList snippets) {
        this.snippets = snippets;
    }
}
