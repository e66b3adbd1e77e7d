/*
 * Builds a tree of portions: each node has an optional quantity, an optional hierarchical pnns
 * group and a list of child portions of the same type, read by Gson from JSON and stored as a
 * Realm object. The constructor fills the child list with an empty RealmList, so a node built
 * without children still returns a list rather than null. All access goes through the realmGet$
 * and realmSet$ accessors, so a RealmObjectProxy subclass overriding them supplies the values.
 */
package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsPortionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RecipesHierarchicalPnnsPortion extends RealmObject
        implements com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsPortionRealmProxyInterface {

    // Quantity
    @SerializedName("quantity")
    @Expose
    private Double quantity;

    /**
     * Hierarchical pnns group.
     */
    @SerializedName("hierarchicalPnnsGroup")
    @Expose
    private RecipesHierarchicalPnnsGroup hierarchicalPnnsGroup;

    /**
     * Hierarchical pnns portions.
     */
    @SerializedName("hierarchicalPnnsPortions")
    @Expose
    private RealmList<RecipesHierarchicalPnnsPortion> hierarchicalPnnsPortions;


    /**
     * Context injection comes first and only for a RealmObjectProxy instance; the empty list is
     * then set through realmSet$ in every case.
     */
    public RecipesHierarchicalPnnsPortion() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$hierarchicalPnnsPortions(new RealmList<RecipesHierarchicalPnnsPortion>());
    }

    /**
     * Get quantity value
     *
     * @return quantity for this hierarchical pnns portion
     */
    public Double getQuantity() {
        // Boxed Double: null when the JSON has no quantity, so unboxing it to a double at a caller
        // throws NullPointerException.
        return realmGet$quantity();
    }

    /**
     * Set quantity
     *
     * @param quantity new quantity
     */
    public void setQuantity(Double quantity) {
        realmSet$quantity(quantity);
    }

    /**
     * Get hierarchicalPnnsGroup
     *
     * @return hierarchical pnns group
     */
    public RecipesHierarchicalPnnsGroup getHierarchicalPnnsGroup() {
        // Null until a group is set or read from JSON.
        return realmGet$hierarchicalPnnsGroup();
    }

    /**
     * Set hierarchicalPnnsGroup
     *
     * @param hierarchicalPnnsGroup hierarchicalPnnsGroup
     */
    public void setHierarchicalPnnsGroup(RecipesHierarchicalPnnsGroup hierarchicalPnnsGroup) {
        realmSet$hierarchicalPnnsGroup(hierarchicalPnnsGroup);
    }

    /**
     * Get hierarchical pnns portions list
     *
     * @return hierarchical pnns portions
     */
    public RealmList<RecipesHierarchicalPnnsPortion> getHierarchicalPnnsPortions() {
        // Empty for a node without children, unless null was stored through the setter or an
        // explicit JSON null replaced the list.
        return realmGet$hierarchicalPnnsPortions();
    }

    /**
     * Set hierarchical pnns portions list
     *
     * @param hierarchicalPnnsPortions hierarchical pnns portions
     */
    public void setHierarchicalPnnsPortions(RealmList<RecipesHierarchicalPnnsPortion> hierarchicalPnnsPortions) {
        realmSet$hierarchicalPnnsPortions(hierarchicalPnnsPortions);
    }

    @Override
    public RecipesHierarchicalPnnsGroup realmGet$hierarchicalPnnsGroup() {
        return hierarchicalPnnsGroup;
    }

    @Override
    public RealmList<RecipesHierarchicalPnnsPortion> realmGet$hierarchicalPnnsPortions() {
        return hierarchicalPnnsPortions;
    }

    @Override
    public Double realmGet$quantity() {
        return quantity;
    }

    @Override
    public void realmSet$hierarchicalPnnsGroup(RecipesHierarchicalPnnsGroup hierarchicalPnnsGroup) {
        this.hierarchicalPnnsGroup = hierarchicalPnnsGroup;
    }

    @Override
    public void realmSet$hierarchicalPnnsPortions(RealmList<RecipesHierarchicalPnnsPortion> hierarchicalPnnsPortions) {
        this.hierarchicalPnnsPortions = hierarchicalPnnsPortions;
    }

    @Override
    public void realmSet$quantity(Double quantity) {
        this.quantity = quantity;
    }

}
