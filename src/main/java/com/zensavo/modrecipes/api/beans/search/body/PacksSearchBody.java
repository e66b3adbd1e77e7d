/*
 * Request body for a packs search, which Gson writes as the keys fieldFilters, fieldList and sort.
 * Callers fill it with the setters and nothing is initialized, so an unset field stays null and
 * Gson's default settings leave it out of the JSON.
 */
package com.zensavo.modrecipes.api.beans.search.body;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

public class PacksSearchBody implements Serializable {

  @SerializedName("fieldFilters")
  private List<PacksFieldFilter> fieldFilters;

  /**
   * A Set, so a field name added twice is sent once.
   */
  @SerializedName("fieldList")
  private Set<String> fieldList;

  @SerializedName("sort")
  private RecipesSort sort;

  public RecipesSort getSort() {
    return sort;
  }

  public void setSort(RecipesSort sort) {
    this.sort = sort;
  }

  public Set<String> getFieldList() {
    return fieldList;
  }

  public void setFieldList(Set<String> fieldList) {
    this.fieldList = fieldList;
  }

  public List<PacksFieldFilter> getFieldFilters() {
    return fieldFilters;
  }

  public void setFieldFilters(List<PacksFieldFilter> fieldFilters) {
    this.fieldFilters = fieldFilters;
  }
}
