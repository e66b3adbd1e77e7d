/*
 * Sends Realm persistence operations for 27 model classes to each class's proxy type.
 * MODEL_CLASSES and the expected-schema map list those classes. Every other method tests the
 * incoming class against each one in a fixed if/else chain, calls the matching static method on
 * that class's proxy, and throws the inherited missing-proxy exception when nothing matches.
 * Methods that receive an object instead of a Class first turn a proxy instance into its
 * superclass, so managed and unmanaged objects of one model reach the same branch. The collection
 * inserts choose the branch from the first element only and give the rest of the iterator to the
 * same proxy. The only long-lived state is the static class set, fixed once at class load.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Package-private, marked as a Realm module, and an implementation of the abstract operations of
 * RealmProxyMediator. The class set and every if/else chain below list the same 27 classes in the
 * same order. Adding a model means adding an entry to the set and the map and a branch to each
 * chain, including both chains inside each collection insert. Any chain that lacks the new class
 * will throw the missing-proxy exception for it.
 */
@SuppressWarnings("all")
@RealmModule
class FeatureModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * Holds the 27 model classes this mediator serves. It is filled once in the static block below
     * and exposed only through a read-only wrapper, so getModelClasses can return the same
     * instance on every call without copying. Membership is exact: a proxy subclass of a listed
     * model is not itself in the set.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity hint of 27 matches the number of adds below. With HashSet's default 0.75
        // load factor the table starts at 32 buckets with a resize threshold of 24, so the last
        // three adds cause one rehash. Capacity affects only speed, never which classes end up in
        // the set.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(27);
        // A HashSet does not keep insertion order, so this order has no effect on iteration. It is
        // the same order every dispatch chain below follows, which makes the lists easy to compare
        // line by line when a class is added or removed.
        modelClasses.add(com.zensavo.cookeat.feature.data.bean.market.MarketSecondaryMarketRealm.class);
        modelClasses.add(com.zensavo.cookeat.feature.data.bean.feature.FeedbackFeatureRealm.class);
        modelClasses.add(com.zensavo.cookeat.feature.data.bean.market.MarketFeaturesRealm.class);
        modelClasses.add(com.zensavo.cookeat.feature.data.bean.market.MarketWeighingFeatureRealm.class);
        modelClasses.add(com.zensavo.cookeat.feature.data.bean.domain.ApiKeyRealm.class);
        modelClasses.add(com.zensavo.cookeat.feature.data.bean.feature.BatchFeatureRealm.class);
        // MarketRootRealm and MarketRealm, added a few lines down, are separate entries. Each has
        // its own proxy, and nothing here relates one to the other.
        modelClasses.add(com.zensavo.cookeat.feature.data.bean.market.MarketRootRealm.class);
        // IotConfigurationRealm is unrelated to ConfigurationRealm, added later. Both must stay in
        // the set as distinct members, because the set compares Class objects by identity.
        modelClasses.add(com.zensavo.cookeat.feature.data.bean.domain.IotConfigurationRealm.class);
        // FeatureRealm is a different class from MarketFeaturesRealm, added earlier. Despite the
        // similar names, each is a separate member with its own branch in every chain.
        modelClasses.add(com.zensavo.cookeat.feature.data.bean.feature.FeatureRealm.class);
        modelClasses.add(com.zensavo.cookeat.feature.data.bean.feature.FacebookFeatureRealm.class);
        modelClasses.add(com.zensavo.cookeat.feature.data.bean.market.MarketRemoteFeatureRealm.class);
        modelClasses.add(com.zensavo.cookeat.feature.data.bean.market.MarketRecommendationFeatureRealm.class);
        modelClasses.add(com.zensavo.cookeat.feature.data.bean.market.MarketRealm.class);
        modelClasses.add(com.zensavo.cookeat.feature.data.bean.market.MarketVocalFeatureRealm.class);
        modelClasses.add(com.zensavo.cookeat.feature.data.bean.market.MarketUgcFeatureRealm.class);
        modelClasses.add(com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm.class);
        modelClasses.add(com.zensavo.cookeat.feature.data.bean.market.MarketOnBoardingFeatureRealm.class);
        // DomainRealm and DomainRootRealm, added near the end, are two members. Confusing them in
        // any chain would route one model's objects to the other's proxy.
        modelClasses.add(com.zensavo.cookeat.feature.data.bean.domain.DomainRealm.class);
        modelClasses.add(com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceRealm.class);
        modelClasses.add(com.zensavo.cookeat.feature.data.bean.market.MarketFeedbackFeatureRealm.class);
        modelClasses.add(com.zensavo.cookeat.feature.data.bean.analytics.GoogleAnalyticsConfigRealm.class);
        modelClasses.add(com.zensavo.cookeat.feature.data.bean.feature.YoutubeFeatureRealm.class);
        modelClasses.add(com.zensavo.cookeat.feature.data.bean.configuration.ConfigurationRealm.class);
        modelClasses.add(com.zensavo.cookeat.feature.data.bean.analytics.AnalyticsRealm.class);
        modelClasses.add(com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm.class);
        modelClasses.add(com.zensavo.cookeat.feature.data.bean.analytics.SebAnalyticsRealm.class);
        // This last entry must stay distinct from MarketDefaultApplianceRealm, added earlier. The
        // set and every chain treat the two as separate models with separate proxies.
        modelClasses.add(com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceCapacityRealm.class);
        // Only the read-only wrapper escapes this block. Any add or remove attempted through
        // getModelClasses throws UnsupportedOperationException, and the set cannot change after
        // class initialization.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new mutable map on every call by asking each model's proxy for its expected object
     * schema through a static call. Nothing is cached, so each call repeats all 27 lookups. The
     * keys must be exactly the members of MODEL_CLASSES, since the map and the set describe the
     * same group of models.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The map is sized like the set, and the same rounding to 32 buckets applies. Each call
        // returns a fresh map, so a caller that edits it changes only its own copy.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(27);
        // Each proxy class is named after its model's fully qualified name, with dots turned into
        // underscores and RealmProxy appended. The same proxy class serves this model in every
        // method of this file.
        map.put(com.zensavo.cookeat.feature.data.bean.market.MarketSecondaryMarketRealm.class, io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketSecondaryMarketRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.zensavo.cookeat.feature.data.bean.feature.FeedbackFeatureRealm.class, io.realm.com_zensavo_cookeat_feature_data_bean_feature_FeedbackFeatureRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.zensavo.cookeat.feature.data.bean.market.MarketFeaturesRealm.class, io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.zensavo.cookeat.feature.data.bean.market.MarketWeighingFeatureRealm.class, io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketWeighingFeatureRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.zensavo.cookeat.feature.data.bean.domain.ApiKeyRealm.class, io.realm.com_zensavo_cookeat_feature_data_bean_domain_ApiKeyRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.zensavo.cookeat.feature.data.bean.feature.BatchFeatureRealm.class, io.realm.com_zensavo_cookeat_feature_data_bean_feature_BatchFeatureRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.zensavo.cookeat.feature.data.bean.market.MarketRootRealm.class, io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.zensavo.cookeat.feature.data.bean.domain.IotConfigurationRealm.class, io.realm.com_zensavo_cookeat_feature_data_bean_domain_IotConfigurationRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.zensavo.cookeat.feature.data.bean.feature.FeatureRealm.class, io.realm.com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.zensavo.cookeat.feature.data.bean.feature.FacebookFeatureRealm.class, io.realm.com_zensavo_cookeat_feature_data_bean_feature_FacebookFeatureRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.zensavo.cookeat.feature.data.bean.market.MarketRemoteFeatureRealm.class, io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRemoteFeatureRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.zensavo.cookeat.feature.data.bean.market.MarketRecommendationFeatureRealm.class, io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRecommendationFeatureRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.zensavo.cookeat.feature.data.bean.market.MarketRealm.class, io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.zensavo.cookeat.feature.data.bean.market.MarketVocalFeatureRealm.class, io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketVocalFeatureRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.zensavo.cookeat.feature.data.bean.market.MarketUgcFeatureRealm.class, io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketUgcFeatureRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm.class, io.realm.com_zensavo_cookeat_feature_data_bean_domain_EnvironmentRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.zensavo.cookeat.feature.data.bean.market.MarketOnBoardingFeatureRealm.class, io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketOnBoardingFeatureRealmRealmProxy.getExpectedObjectSchemaInfo());
        // The value type is the shared OsObjectSchemaInfo, so pairing a class with another model's
        // proxy would still compile. For example, pairing DomainRealm with the DomainRootRealm
        // proxy would describe the wrong object type.
        map.put(com.zensavo.cookeat.feature.data.bean.domain.DomainRealm.class, io.realm.com_zensavo_cookeat_feature_data_bean_domain_DomainRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceRealm.class, io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.zensavo.cookeat.feature.data.bean.market.MarketFeedbackFeatureRealm.class, io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketFeedbackFeatureRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.zensavo.cookeat.feature.data.bean.analytics.GoogleAnalyticsConfigRealm.class, io.realm.com_zensavo_cookeat_feature_data_bean_analytics_GoogleAnalyticsConfigRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.zensavo.cookeat.feature.data.bean.feature.YoutubeFeatureRealm.class, io.realm.com_zensavo_cookeat_feature_data_bean_feature_YoutubeFeatureRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.zensavo.cookeat.feature.data.bean.configuration.ConfigurationRealm.class, io.realm.com_zensavo_cookeat_feature_data_bean_configuration_ConfigurationRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.zensavo.cookeat.feature.data.bean.analytics.AnalyticsRealm.class, io.realm.com_zensavo_cookeat_feature_data_bean_analytics_AnalyticsRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm.class, io.realm.com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.zensavo.cookeat.feature.data.bean.analytics.SebAnalyticsRealm.class, io.realm.com_zensavo_cookeat_feature_data_bean_analytics_SebAnalyticsRealmRealmProxy.getExpectedObjectSchemaInfo());
        // The last put makes 27 entries. A repeated key would overwrite the earlier value
        // silently, so a class listed twice would leave fewer entries without any error.
        map.put(com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceCapacityRealm.class, io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceCapacityRealmRealmProxy.getExpectedObjectSchemaInfo());
        // The caller receives the map just built, holding one schema description per model class
        // listed above.
        return map;
    }

    /**
     * Returns the column-information object for one model by passing the schema info to that
     * model's proxy. The argument must be the model class itself. Class.equals compares identity,
     * so a proxy class or a further subclass of a model falls through every test and reaches the
     * final throw.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The inherited checkClass guard runs before any comparison, so any exception it raises
        // comes before the chain and the missing-proxy exception.
        checkClass(clazz);

        if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketSecondaryMarketRealm.class)) {
            // schemaInfo goes to the proxy unchanged, and this method does no lookup of its own.
            // The proxy's createColumnInfo is a static call, so no proxy object is created to
            // answer.
            return io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketSecondaryMarketRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.FeedbackFeatureRealm.class)) {
            // FeedbackFeatureRealm, second in the chain, is a different class from
            // MarketFeedbackFeatureRealm further down. Identity comparison of the Class objects
            // keeps the two apart.
            return io.realm.com_zensavo_cookeat_feature_data_bean_feature_FeedbackFeatureRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketFeaturesRealm.class)) {
            return io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketWeighingFeatureRealm.class)) {
            return io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketWeighingFeatureRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.ApiKeyRealm.class)) {
            return io.realm.com_zensavo_cookeat_feature_data_bean_domain_ApiKeyRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.BatchFeatureRealm.class)) {
            return io.realm.com_zensavo_cookeat_feature_data_bean_feature_BatchFeatureRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRootRealm.class)) {
            // MarketRootRealm is tested seventh, before MarketRealm. Because every match is exact,
            // the relative order of the two decides only how many comparisons run, not which proxy
            // answers.
            return io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.IotConfigurationRealm.class)) {
            return io.realm.com_zensavo_cookeat_feature_data_bean_domain_IotConfigurationRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.FeatureRealm.class)) {
            return io.realm.com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.FacebookFeatureRealm.class)) {
            return io.realm.com_zensavo_cookeat_feature_data_bean_feature_FacebookFeatureRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRemoteFeatureRealm.class)) {
            return io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRemoteFeatureRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRecommendationFeatureRealm.class)) {
            return io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRecommendationFeatureRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRealm.class)) {
            // A lookup for MarketRealm.class costs 13 comparisons, one per branch up to here.
            // Moving branches changes only such counts, never the result, because no two branches
            // test the same class.
            return io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketVocalFeatureRealm.class)) {
            return io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketVocalFeatureRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketUgcFeatureRealm.class)) {
            return io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketUgcFeatureRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm.class)) {
            return io.realm.com_zensavo_cookeat_feature_data_bean_domain_EnvironmentRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketOnBoardingFeatureRealm.class)) {
            return io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketOnBoardingFeatureRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.DomainRealm.class)) {
            return io.realm.com_zensavo_cookeat_feature_data_bean_domain_DomainRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceRealm.class)) {
            return io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketFeedbackFeatureRealm.class)) {
            return io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketFeedbackFeatureRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.analytics.GoogleAnalyticsConfigRealm.class)) {
            return io.realm.com_zensavo_cookeat_feature_data_bean_analytics_GoogleAnalyticsConfigRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.YoutubeFeatureRealm.class)) {
            return io.realm.com_zensavo_cookeat_feature_data_bean_feature_YoutubeFeatureRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.configuration.ConfigurationRealm.class)) {
            // ConfigurationRealm matches here, the 23rd test. IotConfigurationRealm had its own
            // branch at the eighth test and never reaches this one.
            return io.realm.com_zensavo_cookeat_feature_data_bean_configuration_ConfigurationRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.analytics.AnalyticsRealm.class)) {
            return io.realm.com_zensavo_cookeat_feature_data_bean_analytics_AnalyticsRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm.class)) {
            // DomainRootRealm is the 25th test. DomainRealm, a separate model, matched or failed
            // much earlier at the 18th.
            return io.realm.com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.analytics.SebAnalyticsRealm.class)) {
            return io.realm.com_zensavo_cookeat_feature_data_bean_analytics_SebAnalyticsRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceCapacityRealm.class)) {
            // This is the last branch, reached after 26 unequal comparisons. Only
            // MarketDefaultApplianceCapacityRealm matches it; MarketDefaultApplianceRealm matched
            // at the 19th test.
            return io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceCapacityRealmRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached for any class outside the 27. getMissingProxyClassException builds the
            // exception and the throw happens here, so this path never returns a value.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps each model class to a fixed string equal to its simple Java name, with no reflection.
     * The strings are literals, so renaming a model class without editing its literal here leaves
     * this method returning the old name.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Any exception from the inherited guard is raised before the literal lookup.
        checkClass(clazz);

        if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketSecondaryMarketRealm.class)) {
            // For example, MarketSecondaryMarketRealm.class returns the string
            // MarketSecondaryMarketRealm after a single comparison.
            return "MarketSecondaryMarketRealm";
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.FeedbackFeatureRealm.class)) {
            return "FeedbackFeatureRealm";
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketFeaturesRealm.class)) {
            return "MarketFeaturesRealm";
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketWeighingFeatureRealm.class)) {
            return "MarketWeighingFeatureRealm";
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.ApiKeyRealm.class)) {
            return "ApiKeyRealm";
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.BatchFeatureRealm.class)) {
            return "BatchFeatureRealm";
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRootRealm.class)) {
            return "MarketRootRealm";
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.IotConfigurationRealm.class)) {
            return "IotConfigurationRealm";
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.FeatureRealm.class)) {
            // The names carry no package, so two models with the same simple name in different
            // packages would map to one string. All 27 literals in this chain are distinct.
            return "FeatureRealm";
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.FacebookFeatureRealm.class)) {
            return "FacebookFeatureRealm";
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRemoteFeatureRealm.class)) {
            return "MarketRemoteFeatureRealm";
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRecommendationFeatureRealm.class)) {
            return "MarketRecommendationFeatureRealm";
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRealm.class)) {
            return "MarketRealm";
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketVocalFeatureRealm.class)) {
            return "MarketVocalFeatureRealm";
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketUgcFeatureRealm.class)) {
            return "MarketUgcFeatureRealm";
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm.class)) {
            return "EnvironmentRealm";
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketOnBoardingFeatureRealm.class)) {
            return "MarketOnBoardingFeatureRealm";
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.DomainRealm.class)) {
            return "DomainRealm";
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceRealm.class)) {
            return "MarketDefaultApplianceRealm";
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketFeedbackFeatureRealm.class)) {
            return "MarketFeedbackFeatureRealm";
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.analytics.GoogleAnalyticsConfigRealm.class)) {
            return "GoogleAnalyticsConfigRealm";
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.YoutubeFeatureRealm.class)) {
            return "YoutubeFeatureRealm";
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.configuration.ConfigurationRealm.class)) {
            return "ConfigurationRealm";
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.analytics.AnalyticsRealm.class)) {
            return "AnalyticsRealm";
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm.class)) {
            return "DomainRootRealm";
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.analytics.SebAnalyticsRealm.class)) {
            return "SebAnalyticsRealm";
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceCapacityRealm.class)) {
            // MarketDefaultApplianceCapacityRealm.class passes 26 failed tests and returns its
            // 35-character name, which differs from the MarketDefaultApplianceRealm string by the
            // word Capacity.
            return "MarketDefaultApplianceCapacityRealm";
        } else {
            // No name is guessed for a class missing from the chain. The caller gets the
            // missing-proxy exception instead.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates a proxy object for a row. It first stores the realm, row, column info, default-value
     * flag and excluded field names in the context object from BaseRealm.objectContext, then
     * constructs the proxy with no arguments. Anything the new proxy needs from those values can
     * come only through that context, which stays filled until the finally block clears it.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object is fetched once and used for both the set and the clear, so both
        // calls act on the same instance.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as Object and is cast to BaseRealm here. A wrong type throws
            // ClassCastException inside the try, so the finally block still runs.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The guard runs after the context is filled but inside the try, so a rejected class
            // also leaves the context cleared.
            checkClass(clazz);

            if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketSecondaryMarketRealm.class)) {
                // clazz.cast succeeds because the proxy is a subclass of the requested model. The
                // cast only narrows the static type for the generic return and does not copy the
                // object.
                return clazz.cast(new io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketSecondaryMarketRealmRealmProxy());
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.FeedbackFeatureRealm.class)) {
                return clazz.cast(new io.realm.com_zensavo_cookeat_feature_data_bean_feature_FeedbackFeatureRealmRealmProxy());
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketFeaturesRealm.class)) {
                return clazz.cast(new io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxy());
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketWeighingFeatureRealm.class)) {
                return clazz.cast(new io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketWeighingFeatureRealmRealmProxy());
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.ApiKeyRealm.class)) {
                return clazz.cast(new io.realm.com_zensavo_cookeat_feature_data_bean_domain_ApiKeyRealmRealmProxy());
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.BatchFeatureRealm.class)) {
                return clazz.cast(new io.realm.com_zensavo_cookeat_feature_data_bean_feature_BatchFeatureRealmRealmProxy());
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRootRealm.class)) {
                return clazz.cast(new io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxy());
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.IotConfigurationRealm.class)) {
                return clazz.cast(new io.realm.com_zensavo_cookeat_feature_data_bean_domain_IotConfigurationRealmRealmProxy());
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.FeatureRealm.class)) {
                return clazz.cast(new io.realm.com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxy());
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.FacebookFeatureRealm.class)) {
                return clazz.cast(new io.realm.com_zensavo_cookeat_feature_data_bean_feature_FacebookFeatureRealmRealmProxy());
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRemoteFeatureRealm.class)) {
                return clazz.cast(new io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRemoteFeatureRealmRealmProxy());
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRecommendationFeatureRealm.class)) {
                return clazz.cast(new io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRecommendationFeatureRealmRealmProxy());
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRealm.class)) {
                // MarketRealm.class constructs the MarketRealm proxy at the 13th test, while the
                // context still holds the values set above.
                return clazz.cast(new io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRealmRealmProxy());
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketVocalFeatureRealm.class)) {
                return clazz.cast(new io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketVocalFeatureRealmRealmProxy());
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketUgcFeatureRealm.class)) {
                return clazz.cast(new io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketUgcFeatureRealmRealmProxy());
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm.class)) {
                return clazz.cast(new io.realm.com_zensavo_cookeat_feature_data_bean_domain_EnvironmentRealmRealmProxy());
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketOnBoardingFeatureRealm.class)) {
                return clazz.cast(new io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketOnBoardingFeatureRealmRealmProxy());
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.DomainRealm.class)) {
                return clazz.cast(new io.realm.com_zensavo_cookeat_feature_data_bean_domain_DomainRealmRealmProxy());
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceRealm.class)) {
                return clazz.cast(new io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceRealmRealmProxy());
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketFeedbackFeatureRealm.class)) {
                return clazz.cast(new io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketFeedbackFeatureRealmRealmProxy());
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.analytics.GoogleAnalyticsConfigRealm.class)) {
                return clazz.cast(new io.realm.com_zensavo_cookeat_feature_data_bean_analytics_GoogleAnalyticsConfigRealmRealmProxy());
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.YoutubeFeatureRealm.class)) {
                return clazz.cast(new io.realm.com_zensavo_cookeat_feature_data_bean_feature_YoutubeFeatureRealmRealmProxy());
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.configuration.ConfigurationRealm.class)) {
                return clazz.cast(new io.realm.com_zensavo_cookeat_feature_data_bean_configuration_ConfigurationRealmRealmProxy());
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.analytics.AnalyticsRealm.class)) {
                return clazz.cast(new io.realm.com_zensavo_cookeat_feature_data_bean_analytics_AnalyticsRealmRealmProxy());
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm.class)) {
                return clazz.cast(new io.realm.com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxy());
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.analytics.SebAnalyticsRealm.class)) {
                return clazz.cast(new io.realm.com_zensavo_cookeat_feature_data_bean_analytics_SebAnalyticsRealmRealmProxy());
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceCapacityRealm.class)) {
                // The last branch constructs the capacity proxy, and the context is still set at
                // this point. It is cleared only after the return value is computed.
                return clazz.cast(new io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceCapacityRealmRealmProxy());
            } else {
                // No proxy is constructed for an unknown class, but the finally block below still
                // clears the context that was set for this call.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing on every exit, normal or exceptional, means nothing set for this call stays
            // in the context after the method returns or throws.
            objectContext.clear();
        }
    }

    /**
     * Returns the same read-only set on every call. Callers may iterate or test membership but
     * cannot change it.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies obj into the realm, or updates an existing object when update is true, by passing it
     * to its model's proxy with that model's typed column info from the realm's schema. The cache
     * and flags are passed on untouched; this method neither reads nor fills them. Unlike the
     * methods that take a Class, there is no checkClass call, so an unknown type fails only at the
     * final else.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        // clazz comes from the object. A managed MarketSecondaryMarketRealm proxy resolves to
        // MarketSecondaryMarketRealm.class through getSuperclass, and an unmanaged instance gives
        // that class directly, so both match on this first test. A null obj fails with
        // NullPointerException at getClass, because instanceof is false for null.
        if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketSecondaryMarketRealm.class)) {
            // This cast to the model type cannot fail once clazz matched, since obj is either that
            // class or its proxy subclass.
            com.zensavo.cookeat.feature.data.bean.market.MarketSecondaryMarketRealm realmObj = (com.zensavo.cookeat.feature.data.bean.market.MarketSecondaryMarketRealm) obj;
            // Column info is looked up from realm.getSchema() on every call and narrowed to the
            // proxy's own ColumnInfo subclass. If the schema held another ColumnInfo type for this
            // class, the cast would throw ClassCastException before any copy starts.
            final io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketSecondaryMarketRealmRealmProxy.MarketSecondaryMarketRealmColumnInfo columnInfo = (io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketSecondaryMarketRealmRealmProxy.MarketSecondaryMarketRealmColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.cookeat.feature.data.bean.market.MarketSecondaryMarketRealm.class);
            // The proxy's result goes back through clazz.cast. For an object of this model or its
            // proxy, that cast only fixes the generic type.
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketSecondaryMarketRealmRealmProxy.copyOrUpdate(realm, columnInfo, realmObj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.FeedbackFeatureRealm.class)) {
            com.zensavo.cookeat.feature.data.bean.feature.FeedbackFeatureRealm realmObj = (com.zensavo.cookeat.feature.data.bean.feature.FeedbackFeatureRealm) obj;
            final io.realm.com_zensavo_cookeat_feature_data_bean_feature_FeedbackFeatureRealmRealmProxy.FeedbackFeatureRealmColumnInfo columnInfo = (io.realm.com_zensavo_cookeat_feature_data_bean_feature_FeedbackFeatureRealmRealmProxy.FeedbackFeatureRealmColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.cookeat.feature.data.bean.feature.FeedbackFeatureRealm.class);
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_feature_FeedbackFeatureRealmRealmProxy.copyOrUpdate(realm, columnInfo, realmObj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketFeaturesRealm.class)) {
            com.zensavo.cookeat.feature.data.bean.market.MarketFeaturesRealm realmObj = (com.zensavo.cookeat.feature.data.bean.market.MarketFeaturesRealm) obj;
            final io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxy.MarketFeaturesRealmColumnInfo columnInfo = (io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxy.MarketFeaturesRealmColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.cookeat.feature.data.bean.market.MarketFeaturesRealm.class);
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxy.copyOrUpdate(realm, columnInfo, realmObj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketWeighingFeatureRealm.class)) {
            com.zensavo.cookeat.feature.data.bean.market.MarketWeighingFeatureRealm realmObj = (com.zensavo.cookeat.feature.data.bean.market.MarketWeighingFeatureRealm) obj;
            final io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketWeighingFeatureRealmRealmProxy.MarketWeighingFeatureRealmColumnInfo columnInfo = (io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketWeighingFeatureRealmRealmProxy.MarketWeighingFeatureRealmColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.cookeat.feature.data.bean.market.MarketWeighingFeatureRealm.class);
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketWeighingFeatureRealmRealmProxy.copyOrUpdate(realm, columnInfo, realmObj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.ApiKeyRealm.class)) {
            com.zensavo.cookeat.feature.data.bean.domain.ApiKeyRealm realmObj = (com.zensavo.cookeat.feature.data.bean.domain.ApiKeyRealm) obj;
            final io.realm.com_zensavo_cookeat_feature_data_bean_domain_ApiKeyRealmRealmProxy.ApiKeyRealmColumnInfo columnInfo = (io.realm.com_zensavo_cookeat_feature_data_bean_domain_ApiKeyRealmRealmProxy.ApiKeyRealmColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.cookeat.feature.data.bean.domain.ApiKeyRealm.class);
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_domain_ApiKeyRealmRealmProxy.copyOrUpdate(realm, columnInfo, realmObj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.BatchFeatureRealm.class)) {
            com.zensavo.cookeat.feature.data.bean.feature.BatchFeatureRealm realmObj = (com.zensavo.cookeat.feature.data.bean.feature.BatchFeatureRealm) obj;
            final io.realm.com_zensavo_cookeat_feature_data_bean_feature_BatchFeatureRealmRealmProxy.BatchFeatureRealmColumnInfo columnInfo = (io.realm.com_zensavo_cookeat_feature_data_bean_feature_BatchFeatureRealmRealmProxy.BatchFeatureRealmColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.cookeat.feature.data.bean.feature.BatchFeatureRealm.class);
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_feature_BatchFeatureRealmRealmProxy.copyOrUpdate(realm, columnInfo, realmObj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRootRealm.class)) {
            com.zensavo.cookeat.feature.data.bean.market.MarketRootRealm realmObj = (com.zensavo.cookeat.feature.data.bean.market.MarketRootRealm) obj;
            // MarketRootRealm's column info is fetched under its own class key, not MarketRealm's.
            // The two models keep separate column-info types in the schema.
            final io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxy.MarketRootRealmColumnInfo columnInfo = (io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxy.MarketRootRealmColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.cookeat.feature.data.bean.market.MarketRootRealm.class);
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxy.copyOrUpdate(realm, columnInfo, realmObj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.IotConfigurationRealm.class)) {
            com.zensavo.cookeat.feature.data.bean.domain.IotConfigurationRealm realmObj = (com.zensavo.cookeat.feature.data.bean.domain.IotConfigurationRealm) obj;
            final io.realm.com_zensavo_cookeat_feature_data_bean_domain_IotConfigurationRealmRealmProxy.IotConfigurationRealmColumnInfo columnInfo = (io.realm.com_zensavo_cookeat_feature_data_bean_domain_IotConfigurationRealmRealmProxy.IotConfigurationRealmColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.cookeat.feature.data.bean.domain.IotConfigurationRealm.class);
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_domain_IotConfigurationRealmRealmProxy.copyOrUpdate(realm, columnInfo, realmObj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.FeatureRealm.class)) {
            com.zensavo.cookeat.feature.data.bean.feature.FeatureRealm realmObj = (com.zensavo.cookeat.feature.data.bean.feature.FeatureRealm) obj;
            final io.realm.com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxy.FeatureRealmColumnInfo columnInfo = (io.realm.com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxy.FeatureRealmColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.cookeat.feature.data.bean.feature.FeatureRealm.class);
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxy.copyOrUpdate(realm, columnInfo, realmObj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.FacebookFeatureRealm.class)) {
            com.zensavo.cookeat.feature.data.bean.feature.FacebookFeatureRealm realmObj = (com.zensavo.cookeat.feature.data.bean.feature.FacebookFeatureRealm) obj;
            final io.realm.com_zensavo_cookeat_feature_data_bean_feature_FacebookFeatureRealmRealmProxy.FacebookFeatureRealmColumnInfo columnInfo = (io.realm.com_zensavo_cookeat_feature_data_bean_feature_FacebookFeatureRealmRealmProxy.FacebookFeatureRealmColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.cookeat.feature.data.bean.feature.FacebookFeatureRealm.class);
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_feature_FacebookFeatureRealmRealmProxy.copyOrUpdate(realm, columnInfo, realmObj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRemoteFeatureRealm.class)) {
            com.zensavo.cookeat.feature.data.bean.market.MarketRemoteFeatureRealm realmObj = (com.zensavo.cookeat.feature.data.bean.market.MarketRemoteFeatureRealm) obj;
            final io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRemoteFeatureRealmRealmProxy.MarketRemoteFeatureRealmColumnInfo columnInfo = (io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRemoteFeatureRealmRealmProxy.MarketRemoteFeatureRealmColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.cookeat.feature.data.bean.market.MarketRemoteFeatureRealm.class);
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRemoteFeatureRealmRealmProxy.copyOrUpdate(realm, columnInfo, realmObj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRecommendationFeatureRealm.class)) {
            com.zensavo.cookeat.feature.data.bean.market.MarketRecommendationFeatureRealm realmObj = (com.zensavo.cookeat.feature.data.bean.market.MarketRecommendationFeatureRealm) obj;
            final io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRecommendationFeatureRealmRealmProxy.MarketRecommendationFeatureRealmColumnInfo columnInfo = (io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRecommendationFeatureRealmRealmProxy.MarketRecommendationFeatureRealmColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.cookeat.feature.data.bean.market.MarketRecommendationFeatureRealm.class);
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRecommendationFeatureRealmRealmProxy.copyOrUpdate(realm, columnInfo, realmObj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRealm.class)) {
            com.zensavo.cookeat.feature.data.bean.market.MarketRealm realmObj = (com.zensavo.cookeat.feature.data.bean.market.MarketRealm) obj;
            final io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRealmRealmProxy.MarketRealmColumnInfo columnInfo = (io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRealmRealmProxy.MarketRealmColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.cookeat.feature.data.bean.market.MarketRealm.class);
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRealmRealmProxy.copyOrUpdate(realm, columnInfo, realmObj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketVocalFeatureRealm.class)) {
            com.zensavo.cookeat.feature.data.bean.market.MarketVocalFeatureRealm realmObj = (com.zensavo.cookeat.feature.data.bean.market.MarketVocalFeatureRealm) obj;
            final io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketVocalFeatureRealmRealmProxy.MarketVocalFeatureRealmColumnInfo columnInfo = (io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketVocalFeatureRealmRealmProxy.MarketVocalFeatureRealmColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.cookeat.feature.data.bean.market.MarketVocalFeatureRealm.class);
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketVocalFeatureRealmRealmProxy.copyOrUpdate(realm, columnInfo, realmObj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketUgcFeatureRealm.class)) {
            com.zensavo.cookeat.feature.data.bean.market.MarketUgcFeatureRealm realmObj = (com.zensavo.cookeat.feature.data.bean.market.MarketUgcFeatureRealm) obj;
            final io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketUgcFeatureRealmRealmProxy.MarketUgcFeatureRealmColumnInfo columnInfo = (io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketUgcFeatureRealmRealmProxy.MarketUgcFeatureRealmColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.cookeat.feature.data.bean.market.MarketUgcFeatureRealm.class);
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketUgcFeatureRealmRealmProxy.copyOrUpdate(realm, columnInfo, realmObj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm.class)) {
            com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm realmObj = (com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm) obj;
            final io.realm.com_zensavo_cookeat_feature_data_bean_domain_EnvironmentRealmRealmProxy.EnvironmentRealmColumnInfo columnInfo = (io.realm.com_zensavo_cookeat_feature_data_bean_domain_EnvironmentRealmRealmProxy.EnvironmentRealmColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm.class);
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_domain_EnvironmentRealmRealmProxy.copyOrUpdate(realm, columnInfo, realmObj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketOnBoardingFeatureRealm.class)) {
            com.zensavo.cookeat.feature.data.bean.market.MarketOnBoardingFeatureRealm realmObj = (com.zensavo.cookeat.feature.data.bean.market.MarketOnBoardingFeatureRealm) obj;
            final io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketOnBoardingFeatureRealmRealmProxy.MarketOnBoardingFeatureRealmColumnInfo columnInfo = (io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketOnBoardingFeatureRealmRealmProxy.MarketOnBoardingFeatureRealmColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.cookeat.feature.data.bean.market.MarketOnBoardingFeatureRealm.class);
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketOnBoardingFeatureRealmRealmProxy.copyOrUpdate(realm, columnInfo, realmObj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.DomainRealm.class)) {
            com.zensavo.cookeat.feature.data.bean.domain.DomainRealm realmObj = (com.zensavo.cookeat.feature.data.bean.domain.DomainRealm) obj;
            final io.realm.com_zensavo_cookeat_feature_data_bean_domain_DomainRealmRealmProxy.DomainRealmColumnInfo columnInfo = (io.realm.com_zensavo_cookeat_feature_data_bean_domain_DomainRealmRealmProxy.DomainRealmColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.cookeat.feature.data.bean.domain.DomainRealm.class);
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_domain_DomainRealmRealmProxy.copyOrUpdate(realm, columnInfo, realmObj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceRealm.class)) {
            com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceRealm realmObj = (com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceRealm) obj;
            final io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceRealmRealmProxy.MarketDefaultApplianceRealmColumnInfo columnInfo = (io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceRealmRealmProxy.MarketDefaultApplianceRealmColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceRealm.class);
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceRealmRealmProxy.copyOrUpdate(realm, columnInfo, realmObj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketFeedbackFeatureRealm.class)) {
            com.zensavo.cookeat.feature.data.bean.market.MarketFeedbackFeatureRealm realmObj = (com.zensavo.cookeat.feature.data.bean.market.MarketFeedbackFeatureRealm) obj;
            final io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketFeedbackFeatureRealmRealmProxy.MarketFeedbackFeatureRealmColumnInfo columnInfo = (io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketFeedbackFeatureRealmRealmProxy.MarketFeedbackFeatureRealmColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.cookeat.feature.data.bean.market.MarketFeedbackFeatureRealm.class);
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketFeedbackFeatureRealmRealmProxy.copyOrUpdate(realm, columnInfo, realmObj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.analytics.GoogleAnalyticsConfigRealm.class)) {
            com.zensavo.cookeat.feature.data.bean.analytics.GoogleAnalyticsConfigRealm realmObj = (com.zensavo.cookeat.feature.data.bean.analytics.GoogleAnalyticsConfigRealm) obj;
            final io.realm.com_zensavo_cookeat_feature_data_bean_analytics_GoogleAnalyticsConfigRealmRealmProxy.GoogleAnalyticsConfigRealmColumnInfo columnInfo = (io.realm.com_zensavo_cookeat_feature_data_bean_analytics_GoogleAnalyticsConfigRealmRealmProxy.GoogleAnalyticsConfigRealmColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.cookeat.feature.data.bean.analytics.GoogleAnalyticsConfigRealm.class);
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_analytics_GoogleAnalyticsConfigRealmRealmProxy.copyOrUpdate(realm, columnInfo, realmObj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.YoutubeFeatureRealm.class)) {
            com.zensavo.cookeat.feature.data.bean.feature.YoutubeFeatureRealm realmObj = (com.zensavo.cookeat.feature.data.bean.feature.YoutubeFeatureRealm) obj;
            final io.realm.com_zensavo_cookeat_feature_data_bean_feature_YoutubeFeatureRealmRealmProxy.YoutubeFeatureRealmColumnInfo columnInfo = (io.realm.com_zensavo_cookeat_feature_data_bean_feature_YoutubeFeatureRealmRealmProxy.YoutubeFeatureRealmColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.cookeat.feature.data.bean.feature.YoutubeFeatureRealm.class);
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_feature_YoutubeFeatureRealmRealmProxy.copyOrUpdate(realm, columnInfo, realmObj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.configuration.ConfigurationRealm.class)) {
            com.zensavo.cookeat.feature.data.bean.configuration.ConfigurationRealm realmObj = (com.zensavo.cookeat.feature.data.bean.configuration.ConfigurationRealm) obj;
            final io.realm.com_zensavo_cookeat_feature_data_bean_configuration_ConfigurationRealmRealmProxy.ConfigurationRealmColumnInfo columnInfo = (io.realm.com_zensavo_cookeat_feature_data_bean_configuration_ConfigurationRealmRealmProxy.ConfigurationRealmColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.cookeat.feature.data.bean.configuration.ConfigurationRealm.class);
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_configuration_ConfigurationRealmRealmProxy.copyOrUpdate(realm, columnInfo, realmObj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.analytics.AnalyticsRealm.class)) {
            com.zensavo.cookeat.feature.data.bean.analytics.AnalyticsRealm realmObj = (com.zensavo.cookeat.feature.data.bean.analytics.AnalyticsRealm) obj;
            final io.realm.com_zensavo_cookeat_feature_data_bean_analytics_AnalyticsRealmRealmProxy.AnalyticsRealmColumnInfo columnInfo = (io.realm.com_zensavo_cookeat_feature_data_bean_analytics_AnalyticsRealmRealmProxy.AnalyticsRealmColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.cookeat.feature.data.bean.analytics.AnalyticsRealm.class);
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_analytics_AnalyticsRealmRealmProxy.copyOrUpdate(realm, columnInfo, realmObj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm.class)) {
            com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm realmObj = (com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm) obj;
            final io.realm.com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxy.DomainRootRealmColumnInfo columnInfo = (io.realm.com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxy.DomainRootRealmColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm.class);
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxy.copyOrUpdate(realm, columnInfo, realmObj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.analytics.SebAnalyticsRealm.class)) {
            com.zensavo.cookeat.feature.data.bean.analytics.SebAnalyticsRealm realmObj = (com.zensavo.cookeat.feature.data.bean.analytics.SebAnalyticsRealm) obj;
            final io.realm.com_zensavo_cookeat_feature_data_bean_analytics_SebAnalyticsRealmRealmProxy.SebAnalyticsRealmColumnInfo columnInfo = (io.realm.com_zensavo_cookeat_feature_data_bean_analytics_SebAnalyticsRealmRealmProxy.SebAnalyticsRealmColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.cookeat.feature.data.bean.analytics.SebAnalyticsRealm.class);
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_analytics_SebAnalyticsRealmRealmProxy.copyOrUpdate(realm, columnInfo, realmObj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceCapacityRealm.class)) {
            com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceCapacityRealm realmObj = (com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceCapacityRealm) obj;
            final io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceCapacityRealmRealmProxy.MarketDefaultApplianceCapacityRealmColumnInfo columnInfo = (io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceCapacityRealmRealmProxy.MarketDefaultApplianceCapacityRealmColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceCapacityRealm.class);
            // The capacity model is the last branch. Its column info is narrowed to the capacity
            // proxy's ColumnInfo type, not the one for MarketDefaultApplianceRealm.
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceCapacityRealmRealmProxy.copyOrUpdate(realm, columnInfo, realmObj, update, cache, flags));
        } else {
            // Reached for an object whose class, or proxy superclass, is not one of the 27. No
            // schema lookup happens first, because each branch performs its own.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object through its model's proxy insert. The caller's cache map is passed
     * straight through, and this method neither reads nor changes it. Nothing is returned, and an
     * unknown class ends in the missing-proxy exception.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // The raw Class compares the same way as the typed versions elsewhere. The cast in each
        // branch narrows object to the parameter type the proxy's insert expects.
        if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketSecondaryMarketRealm.class)) {
            // One comparison routes a MarketSecondaryMarketRealm, managed or not, to its proxy
            // together with the caller's cache.
            io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketSecondaryMarketRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketSecondaryMarketRealm) object, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.FeedbackFeatureRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_feature_FeedbackFeatureRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.feature.FeedbackFeatureRealm) object, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketFeaturesRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketFeaturesRealm) object, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketWeighingFeatureRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketWeighingFeatureRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketWeighingFeatureRealm) object, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.ApiKeyRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_domain_ApiKeyRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.domain.ApiKeyRealm) object, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.BatchFeatureRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_feature_BatchFeatureRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.feature.BatchFeatureRealm) object, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRootRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketRootRealm) object, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.IotConfigurationRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_domain_IotConfigurationRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.domain.IotConfigurationRealm) object, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.FeatureRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.feature.FeatureRealm) object, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.FacebookFeatureRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_feature_FacebookFeatureRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.feature.FacebookFeatureRealm) object, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRemoteFeatureRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRemoteFeatureRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketRemoteFeatureRealm) object, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRecommendationFeatureRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRecommendationFeatureRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketRecommendationFeatureRealm) object, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRealm.class)) {
            // A MarketRealm object is written by the MarketRealm proxy even though MarketRootRealm
            // is tested earlier, because the tests compare exact classes.
            io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketRealm) object, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketVocalFeatureRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketVocalFeatureRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketVocalFeatureRealm) object, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketUgcFeatureRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketUgcFeatureRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketUgcFeatureRealm) object, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_domain_EnvironmentRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm) object, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketOnBoardingFeatureRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketOnBoardingFeatureRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketOnBoardingFeatureRealm) object, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.DomainRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_domain_DomainRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.domain.DomainRealm) object, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceRealm) object, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketFeedbackFeatureRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketFeedbackFeatureRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketFeedbackFeatureRealm) object, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.analytics.GoogleAnalyticsConfigRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_analytics_GoogleAnalyticsConfigRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.analytics.GoogleAnalyticsConfigRealm) object, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.YoutubeFeatureRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_feature_YoutubeFeatureRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.feature.YoutubeFeatureRealm) object, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.configuration.ConfigurationRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_configuration_ConfigurationRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.configuration.ConfigurationRealm) object, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.analytics.AnalyticsRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_analytics_AnalyticsRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.analytics.AnalyticsRealm) object, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm) object, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.analytics.SebAnalyticsRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_analytics_SebAnalyticsRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.analytics.SebAnalyticsRealm) object, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceCapacityRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceCapacityRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceCapacityRealm) object, cache);
        } else {
            // The object is not written when its class is unknown. The exception reaches the
            // caller before any proxy call.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a collection, routing every element by the type of the first one. That element goes
     * through the proxy's single-object insert, and the rest of the same iterator goes to the
     * proxy's iterator overload. One cache map, created here, is shared by both calls. An empty
     * collection writes nothing and throws nothing.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // A single iterator serves both the first-element step and the bulk step, which is what
        // keeps the first element from being visited twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The map is sized to the element count, for example 100 for a list of 100 objects. It is
        // local, so nothing from one call carries into the next.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // With no elements this block is skipped and the method returns, leaving the map unused.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            // For a list of three MarketSecondaryMarketRealm objects, the first is inserted here.
            // The iterator, now positioned on the second, is passed to the branch below.
            if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketSecondaryMarketRealm.class)) {
                // The first element goes through the single-object insert with the shared map,
                // before any other element is touched.
                io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketSecondaryMarketRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketSecondaryMarketRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.FeedbackFeatureRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_feature_FeedbackFeatureRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.feature.FeedbackFeatureRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketFeaturesRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketFeaturesRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketWeighingFeatureRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketWeighingFeatureRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketWeighingFeatureRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.ApiKeyRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_domain_ApiKeyRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.domain.ApiKeyRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.BatchFeatureRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_feature_BatchFeatureRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.feature.BatchFeatureRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRootRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketRootRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.IotConfigurationRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_domain_IotConfigurationRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.domain.IotConfigurationRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.FeatureRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.feature.FeatureRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.FacebookFeatureRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_feature_FacebookFeatureRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.feature.FacebookFeatureRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRemoteFeatureRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRemoteFeatureRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketRemoteFeatureRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRecommendationFeatureRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRecommendationFeatureRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketRecommendationFeatureRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketVocalFeatureRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketVocalFeatureRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketVocalFeatureRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketUgcFeatureRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketUgcFeatureRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketUgcFeatureRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_domain_EnvironmentRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketOnBoardingFeatureRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketOnBoardingFeatureRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketOnBoardingFeatureRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.DomainRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_domain_DomainRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.domain.DomainRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketFeedbackFeatureRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketFeedbackFeatureRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketFeedbackFeatureRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.analytics.GoogleAnalyticsConfigRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_analytics_GoogleAnalyticsConfigRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.analytics.GoogleAnalyticsConfigRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.YoutubeFeatureRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_feature_YoutubeFeatureRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.feature.YoutubeFeatureRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.configuration.ConfigurationRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_configuration_ConfigurationRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.configuration.ConfigurationRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.analytics.AnalyticsRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_analytics_AnalyticsRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.analytics.AnalyticsRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.analytics.SebAnalyticsRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_analytics_SebAnalyticsRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.analytics.SebAnalyticsRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceCapacityRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceCapacityRealmRealmProxy.insert(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceCapacityRealm) object, cache);
            } else {
                // If the first element's class is unknown, the exception leaves the rest of the
                // collection unwritten.
                throw getMissingProxyClassException(clazz);
            }
            // The iterator has already moved past the first element, so the overload below starts
            // at the second and does not write the first again. For a one-element collection this
            // test is false, and the single insert above is the whole job.
            if (iterator.hasNext()) {
                // The second chain repeats the same comparisons for the same clazz, so it must
                // list the same classes as the first. Otherwise a class accepted above would throw
                // here, but only for collections of two or more elements.
                if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketSecondaryMarketRealm.class)) {
                    // Later elements are not inspected here. They go to the proxy's iterator
                    // overload, which receives the same cache map as the first insert.
                    io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketSecondaryMarketRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.FeedbackFeatureRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_feature_FeedbackFeatureRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketFeaturesRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketWeighingFeatureRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketWeighingFeatureRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.ApiKeyRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_domain_ApiKeyRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.BatchFeatureRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_feature_BatchFeatureRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRootRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.IotConfigurationRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_domain_IotConfigurationRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.FeatureRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.FacebookFeatureRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_feature_FacebookFeatureRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRemoteFeatureRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRemoteFeatureRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRecommendationFeatureRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRecommendationFeatureRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketVocalFeatureRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketVocalFeatureRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketUgcFeatureRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketUgcFeatureRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_domain_EnvironmentRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketOnBoardingFeatureRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketOnBoardingFeatureRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.DomainRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_domain_DomainRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketFeedbackFeatureRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketFeedbackFeatureRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.analytics.GoogleAnalyticsConfigRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_analytics_GoogleAnalyticsConfigRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.YoutubeFeatureRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_feature_YoutubeFeatureRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.configuration.ConfigurationRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_configuration_ConfigurationRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.analytics.AnalyticsRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_analytics_AnalyticsRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.analytics.SebAnalyticsRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_analytics_SebAnalyticsRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceCapacityRealm.class)) {
                    // For the capacity model, the remaining elements reach its proxy only after 27
                    // tests in each chain, 54 comparisons in all.
                    io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceCapacityRealmRealmProxy.insert(realm, iterator, cache);
                } else {
                    // This else can be reached only if clazz matched a branch in the first chain
                    // but none here, which cannot happen while both chains list the same classes.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Routes like the single-object insert but calls each proxy's insertOrUpdate. The caller's
     * cache map is passed through unchanged, and nothing is returned.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel,Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        // A managed proxy and an unmanaged instance of MarketSecondaryMarketRealm both land here,
        // because the proxy case resolves to the superclass before this test.
        if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketSecondaryMarketRealm.class)) {
            // Whether the object is updated or newly written is decided inside the proxy; this
            // method only picks which proxy decides.
            io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketSecondaryMarketRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketSecondaryMarketRealm) obj, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.FeedbackFeatureRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_feature_FeedbackFeatureRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.feature.FeedbackFeatureRealm) obj, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketFeaturesRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketFeaturesRealm) obj, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketWeighingFeatureRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketWeighingFeatureRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketWeighingFeatureRealm) obj, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.ApiKeyRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_domain_ApiKeyRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.domain.ApiKeyRealm) obj, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.BatchFeatureRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_feature_BatchFeatureRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.feature.BatchFeatureRealm) obj, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRootRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketRootRealm) obj, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.IotConfigurationRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_domain_IotConfigurationRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.domain.IotConfigurationRealm) obj, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.FeatureRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.feature.FeatureRealm) obj, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.FacebookFeatureRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_feature_FacebookFeatureRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.feature.FacebookFeatureRealm) obj, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRemoteFeatureRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRemoteFeatureRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketRemoteFeatureRealm) obj, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRecommendationFeatureRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRecommendationFeatureRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketRecommendationFeatureRealm) obj, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketRealm) obj, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketVocalFeatureRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketVocalFeatureRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketVocalFeatureRealm) obj, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketUgcFeatureRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketUgcFeatureRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketUgcFeatureRealm) obj, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_domain_EnvironmentRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm) obj, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketOnBoardingFeatureRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketOnBoardingFeatureRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketOnBoardingFeatureRealm) obj, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.DomainRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_domain_DomainRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.domain.DomainRealm) obj, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceRealm) obj, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketFeedbackFeatureRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketFeedbackFeatureRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketFeedbackFeatureRealm) obj, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.analytics.GoogleAnalyticsConfigRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_analytics_GoogleAnalyticsConfigRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.analytics.GoogleAnalyticsConfigRealm) obj, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.YoutubeFeatureRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_feature_YoutubeFeatureRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.feature.YoutubeFeatureRealm) obj, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.configuration.ConfigurationRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_configuration_ConfigurationRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.configuration.ConfigurationRealm) obj, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.analytics.AnalyticsRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_analytics_AnalyticsRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.analytics.AnalyticsRealm) obj, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm) obj, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.analytics.SebAnalyticsRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_analytics_SebAnalyticsRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.analytics.SebAnalyticsRealm) obj, cache);
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceCapacityRealm.class)) {
            io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceCapacityRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceCapacityRealm) obj, cache);
        } else {
            // Unknown classes fail before any write, as in the plain insert.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Mirrors the collection insert. The first element picks the proxy and is written with
     * insertOrUpdate, then the rest of the iterator goes to that proxy's iterator overload with
     * the same local cache map.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // The iterator is advanced by both the first-element step and the bulk step, so each
        // element is visited once.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // This map is sized to the collection and lives only for this call. A caller cannot supply
        // or inspect it.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything and returns silently.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            // For a list whose first element is a MarketSecondaryMarketRealm proxy, the match
            // happens here after one comparison. Later elements are assumed to belong to the same
            // model.
            if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketSecondaryMarketRealm.class)) {
                // Only the first element passes through the single-object path.
                io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketSecondaryMarketRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketSecondaryMarketRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.FeedbackFeatureRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_feature_FeedbackFeatureRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.feature.FeedbackFeatureRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketFeaturesRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketFeaturesRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketWeighingFeatureRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketWeighingFeatureRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketWeighingFeatureRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.ApiKeyRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_domain_ApiKeyRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.domain.ApiKeyRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.BatchFeatureRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_feature_BatchFeatureRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.feature.BatchFeatureRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRootRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketRootRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.IotConfigurationRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_domain_IotConfigurationRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.domain.IotConfigurationRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.FeatureRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.feature.FeatureRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.FacebookFeatureRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_feature_FacebookFeatureRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.feature.FacebookFeatureRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRemoteFeatureRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRemoteFeatureRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketRemoteFeatureRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRecommendationFeatureRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRecommendationFeatureRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketRecommendationFeatureRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketVocalFeatureRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketVocalFeatureRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketVocalFeatureRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketUgcFeatureRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketUgcFeatureRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketUgcFeatureRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_domain_EnvironmentRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketOnBoardingFeatureRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketOnBoardingFeatureRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketOnBoardingFeatureRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.DomainRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_domain_DomainRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.domain.DomainRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketFeedbackFeatureRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketFeedbackFeatureRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketFeedbackFeatureRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.analytics.GoogleAnalyticsConfigRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_analytics_GoogleAnalyticsConfigRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.analytics.GoogleAnalyticsConfigRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.YoutubeFeatureRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_feature_YoutubeFeatureRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.feature.YoutubeFeatureRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.configuration.ConfigurationRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_configuration_ConfigurationRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.configuration.ConfigurationRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.analytics.AnalyticsRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_analytics_AnalyticsRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.analytics.AnalyticsRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.analytics.SebAnalyticsRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_analytics_SebAnalyticsRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.analytics.SebAnalyticsRealm) object, cache);
            } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceCapacityRealm.class)) {
                io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceCapacityRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceCapacityRealm) object, cache);
            } else {
                // An unknown first element stops the call before any element is written or
                // updated.
                throw getMissingProxyClassException(clazz);
            }
            // This is false for a one-element collection, so no bulk call is made. For three
            // elements, two remain for the overload below.
            if (iterator.hasNext()) {
                // This chain must stay identical to the one above, so that a class routed there is
                // also routed here.
                if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketSecondaryMarketRealm.class)) {
                    // The proxy's iterator overload continues from the second element and shares
                    // the map filled during the first element's call.
                    io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketSecondaryMarketRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.FeedbackFeatureRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_feature_FeedbackFeatureRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketFeaturesRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketWeighingFeatureRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketWeighingFeatureRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.ApiKeyRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_domain_ApiKeyRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.BatchFeatureRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_feature_BatchFeatureRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRootRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.IotConfigurationRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_domain_IotConfigurationRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.FeatureRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.FacebookFeatureRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_feature_FacebookFeatureRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRemoteFeatureRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRemoteFeatureRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRecommendationFeatureRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRecommendationFeatureRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketVocalFeatureRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketVocalFeatureRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketUgcFeatureRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketUgcFeatureRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_domain_EnvironmentRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketOnBoardingFeatureRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketOnBoardingFeatureRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.DomainRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_domain_DomainRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketFeedbackFeatureRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketFeedbackFeatureRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.analytics.GoogleAnalyticsConfigRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_analytics_GoogleAnalyticsConfigRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.YoutubeFeatureRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_feature_YoutubeFeatureRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.configuration.ConfigurationRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_configuration_ConfigurationRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.analytics.AnalyticsRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_analytics_AnalyticsRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.analytics.SebAnalyticsRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_analytics_SebAnalyticsRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceCapacityRealm.class)) {
                    io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceCapacityRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // This cannot be reached while both chains list the same classes, because
                    // clazz already matched above.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates or updates an object of the requested model from a JSONObject by passing json and
     * update unchanged to that model's proxy. A JSONException from the proxy reaches the caller
     * directly; nothing is caught or wrapped here.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The guard runs before any JSON is read, so a rejected class leaves json untouched by
        // this method.
        checkClass(clazz);

        // The requested class decides the branch, not the JSON content. The same JSONObject sent
        // with another class goes to that class's proxy.
        if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketSecondaryMarketRealm.class)) {
            // The proxy's result goes back through clazz.cast, which narrows it to the requested
            // model type.
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketSecondaryMarketRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.FeedbackFeatureRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_feature_FeedbackFeatureRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketFeaturesRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketWeighingFeatureRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketWeighingFeatureRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.ApiKeyRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_domain_ApiKeyRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.BatchFeatureRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_feature_BatchFeatureRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRootRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.IotConfigurationRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_domain_IotConfigurationRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.FeatureRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.FacebookFeatureRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_feature_FacebookFeatureRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRemoteFeatureRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRemoteFeatureRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRecommendationFeatureRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRecommendationFeatureRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketVocalFeatureRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketVocalFeatureRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketUgcFeatureRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketUgcFeatureRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_domain_EnvironmentRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketOnBoardingFeatureRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketOnBoardingFeatureRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.DomainRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_domain_DomainRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketFeedbackFeatureRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketFeedbackFeatureRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.analytics.GoogleAnalyticsConfigRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_analytics_GoogleAnalyticsConfigRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.YoutubeFeatureRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_feature_YoutubeFeatureRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.configuration.ConfigurationRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_configuration_ConfigurationRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.analytics.AnalyticsRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_analytics_AnalyticsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.analytics.SebAnalyticsRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_analytics_SebAnalyticsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceCapacityRealm.class)) {
            // The capacity model matches last. A request for MarketDefaultApplianceRealm was
            // answered at the 19th test.
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceCapacityRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // An unknown class fails without reading json.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds an object of the requested model from an Android JsonReader through its proxy. Unlike
     * the JSONObject variant there is no update flag to forward, and an IOException from reading
     * passes through uncaught. Where the reader stands after the call is left to the proxy.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // The guard runs before the reader is touched, so a rejected class consumes no input here.
        checkClass(clazz);

        // The requested class, not the stream content, chooses the proxy that parses the stream.
        if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketSecondaryMarketRealm.class)) {
            // The reader goes to the proxy as is. This method does not advance it before or after
            // the call.
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketSecondaryMarketRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.FeedbackFeatureRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_feature_FeedbackFeatureRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketFeaturesRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketWeighingFeatureRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketWeighingFeatureRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.ApiKeyRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_domain_ApiKeyRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.BatchFeatureRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_feature_BatchFeatureRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRootRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.IotConfigurationRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_domain_IotConfigurationRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.FeatureRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.FacebookFeatureRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_feature_FacebookFeatureRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRemoteFeatureRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRemoteFeatureRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRecommendationFeatureRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRecommendationFeatureRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketVocalFeatureRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketVocalFeatureRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketUgcFeatureRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketUgcFeatureRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_domain_EnvironmentRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketOnBoardingFeatureRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketOnBoardingFeatureRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.DomainRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_domain_DomainRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketFeedbackFeatureRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketFeedbackFeatureRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.analytics.GoogleAnalyticsConfigRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_analytics_GoogleAnalyticsConfigRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.YoutubeFeatureRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_feature_YoutubeFeatureRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.configuration.ConfigurationRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_configuration_ConfigurationRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.analytics.AnalyticsRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_analytics_AnalyticsRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.analytics.SebAnalyticsRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_analytics_SebAnalyticsRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceCapacityRealm.class)) {
            // Reached after 26 failed tests, only for MarketDefaultApplianceCapacityRealm.
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceCapacityRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // For an unknown class, the exception is thrown and the reader is left unread.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Produces an unmanaged copy of an object by passing it to its proxy with a starting depth of
     * 0 and the caller's maxDepth and cache. The class always comes from getSuperclass, with no
     * proxy test. realmObject must therefore be a proxy instance: for a plain model object, the
     * superclass is the model's own parent type, not the model, and the chain ends in the
     * exception.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // A MarketSecondaryMarketRealm proxy resolves to MarketSecondaryMarketRealm.class and
        // matches at the first test.
        if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketSecondaryMarketRealm.class)) {
            // The 0 marks the given object as the top of the copy. With maxDepth 2 the proxy
            // receives current depth 0 and limit 2; how far it follows references is decided
            // there. The cache map is the caller's and passes through untouched.
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketSecondaryMarketRealmRealmProxy.createDetachedCopy((com.zensavo.cookeat.feature.data.bean.market.MarketSecondaryMarketRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.FeedbackFeatureRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_feature_FeedbackFeatureRealmRealmProxy.createDetachedCopy((com.zensavo.cookeat.feature.data.bean.feature.FeedbackFeatureRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketFeaturesRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxy.createDetachedCopy((com.zensavo.cookeat.feature.data.bean.market.MarketFeaturesRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketWeighingFeatureRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketWeighingFeatureRealmRealmProxy.createDetachedCopy((com.zensavo.cookeat.feature.data.bean.market.MarketWeighingFeatureRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.ApiKeyRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_domain_ApiKeyRealmRealmProxy.createDetachedCopy((com.zensavo.cookeat.feature.data.bean.domain.ApiKeyRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.BatchFeatureRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_feature_BatchFeatureRealmRealmProxy.createDetachedCopy((com.zensavo.cookeat.feature.data.bean.feature.BatchFeatureRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRootRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxy.createDetachedCopy((com.zensavo.cookeat.feature.data.bean.market.MarketRootRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.IotConfigurationRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_domain_IotConfigurationRealmRealmProxy.createDetachedCopy((com.zensavo.cookeat.feature.data.bean.domain.IotConfigurationRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.FeatureRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxy.createDetachedCopy((com.zensavo.cookeat.feature.data.bean.feature.FeatureRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.FacebookFeatureRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_feature_FacebookFeatureRealmRealmProxy.createDetachedCopy((com.zensavo.cookeat.feature.data.bean.feature.FacebookFeatureRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRemoteFeatureRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRemoteFeatureRealmRealmProxy.createDetachedCopy((com.zensavo.cookeat.feature.data.bean.market.MarketRemoteFeatureRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRecommendationFeatureRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRecommendationFeatureRealmRealmProxy.createDetachedCopy((com.zensavo.cookeat.feature.data.bean.market.MarketRecommendationFeatureRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketRealmRealmProxy.createDetachedCopy((com.zensavo.cookeat.feature.data.bean.market.MarketRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketVocalFeatureRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketVocalFeatureRealmRealmProxy.createDetachedCopy((com.zensavo.cookeat.feature.data.bean.market.MarketVocalFeatureRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketUgcFeatureRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketUgcFeatureRealmRealmProxy.createDetachedCopy((com.zensavo.cookeat.feature.data.bean.market.MarketUgcFeatureRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_domain_EnvironmentRealmRealmProxy.createDetachedCopy((com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketOnBoardingFeatureRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketOnBoardingFeatureRealmRealmProxy.createDetachedCopy((com.zensavo.cookeat.feature.data.bean.market.MarketOnBoardingFeatureRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.DomainRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_domain_DomainRealmRealmProxy.createDetachedCopy((com.zensavo.cookeat.feature.data.bean.domain.DomainRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceRealmRealmProxy.createDetachedCopy((com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketFeedbackFeatureRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketFeedbackFeatureRealmRealmProxy.createDetachedCopy((com.zensavo.cookeat.feature.data.bean.market.MarketFeedbackFeatureRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.analytics.GoogleAnalyticsConfigRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_analytics_GoogleAnalyticsConfigRealmRealmProxy.createDetachedCopy((com.zensavo.cookeat.feature.data.bean.analytics.GoogleAnalyticsConfigRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.feature.YoutubeFeatureRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_feature_YoutubeFeatureRealmRealmProxy.createDetachedCopy((com.zensavo.cookeat.feature.data.bean.feature.YoutubeFeatureRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.configuration.ConfigurationRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_configuration_ConfigurationRealmRealmProxy.createDetachedCopy((com.zensavo.cookeat.feature.data.bean.configuration.ConfigurationRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.analytics.AnalyticsRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_analytics_AnalyticsRealmRealmProxy.createDetachedCopy((com.zensavo.cookeat.feature.data.bean.analytics.AnalyticsRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxy.createDetachedCopy((com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.analytics.SebAnalyticsRealm.class)) {
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_analytics_SebAnalyticsRealmRealmProxy.createDetachedCopy((com.zensavo.cookeat.feature.data.bean.analytics.SebAnalyticsRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceCapacityRealm.class)) {
            // The last branch copies a capacity object with the same starting depth 0.
            return clazz.cast(io.realm.com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceCapacityRealmRealmProxy.createDetachedCopy((com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceCapacityRealm) realmObject, 0, maxDepth, cache));
        } else {
            // Reached for any realmObject whose superclass is not one of the 27 models, including
            // unmanaged model instances.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Always returns true. The value is a constant and does not depend on any model class or
     * argument.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
