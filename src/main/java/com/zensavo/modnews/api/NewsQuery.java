/*
 * Builds Realm queries over stored NewsObjects on top of the shared AbsGSQuery base. The
 * constructor opens the query on the Realm held by the NewsApi singleton, so NewsApi has to be
 * initialized before any NewsQuery is created. The two protected overrides translate the external
 * column keys into a Realm field path and a field kind; they hold the same 40 keys. getResult adds
 * an optional multi-field sort in front of the base class's plain result.
 */
package com.zensavo.modnews.api;

import com.zensavo.modcore.AbsGSQuery;
import com.zensavo.modcore.GSQueryException;
import com.zensavo.modnews.beans.NewsObjects;

import io.realm.RealmResults;
import io.realm.Sort;

/**
 * Simple class for create query with Realm
 */
public class NewsQuery extends AbsGSQuery<NewsObjects, NewsQuery> {

    /**
     * Create a Query
     */
    public NewsQuery() {
        // An IllegalArgumentException raised anywhere in the chain that gets the singleton, its
        // Realm and the query on NewsObjects is turned into a GSQueryException.
        try {
            mQuery = NewsApi.getInstance().getRealm().where(NewsObjects.class);
        } catch (IllegalArgumentException e) {
            // GSQueryException must be unchecked, since the constructor declares no throws clause;
            // the message names NewsApi through getSimpleName, so it follows a rename of that
            // class.
            throw new GSQueryException(
                    "Impossible to make query : The " + NewsApi.class.getSimpleName() + " must be initialized before");
        }
    }

    /**
     * Return the result of the query, sorted by the specified field names and sort orders.
     *
     * @param sortFields The names of the fields to sort by.
     * @param sortOrders The orders in which to sort. Sort.ASCENDING or Sort.DESCENDING.
     * @return An instance of {@code Realm Results}
     */
    public RealmResults<NewsObjects> getResult(String[] sortFields, Sort[] sortOrders) {
        // sortFields must be non-null, and its entries pair with sortOrders by index, e.g.
        // {"order"} with {Sort.ASCENDING}. An empty sortFields array skips sorting and returns the
        // base getResult() instead, so sortOrders is not read in that case.
        return sortFields.length > 0 ? mQuery.sort(sortFields, sortOrders).findAll() : getResult();
    }

    /**
     * Top-level keys return the matching NewsObjects name constant. Keys with a prefix and an
     * underscore become dotted Realm link paths: "recipe_name" gives "recipe.name", which queries
     * through the linked NewsRecipe. Matching is case sensitive, and a null key throws a
     * NullPointerException because Java's switch on a String rejects null.
     */
    @Override
    protected String getRealmColumn(String column) {
        switch (column) {
            case "id":
                return NewsObjects.ID;
            case "title":
                return NewsObjects.TITLE;
            case "subtitle":
                return NewsObjects.SUBTITLE;
            case "appliances":
                return NewsObjects.APPLIANCES;
            case "type":
                return NewsObjects.TYPE;
            // A bare "recipe" key resolves to "recipe.id", so it compares against the linked
            // recipe's id and not against the link itself.
            case "recipe":
                return "recipe.id";
            case "recipe_name":
                return "recipe.name";
            case "recipe_lang":
                return "recipe.lang";
            case "recipe_market":
                return "recipe.market";
            case "recipe_appliances":
                return "recipe.appliances";
            case "recipe_applianceGroups":
                return "recipe.applianceGroups";
            case "recipe_binaries":
                return "recipe.binaries";
            case "recipe_medias":
                return "recipe.medias";
            case "recipe_origins":
                return "recipe.origins";
            case "recipe_packs":
                return "recipe.packs";
            case "recipe_tags":
                return "recipe.tags";
            case "recipe_terms":
                return "recipe.terms";
            case "recipe_variants":
                return "recipe.variants";
            case "recipe_version":
                return "recipe.version";
            case "recipe_domain":
                return "recipe.domain";
            case "recipe_resource_uri":
                return "recipe.resource_uri";
            case "recipe_food_cooking":
                return "recipe.food_cooking";
            // "pack" follows the same rule as "recipe" and resolves to the linked pack's id.
            case "pack":
                return "pack.id";
            case "pack_name":
                return "pack.name";
            case "pack_recipes":
                return "pack.recipes";
            case "pack_binaries":
                return "pack.binaries";
            case "pack_state":
                return "pack.state";
            case "pack_resource_uri":
                return "pack.resource_uri";
            case "domain":
                return NewsObjects.DOMAIN;
            case "state":
                return NewsObjects.STATE;
            case "publicationStartDate":
                return NewsObjects.PUBLICATION_START_DATE;
            case "publicationEndDate":
                return NewsObjects.PUBLICATION_END_DATE;
            case "resourceMedias":
                return NewsObjects.RESOURCE_MEDIAS;
            // These keys reach fields of the NewsResourceMedias entries in the resourceMedias
            // list.
            case "resourceMedias_thumbs":
                return "resourceMedias.thumbs";
            case "resourceMedias_isCoverMedia":
                return "resourceMedias.isCoverMedia";
            case "resourceMedias_resource_uri":
                return "resourceMedias.resource_uri";
            case "body":
                return NewsObjects.BODY;
            case "externalLink":
                return NewsObjects.EXTERNAL_LINK;
            case "order":
                return NewsObjects.ORDER;
            case "shouldUpgrade":
                return "shouldUpgrade";
            // Any other key yields null, and the caller has to handle it.
            default:
                return null;
        }
    }

