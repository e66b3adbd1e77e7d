package io.realm;

import com.zensavo.modrecipes.api.beans.get.RecipesHierarchicalPnnsGroup;
import com.zensavo.modrecipes.api.beans.get.RecipesHierarchicalPnnsPortion;

/**
 * The accessors that the model {@code RecipesHierarchicalPnnsPortion} of
 * {@code com.zensavo.modrecipes.api.beans.get} declares for its stored fields: one
 * realmGet$/realmSet$ pair per field, with the field's type.
 */
public interface com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsPortionRealmProxyInterface {
    public RecipesHierarchicalPnnsGroup realmGet$hierarchicalPnnsGroup();
    public void realmSet$hierarchicalPnnsGroup(RecipesHierarchicalPnnsGroup value);
    /**
     * A portion holds a list of portions of its own type, so portions form a tree of any depth.
     */
    public RealmList<RecipesHierarchicalPnnsPortion> realmGet$hierarchicalPnnsPortions();
    public void realmSet$hierarchicalPnnsPortions(RealmList<RecipesHierarchicalPnnsPortion> value);
    /**
     * quantity is a boxed Double and may be null; unboxing a null into a double throws.
     */
    public Double realmGet$quantity();
    public void realmSet$quantity(Double value);
}
