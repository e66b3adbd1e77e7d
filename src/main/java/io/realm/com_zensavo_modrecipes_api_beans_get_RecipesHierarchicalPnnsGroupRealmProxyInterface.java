package io.realm;

import com.zensavo.modrecipes.api.beans.get.RecipesHierarchicalPnnsGroupMedia;
import com.zensavo.modrecipes.api.beans.get.RecipesRecommendedPortion;

/**
 * The accessors that the model {@code RecipesHierarchicalPnnsGroup} of
 * {@code com.zensavo.modrecipes.api.beans.get} declares for its stored fields: one
 * realmGet$/realmSet$ pair per field, with the field's type.
 */
public interface com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsGroupRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    /**
     * media and recommendedPortion link to other models rather than holding values, so either
     * getter may return null when nothing is linked.
     */
    public RecipesHierarchicalPnnsGroupMedia realmGet$media();
    public void realmSet$media(RecipesHierarchicalPnnsGroupMedia value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public RecipesRecommendedPortion realmGet$recommendedPortion();
    public void realmSet$recommendedPortion(RecipesRecommendedPortion value);
}
