/*
 * Holds one measurement unit for an ingredient: a key plus optional abbreviation, singular name
 * and plural name, built directly or copied from a recipes API unit. Identity is the key alone, so
 * units from different sources compare equal when their keys match.
 */
package com.zensavo.cookeat.kitchenscale.data;

import com.zensavo.modrecipes.api.beans.get.RecipesUnit;

/*  Ingredient unit value */
public class IngredientUnit {
    private String mKey;
    private String mAbbreviation;
    private String mName;
    private String mPluralName;

    public IngredientUnit(String key) {
        this(key, null, null, null);
    }

    public IngredientUnit(String key, String abbreviation, String name, String pluralName) {
        mKey = key;
        mAbbreviation = abbreviation;
        mName = name;
        mPluralName = pluralName;
    }

    /**
     * A null source yields null rather than an empty unit, so callers such as WeighingIngredient
     * may end up holding a null unit.
     */
    public static IngredientUnit fromRecipesUnit(RecipesUnit recipesUnit) {
        if (recipesUnit == null) {
            return null;
        }

        return new IngredientUnit(recipesUnit.getKey(),
                recipesUnit.getAbbreviation(),
                recipesUnit.getName(),
                recipesUnit.getPluralName());
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public String getAbbreviation() {
        return mAbbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        mAbbreviation = abbreviation;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getPluralName() {
        return mPluralName;
    }

    public void setPluralName(String pluralName) {
        mPluralName = pluralName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        IngredientUnit that = (IngredientUnit) o;

        // Only the key is compared, so two units with the same key but different names or
        // abbreviations are equal.
        return (mKey.equals(that.mKey));
    }

    @Override
    public int hashCode() {
        // Hashes the key only, matching equals so equal units land in the same hash bucket.
        int result = mKey.hashCode();
        return result;
    }
}
