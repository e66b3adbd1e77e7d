/*
 * Collects recipe search criteria through chained calls. Each method appends one GSFilterItem to
 * the inherited filters list and returns the same instance. The item holds a field key, an
 * operator, a clause and the given values. Items keep call order, and calling a method twice adds
 * a second item rather than replacing the first. RecipesQuery.getRealmType reads the same key
 * constants, so a new key needs a matching branch there.
 */
package com.zensavo.modrecipes.api;

import com.zensavo.modcore.filter.AbsGSFilter;
import com.zensavo.modcore.filter.GSFilterItem;

import java.util.ArrayList;

public class RecipesFilter extends AbsGSFilter<RecipesFilter>
{
    /**
     * The string value, not the constant name, is the key written into each item and compared by
     * RecipesQuery.getRealmType; for example ID carries "id_db" and PRIVACY_LEVEL carries
     * "privacyLevel".
     */
    public static final String ID = "id_db";
    public static final String STEPS = "steps";
    public static final String TERMS = "terms";
    public static final String VARIANTS = "variants";
    public static final String RATES = "rates";
    public static final String NORMALIZED_CONTENT = "normalized_content";
    public static final String PRIVACY_LEVEL = "privacyLevel";
    public static final String COOKING_TIME = "cooking_time";
    public static final String PREPARATION_TIME = "preparation_time";
    public static final String REST_TIME = "rest_time";
    public static final String TOTAL_TIME = "total_time";
    public static final String DOMAIN = "domain";
    public static final String APPLIANCES = "appliances";

    public RecipesFilter()
    {
        // Starts from an empty list, so a new filter holds no criteria until one of the methods
        // below is called.
        this.filters = new ArrayList<>();
    }

    /**
     * Overloads without an operator always use OR; for example ids(clause, "a", "b") adds a single
     * item on "id_db" with OR, the clause and both values.
     */
    public RecipesFilter ids(CLAUSE clause, String... values)
    {
        this.filters.add(new GSFilterItem(ID, OPERATOR.OR, clause, values));
        return this;
    }

    /**
     * Same as the overload above, but the caller chooses how the values are combined instead of
     * getting OR.
     */
    public RecipesFilter ids(OPERATOR operator, CLAUSE clause, String... values)
    {
        this.filters.add(new GSFilterItem(ID, operator, clause, values));
        return this;
    }

    /**
     * Variants, terms, rates and normalized content follow the same pair pattern as ids: one form
     * defaults to OR, the other takes the operator.
     */
    public RecipesFilter variants(CLAUSE clause, String... values)
    {
        this.filters.add(new GSFilterItem(VARIANTS, OPERATOR.OR, clause, values));
        return this;
    }

    public RecipesFilter variants(OPERATOR operator, CLAUSE clause, String... values)
    {
        this.filters.add(new GSFilterItem(VARIANTS, operator, clause, values));
        return this;
    }

    /**
     * Steps, privacy level, the four time fields, domain and appliances offer only the OR form;
     * another operator would need a new overload.
     */
    public RecipesFilter steps(CLAUSE clause, String... values)
    {
        this.filters.add(new GSFilterItem(STEPS, OPERATOR.OR, clause, values));
        return this;
    }

    public RecipesFilter terms(CLAUSE clause, String... values)
    {
        this.filters.add(new GSFilterItem(TERMS, OPERATOR.OR, clause, values));
        return this;
    }

    public RecipesFilter terms(OPERATOR operator, CLAUSE clause, String... values)
    {
        this.filters.add(new GSFilterItem(TERMS, operator, clause, values));
        return this;
    }

    /**
     * Rates take boxed Float values and the time fields take Integer values, so these items carry
     * numbers rather than strings.
     */
    public RecipesFilter rates(CLAUSE clause, Float... values)
    {
        this.filters.add(new GSFilterItem(RATES, OPERATOR.OR, clause, values));
        return this;
    }

    public RecipesFilter rates(OPERATOR operator, CLAUSE clause, Float... values)
    {
        this.filters.add(new GSFilterItem(RATES, operator, clause, values));
        return this;
    }

    public RecipesFilter normalizedContents(CLAUSE clause, String... values)
    {
        this.filters.add(new GSFilterItem(NORMALIZED_CONTENT, OPERATOR.OR, clause, values));
        return this;
    }

    public RecipesFilter normalizedContents(OPERATOR operator, CLAUSE clause, String... values)
    {
        this.filters.add(new GSFilterItem(NORMALIZED_CONTENT, operator, clause, values));
        return this;
    }

    public RecipesFilter privacyLevel(CLAUSE clause, String... values)
    {
        this.filters.add(new GSFilterItem(PRIVACY_LEVEL, OPERATOR.OR, clause, values));
        return this;
    }

    /**
     * Cooking, preparation, rest and total time each add an OR item under their own key and differ
     * only in that key.
     */
    public RecipesFilter cooking_time(CLAUSE clause, Integer... values)
    {
        this.filters.add(new GSFilterItem(COOKING_TIME, OPERATOR.OR, clause, values));
        return this;
    }

    public RecipesFilter preparation_time(CLAUSE clause, Integer... values)
    {
        this.filters.add(new GSFilterItem(PREPARATION_TIME, OPERATOR.OR, clause, values));
        return this;
    }

    public RecipesFilter rest_time(CLAUSE clause, Integer... values)
    {
        this.filters.add(new GSFilterItem(REST_TIME, OPERATOR.OR, clause, values));
        return this;
    }

    public RecipesFilter total_time(CLAUSE clause, Integer... values)
    {
        this.filters.add(new GSFilterItem(TOTAL_TIME, OPERATOR.OR, clause, values));
        return this;
    }

    public RecipesFilter domain(CLAUSE clause, String... values)
    {
        this.filters.add(new GSFilterItem(DOMAIN, OPERATOR.OR, clause, values));
        return this;
    }

    public RecipesFilter appliances(CLAUSE clause, String... values)
    {
        this.filters.add(new GSFilterItem(APPLIANCES, OPERATOR.OR, clause, values));
        return this;
    }
}
