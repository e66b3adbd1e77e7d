/*
 * Queries stored RecipesRecipe objects through the shared AbsGSQuery base. The constructor opens a
 * Realm query on the recipe class. getRealmType tells the base which kind of field each
 * RecipesFilter key refers to.
 */
package com.zensavo.modrecipes.api;

import com.zensavo.modcore.AbsGSQuery;
import com.zensavo.modcore.GSQueryException;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;

import io.realm.Realm;

public class RecipesQuery extends AbsGSQuery<RecipesRecipe, RecipesQuery>
{
    public RecipesQuery(Realm realm)
    {
        // The base uses mQuery for later filtering, so a failure here stops the query from being
        // built.
        try
        {
            mQuery = realm.where(RecipesRecipe.class);
        }
        catch (IllegalArgumentException e)
        {
            // An IllegalArgumentException from realm.where is rethrown as GSQueryException whose
            // message says RecipesApi must be initialized first.
            throw new GSQueryException("Impossible to make query : The " + RecipesApi.class.getSimpleName() +
                    " must be initialized before");
        }
    }

    /**
     * Maps each RecipesFilter key to a field kind: variants and steps are LIST_OBJECTS, terms and
     * appliances are LIST_REALM_OBJECTS, and the other keys are SINGLE_OBJECT; an unknown key
     * yields null.
     */
    @Override
    protected FIELD_TYPE getRealmType(String field)
    {
        return field.equals(RecipesFilter.ID) ? FIELD_TYPE.SINGLE_OBJECT :
                field.equals(RecipesFilter.VARIANTS) ? FIELD_TYPE.LIST_OBJECTS :
                        field.equals(RecipesFilter.STEPS) ? FIELD_TYPE.LIST_OBJECTS :
                                field.equals(RecipesFilter.TERMS) ? FIELD_TYPE.LIST_REALM_OBJECTS :
                                        field.equals(RecipesFilter.RATES) ? FIELD_TYPE.SINGLE_OBJECT :
                                                field.equals(RecipesFilter.NORMALIZED_CONTENT) ? FIELD_TYPE.SINGLE_OBJECT :
                                                        field.equals(RecipesFilter.PRIVACY_LEVEL) ? FIELD_TYPE.SINGLE_OBJECT :
                                                                field.equals(RecipesFilter.COOKING_TIME) ? FIELD_TYPE.SINGLE_OBJECT :
                                                                        field.equals(RecipesFilter.PREPARATION_TIME) ? FIELD_TYPE.SINGLE_OBJECT :
                                                                                field.equals(RecipesFilter.REST_TIME) ? FIELD_TYPE.SINGLE_OBJECT :
                                                                                        field.equals(RecipesFilter.TOTAL_TIME) ? FIELD_TYPE.SINGLE_OBJECT :
                                                                                                field.equals(RecipesFilter.DOMAIN) ? FIELD_TYPE.SINGLE_OBJECT :
                                                                                                        field.equals(RecipesFilter.APPLIANCES) ? FIELD_TYPE.LIST_REALM_OBJECTS : null;
    }

    /**
     * Returns null for every field name.
     */
    @Override
    protected String getRealmColumn(String field)
    {
        return null;
    }
}
