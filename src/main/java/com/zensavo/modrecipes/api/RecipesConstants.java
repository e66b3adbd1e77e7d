/*
 * Names the string values the recipes module uses, grouped into nested classes by topic: recipe
 * types, parameter types, brands, domains, privacy and status levels, and classification types and
 * values. Every value is a plain String compared as text; ClassificationsHelper, for instance,
 * matches the classification ones ignoring case.
 */
package com.zensavo.modrecipes.api;

public class RecipesConstants {

    public static final String USER_AGENT = "Cookeat";
    public static final String PLACEHOLDER_SIZE = "{size}";
    public static final String RECIPE_PLACEHOLDER_SIZE_THUMB = "thumb";
    public static final String SOURCE_SYSTEM = "PRO";

    public class RecipeType {
        public static final String UGC = "UGC";
        public static final String BRAND = "BRAND";
    }

    public class ParameterType {
        public static final String TEMPERATURE = "TEMPERATURE";
        public static final String SPEED = "SPEED";
        public static final String DURATION = "DURATION";
        public static final String KEEP_WARM = "KEEP_WARM";
    }

    public class Brand {
        public static final String SEB = "SEB";
        public static final String OBH = "OBH";
        public static final String TEFAL = "TEFAL";
        /**
         * The value contains a hyphen, which a Java identifier cannot, hence the underscore in the
         * constant name.
         */
        public static final String T_FAL = "T-FAL";
        public static final String KRUPS = "KRUPS";
        public static final String MOULINEX = "MOULINEX";
    }

    public class Domain {
        /**
         * Unlike the other domain keys, this value differs from its constant name.
         */
        public static final String PRO = "PRO_COOKEAT";
        public static final String PRO_ACT = "PRO_ACT";
        public static final String PRO_AUT = "PRO_AUT";
        public static final String PRO_CAK = "PRO_CAK";
        public static final String PRO_COM = "PRO_COM";
        public static final String PRO_COO = "PRO_COO";
        public static final String PRO_COP = "PRO_COP";
        public static final String PRO_OPG = "PRO_OPG";
        public static final String PRO_STE = "PRO_STE";
    }

    public class PrivacyLevel {
        public static final String COMMUNITY = "COMMUNITY";
        public static final String PUBLIC = "PUBLIC";
    }

    public class StatusLevel {
        public static final String VALIDATED_MARKET = "VALIDATED_MARKET";
        public static final String PUBLISHED = "PUBLISHED";
    }

    public class Classification {

        /**
         * ClassificationsHelper compares these with a classification's type key and compares Value
         * entries with the classification's own key, ignoring case both times.
         */
        public class Type {
            public static final String FOOD_COOKING = "FOOD_COOKING";
            public static final String FOOD_CUTTING = "FOOD_CUTTING";
            public static final String FOOD_FRESHNESS = "FOOD_FRESHNESS";
            public static final String COOKING_MODE = "COOKING_MODE";
            public static final String COOKING = "COOKING";
            public static final String SPECIFIC_RECIPE = "SPECIFIC_RECIPE";
        }

        public class Value {
            public static final String IS_FOOD_COOKING = "IS_FOOD_COOKING";
            public static final String GOURMET = "GOURMET";
        }
    }
}