    /**
     * Returns the kind of each key's field. Scalars and single links give SINGLE_OBJECT,
     * RealmList-backed fields such as appliances give LIST_REALM_OBJECTS, and resourceMedias alone
     * gives LIST_OBJECTS. The key set matches getRealmColumn one for one.
     */
    @Override
    protected FIELD_TYPE getRealmType(String column) {
        switch (column) {
            case "id":
                return FIELD_TYPE.SINGLE_OBJECT;
            case "title":
                return FIELD_TYPE.SINGLE_OBJECT;
            case "subtitle":
                return FIELD_TYPE.SINGLE_OBJECT;
            case "appliances":
                return FIELD_TYPE.LIST_REALM_OBJECTS;
            case "type":
                return FIELD_TYPE.SINGLE_OBJECT;
            case "recipe":
                return FIELD_TYPE.SINGLE_OBJECT;
            case "recipe_name":
                return FIELD_TYPE.SINGLE_OBJECT;
            case "recipe_lang":
                return FIELD_TYPE.SINGLE_OBJECT;
            case "recipe_market":
                return FIELD_TYPE.SINGLE_OBJECT;
            case "recipe_appliances":
                return FIELD_TYPE.LIST_REALM_OBJECTS;
            case "recipe_applianceGroups":
                return FIELD_TYPE.LIST_REALM_OBJECTS;
            case "recipe_binaries":
                return FIELD_TYPE.LIST_REALM_OBJECTS;
            case "recipe_medias":
                return FIELD_TYPE.LIST_REALM_OBJECTS;
            case "recipe_origins":
                return FIELD_TYPE.LIST_REALM_OBJECTS;
            case "recipe_packs":
                return FIELD_TYPE.LIST_REALM_OBJECTS;
            case "recipe_tags":
                return FIELD_TYPE.LIST_REALM_OBJECTS;
            case "recipe_terms":
                return FIELD_TYPE.LIST_REALM_OBJECTS;
            case "recipe_variants":
                return FIELD_TYPE.LIST_REALM_OBJECTS;
            case "recipe_version":
                return FIELD_TYPE.SINGLE_OBJECT;
            case "recipe_domain":
                return FIELD_TYPE.SINGLE_OBJECT;
            case "recipe_resource_uri":
                return FIELD_TYPE.SINGLE_OBJECT;
            case "recipe_food_cooking":
                return FIELD_TYPE.SINGLE_OBJECT;
            case "pack":
                return FIELD_TYPE.SINGLE_OBJECT;
            case "pack_name":
                return FIELD_TYPE.SINGLE_OBJECT;
            case "pack_recipes":
                return FIELD_TYPE.LIST_REALM_OBJECTS;
            case "pack_binaries":
                return FIELD_TYPE.LIST_REALM_OBJECTS;
            case "pack_state":
                return FIELD_TYPE.SINGLE_OBJECT;
            case "pack_resource_uri":
                return FIELD_TYPE.SINGLE_OBJECT;
            case "domain":
                return FIELD_TYPE.SINGLE_OBJECT;
            case "state":
                return FIELD_TYPE.SINGLE_OBJECT;
            case "publicationStartDate":
                return FIELD_TYPE.SINGLE_OBJECT;
            case "publicationEndDate":
                return FIELD_TYPE.SINGLE_OBJECT;
            case "resourceMedias":
                // This is the only key classified as LIST_OBJECTS, although the field is a
                // RealmList<NewsResourceMedias> like the other lists.
                return FIELD_TYPE.LIST_OBJECTS;
            case "resourceMedias_thumbs":
                return FIELD_TYPE.SINGLE_OBJECT;
            case "resourceMedias_isCoverMedia":
                return FIELD_TYPE.SINGLE_OBJECT;
            case "resourceMedias_resource_uri":
                return FIELD_TYPE.SINGLE_OBJECT;
            case "body":
                return FIELD_TYPE.SINGLE_OBJECT;
            case "externalLink":
                return FIELD_TYPE.SINGLE_OBJECT;
            case "order":
                return FIELD_TYPE.SINGLE_OBJECT;
            case "shouldUpgrade":
                return FIELD_TYPE.SINGLE_OBJECT;
        }

        // Reached for any key without a case, because the switch has no default.
        return null;
    }
}
