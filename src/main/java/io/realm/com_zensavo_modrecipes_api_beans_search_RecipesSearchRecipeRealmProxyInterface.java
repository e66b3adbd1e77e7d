/*
 * Declares the getter and setter pairs for each persisted property of a searched recipe, one
 * realmGet$ and one realmSet$ per field. Realm's proxy classes implement them so that reads and
 * writes on a managed object go to its stored data. The record is made of text fields, a date, an
 * int count, single links to other model objects, and two lists.
 */
package io.realm;

import com.zensavo.modrecipes.api.beans.get.RecipesBrand;
import com.zensavo.modrecipes.api.beans.get.RecipesClassification;
import com.zensavo.modrecipes.api.beans.get.RecipesCommunity;
import com.zensavo.modrecipes.api.beans.get.RecipesDuration;
import com.zensavo.modrecipes.api.beans.search.RecipesCover;
import com.zensavo.modrecipes.api.beans.search.RecipesIdentifier;
import com.zensavo.modrecipes.api.beans.search.RecipesSearchYield;

import java.util.Date;

public interface com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface {
    public String realmGet$creator();
    public void realmSet$creator(String value);
    public String realmGet$lang();
    public void realmSet$lang(String value);
    public String realmGet$market();
    public void realmSet$market(String value);
    public String realmGet$domain();
    public void realmSet$domain(String value);
    public String realmGet$marketingFood();
    public void realmSet$marketingFood(String value);
    public String realmGet$privacyLevel();
    public void realmSet$privacyLevel(String value);
    public String realmGet$recipeType();
    public void realmSet$recipeType(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    /**
     * The publication date is held as a java.util.Date, a point in time, not as preformatted text.
     */
    public Date realmGet$publicationDate();
    public void realmSet$publicationDate(Date value);
    public String realmGet$tips();
    public void realmSet$tips(String value);
    /**
     * The group size is a primitive int, so unlike the String properties around it, it cannot hold
     * null.
     */
    public int realmGet$groupSize();
    public void realmSet$groupSize(int value);
    public String realmGet$groupingId();
    public void realmSet$groupingId(String value);
    /**
     * Each of the following single-valued properties refers to one object of another model class,
     * not to a scalar value.
     */
    public RecipesIdentifier realmGet$identifier();
    public void realmSet$identifier(RecipesIdentifier value);
    public RecipesSearchYield realmGet$yield();
    public void realmSet$yield(RecipesSearchYield value);
    public RecipesDuration realmGet$durations();
    public void realmSet$durations(RecipesDuration value);
    public RecipesCover realmGet$cover();
    public void realmSet$cover(RecipesCover value);
    public RecipesBrand realmGet$brand();
    public void realmSet$brand(RecipesBrand value);
    /**
     * Classifications is a list of plain strings, whereas the next pair holds
     * RecipesClassification objects, so the two lists take different element types when data is
     * mapped.
     */
    public RealmList<String> realmGet$classifications();
    public void realmSet$classifications(RealmList<String> value);
    public RealmList<RecipesClassification> realmGet$coreClassifications();
    public void realmSet$coreClassifications(RealmList<RecipesClassification> value);
    public RecipesCommunity realmGet$community();
    public void realmSet$community(RecipesCommunity value);
}
