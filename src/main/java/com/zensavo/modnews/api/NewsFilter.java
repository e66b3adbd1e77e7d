/*
 * Builds a list of query conditions for news items through chained calls. Each setter method wraps
 * a field key, a combining operator, a clause and its terms in a GSFilterItem, appends it to the
 * inherited filters list and returns the same NewsFilter. Items pile up in call order and nothing
 * here removes, merges or deduplicates them, so one instance gathers every condition added to it.
 * Every key has two overloads: one takes an explicit OPERATOR, and the other fills in OPERATOR.OR.
 */
package com.zensavo.modnews.api;

import com.zensavo.modcore.filter.AbsGSFilter;
import com.zensavo.modcore.filter.GSFilterItem;

import java.util.ArrayList;
import java.util.Date;

/**
 * Passing NewsFilter as the type argument of AbsGSFilter binds the superclass generic to this
 * subclass. Because the setters here return NewsFilter, a chain such as new
 * NewsFilter().title(...).state(...) keeps the concrete type at every step.
 */
public class NewsFilter extends AbsGSFilter<NewsFilter> {
    /**
     * Each setter below passes exactly one of these constants as the item's key, so the string
     * value, not the constant name, is what ends up in the GSFilterItem. The values keep mixed
     * case, as in "publicationStartDate", so changing a value changes the key every matching
     * setter produces.
     */
    public static final String ID = "id";
    public static final String TITLE = "title";
    public static final String SUBTITLE = "subtitle";
    public static final String TYPE = "type";
    public static final String RECIPE = "recipe";
    public static final String APPLIANCES = "appliances";
    /**
     * Keys from here through RECIPE_FOOD_COOKING join the "recipe" prefix to a sub-name with an
     * underscore. The sub-name keeps its own casing, as in "recipe_applianceGroups", so the
     * constant name (all upper case) and the value differ beyond simple case folding.
     */
    public static final String RECIPE_NAME = "recipe_name";
    public static final String RECIPE_LANG = "recipe_lang";
    public static final String RECIPE_MARKET = "recipe_market";
    public static final String RECIPE_APPLIANCES = "recipe_appliances";
    public static final String RECIPE_APPLIANCEGROUPS = "recipe_applianceGroups";
    public static final String RECIPE_BINARIES = "recipe_binaries";
    public static final String RECIPE_MEDIAS = "recipe_medias";
    public static final String RECIPE_ORIGINS = "recipe_origins";
    public static final String RECIPE_PACKS = "recipe_packs";
    public static final String RECIPE_TAGS = "recipe_tags";
    public static final String RECIPE_TERMS = "recipe_terms";
    public static final String RECIPE_VARIANTS = "recipe_variants";
    public static final String RECIPE_VERSION = "recipe_version";
    public static final String RECIPE_DOMAIN = "recipe_domain";
    public static final String RECIPE_RESOURCE_URI = "recipe_resource_uri";
    public static final String RECIPE_FOOD_COOKING = "recipe_food_cooking";
    public static final String PACK = "pack";
    /**
     * The PACK_ keys follow the same prefix-and-underscore pattern on "pack".
     */
    public static final String PACK_NAME = "pack_name";
    public static final String PACK_RECIPES = "pack_recipes";
    public static final String PACK_BINARIES = "pack_binaries";
    public static final String PACK_STATE = "pack_state";
    public static final String PACK_RESOURCE_URI = "pack_resource_uri";
    public static final String DOMAIN = "domain";
    public static final String STATE = "state";
    /**
     * These two publication keys are the only ones whose setters take Date terms; every other key
     * takes String or Boolean terms.
     */
    public static final String PUBLICATIONSTARTDATE = "publicationStartDate";
    public static final String PUBLICATIONENDDATE = "publicationEndDate";
    public static final String RESOURCEMEDIAS = "resourceMedias";
    /**
     * The RESOURCEMEDIAS_ keys apply the prefix pattern to the camel-case base "resourceMedias",
     * keeping the capital M in every value.
     */
    public static final String RESOURCEMEDIAS_THUMBS = "resourceMedias_thumbs";
    public static final String RESOURCEMEDIAS_ISCOVERMEDIA = "resourceMedias_isCoverMedia";
    public static final String RESOURCEMEDIAS_RESOURCE_URI = "resourceMedias_resource_uri";
    public static final String BODY = "body";
    public static final String EXTERNALLINK = "externalLink";
    public static final String ORDER = "order";
    /**
     * SHOULDUPGRADE, RECIPE_FOOD_COOKING and RESOURCEMEDIAS_ISCOVERMEDIA are the three keys whose
     * setters take Boolean terms.
     */
    public static final String SHOULDUPGRADE = "shouldUpgrade";

