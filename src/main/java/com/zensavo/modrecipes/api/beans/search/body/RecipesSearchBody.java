/*
 * Collects everything sent in a recipe search request: the fields to return, field and facet
 * filters, facet lists, selected ingredients with their nested filter groups, grouping and sort.
 * It is built either empty, with every collection ready to add to, or from a SearchBodyBuilder,
 * whose values it takes over as they are. The sort type lives on the object only and never goes
 * into the JSON.
 */
package com.zensavo.modrecipes.api.beans.search.body;

import com.google.gson.annotations.SerializedName;
import com.zensavo.modrecipes.api.beans.search.body.helpers.SearchBodyBuilder;
import com.zensavo.modrecipes.api.search.recipes.filters.beans.RecipesSearchSortType;
import com.zensavo.modrecipes.api.search.recipes.ingredients.RecipesWeighingIngredient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RecipesSearchBody implements Serializable {

    @SerializedName("fieldList")
    private Set<String> mFieldList;
    @SerializedName("fieldFilters")
    private List<RecipesFieldFilter> mFieldFilters;

    @SerializedName("facetList")
    private List<RecipesFacetList> mFacetList;
    @SerializedName("facetFilters")
    private List<RecipesFacetFilter> mFacetFilters;

    @SerializedName("ingredientSelected")
    private List<RecipesWeighingIngredient> mIngredientsSelected;

    /**
     * Sent under "nestedFieldFiltersGroup", a singular key that holds a list.
     */
    @SerializedName("nestedFieldFiltersGroup")
    private List<RecipesNestedFieldFiltersGroup> mIngredientsSelectedNestedFieldFiltersGroups;

    @SerializedName("group")
    private RecipesGroup mGroup;
    @SerializedName("sort")
    private RecipesSort mSort;

    /**
     * Transient, so Gson leaves it out of the request and Java serialization drops it: a body read
     * back from a serialized stream has a null sort type.
     */
    private transient RecipesSearchSortType mSearchSortType;

    /**
     * Starts every collection empty so callers can add to them at once. Group, sort and sort type
     * stay null, and Gson's default settings omit a null group and sort from the JSON.
     */
    public RecipesSearchBody() {
        mFieldList = new HashSet<>();
        mFieldFilters = new ArrayList<>();
        mFacetList = new ArrayList<>();
        mFacetFilters = new ArrayList<>();
        mIngredientsSelected = new ArrayList<>();
        mIngredientsSelectedNestedFieldFiltersGroups = new ArrayList<>();
    }

    /**
     * Takes the builder's objects by reference, so this body and the builder share the same lists
     * and sets. Anything the builder returns as null stays null here, unlike with the no-argument
     * constructor, which fills each collection.
     */
    public RecipesSearchBody(SearchBodyBuilder builder) {

        this.mGroup = builder.getGroup();
        this.mSort = builder.getSort();

        this.mFieldFilters = builder.getFieldFilters();
        this.mFieldList = builder.getFieldList();

        this.mFacetFilters = builder.getFacetFilters();
        this.mFacetList = builder.getFacetList();

        this.mIngredientsSelected = builder.getIngredientsSelected();
        this.mIngredientsSelectedNestedFieldFiltersGroups = builder.getIngredientsSelectedNestedFieldFiltersGroups();

        this.mSearchSortType = builder.getSortType();
    }

    public RecipesSort getSort() {
        return mSort;
    }

    public void setSort(RecipesSort sort) {
        this.mSort = sort;
    }

    public Set<String> getFieldList() {
        return mFieldList;
    }

    public void setFieldList(Set<String> fieldList) {
        this.mFieldList = fieldList;
    }

    public List<RecipesFieldFilter> getFieldFilters() {
        return mFieldFilters;
    }

    public void setFieldFilters(List<RecipesFieldFilter> fieldFilters) {
        this.mFieldFilters = fieldFilters;
    }

    public List<RecipesFacetList> getFacetList() {
        return mFacetList;
    }

    public void setFacetList(List<RecipesFacetList> facetList) {
        this.mFacetList = facetList;
    }

    public List<RecipesFacetFilter> getFacetFilters() {
        return mFacetFilters;
    }

    public void setFacetFilters(List<RecipesFacetFilter> facetFilters) {
        this.mFacetFilters = facetFilters;
    }

    public RecipesGroup getGroup() {
        return mGroup;
    }

    public void setGroup(RecipesGroup group) {
        this.mGroup = group;
    }

    public List<RecipesWeighingIngredient> getIngredientsSelected() {
        return mIngredientsSelected;
    }

    /**
     * Keeps the list itself, as the other setters do: a body rebuilt from this one (a new sort)
     * shares it with the search's selected ingredients widget, which adds to it.
     */
    public void setIngredientsSelected(List<RecipesWeighingIngredient> mIngredientsSelected) {
        this.mIngredientsSelected = mIngredientsSelected;
    }

    public List<RecipesNestedFieldFiltersGroup> getIngredientsSelectedNestedFieldFiltersGroups() {
        return mIngredientsSelectedNestedFieldFiltersGroups;
    }

    public void setIngredientsSelectedNestedFieldFiltersGroups(List<RecipesNestedFieldFiltersGroup> mIngredientsSelectedNestedFieldFiltersGroups) {
        this.mIngredientsSelectedNestedFieldFiltersGroups = mIngredientsSelectedNestedFieldFiltersGroups;
    }

    /**
     * Sets only the sort type on this object. The sort sent in the request is mSort, which setSort
     * changes and this method does not.
     */
    public void setSortType(RecipesSearchSortType mSearchSortType) {
        this.mSearchSortType = mSearchSortType;
    }

    public RecipesSearchSortType getSortType() {
        return mSearchSortType;
    }

}
