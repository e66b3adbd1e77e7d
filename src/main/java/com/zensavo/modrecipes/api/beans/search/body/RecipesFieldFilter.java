/*
 * Describes one field filter for a recipe search: a field key, a set of accepted values, and
 * optionally a type and a match mode. The constants collect the field keys and the type and match
 * values that callers can put in. Nothing in this class checks that a filter actually uses them.
 */
package com.zensavo.modrecipes.api.beans.search.body;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Set;

public class RecipesFieldFilter implements Serializable {

    /**
     * Field keys for the field property; dotted names go into the JSON as plain strings.
     */
    public static final String FILTER_LANG_KEY = "lang.key";
    public static final String FILTER_MARKET_KEY = "market.key";
    public static final String FILTER_DOMAIN_KEY = "domain.key";
    public static final String FILTER_PRIVACY_LEVEL_KEY = "privacyLevel.key";
    public static final String FILTER_STATUS_KEY = "status.key";
    public static final String FILTER_ID_SOURCE_SYSTEM_KEY = "id.sourceSystem.key";
    public static final String FILTER_MODIFICATION_DATE = "modificationDate";
    public static final String FILTER_CREATION_DATE = "creationDate";
    public static final String FILTER_CLASSIFICATIONS_KEY_FOOD_COOKING = "classifications.key_FOOD_COOKING";
    public static final String FILTER_APPLIANCE_GROUPS_KEY = "applianceGroups.reference.key";

    public static final String VALUE_IS_FOOD_COOKING = "IS_FOOD_COOKING";

    /**
     * Values for type. The constructors set a type only in the three-argument form.
     */
    public static final String EXCLUSION = "exclusion";
    public static final String INCLUSION = "inclusion";

    /**
     * Values for match, which only setMatch sets.
     */
    public static final String MATCH_MORE_THAN = "moreThan";
    public static final String MATCH_LESS_THAN = "lessThan";

    @SerializedName("field")
    private String field;

    /**
     * A Set, so duplicate values collapse: adding "x" twice sends ["x"]. Gson writes the set as a
     * JSON array.
     */
    @SerializedName("values")
    private Set<String> values;

    @SerializedName("type")
    private String type;

    @SerializedName("match")
    private String match;

    /**
     * Leaves every field null. Gson's default settings drop null fields, so a filter given only
     * field and values sends just those two keys.
     */
    public RecipesFieldFilter() {
    }

    public RecipesFieldFilter(String field, Set<String> values) {
        this.field = field;
        this.values = values;
    }

    public RecipesFieldFilter(String field, Set<String> values, String type) {
        this.field = field;
        this.values = values;
        this.type = type;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public Set<String> getValues() {
        return values;
    }

    public void setValues(Set<String> values) {
        this.values = values;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMatch() {
        return match;
    }

    public void setMatch(String match) {
        this.match = match;
    }
}
