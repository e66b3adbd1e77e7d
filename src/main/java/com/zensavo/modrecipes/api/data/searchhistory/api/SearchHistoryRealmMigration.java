/*
 * Upgrades older search-history Realm schemas step by step. From version 1 it adds a savedDate
 * field. From version 2 it adds a RecipesSortParams object type and gives RecipesSort a type
 * string and a params link to that type.
 */
package com.zensavo.modrecipes.api.data.searchhistory.api;

import com.zensavo.modrecipes.api.data.searchhistory.bean.SearchHistory;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class SearchHistoryRealmMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();

        if (oldVersion == 1) {
            RealmObjectSchema searchHistorySchema = schema.get(SearchHistory.class.getSimpleName());
            searchHistorySchema.addField("savedDate", long.class);
            // Existing rows get savedDate 0, since no saved time was recorded for them.
            searchHistorySchema.transform(object -> object.setLong("savedDate", 0));
            oldVersion++;
        }

        if (oldVersion == 2) {
            RealmObjectSchema recipesSortParams = schema.create("RecipesSortParams")
                    .addField("boostValue", String.class);
            schema.get("RecipesSort")
                    .addField("type", String.class)
                    .addRealmObjectField("params", recipesSortParams);
        }
    }
}