    /**
     * Assigns a fresh, empty ArrayList so each NewsFilter starts with no conditions and no two
     * instances share a list. Every setter calls filters.add, which would throw a
     * NullPointerException on a null list, so this assignment must run before any setter.
     */
    public NewsFilter() {
        filters = new ArrayList<>();
    }

    /**
     * Appends one ID condition using the caller's operator and clause. The terms array goes to
     * GSFilterItem as received, so calling with no terms still adds an item, one holding an empty
     * array.
     */
    public NewsFilter id(OPERATOR operator, CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(ID, operator, by, terms));
        return this;
    }

    /**
     * Shorthand for id(OPERATOR.OR, by, terms). For example, id(c, "7", "9") and id(OPERATOR.OR,
     * c, "7", "9") append items with the same key, operator, clause and terms.
     */
    public NewsFilter id(CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(ID, OPERATOR.OR, by, terms));
        return this;
    }

    /**
     * Calling title twice adds two separate TITLE items. For example, title(c, "a") then title(c,
     * "b") leaves two entries, not one entry with both terms; pass both terms in one call to keep
     * them in a single item.
     */
    public NewsFilter title(OPERATOR operator, CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(TITLE, operator, by, terms));
        return this;
    }

    public NewsFilter title(CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(TITLE, OPERATOR.OR, by, terms));
        return this;
    }

    public NewsFilter subtitle(OPERATOR operator, CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(SUBTITLE, operator, by, terms));
        return this;
    }

    public NewsFilter subtitle(CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(SUBTITLE, OPERATOR.OR, by, terms));
        return this;
    }

    /**
     * Like every setter here, this one does no checking of operator, by or terms; whatever the
     * caller passes is stored in the new item unchanged.
     */
    public NewsFilter type(OPERATOR operator, CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(TYPE, operator, by, terms));
        return this;
    }

    public NewsFilter type(CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(TYPE, OPERATOR.OR, by, terms));
        return this;
    }

    /**
     * RECIPE is the bare "recipe" key. The separate RECIPE_ setters below each produce their own
     * key, so a condition on "recipe" and one on "recipe_name" end up as two distinct items.
     */
    public NewsFilter recipe(OPERATOR operator, CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(RECIPE, operator, by, terms));
        return this;
    }

    public NewsFilter recipe(CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(RECIPE, OPERATOR.OR, by, terms));
        return this;
    }

    public NewsFilter appliances(OPERATOR operator, CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(APPLIANCES, operator, by, terms));
        return this;
    }

    public NewsFilter appliances(CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(APPLIANCES, OPERATOR.OR, by, terms));
        return this;
    }

    /**
     * Adds a condition keyed "recipe_name". The underscore is part of the key string itself and is
     * not split or interpreted by this class.
     */
    public NewsFilter recipe_name(OPERATOR operator, CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(RECIPE_NAME, operator, by, terms));
        return this;
    }

    public NewsFilter recipe_name(CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(RECIPE_NAME, OPERATOR.OR, by, terms));
        return this;
    }

    public NewsFilter recipe_lang(OPERATOR operator, CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(RECIPE_LANG, operator, by, terms));
        return this;
    }

    public NewsFilter recipe_lang(CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(RECIPE_LANG, OPERATOR.OR, by, terms));
        return this;
    }

    public NewsFilter recipe_market(OPERATOR operator, CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(RECIPE_MARKET, operator, by, terms));
        return this;
    }

    public NewsFilter recipe_market(CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(RECIPE_MARKET, OPERATOR.OR, by, terms));
        return this;
    }

    public NewsFilter recipe_appliances(OPERATOR operator, CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(RECIPE_APPLIANCES, operator, by, terms));
        return this;
    }

    public NewsFilter recipe_appliances(CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(RECIPE_APPLIANCES, OPERATOR.OR, by, terms));
        return this;
    }

    /**
     * The method name keeps the value's camel case (recipe_applianceGroups), while the constant it
     * passes is RECIPE_APPLIANCEGROUPS.
     */
    public NewsFilter recipe_applianceGroups(OPERATOR operator, CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(RECIPE_APPLIANCEGROUPS, operator, by, terms));
        return this;
    }

    public NewsFilter recipe_applianceGroups(CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(RECIPE_APPLIANCEGROUPS, OPERATOR.OR, by, terms));
        return this;
    }

    public NewsFilter recipe_binaries(OPERATOR operator, CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(RECIPE_BINARIES, operator, by, terms));
        return this;
    }

    public NewsFilter recipe_binaries(CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(RECIPE_BINARIES, OPERATOR.OR, by, terms));
        return this;
    }

    public NewsFilter recipe_medias(OPERATOR operator, CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(RECIPE_MEDIAS, operator, by, terms));
        return this;
    }

    public NewsFilter recipe_medias(CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(RECIPE_MEDIAS, OPERATOR.OR, by, terms));
        return this;
    }

    public NewsFilter recipe_origins(OPERATOR operator, CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(RECIPE_ORIGINS, operator, by, terms));
        return this;
    }

    public NewsFilter recipe_origins(CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(RECIPE_ORIGINS, OPERATOR.OR, by, terms));
        return this;
    }

    public NewsFilter recipe_packs(OPERATOR operator, CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(RECIPE_PACKS, operator, by, terms));
        return this;
    }

    public NewsFilter recipe_packs(CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(RECIPE_PACKS, OPERATOR.OR, by, terms));
        return this;
    }

    public NewsFilter recipe_tags(OPERATOR operator, CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(RECIPE_TAGS, operator, by, terms));
        return this;
    }

    public NewsFilter recipe_tags(CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(RECIPE_TAGS, OPERATOR.OR, by, terms));
        return this;
    }

    public NewsFilter recipe_terms(OPERATOR operator, CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(RECIPE_TERMS, operator, by, terms));
        return this;
    }

    public NewsFilter recipe_terms(CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(RECIPE_TERMS, OPERATOR.OR, by, terms));
        return this;
    }

    /**
     * Appends under RECIPE_VARIANTS and, like its neighbours, returns this so further conditions
     * can follow in the same expression.
     */
    public NewsFilter recipe_variants(OPERATOR operator, CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(RECIPE_VARIANTS, operator, by, terms));
        return this;
    }

    public NewsFilter recipe_variants(CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(RECIPE_VARIANTS, OPERATOR.OR, by, terms));
        return this;
    }

    public NewsFilter recipe_version(OPERATOR operator, CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(RECIPE_VERSION, operator, by, terms));
        return this;
    }

    public NewsFilter recipe_version(CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(RECIPE_VERSION, OPERATOR.OR, by, terms));
        return this;
    }

    public NewsFilter recipe_domain(OPERATOR operator, CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(RECIPE_DOMAIN, operator, by, terms));
        return this;
    }

    public NewsFilter recipe_domain(CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(RECIPE_DOMAIN, OPERATOR.OR, by, terms));
        return this;
    }

    public NewsFilter recipe_resource_uri(OPERATOR operator, CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(RECIPE_RESOURCE_URI, operator, by, terms));
        return this;
    }

    public NewsFilter recipe_resource_uri(CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(RECIPE_RESOURCE_URI, OPERATOR.OR, by, terms));
        return this;
    }

    /**
     * The Boolean... parameter limits callers to Boolean terms at compile time; a call such as
     * recipe_food_cooking(op, c, true) autoboxes true into a one-element Boolean array.
     */
    public NewsFilter recipe_food_cooking(OPERATOR operator, CLAUSE by, Boolean... terms) {
        filters.add(new GSFilterItem(RECIPE_FOOD_COOKING, operator, by, terms));
        return this;
    }

    /**
     * Defaults the operator to OPERATOR.OR, the same default as every two-argument overload in
     * this class.
     */
    public NewsFilter recipe_food_cooking(CLAUSE by, Boolean... terms) {
        filters.add(new GSFilterItem(RECIPE_FOOD_COOKING, OPERATOR.OR, by, terms));
        return this;
    }

    /**
     * PACK is the bare "pack" key, kept apart from the PACK_ keys in the same way RECIPE is kept
     * apart from the RECIPE_ keys.
     */
    public NewsFilter pack(OPERATOR operator, CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(PACK, operator, by, terms));
        return this;
    }

    public NewsFilter pack(CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(PACK, OPERATOR.OR, by, terms));
        return this;
    }

    public NewsFilter pack_name(OPERATOR operator, CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(PACK_NAME, operator, by, terms));
        return this;
    }

    public NewsFilter pack_name(CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(PACK_NAME, OPERATOR.OR, by, terms));
        return this;
    }

    public NewsFilter pack_recipes(OPERATOR operator, CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(PACK_RECIPES, operator, by, terms));
        return this;
    }

    public NewsFilter pack_recipes(CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(PACK_RECIPES, OPERATOR.OR, by, terms));
        return this;
    }

    public NewsFilter pack_binaries(OPERATOR operator, CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(PACK_BINARIES, operator, by, terms));
        return this;
    }

    public NewsFilter pack_binaries(CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(PACK_BINARIES, OPERATOR.OR, by, terms));
        return this;
    }

    /**
     * Adds a condition on "pack_state", which is separate from the top-level STATE key handled by
     * state(...).
     */
    public NewsFilter pack_state(OPERATOR operator, CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(PACK_STATE, operator, by, terms));
        return this;
    }

    public NewsFilter pack_state(CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(PACK_STATE, OPERATOR.OR, by, terms));
        return this;
    }

    public NewsFilter pack_resource_uri(OPERATOR operator, CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(PACK_RESOURCE_URI, operator, by, terms));
        return this;
    }

    public NewsFilter pack_resource_uri(CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(PACK_RESOURCE_URI, OPERATOR.OR, by, terms));
        return this;
    }

    /**
     * The DOMAIN key "domain" differs from RECIPE_DOMAIN's "recipe_domain", so domain(...) and
     * recipe_domain(...) add items under different keys.
     */
    public NewsFilter domain(OPERATOR operator, CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(DOMAIN, operator, by, terms));
        return this;
    }

    public NewsFilter domain(CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(DOMAIN, OPERATOR.OR, by, terms));
        return this;
    }

    /**
     * Adds a condition on the top-level "state" key; see pack_state for the pack-scoped key.
     */
    public NewsFilter state(OPERATOR operator, CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(STATE, operator, by, terms));
        return this;
    }

    public NewsFilter state(CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(STATE, OPERATOR.OR, by, terms));
        return this;
    }

    /**
     * Takes Date terms, so a range-style clause can receive two values in one call, as in
     * publicationStartDate(op, c, from, to), which stores a two-element Date array. How those
     * dates are read depends on the chosen clause, which this class does not inspect.
     */
    public NewsFilter publicationStartDate(OPERATOR operator, CLAUSE by, Date... terms) {
        filters.add(new GSFilterItem(PUBLICATIONSTARTDATE, operator, by, terms));
        return this;
    }

    /**
     * Same as the Date overload above but with OPERATOR.OR filled in; the terms still reach
     * GSFilterItem as Date values.
     */
    public NewsFilter publicationStartDate(CLAUSE by, Date... terms) {
        filters.add(new GSFilterItem(PUBLICATIONSTARTDATE, OPERATOR.OR, by, terms));
        return this;
    }

    /**
     * Mirrors publicationStartDate but uses the "publicationEndDate" key; the two keys are stored
     * as independent items even when both are set.
     */
    public NewsFilter publicationEndDate(OPERATOR operator, CLAUSE by, Date... terms) {
        filters.add(new GSFilterItem(PUBLICATIONENDDATE, operator, by, terms));
        return this;
    }

    public NewsFilter publicationEndDate(CLAUSE by, Date... terms) {
        filters.add(new GSFilterItem(PUBLICATIONENDDATE, OPERATOR.OR, by, terms));
        return this;
    }

    /**
     * RESOURCEMEDIAS is the bare "resourceMedias" key; the three setters after it use its prefixed
     * keys.
     */
    public NewsFilter resourceMedias(OPERATOR operator, CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(RESOURCEMEDIAS, operator, by, terms));
        return this;
    }

    public NewsFilter resourceMedias(CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(RESOURCEMEDIAS, OPERATOR.OR, by, terms));
        return this;
    }

    public NewsFilter resourceMedias_thumbs(OPERATOR operator, CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(RESOURCEMEDIAS_THUMBS, operator, by, terms));
        return this;
    }

    public NewsFilter resourceMedias_thumbs(CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(RESOURCEMEDIAS_THUMBS, OPERATOR.OR, by, terms));
        return this;
    }

    /**
     * Uses Boolean terms like shouldUpgrade and recipe_food_cooking, while the other
     * resourceMedias_ setters take String terms.
     */
    public NewsFilter resourceMedias_isCoverMedia(OPERATOR operator, CLAUSE by, Boolean... terms) {
        filters.add(new GSFilterItem(RESOURCEMEDIAS_ISCOVERMEDIA, operator, by, terms));
        return this;
    }

    public NewsFilter resourceMedias_isCoverMedia(CLAUSE by, Boolean... terms) {
        filters.add(new GSFilterItem(RESOURCEMEDIAS_ISCOVERMEDIA, OPERATOR.OR, by, terms));
        return this;
    }

    public NewsFilter resourceMedias_resource_uri(OPERATOR operator, CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(RESOURCEMEDIAS_RESOURCE_URI, operator, by, terms));
        return this;
    }

    public NewsFilter resourceMedias_resource_uri(CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(RESOURCEMEDIAS_RESOURCE_URI, OPERATOR.OR, by, terms));
        return this;
    }

    /**
     * Adds a condition on the "body" key. Terms are stored as given, and any matching of text
     * against them happens outside this class.
     */
    public NewsFilter body(OPERATOR operator, CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(BODY, operator, by, terms));
        return this;
    }

    public NewsFilter body(CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(BODY, OPERATOR.OR, by, terms));
        return this;
    }

    public NewsFilter externalLink(OPERATOR operator, CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(EXTERNALLINK, operator, by, terms));
        return this;
    }

    public NewsFilter externalLink(CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(EXTERNALLINK, OPERATOR.OR, by, terms));
        return this;
    }

    /**
     * ORDER here is a field key like the others: the method appends a condition on "order" through
     * the same GSFilterItem path and adds nothing else to the filter.
     */
    public NewsFilter order(OPERATOR operator, CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(ORDER, operator, by, terms));
        return this;
    }

    public NewsFilter order(CLAUSE by, String... terms) {
        filters.add(new GSFilterItem(ORDER, OPERATOR.OR, by, terms));
        return this;
    }

    /**
     * Appends a Boolean condition on "shouldUpgrade". For example, shouldUpgrade(op, c, false)
     * stores a one-element array holding Boolean.FALSE.
     */
    public NewsFilter shouldUpgrade(OPERATOR operator, CLAUSE by, Boolean... terms) {
        filters.add(new GSFilterItem(SHOULDUPGRADE, operator, by, terms));
        return this;
    }

    /**
     * The last OR-defaulting shorthand. Like every setter, it returns this, so it can sit anywhere
     * in a chain, and its item lands after any added earlier.
     */
    public NewsFilter shouldUpgrade(CLAUSE by, Boolean... terms) {
        filters.add(new GSFilterItem(SHOULDUPGRADE, OPERATOR.OR, by, terms));
        return this;
    }
}
