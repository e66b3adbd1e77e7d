/*
 * Routes each generic Realm operation for the model classes listed in MODEL_CLASSES to the static
 * helper with the same role on the matching per-model proxy class. Each method first finds the
 * model class. It comes either from a Class argument or from the object itself, taking the
 * superclass when the object is a RealmObjectProxy. The method then walks an if/else chain of
 * exact equals tests in one fixed order, and a class that matches no branch ends in
 * getMissingProxyClassException. MODEL_CLASSES, the schema map and every chain name the same
 * classes, so a model added to one must be added to all of them. The class holds no instance
 * fields, and newInstance only briefly fills and then clears the object context taken from
 * BaseRealm.
 */
package io.realm;

import android.util.JsonReader;

import com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmMedia;
import com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmParameterSetting;
import com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmProgram;
import com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmPrograms;
import com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmResourceMedia;
import com.zensavo.cookeat.feature.data.bean.analytics.AnalyticsRealm;
import com.zensavo.cookeat.feature.data.bean.analytics.GoogleAnalyticsConfigRealm;
import com.zensavo.cookeat.feature.data.bean.analytics.SebAnalyticsRealm;
import com.zensavo.cookeat.feature.data.bean.configuration.ConfigurationRealm;
import com.zensavo.cookeat.feature.data.bean.domain.ApiKeyRealm;
import com.zensavo.cookeat.feature.data.bean.domain.DomainRealm;
import com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm;
import com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm;
import com.zensavo.cookeat.feature.data.bean.domain.IotConfigurationRealm;
import com.zensavo.cookeat.feature.data.bean.feature.BatchFeatureRealm;
import com.zensavo.cookeat.feature.data.bean.feature.FacebookFeatureRealm;
import com.zensavo.cookeat.feature.data.bean.feature.FeatureRealm;
import com.zensavo.cookeat.feature.data.bean.feature.FeedbackFeatureRealm;
import com.zensavo.cookeat.feature.data.bean.feature.YoutubeFeatureRealm;
import com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceCapacityRealm;
import com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceRealm;
import com.zensavo.cookeat.feature.data.bean.market.MarketFeaturesRealm;
import com.zensavo.cookeat.feature.data.bean.market.MarketFeedbackFeatureRealm;
import com.zensavo.cookeat.feature.data.bean.market.MarketOnBoardingFeatureRealm;
import com.zensavo.cookeat.feature.data.bean.market.MarketRealm;
import com.zensavo.cookeat.feature.data.bean.market.MarketRecommendationFeatureRealm;
import com.zensavo.cookeat.feature.data.bean.market.MarketRemoteFeatureRealm;
import com.zensavo.cookeat.feature.data.bean.market.MarketRootRealm;
import com.zensavo.cookeat.feature.data.bean.market.MarketSecondaryMarketRealm;
import com.zensavo.cookeat.feature.data.bean.market.MarketUgcFeatureRealm;
import com.zensavo.cookeat.feature.data.bean.market.MarketVocalFeatureRealm;
import com.zensavo.cookeat.feature.data.bean.market.MarketWeighingFeatureRealm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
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
 * RealmModule marks this class as a Realm module, the unit that names the model classes a Realm
 * can store. The class extends RealmProxyMediator and overrides its operations. Each override is a
 * dispatcher that does no data work of its own: it hands the call on, unchanged apart from casts,
 * to the static method of the proxy that belongs to the resolved model class, and returns that
 * method's result.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds every model class this mediator serves, and getModelClasses returns it. It is filled
     * once in the static block below, before any method of the class can run, and is then wrapped
     * as unmodifiable. It stays constant for the life of the loaded class, and all callers can
     * share it without copying.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The 32 is only an initial capacity hint for the HashSet, not a limit, and the set grows
        // as needed. It equals the number of add calls that follow, each naming a different class,
        // so the finished set holds exactly 32 entries.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(32);
        // Add order carries no meaning here, because a HashSet keeps no insertion order and
        // iterating MODEL_CLASSES may yield the classes in any order. The dispatch chains in the
        // methods below use their own fixed order, which starts with this class, and none of them
        // reads this set.
        modelClasses.add(RealmResourceMedia.class);
        modelClasses.add(RealmMedia.class);
        modelClasses.add(RealmParameterSetting.class);
        modelClasses.add(RealmPrograms.class);
        // RealmProgram and RealmPrograms, added one line apart, are two separate classes. Set
        // membership and every equals test below compare Class objects, and each loaded class has
        // exactly one. The near-identical names therefore never let one be matched for the other.
        modelClasses.add(RealmProgram.class);
        // From here on the classes come from the feature data bean packages: first the
        // configuration class, then the market, domain, feature and analytics groups. Every
        // if/else chain in this class uses this same order.
        modelClasses.add(ConfigurationRealm.class);
        modelClasses.add(MarketDefaultApplianceRealm.class);
        modelClasses.add(MarketRootRealm.class);
        modelClasses.add(MarketRealm.class);
        modelClasses.add(MarketFeedbackFeatureRealm.class);
        modelClasses.add(MarketOnBoardingFeatureRealm.class);
        modelClasses.add(MarketDefaultApplianceCapacityRealm.class);
        modelClasses.add(MarketFeaturesRealm.class);
        modelClasses.add(MarketRecommendationFeatureRealm.class);
        modelClasses.add(MarketWeighingFeatureRealm.class);
        modelClasses.add(MarketUgcFeatureRealm.class);
        modelClasses.add(MarketVocalFeatureRealm.class);
        modelClasses.add(MarketRemoteFeatureRealm.class);
        modelClasses.add(MarketSecondaryMarketRealm.class);
        modelClasses.add(EnvironmentRealm.class);
        modelClasses.add(ApiKeyRealm.class);
        modelClasses.add(DomainRootRealm.class);
        modelClasses.add(DomainRealm.class);
        modelClasses.add(IotConfigurationRealm.class);
        modelClasses.add(FeedbackFeatureRealm.class);
        modelClasses.add(FeatureRealm.class);
        modelClasses.add(BatchFeatureRealm.class);
        modelClasses.add(FacebookFeatureRealm.class);
        modelClasses.add(YoutubeFeatureRealm.class);
        modelClasses.add(AnalyticsRealm.class);
        modelClasses.add(GoogleAnalyticsConfigRealm.class);
        modelClasses.add(SebAnalyticsRealm.class);
        // Collections.unmodifiableSet returns a read-only view, and add or remove on it throws
        // UnsupportedOperationException. The local modelClasses reference goes out of scope when
        // this block ends. Nothing can reach the backing set afterwards, so the view never
        // changes.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds the schema Realm expects for each model, keyed by model class, from the static
     * getExpectedObjectSchemaInfo of the matching proxy. A new HashMap is made on every call, so
     * each caller gets its own map. Its keys are the same 32 classes as MODEL_CLASSES, and a class
     * present in the set but left out here would simply have no entry in this map.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // With HashMap's default load factor of 0.75, a table of capacity 32 resizes once it holds
        // more than 24 entries. The 32 here is therefore a starting size, not a promise that the
        // table keeps that size after the 32 puts below.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(32);
        // Each put calls the proxy's static method directly, and the order of the puts has no
        // effect because no key repeats. Throughout this file, each proxy class name is the
        // model's package and class name joined with underscores, followed by RealmProxy. That
        // naming is how each model is paired with its proxy.
        infoMap.put(RealmResourceMedia.class, com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmResourceMediaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmMedia.class, com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmMediaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmParameterSetting.class, com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmParameterSettingRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmPrograms.class, com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmProgram.class, com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ConfigurationRealm.class, com_zensavo_cookeat_feature_data_bean_configuration_ConfigurationRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MarketDefaultApplianceRealm.class, com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MarketRootRealm.class, com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MarketRealm.class, com_zensavo_cookeat_feature_data_bean_market_MarketRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MarketFeedbackFeatureRealm.class, com_zensavo_cookeat_feature_data_bean_market_MarketFeedbackFeatureRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MarketOnBoardingFeatureRealm.class, com_zensavo_cookeat_feature_data_bean_market_MarketOnBoardingFeatureRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MarketDefaultApplianceCapacityRealm.class, com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceCapacityRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MarketFeaturesRealm.class, com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MarketRecommendationFeatureRealm.class, com_zensavo_cookeat_feature_data_bean_market_MarketRecommendationFeatureRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MarketWeighingFeatureRealm.class, com_zensavo_cookeat_feature_data_bean_market_MarketWeighingFeatureRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MarketUgcFeatureRealm.class, com_zensavo_cookeat_feature_data_bean_market_MarketUgcFeatureRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MarketVocalFeatureRealm.class, com_zensavo_cookeat_feature_data_bean_market_MarketVocalFeatureRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MarketRemoteFeatureRealm.class, com_zensavo_cookeat_feature_data_bean_market_MarketRemoteFeatureRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MarketSecondaryMarketRealm.class, com_zensavo_cookeat_feature_data_bean_market_MarketSecondaryMarketRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(EnvironmentRealm.class, com_zensavo_cookeat_feature_data_bean_domain_EnvironmentRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiKeyRealm.class, com_zensavo_cookeat_feature_data_bean_domain_ApiKeyRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DomainRootRealm.class, com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DomainRealm.class, com_zensavo_cookeat_feature_data_bean_domain_DomainRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(IotConfigurationRealm.class, com_zensavo_cookeat_feature_data_bean_domain_IotConfigurationRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FeedbackFeatureRealm.class, com_zensavo_cookeat_feature_data_bean_feature_FeedbackFeatureRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FeatureRealm.class, com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(BatchFeatureRealm.class, com_zensavo_cookeat_feature_data_bean_feature_BatchFeatureRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FacebookFeatureRealm.class, com_zensavo_cookeat_feature_data_bean_feature_FacebookFeatureRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(YoutubeFeatureRealm.class, com_zensavo_cookeat_feature_data_bean_feature_YoutubeFeatureRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AnalyticsRealm.class, com_zensavo_cookeat_feature_data_bean_analytics_AnalyticsRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(GoogleAnalyticsConfigRealm.class, com_zensavo_cookeat_feature_data_bean_analytics_GoogleAnalyticsConfigRealmRealmProxy.getExpectedObjectSchemaInfo());
        // This is the last of 32 puts. The map now has one entry per class in MODEL_CLASSES, and
        // no entry was overwritten because each class literal appears once as a key.
        infoMap.put(SebAnalyticsRealm.class, com_zensavo_cookeat_feature_data_bean_analytics_SebAnalyticsRealmRealmProxy.getExpectedObjectSchemaInfo());
        // The returned map is fresh and mutable, and changing it does not affect MODEL_CLASSES or
        // the map built by a later call.
        return infoMap;
    }

    /**
     * Returns the ColumnInfo for one model, as built by that proxy's static createColumnInfo from
     * the given OsSchemaInfo. The schemaInfo argument is passed through untouched, and this method
     * only decides which proxy reads it.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass is the inherited precondition check. It runs before any comparison, so a
        // class it rejects never reaches the chain below.
        checkClass(clazz);

        // Matching uses Class.equals, which for Class objects is identity, not isAssignableFrom.
        // Only the model class itself matches, and a subclass such as a proxy class matches no
        // branch. Example: SebAnalyticsRealm, last in the order, is found after 31 failed tests. A
        // class outside the list that gets past checkClass fails all 32 tests and reaches the
        // final else.
        if (clazz.equals(RealmResourceMedia.class)) {
            // copyOrUpdate below casts the ColumnInfo it reads from the realm's schema to
            // RealmResourceMediaColumnInfo. That cast only succeeds when the schema holds an
            // object of this proxy's ColumnInfo type, so the ColumnInfo kind built here and the
            // cast there must stay paired for each model.
            return com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmResourceMediaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmMedia.class)) {
            return com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmMediaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmParameterSetting.class)) {
            return com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmParameterSettingRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmPrograms.class)) {
            return com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmProgram.class)) {
            return com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ConfigurationRealm.class)) {
            return com_zensavo_cookeat_feature_data_bean_configuration_ConfigurationRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MarketDefaultApplianceRealm.class)) {
            return com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MarketRootRealm.class)) {
            return com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MarketRealm.class)) {
            // MarketRealm sits ninth in the order, so a MarketRealm request makes nine equals
            // tests before this call runs. The position changes only the number of comparisons,
            // never the result, because exactly one branch can match any given class.
            return com_zensavo_cookeat_feature_data_bean_market_MarketRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MarketFeedbackFeatureRealm.class)) {
            return com_zensavo_cookeat_feature_data_bean_market_MarketFeedbackFeatureRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MarketOnBoardingFeatureRealm.class)) {
            return com_zensavo_cookeat_feature_data_bean_market_MarketOnBoardingFeatureRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MarketDefaultApplianceCapacityRealm.class)) {
            return com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceCapacityRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MarketFeaturesRealm.class)) {
            return com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MarketRecommendationFeatureRealm.class)) {
            return com_zensavo_cookeat_feature_data_bean_market_MarketRecommendationFeatureRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MarketWeighingFeatureRealm.class)) {
            return com_zensavo_cookeat_feature_data_bean_market_MarketWeighingFeatureRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MarketUgcFeatureRealm.class)) {
            return com_zensavo_cookeat_feature_data_bean_market_MarketUgcFeatureRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MarketVocalFeatureRealm.class)) {
            return com_zensavo_cookeat_feature_data_bean_market_MarketVocalFeatureRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MarketRemoteFeatureRealm.class)) {
            return com_zensavo_cookeat_feature_data_bean_market_MarketRemoteFeatureRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MarketSecondaryMarketRealm.class)) {
            return com_zensavo_cookeat_feature_data_bean_market_MarketSecondaryMarketRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EnvironmentRealm.class)) {
            return com_zensavo_cookeat_feature_data_bean_domain_EnvironmentRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiKeyRealm.class)) {
            return com_zensavo_cookeat_feature_data_bean_domain_ApiKeyRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DomainRootRealm.class)) {
            return com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DomainRealm.class)) {
            return com_zensavo_cookeat_feature_data_bean_domain_DomainRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(IotConfigurationRealm.class)) {
            return com_zensavo_cookeat_feature_data_bean_domain_IotConfigurationRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FeedbackFeatureRealm.class)) {
            return com_zensavo_cookeat_feature_data_bean_feature_FeedbackFeatureRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FeatureRealm.class)) {
            return com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BatchFeatureRealm.class)) {
            return com_zensavo_cookeat_feature_data_bean_feature_BatchFeatureRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FacebookFeatureRealm.class)) {
            return com_zensavo_cookeat_feature_data_bean_feature_FacebookFeatureRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(YoutubeFeatureRealm.class)) {
            return com_zensavo_cookeat_feature_data_bean_feature_YoutubeFeatureRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AnalyticsRealm.class)) {
            return com_zensavo_cookeat_feature_data_bean_analytics_AnalyticsRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GoogleAnalyticsConfigRealm.class)) {
            return com_zensavo_cookeat_feature_data_bean_analytics_GoogleAnalyticsConfigRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SebAnalyticsRealm.class)) {
            return com_zensavo_cookeat_feature_data_bean_analytics_SebAnalyticsRealmRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // getMissingProxyClassException is an inherited helper that supplies the exception,
            // and the throw ends the method. No branch returns null for an unmatched class, so a
            // caller always gets either a ColumnInfo or an exception.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps each model class to a fixed name string. The strings are literals written out branch by
     * branch rather than computed by reflection. Each one equals the simple name of the class it
     * is paired with in that branch.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // This is the same inherited precondition check as in createColumnInfo, run before any
        // comparison.
        checkClass(clazz);

        if (clazz.equals(RealmResourceMedia.class)) {
            // Example: getSimpleClassNameImpl(RealmResourceMedia.class) returns at the first test
            // with the string RealmResourceMedia, which is the same as that class's getSimpleName.
            return "RealmResourceMedia";
        } else if (clazz.equals(RealmMedia.class)) {
            return "RealmMedia";
        } else if (clazz.equals(RealmParameterSetting.class)) {
            return "RealmParameterSetting";
        } else if (clazz.equals(RealmPrograms.class)) {
            return "RealmPrograms";
        } else if (clazz.equals(RealmProgram.class)) {
            // RealmProgram gets a string one letter shorter than RealmPrograms, two branches up.
            // Anything keyed by these names still keeps the two models apart.
            return "RealmProgram";
        } else if (clazz.equals(ConfigurationRealm.class)) {
            return "ConfigurationRealm";
        } else if (clazz.equals(MarketDefaultApplianceRealm.class)) {
            return "MarketDefaultApplianceRealm";
        } else if (clazz.equals(MarketRootRealm.class)) {
            return "MarketRootRealm";
        } else if (clazz.equals(MarketRealm.class)) {
            return "MarketRealm";
        } else if (clazz.equals(MarketFeedbackFeatureRealm.class)) {
            return "MarketFeedbackFeatureRealm";
        } else if (clazz.equals(MarketOnBoardingFeatureRealm.class)) {
            return "MarketOnBoardingFeatureRealm";
        } else if (clazz.equals(MarketDefaultApplianceCapacityRealm.class)) {
            return "MarketDefaultApplianceCapacityRealm";
        } else if (clazz.equals(MarketFeaturesRealm.class)) {
            return "MarketFeaturesRealm";
        } else if (clazz.equals(MarketRecommendationFeatureRealm.class)) {
            return "MarketRecommendationFeatureRealm";
        } else if (clazz.equals(MarketWeighingFeatureRealm.class)) {
            return "MarketWeighingFeatureRealm";
        } else if (clazz.equals(MarketUgcFeatureRealm.class)) {
            return "MarketUgcFeatureRealm";
        } else if (clazz.equals(MarketVocalFeatureRealm.class)) {
            return "MarketVocalFeatureRealm";
        } else if (clazz.equals(MarketRemoteFeatureRealm.class)) {
            return "MarketRemoteFeatureRealm";
        } else if (clazz.equals(MarketSecondaryMarketRealm.class)) {
            return "MarketSecondaryMarketRealm";
        } else if (clazz.equals(EnvironmentRealm.class)) {
            return "EnvironmentRealm";
        } else if (clazz.equals(ApiKeyRealm.class)) {
            return "ApiKeyRealm";
        } else if (clazz.equals(DomainRootRealm.class)) {
            return "DomainRootRealm";
        } else if (clazz.equals(DomainRealm.class)) {
            return "DomainRealm";
        } else if (clazz.equals(IotConfigurationRealm.class)) {
            return "IotConfigurationRealm";
        } else if (clazz.equals(FeedbackFeatureRealm.class)) {
            return "FeedbackFeatureRealm";
        } else if (clazz.equals(FeatureRealm.class)) {
            return "FeatureRealm";
        } else if (clazz.equals(BatchFeatureRealm.class)) {
            return "BatchFeatureRealm";
        } else if (clazz.equals(FacebookFeatureRealm.class)) {
            return "FacebookFeatureRealm";
        } else if (clazz.equals(YoutubeFeatureRealm.class)) {
            return "YoutubeFeatureRealm";
        } else if (clazz.equals(AnalyticsRealm.class)) {
            return "AnalyticsRealm";
        } else if (clazz.equals(GoogleAnalyticsConfigRealm.class)) {
            return "GoogleAnalyticsConfigRealm";
        } else if (clazz.equals(SebAnalyticsRealm.class)) {
            return "SebAnalyticsRealm";
        } else {
            // An unmatched class throws instead of returning null or an empty string, so a caller
            // that gets a value back always gets one of the 32 names above.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates a new proxy for a row that already exists in the Realm. The realm, row, column info,
     * default-value flag and excluded fields are not passed to the proxy's constructor. They are
     * placed in the object context from BaseRealm first, so they are in place while the
     * no-argument constructor runs, and they are removed again however the method ends.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object is fetched once and used for both set and clear, so the instance that
        // is filled is the same one the finally block empties.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives typed as Object and is cast to BaseRealm here. A value of another
            // type fails with ClassCastException at this line, before any proxy is made, and the
            // finally block still calls clear. set also runs before checkClass, so a rejected
            // class still passes through the clear.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The class check sits inside the try, so a rejection still leaves through the finally
            // block and the context is emptied.
            checkClass(clazz);

            if (clazz.equals(RealmResourceMedia.class)) {
                // Per the existing comments, a proxy's superclass is the model class, so
                // clazz.cast succeeds and returns the new proxy typed as E. The caller gets the
                // proxy object, not a plain RealmResourceMedia built with new.
                return clazz.cast(new com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmResourceMediaRealmProxy());
            } else if (clazz.equals(RealmMedia.class)) {
                return clazz.cast(new com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmMediaRealmProxy());
            } else if (clazz.equals(RealmParameterSetting.class)) {
                return clazz.cast(new com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmParameterSettingRealmProxy());
            } else if (clazz.equals(RealmPrograms.class)) {
                return clazz.cast(new com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramsRealmProxy());
            } else if (clazz.equals(RealmProgram.class)) {
                return clazz.cast(new com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramRealmProxy());
            } else if (clazz.equals(ConfigurationRealm.class)) {
                return clazz.cast(new com_zensavo_cookeat_feature_data_bean_configuration_ConfigurationRealmRealmProxy());
            } else if (clazz.equals(MarketDefaultApplianceRealm.class)) {
                return clazz.cast(new com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceRealmRealmProxy());
            } else if (clazz.equals(MarketRootRealm.class)) {
                return clazz.cast(new com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxy());
            } else if (clazz.equals(MarketRealm.class)) {
                return clazz.cast(new com_zensavo_cookeat_feature_data_bean_market_MarketRealmRealmProxy());
            } else if (clazz.equals(MarketFeedbackFeatureRealm.class)) {
                return clazz.cast(new com_zensavo_cookeat_feature_data_bean_market_MarketFeedbackFeatureRealmRealmProxy());
            } else if (clazz.equals(MarketOnBoardingFeatureRealm.class)) {
                return clazz.cast(new com_zensavo_cookeat_feature_data_bean_market_MarketOnBoardingFeatureRealmRealmProxy());
            } else if (clazz.equals(MarketDefaultApplianceCapacityRealm.class)) {
                return clazz.cast(new com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceCapacityRealmRealmProxy());
            } else if (clazz.equals(MarketFeaturesRealm.class)) {
                return clazz.cast(new com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxy());
            } else if (clazz.equals(MarketRecommendationFeatureRealm.class)) {
                return clazz.cast(new com_zensavo_cookeat_feature_data_bean_market_MarketRecommendationFeatureRealmRealmProxy());
            } else if (clazz.equals(MarketWeighingFeatureRealm.class)) {
                return clazz.cast(new com_zensavo_cookeat_feature_data_bean_market_MarketWeighingFeatureRealmRealmProxy());
            } else if (clazz.equals(MarketUgcFeatureRealm.class)) {
                return clazz.cast(new com_zensavo_cookeat_feature_data_bean_market_MarketUgcFeatureRealmRealmProxy());
            } else if (clazz.equals(MarketVocalFeatureRealm.class)) {
                return clazz.cast(new com_zensavo_cookeat_feature_data_bean_market_MarketVocalFeatureRealmRealmProxy());
            } else if (clazz.equals(MarketRemoteFeatureRealm.class)) {
                return clazz.cast(new com_zensavo_cookeat_feature_data_bean_market_MarketRemoteFeatureRealmRealmProxy());
            } else if (clazz.equals(MarketSecondaryMarketRealm.class)) {
                return clazz.cast(new com_zensavo_cookeat_feature_data_bean_market_MarketSecondaryMarketRealmRealmProxy());
            } else if (clazz.equals(EnvironmentRealm.class)) {
                return clazz.cast(new com_zensavo_cookeat_feature_data_bean_domain_EnvironmentRealmRealmProxy());
            } else if (clazz.equals(ApiKeyRealm.class)) {
                return clazz.cast(new com_zensavo_cookeat_feature_data_bean_domain_ApiKeyRealmRealmProxy());
            } else if (clazz.equals(DomainRootRealm.class)) {
                return clazz.cast(new com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxy());
            } else if (clazz.equals(DomainRealm.class)) {
                return clazz.cast(new com_zensavo_cookeat_feature_data_bean_domain_DomainRealmRealmProxy());
            } else if (clazz.equals(IotConfigurationRealm.class)) {
                return clazz.cast(new com_zensavo_cookeat_feature_data_bean_domain_IotConfigurationRealmRealmProxy());
            } else if (clazz.equals(FeedbackFeatureRealm.class)) {
                return clazz.cast(new com_zensavo_cookeat_feature_data_bean_feature_FeedbackFeatureRealmRealmProxy());
            } else if (clazz.equals(FeatureRealm.class)) {
                return clazz.cast(new com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxy());
            } else if (clazz.equals(BatchFeatureRealm.class)) {
                return clazz.cast(new com_zensavo_cookeat_feature_data_bean_feature_BatchFeatureRealmRealmProxy());
            } else if (clazz.equals(FacebookFeatureRealm.class)) {
                return clazz.cast(new com_zensavo_cookeat_feature_data_bean_feature_FacebookFeatureRealmRealmProxy());
            } else if (clazz.equals(YoutubeFeatureRealm.class)) {
                return clazz.cast(new com_zensavo_cookeat_feature_data_bean_feature_YoutubeFeatureRealmRealmProxy());
            } else if (clazz.equals(AnalyticsRealm.class)) {
                return clazz.cast(new com_zensavo_cookeat_feature_data_bean_analytics_AnalyticsRealmRealmProxy());
            } else if (clazz.equals(GoogleAnalyticsConfigRealm.class)) {
                return clazz.cast(new com_zensavo_cookeat_feature_data_bean_analytics_GoogleAnalyticsConfigRealmRealmProxy());
            } else if (clazz.equals(SebAnalyticsRealm.class)) {
                // This is the last of the 32 branches; a class that reaches the else below matched
                // none of them.
                return clazz.cast(new com_zensavo_cookeat_feature_data_bean_analytics_SebAnalyticsRealmRealmProxy());
            } else {
                // The throw happens inside the try, so the finally block clears the context before
                // the exception leaves the method.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally runs on every exit path, both return and throw. Values set for
            // one row therefore never stay behind in the context for the next newInstance call or
            // any other reader of the same context.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared read-only set built in the static block. Every call gets the same
     * instance, and any attempt to modify it throws UnsupportedOperationException.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // The field itself is returned, not a copy; the unmodifiable wrapper, not copying, is what
        // keeps callers from altering it.
        return MODEL_CLASSES;
    }

    /**
     * Hands obj to the proxy's static copyOrUpdate together with that model's ColumnInfo from the
     * realm's schema, passing update, cache and flags on unchanged. Unlike the Class-based methods
     * it does not call checkClass, because the class comes from obj itself. A null obj fails the
     * instanceof test and then throws NullPointerException at obj.getClass().
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Example: a plain RealmMedia made with new is not a RealmObjectProxy, so clazz is
        // RealmMedia itself. A RealmMedia proxy yields RealmMedia through getSuperclass. Both take
        // the second branch. A subclass of a model that is not a proxy keeps its own class,
        // matches no branch and reaches the throw.
        if (clazz.equals(RealmResourceMedia.class)) {
            // The ColumnInfo is read from realm.getSchema() for the model class and cast to the
            // proxy's nested RealmResourceMediaColumnInfo. obj is cast to RealmResourceMedia, and
            // that cast cannot fail, because clazz, taken from obj or obj's superclass, has just
            // equalled RealmResourceMedia. The cache map and flags set pass through without being
            // read or written here.
            return clazz.cast(com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmResourceMediaRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmResourceMediaRealmProxy.RealmResourceMediaColumnInfo) realm.getSchema().getColumnInfo(RealmResourceMedia.class), (RealmResourceMedia) obj, update, cache, flags));
        } else if (clazz.equals(RealmMedia.class)) {
            return clazz.cast(com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmMediaRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmMediaRealmProxy.RealmMediaColumnInfo) realm.getSchema().getColumnInfo(RealmMedia.class), (RealmMedia) obj, update, cache, flags));
        } else if (clazz.equals(RealmParameterSetting.class)) {
            return clazz.cast(com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmParameterSettingRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmParameterSettingRealmProxy.RealmParameterSettingColumnInfo) realm.getSchema().getColumnInfo(RealmParameterSetting.class), (RealmParameterSetting) obj, update, cache, flags));
        } else if (clazz.equals(RealmPrograms.class)) {
            return clazz.cast(com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramsRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramsRealmProxy.RealmProgramsColumnInfo) realm.getSchema().getColumnInfo(RealmPrograms.class), (RealmPrograms) obj, update, cache, flags));
        } else if (clazz.equals(RealmProgram.class)) {
            return clazz.cast(com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramRealmProxy.RealmProgramColumnInfo) realm.getSchema().getColumnInfo(RealmProgram.class), (RealmProgram) obj, update, cache, flags));
        } else if (clazz.equals(ConfigurationRealm.class)) {
            // ConfigurationRealm follows the same pattern as the five branches above. Its
            // ColumnInfo comes from the schema entry for ConfigurationRealm.class and is cast to
            // ConfigurationRealmColumnInfo, obj is cast to ConfigurationRealm, and the result is
            // checked against clazz by clazz.cast.
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_configuration_ConfigurationRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_feature_data_bean_configuration_ConfigurationRealmRealmProxy.ConfigurationRealmColumnInfo) realm.getSchema().getColumnInfo(ConfigurationRealm.class), (ConfigurationRealm) obj, update, cache, flags));
        } else if (clazz.equals(MarketDefaultApplianceRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceRealmRealmProxy.MarketDefaultApplianceRealmColumnInfo) realm.getSchema().getColumnInfo(MarketDefaultApplianceRealm.class), (MarketDefaultApplianceRealm) obj, update, cache, flags));
        } else if (clazz.equals(MarketRootRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxy.MarketRootRealmColumnInfo) realm.getSchema().getColumnInfo(MarketRootRealm.class), (MarketRootRealm) obj, update, cache, flags));
        } else if (clazz.equals(MarketRealm.class)) {
            // The schema lookup uses the class literal MarketRealm.class, never obj.getClass(). A
            // proxy instance and a plain instance of MarketRealm therefore both receive the
            // ColumnInfo registered for the model.
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_feature_data_bean_market_MarketRealmRealmProxy.MarketRealmColumnInfo) realm.getSchema().getColumnInfo(MarketRealm.class), (MarketRealm) obj, update, cache, flags));
        } else if (clazz.equals(MarketFeedbackFeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketFeedbackFeatureRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_feature_data_bean_market_MarketFeedbackFeatureRealmRealmProxy.MarketFeedbackFeatureRealmColumnInfo) realm.getSchema().getColumnInfo(MarketFeedbackFeatureRealm.class), (MarketFeedbackFeatureRealm) obj, update, cache, flags));
        } else if (clazz.equals(MarketOnBoardingFeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketOnBoardingFeatureRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_feature_data_bean_market_MarketOnBoardingFeatureRealmRealmProxy.MarketOnBoardingFeatureRealmColumnInfo) realm.getSchema().getColumnInfo(MarketOnBoardingFeatureRealm.class), (MarketOnBoardingFeatureRealm) obj, update, cache, flags));
        } else if (clazz.equals(MarketDefaultApplianceCapacityRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceCapacityRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceCapacityRealmRealmProxy.MarketDefaultApplianceCapacityRealmColumnInfo) realm.getSchema().getColumnInfo(MarketDefaultApplianceCapacityRealm.class), (MarketDefaultApplianceCapacityRealm) obj, update, cache, flags));
        } else if (clazz.equals(MarketFeaturesRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxy.MarketFeaturesRealmColumnInfo) realm.getSchema().getColumnInfo(MarketFeaturesRealm.class), (MarketFeaturesRealm) obj, update, cache, flags));
        } else if (clazz.equals(MarketRecommendationFeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketRecommendationFeatureRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_feature_data_bean_market_MarketRecommendationFeatureRealmRealmProxy.MarketRecommendationFeatureRealmColumnInfo) realm.getSchema().getColumnInfo(MarketRecommendationFeatureRealm.class), (MarketRecommendationFeatureRealm) obj, update, cache, flags));
        } else if (clazz.equals(MarketWeighingFeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketWeighingFeatureRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_feature_data_bean_market_MarketWeighingFeatureRealmRealmProxy.MarketWeighingFeatureRealmColumnInfo) realm.getSchema().getColumnInfo(MarketWeighingFeatureRealm.class), (MarketWeighingFeatureRealm) obj, update, cache, flags));
        } else if (clazz.equals(MarketUgcFeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketUgcFeatureRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_feature_data_bean_market_MarketUgcFeatureRealmRealmProxy.MarketUgcFeatureRealmColumnInfo) realm.getSchema().getColumnInfo(MarketUgcFeatureRealm.class), (MarketUgcFeatureRealm) obj, update, cache, flags));
        } else if (clazz.equals(MarketVocalFeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketVocalFeatureRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_feature_data_bean_market_MarketVocalFeatureRealmRealmProxy.MarketVocalFeatureRealmColumnInfo) realm.getSchema().getColumnInfo(MarketVocalFeatureRealm.class), (MarketVocalFeatureRealm) obj, update, cache, flags));
        } else if (clazz.equals(MarketRemoteFeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketRemoteFeatureRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_feature_data_bean_market_MarketRemoteFeatureRealmRealmProxy.MarketRemoteFeatureRealmColumnInfo) realm.getSchema().getColumnInfo(MarketRemoteFeatureRealm.class), (MarketRemoteFeatureRealm) obj, update, cache, flags));
        } else if (clazz.equals(MarketSecondaryMarketRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketSecondaryMarketRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_feature_data_bean_market_MarketSecondaryMarketRealmRealmProxy.MarketSecondaryMarketRealmColumnInfo) realm.getSchema().getColumnInfo(MarketSecondaryMarketRealm.class), (MarketSecondaryMarketRealm) obj, update, cache, flags));
        } else if (clazz.equals(EnvironmentRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_domain_EnvironmentRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_feature_data_bean_domain_EnvironmentRealmRealmProxy.EnvironmentRealmColumnInfo) realm.getSchema().getColumnInfo(EnvironmentRealm.class), (EnvironmentRealm) obj, update, cache, flags));
        } else if (clazz.equals(ApiKeyRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_domain_ApiKeyRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_feature_data_bean_domain_ApiKeyRealmRealmProxy.ApiKeyRealmColumnInfo) realm.getSchema().getColumnInfo(ApiKeyRealm.class), (ApiKeyRealm) obj, update, cache, flags));
        } else if (clazz.equals(DomainRootRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxy.DomainRootRealmColumnInfo) realm.getSchema().getColumnInfo(DomainRootRealm.class), (DomainRootRealm) obj, update, cache, flags));
        } else if (clazz.equals(DomainRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_domain_DomainRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_feature_data_bean_domain_DomainRealmRealmProxy.DomainRealmColumnInfo) realm.getSchema().getColumnInfo(DomainRealm.class), (DomainRealm) obj, update, cache, flags));
        } else if (clazz.equals(IotConfigurationRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_domain_IotConfigurationRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_feature_data_bean_domain_IotConfigurationRealmRealmProxy.IotConfigurationRealmColumnInfo) realm.getSchema().getColumnInfo(IotConfigurationRealm.class), (IotConfigurationRealm) obj, update, cache, flags));
        } else if (clazz.equals(FeedbackFeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_feature_FeedbackFeatureRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_feature_data_bean_feature_FeedbackFeatureRealmRealmProxy.FeedbackFeatureRealmColumnInfo) realm.getSchema().getColumnInfo(FeedbackFeatureRealm.class), (FeedbackFeatureRealm) obj, update, cache, flags));
        } else if (clazz.equals(FeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxy.FeatureRealmColumnInfo) realm.getSchema().getColumnInfo(FeatureRealm.class), (FeatureRealm) obj, update, cache, flags));
        } else if (clazz.equals(BatchFeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_feature_BatchFeatureRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_feature_data_bean_feature_BatchFeatureRealmRealmProxy.BatchFeatureRealmColumnInfo) realm.getSchema().getColumnInfo(BatchFeatureRealm.class), (BatchFeatureRealm) obj, update, cache, flags));
        } else if (clazz.equals(FacebookFeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_feature_FacebookFeatureRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_feature_data_bean_feature_FacebookFeatureRealmRealmProxy.FacebookFeatureRealmColumnInfo) realm.getSchema().getColumnInfo(FacebookFeatureRealm.class), (FacebookFeatureRealm) obj, update, cache, flags));
        } else if (clazz.equals(YoutubeFeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_feature_YoutubeFeatureRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_feature_data_bean_feature_YoutubeFeatureRealmRealmProxy.YoutubeFeatureRealmColumnInfo) realm.getSchema().getColumnInfo(YoutubeFeatureRealm.class), (YoutubeFeatureRealm) obj, update, cache, flags));
        } else if (clazz.equals(AnalyticsRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_analytics_AnalyticsRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_feature_data_bean_analytics_AnalyticsRealmRealmProxy.AnalyticsRealmColumnInfo) realm.getSchema().getColumnInfo(AnalyticsRealm.class), (AnalyticsRealm) obj, update, cache, flags));
        } else if (clazz.equals(GoogleAnalyticsConfigRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_analytics_GoogleAnalyticsConfigRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_feature_data_bean_analytics_GoogleAnalyticsConfigRealmRealmProxy.GoogleAnalyticsConfigRealmColumnInfo) realm.getSchema().getColumnInfo(GoogleAnalyticsConfigRealm.class), (GoogleAnalyticsConfigRealm) obj, update, cache, flags));
        } else if (clazz.equals(SebAnalyticsRealm.class)) {
            // flags, a Set of ImportFlag, is handed straight through, and this method never
            // inspects it. Any effect it has is decided by the proxy's copyOrUpdate, the same as
            // for every earlier branch.
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_analytics_SebAnalyticsRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_feature_data_bean_analytics_SebAnalyticsRealmRealmProxy.SebAnalyticsRealmColumnInfo) realm.getSchema().getColumnInfo(SebAnalyticsRealm.class), (SebAnalyticsRealm) obj, update, cache, flags));
        } else {
            // With no checkClass at the top, this throw is the only rejection in this method. It
            // fires for any class outside the 32 branches, including a non-proxy subclass of a
            // model, and no copy is attempted.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object into realm through the proxy's static insert. cache, the caller's map from
     * model objects to Long values, is passed on untouched, so a caller inserting several objects
     * can reuse one map across calls. The class is resolved as in copyOrUpdate, and a null object
     * fails at getClass with NullPointerException.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because object is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Example: inserting a plain ConfigurationRealm makes six equals tests and lands on the
        // sixth branch. Inserting a ConfigurationRealm proxy yields the same clazz through
        // getSuperclass, so both take the same path to the same proxy method.
        if (clazz.equals(RealmResourceMedia.class)) {
            // The cast to RealmResourceMedia cannot fail, because the branch test has already
            // shown that the object is a RealmResourceMedia or a subclass of it.
            com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmResourceMediaRealmProxy.insert(realm, (RealmResourceMedia) object, cache);
        } else if (clazz.equals(RealmMedia.class)) {
            com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmMediaRealmProxy.insert(realm, (RealmMedia) object, cache);
        } else if (clazz.equals(RealmParameterSetting.class)) {
            com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmParameterSettingRealmProxy.insert(realm, (RealmParameterSetting) object, cache);
        } else if (clazz.equals(RealmPrograms.class)) {
            com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramsRealmProxy.insert(realm, (RealmPrograms) object, cache);
        } else if (clazz.equals(RealmProgram.class)) {
            com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramRealmProxy.insert(realm, (RealmProgram) object, cache);
        } else if (clazz.equals(ConfigurationRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_configuration_ConfigurationRealmRealmProxy.insert(realm, (ConfigurationRealm) object, cache);
        } else if (clazz.equals(MarketDefaultApplianceRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceRealmRealmProxy.insert(realm, (MarketDefaultApplianceRealm) object, cache);
        } else if (clazz.equals(MarketRootRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxy.insert(realm, (MarketRootRealm) object, cache);
        } else if (clazz.equals(MarketRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_market_MarketRealmRealmProxy.insert(realm, (MarketRealm) object, cache);
        } else if (clazz.equals(MarketFeedbackFeatureRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_market_MarketFeedbackFeatureRealmRealmProxy.insert(realm, (MarketFeedbackFeatureRealm) object, cache);
        } else if (clazz.equals(MarketOnBoardingFeatureRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_market_MarketOnBoardingFeatureRealmRealmProxy.insert(realm, (MarketOnBoardingFeatureRealm) object, cache);
        } else if (clazz.equals(MarketDefaultApplianceCapacityRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceCapacityRealmRealmProxy.insert(realm, (MarketDefaultApplianceCapacityRealm) object, cache);
        } else if (clazz.equals(MarketFeaturesRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxy.insert(realm, (MarketFeaturesRealm) object, cache);
        } else if (clazz.equals(MarketRecommendationFeatureRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_market_MarketRecommendationFeatureRealmRealmProxy.insert(realm, (MarketRecommendationFeatureRealm) object, cache);
        } else if (clazz.equals(MarketWeighingFeatureRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_market_MarketWeighingFeatureRealmRealmProxy.insert(realm, (MarketWeighingFeatureRealm) object, cache);
        } else if (clazz.equals(MarketUgcFeatureRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_market_MarketUgcFeatureRealmRealmProxy.insert(realm, (MarketUgcFeatureRealm) object, cache);
        } else if (clazz.equals(MarketVocalFeatureRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_market_MarketVocalFeatureRealmRealmProxy.insert(realm, (MarketVocalFeatureRealm) object, cache);
        } else if (clazz.equals(MarketRemoteFeatureRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_market_MarketRemoteFeatureRealmRealmProxy.insert(realm, (MarketRemoteFeatureRealm) object, cache);
        } else if (clazz.equals(MarketSecondaryMarketRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_market_MarketSecondaryMarketRealmRealmProxy.insert(realm, (MarketSecondaryMarketRealm) object, cache);
        } else if (clazz.equals(EnvironmentRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_domain_EnvironmentRealmRealmProxy.insert(realm, (EnvironmentRealm) object, cache);
        } else if (clazz.equals(ApiKeyRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_domain_ApiKeyRealmRealmProxy.insert(realm, (ApiKeyRealm) object, cache);
        } else if (clazz.equals(DomainRootRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxy.insert(realm, (DomainRootRealm) object, cache);
        } else if (clazz.equals(DomainRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_domain_DomainRealmRealmProxy.insert(realm, (DomainRealm) object, cache);
        } else if (clazz.equals(IotConfigurationRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_domain_IotConfigurationRealmRealmProxy.insert(realm, (IotConfigurationRealm) object, cache);
        } else if (clazz.equals(FeedbackFeatureRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_feature_FeedbackFeatureRealmRealmProxy.insert(realm, (FeedbackFeatureRealm) object, cache);
        } else if (clazz.equals(FeatureRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxy.insert(realm, (FeatureRealm) object, cache);
        } else if (clazz.equals(BatchFeatureRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_feature_BatchFeatureRealmRealmProxy.insert(realm, (BatchFeatureRealm) object, cache);
        } else if (clazz.equals(FacebookFeatureRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_feature_FacebookFeatureRealmRealmProxy.insert(realm, (FacebookFeatureRealm) object, cache);
        } else if (clazz.equals(YoutubeFeatureRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_feature_YoutubeFeatureRealmRealmProxy.insert(realm, (YoutubeFeatureRealm) object, cache);
        } else if (clazz.equals(AnalyticsRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_analytics_AnalyticsRealmRealmProxy.insert(realm, (AnalyticsRealm) object, cache);
        } else if (clazz.equals(GoogleAnalyticsConfigRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_analytics_GoogleAnalyticsConfigRealmRealmProxy.insert(realm, (GoogleAnalyticsConfigRealm) object, cache);
        } else if (clazz.equals(SebAnalyticsRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_analytics_SebAnalyticsRealmRealmProxy.insert(realm, (SebAnalyticsRealm) object, cache);
        } else {
            // No checkClass precedes this chain either. An object of an unsupported class reaches
            // this throw after 32 failed tests, and no insert call has been made.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection by routing on its first element only. That element goes through
     * the single-object insert of its proxy. The iterator, now positioned after it, is then given
     * to the same proxy's iterator-based insert for the rest. Later elements are never inspected
     * here, so each collection passed in is expected to hold a single model class.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both steps, so the first element is consumed exactly once and is not
        // seen again by the iterator-based call.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache serves the whole call and is shared by the first insert and the iterator
        // insert, so entries recorded while writing the first element are visible while the rest
        // are written. Example: for 10 objects the map is created with capacity 10, which HashMap
        // rounds up to a table of 16.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything: no class is resolved, no proxy is called and no
        // exception is thrown. The iterator and the cache are still created before this check.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // This chain matches the single-object insert above in order and targets, applied here
            // to the first element.
            if (clazz.equals(RealmResourceMedia.class)) {
                com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmResourceMediaRealmProxy.insert(realm, (RealmResourceMedia) object, cache);
            } else if (clazz.equals(RealmMedia.class)) {
                com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmMediaRealmProxy.insert(realm, (RealmMedia) object, cache);
            } else if (clazz.equals(RealmParameterSetting.class)) {
                com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmParameterSettingRealmProxy.insert(realm, (RealmParameterSetting) object, cache);
            } else if (clazz.equals(RealmPrograms.class)) {
                com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramsRealmProxy.insert(realm, (RealmPrograms) object, cache);
            } else if (clazz.equals(RealmProgram.class)) {
                com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramRealmProxy.insert(realm, (RealmProgram) object, cache);
            } else if (clazz.equals(ConfigurationRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_configuration_ConfigurationRealmRealmProxy.insert(realm, (ConfigurationRealm) object, cache);
            } else if (clazz.equals(MarketDefaultApplianceRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceRealmRealmProxy.insert(realm, (MarketDefaultApplianceRealm) object, cache);
            } else if (clazz.equals(MarketRootRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxy.insert(realm, (MarketRootRealm) object, cache);
            } else if (clazz.equals(MarketRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_market_MarketRealmRealmProxy.insert(realm, (MarketRealm) object, cache);
            } else if (clazz.equals(MarketFeedbackFeatureRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_market_MarketFeedbackFeatureRealmRealmProxy.insert(realm, (MarketFeedbackFeatureRealm) object, cache);
            } else if (clazz.equals(MarketOnBoardingFeatureRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_market_MarketOnBoardingFeatureRealmRealmProxy.insert(realm, (MarketOnBoardingFeatureRealm) object, cache);
            } else if (clazz.equals(MarketDefaultApplianceCapacityRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceCapacityRealmRealmProxy.insert(realm, (MarketDefaultApplianceCapacityRealm) object, cache);
            } else if (clazz.equals(MarketFeaturesRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxy.insert(realm, (MarketFeaturesRealm) object, cache);
            } else if (clazz.equals(MarketRecommendationFeatureRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_market_MarketRecommendationFeatureRealmRealmProxy.insert(realm, (MarketRecommendationFeatureRealm) object, cache);
            } else if (clazz.equals(MarketWeighingFeatureRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_market_MarketWeighingFeatureRealmRealmProxy.insert(realm, (MarketWeighingFeatureRealm) object, cache);
            } else if (clazz.equals(MarketUgcFeatureRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_market_MarketUgcFeatureRealmRealmProxy.insert(realm, (MarketUgcFeatureRealm) object, cache);
            } else if (clazz.equals(MarketVocalFeatureRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_market_MarketVocalFeatureRealmRealmProxy.insert(realm, (MarketVocalFeatureRealm) object, cache);
            } else if (clazz.equals(MarketRemoteFeatureRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_market_MarketRemoteFeatureRealmRealmProxy.insert(realm, (MarketRemoteFeatureRealm) object, cache);
            } else if (clazz.equals(MarketSecondaryMarketRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_market_MarketSecondaryMarketRealmRealmProxy.insert(realm, (MarketSecondaryMarketRealm) object, cache);
            } else if (clazz.equals(EnvironmentRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_domain_EnvironmentRealmRealmProxy.insert(realm, (EnvironmentRealm) object, cache);
            } else if (clazz.equals(ApiKeyRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_domain_ApiKeyRealmRealmProxy.insert(realm, (ApiKeyRealm) object, cache);
            } else if (clazz.equals(DomainRootRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxy.insert(realm, (DomainRootRealm) object, cache);
            } else if (clazz.equals(DomainRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_domain_DomainRealmRealmProxy.insert(realm, (DomainRealm) object, cache);
            } else if (clazz.equals(IotConfigurationRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_domain_IotConfigurationRealmRealmProxy.insert(realm, (IotConfigurationRealm) object, cache);
            } else if (clazz.equals(FeedbackFeatureRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_feature_FeedbackFeatureRealmRealmProxy.insert(realm, (FeedbackFeatureRealm) object, cache);
            } else if (clazz.equals(FeatureRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxy.insert(realm, (FeatureRealm) object, cache);
            } else if (clazz.equals(BatchFeatureRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_feature_BatchFeatureRealmRealmProxy.insert(realm, (BatchFeatureRealm) object, cache);
            } else if (clazz.equals(FacebookFeatureRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_feature_FacebookFeatureRealmRealmProxy.insert(realm, (FacebookFeatureRealm) object, cache);
            } else if (clazz.equals(YoutubeFeatureRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_feature_YoutubeFeatureRealmRealmProxy.insert(realm, (YoutubeFeatureRealm) object, cache);
            } else if (clazz.equals(AnalyticsRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_analytics_AnalyticsRealmRealmProxy.insert(realm, (AnalyticsRealm) object, cache);
            } else if (clazz.equals(GoogleAnalyticsConfigRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_analytics_GoogleAnalyticsConfigRealmRealmProxy.insert(realm, (GoogleAnalyticsConfigRealm) object, cache);
            } else if (clazz.equals(SebAnalyticsRealm.class)) {
                // This is the final branch of the first-element chain. For a collection of
                // SebAnalyticsRealm objects, this call writes the first one, and the branch at the
                // same position in the iterator chain writes the rest.
                com_zensavo_cookeat_feature_data_bean_analytics_SebAnalyticsRealmRealmProxy.insert(realm, (SebAnalyticsRealm) object, cache);
            } else {
                // An unsupported first element throws here, before the iterator step, so this
                // method inserts no element of such a collection.
                throw getMissingProxyClassException(clazz);
            }
            // Reached only when there are elements beyond the first. Example: for a list of three
            // RealmProgram objects, the first is written by the fifth branch above. This check
            // then finds two more, and the fifth branch below passes the iterator holding those
            // two. A single-element list stops after the first insert.
            if(iterator.hasNext()) {
                // The second chain tests the same clazz value, which is never derived again from
                // later elements, so every remaining object goes to the proxy chosen for the
                // first.
                if (clazz.equals(RealmResourceMedia.class)) {
                    // The live iterator is passed, not a copy of the remaining elements, so the
                    // proxy reads from it directly. Changing the caller's collection while this
                    // runs can make the iterator throw ConcurrentModificationException for
                    // standard collections.
                    com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmResourceMediaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmMedia.class)) {
                    com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmMediaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmParameterSetting.class)) {
                    com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmParameterSettingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmPrograms.class)) {
                    com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmProgram.class)) {
                    com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ConfigurationRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_configuration_ConfigurationRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MarketDefaultApplianceRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MarketRootRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MarketRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_market_MarketRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MarketFeedbackFeatureRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_market_MarketFeedbackFeatureRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MarketOnBoardingFeatureRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_market_MarketOnBoardingFeatureRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MarketDefaultApplianceCapacityRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceCapacityRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MarketFeaturesRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MarketRecommendationFeatureRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_market_MarketRecommendationFeatureRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MarketWeighingFeatureRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_market_MarketWeighingFeatureRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MarketUgcFeatureRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_market_MarketUgcFeatureRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MarketVocalFeatureRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_market_MarketVocalFeatureRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MarketRemoteFeatureRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_market_MarketRemoteFeatureRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MarketSecondaryMarketRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_market_MarketSecondaryMarketRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EnvironmentRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_domain_EnvironmentRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiKeyRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_domain_ApiKeyRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DomainRootRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DomainRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_domain_DomainRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(IotConfigurationRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_domain_IotConfigurationRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FeedbackFeatureRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_feature_FeedbackFeatureRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FeatureRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BatchFeatureRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_feature_BatchFeatureRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FacebookFeatureRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_feature_FacebookFeatureRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(YoutubeFeatureRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_feature_YoutubeFeatureRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AnalyticsRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_analytics_AnalyticsRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GoogleAnalyticsConfigRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_analytics_GoogleAnalyticsConfigRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SebAnalyticsRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_analytics_SebAnalyticsRealmRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Uses the same routing as the single-object insert but calls each proxy's insertOrUpdate
     * instead. realm and cache are passed through, and the class comes from obj, with the
     * superclass taken when obj is a proxy.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Example: a GoogleAnalyticsConfigRealm object, plain or proxy, fails 30 tests and is
        // handled by the 31st branch, the second from the end.
        if (clazz.equals(RealmResourceMedia.class)) {
            com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmResourceMediaRealmProxy.insertOrUpdate(realm, (RealmResourceMedia) obj, cache);
        } else if (clazz.equals(RealmMedia.class)) {
            com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmMediaRealmProxy.insertOrUpdate(realm, (RealmMedia) obj, cache);
        } else if (clazz.equals(RealmParameterSetting.class)) {
            com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmParameterSettingRealmProxy.insertOrUpdate(realm, (RealmParameterSetting) obj, cache);
        } else if (clazz.equals(RealmPrograms.class)) {
            com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramsRealmProxy.insertOrUpdate(realm, (RealmPrograms) obj, cache);
        } else if (clazz.equals(RealmProgram.class)) {
            com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramRealmProxy.insertOrUpdate(realm, (RealmProgram) obj, cache);
        } else if (clazz.equals(ConfigurationRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_configuration_ConfigurationRealmRealmProxy.insertOrUpdate(realm, (ConfigurationRealm) obj, cache);
        } else if (clazz.equals(MarketDefaultApplianceRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceRealmRealmProxy.insertOrUpdate(realm, (MarketDefaultApplianceRealm) obj, cache);
        } else if (clazz.equals(MarketRootRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxy.insertOrUpdate(realm, (MarketRootRealm) obj, cache);
        } else if (clazz.equals(MarketRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_market_MarketRealmRealmProxy.insertOrUpdate(realm, (MarketRealm) obj, cache);
        } else if (clazz.equals(MarketFeedbackFeatureRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_market_MarketFeedbackFeatureRealmRealmProxy.insertOrUpdate(realm, (MarketFeedbackFeatureRealm) obj, cache);
        } else if (clazz.equals(MarketOnBoardingFeatureRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_market_MarketOnBoardingFeatureRealmRealmProxy.insertOrUpdate(realm, (MarketOnBoardingFeatureRealm) obj, cache);
        } else if (clazz.equals(MarketDefaultApplianceCapacityRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceCapacityRealmRealmProxy.insertOrUpdate(realm, (MarketDefaultApplianceCapacityRealm) obj, cache);
        } else if (clazz.equals(MarketFeaturesRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxy.insertOrUpdate(realm, (MarketFeaturesRealm) obj, cache);
        } else if (clazz.equals(MarketRecommendationFeatureRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_market_MarketRecommendationFeatureRealmRealmProxy.insertOrUpdate(realm, (MarketRecommendationFeatureRealm) obj, cache);
        } else if (clazz.equals(MarketWeighingFeatureRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_market_MarketWeighingFeatureRealmRealmProxy.insertOrUpdate(realm, (MarketWeighingFeatureRealm) obj, cache);
        } else if (clazz.equals(MarketUgcFeatureRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_market_MarketUgcFeatureRealmRealmProxy.insertOrUpdate(realm, (MarketUgcFeatureRealm) obj, cache);
        } else if (clazz.equals(MarketVocalFeatureRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_market_MarketVocalFeatureRealmRealmProxy.insertOrUpdate(realm, (MarketVocalFeatureRealm) obj, cache);
        } else if (clazz.equals(MarketRemoteFeatureRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_market_MarketRemoteFeatureRealmRealmProxy.insertOrUpdate(realm, (MarketRemoteFeatureRealm) obj, cache);
        } else if (clazz.equals(MarketSecondaryMarketRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_market_MarketSecondaryMarketRealmRealmProxy.insertOrUpdate(realm, (MarketSecondaryMarketRealm) obj, cache);
        } else if (clazz.equals(EnvironmentRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_domain_EnvironmentRealmRealmProxy.insertOrUpdate(realm, (EnvironmentRealm) obj, cache);
        } else if (clazz.equals(ApiKeyRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_domain_ApiKeyRealmRealmProxy.insertOrUpdate(realm, (ApiKeyRealm) obj, cache);
        } else if (clazz.equals(DomainRootRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxy.insertOrUpdate(realm, (DomainRootRealm) obj, cache);
        } else if (clazz.equals(DomainRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_domain_DomainRealmRealmProxy.insertOrUpdate(realm, (DomainRealm) obj, cache);
        } else if (clazz.equals(IotConfigurationRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_domain_IotConfigurationRealmRealmProxy.insertOrUpdate(realm, (IotConfigurationRealm) obj, cache);
        } else if (clazz.equals(FeedbackFeatureRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_feature_FeedbackFeatureRealmRealmProxy.insertOrUpdate(realm, (FeedbackFeatureRealm) obj, cache);
        } else if (clazz.equals(FeatureRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxy.insertOrUpdate(realm, (FeatureRealm) obj, cache);
        } else if (clazz.equals(BatchFeatureRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_feature_BatchFeatureRealmRealmProxy.insertOrUpdate(realm, (BatchFeatureRealm) obj, cache);
        } else if (clazz.equals(FacebookFeatureRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_feature_FacebookFeatureRealmRealmProxy.insertOrUpdate(realm, (FacebookFeatureRealm) obj, cache);
        } else if (clazz.equals(YoutubeFeatureRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_feature_YoutubeFeatureRealmRealmProxy.insertOrUpdate(realm, (YoutubeFeatureRealm) obj, cache);
        } else if (clazz.equals(AnalyticsRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_analytics_AnalyticsRealmRealmProxy.insertOrUpdate(realm, (AnalyticsRealm) obj, cache);
        } else if (clazz.equals(GoogleAnalyticsConfigRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_analytics_GoogleAnalyticsConfigRealmRealmProxy.insertOrUpdate(realm, (GoogleAnalyticsConfigRealm) obj, cache);
        } else if (clazz.equals(SebAnalyticsRealm.class)) {
            com_zensavo_cookeat_feature_data_bean_analytics_SebAnalyticsRealmRealmProxy.insertOrUpdate(realm, (SebAnalyticsRealm) obj, cache);
        } else {
            // As in insert, no checkClass precedes the chain, so this throw is the only rejection
            // of an unsupported object, and nothing is written for it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The collection form of insertOrUpdate, built the same way as the collection insert. The
     * first element picks the proxy and goes through the single-object call. The remaining
     * iterator then goes to that proxy's iterator-based insertOrUpdate with the same cache.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The cache is sized to the collection and shared by both calls; for an empty collection
        // it is created and never used.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Empty input returns without touching realm and without resolving any class.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // This chain has the same order as every other chain in this class; only the name of
            // the proxy method called differs.
            if (clazz.equals(RealmResourceMedia.class)) {
                com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmResourceMediaRealmProxy.insertOrUpdate(realm, (RealmResourceMedia) object, cache);
            } else if (clazz.equals(RealmMedia.class)) {
                com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmMediaRealmProxy.insertOrUpdate(realm, (RealmMedia) object, cache);
            } else if (clazz.equals(RealmParameterSetting.class)) {
                com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmParameterSettingRealmProxy.insertOrUpdate(realm, (RealmParameterSetting) object, cache);
            } else if (clazz.equals(RealmPrograms.class)) {
                com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramsRealmProxy.insertOrUpdate(realm, (RealmPrograms) object, cache);
            } else if (clazz.equals(RealmProgram.class)) {
                com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramRealmProxy.insertOrUpdate(realm, (RealmProgram) object, cache);
            } else if (clazz.equals(ConfigurationRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_configuration_ConfigurationRealmRealmProxy.insertOrUpdate(realm, (ConfigurationRealm) object, cache);
            } else if (clazz.equals(MarketDefaultApplianceRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceRealmRealmProxy.insertOrUpdate(realm, (MarketDefaultApplianceRealm) object, cache);
            } else if (clazz.equals(MarketRootRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxy.insertOrUpdate(realm, (MarketRootRealm) object, cache);
            } else if (clazz.equals(MarketRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_market_MarketRealmRealmProxy.insertOrUpdate(realm, (MarketRealm) object, cache);
            } else if (clazz.equals(MarketFeedbackFeatureRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_market_MarketFeedbackFeatureRealmRealmProxy.insertOrUpdate(realm, (MarketFeedbackFeatureRealm) object, cache);
            } else if (clazz.equals(MarketOnBoardingFeatureRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_market_MarketOnBoardingFeatureRealmRealmProxy.insertOrUpdate(realm, (MarketOnBoardingFeatureRealm) object, cache);
            } else if (clazz.equals(MarketDefaultApplianceCapacityRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceCapacityRealmRealmProxy.insertOrUpdate(realm, (MarketDefaultApplianceCapacityRealm) object, cache);
            } else if (clazz.equals(MarketFeaturesRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxy.insertOrUpdate(realm, (MarketFeaturesRealm) object, cache);
            } else if (clazz.equals(MarketRecommendationFeatureRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_market_MarketRecommendationFeatureRealmRealmProxy.insertOrUpdate(realm, (MarketRecommendationFeatureRealm) object, cache);
            } else if (clazz.equals(MarketWeighingFeatureRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_market_MarketWeighingFeatureRealmRealmProxy.insertOrUpdate(realm, (MarketWeighingFeatureRealm) object, cache);
            } else if (clazz.equals(MarketUgcFeatureRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_market_MarketUgcFeatureRealmRealmProxy.insertOrUpdate(realm, (MarketUgcFeatureRealm) object, cache);
            } else if (clazz.equals(MarketVocalFeatureRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_market_MarketVocalFeatureRealmRealmProxy.insertOrUpdate(realm, (MarketVocalFeatureRealm) object, cache);
            } else if (clazz.equals(MarketRemoteFeatureRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_market_MarketRemoteFeatureRealmRealmProxy.insertOrUpdate(realm, (MarketRemoteFeatureRealm) object, cache);
            } else if (clazz.equals(MarketSecondaryMarketRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_market_MarketSecondaryMarketRealmRealmProxy.insertOrUpdate(realm, (MarketSecondaryMarketRealm) object, cache);
            } else if (clazz.equals(EnvironmentRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_domain_EnvironmentRealmRealmProxy.insertOrUpdate(realm, (EnvironmentRealm) object, cache);
            } else if (clazz.equals(ApiKeyRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_domain_ApiKeyRealmRealmProxy.insertOrUpdate(realm, (ApiKeyRealm) object, cache);
            } else if (clazz.equals(DomainRootRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxy.insertOrUpdate(realm, (DomainRootRealm) object, cache);
            } else if (clazz.equals(DomainRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_domain_DomainRealmRealmProxy.insertOrUpdate(realm, (DomainRealm) object, cache);
            } else if (clazz.equals(IotConfigurationRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_domain_IotConfigurationRealmRealmProxy.insertOrUpdate(realm, (IotConfigurationRealm) object, cache);
            } else if (clazz.equals(FeedbackFeatureRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_feature_FeedbackFeatureRealmRealmProxy.insertOrUpdate(realm, (FeedbackFeatureRealm) object, cache);
            } else if (clazz.equals(FeatureRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxy.insertOrUpdate(realm, (FeatureRealm) object, cache);
            } else if (clazz.equals(BatchFeatureRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_feature_BatchFeatureRealmRealmProxy.insertOrUpdate(realm, (BatchFeatureRealm) object, cache);
            } else if (clazz.equals(FacebookFeatureRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_feature_FacebookFeatureRealmRealmProxy.insertOrUpdate(realm, (FacebookFeatureRealm) object, cache);
            } else if (clazz.equals(YoutubeFeatureRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_feature_YoutubeFeatureRealmRealmProxy.insertOrUpdate(realm, (YoutubeFeatureRealm) object, cache);
            } else if (clazz.equals(AnalyticsRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_analytics_AnalyticsRealmRealmProxy.insertOrUpdate(realm, (AnalyticsRealm) object, cache);
            } else if (clazz.equals(GoogleAnalyticsConfigRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_analytics_GoogleAnalyticsConfigRealmRealmProxy.insertOrUpdate(realm, (GoogleAnalyticsConfigRealm) object, cache);
            } else if (clazz.equals(SebAnalyticsRealm.class)) {
                com_zensavo_cookeat_feature_data_bean_analytics_SebAnalyticsRealmRealmProxy.insertOrUpdate(realm, (SebAnalyticsRealm) object, cache);
            } else {
                // An unsupported first element throws before any write, and later elements are
                // never examined.
                throw getMissingProxyClassException(clazz);
            }
            // Runs only for two or more elements. Example: with two DomainRealm objects, the first
            // goes through the 23rd branch above, and the iterator, holding one more, goes to the
            // 23rd branch below.
            if(iterator.hasNext()) {
                // This branches again on the first element's clazz. A later element of another
                // model class would still be handed to this proxy, so each collection should hold
                // one model class.
                if (clazz.equals(RealmResourceMedia.class)) {
                    com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmResourceMediaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmMedia.class)) {
                    com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmMediaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmParameterSetting.class)) {
                    com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmParameterSettingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmPrograms.class)) {
                    com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmProgram.class)) {
                    com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ConfigurationRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_configuration_ConfigurationRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MarketDefaultApplianceRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MarketRootRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MarketRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_market_MarketRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MarketFeedbackFeatureRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_market_MarketFeedbackFeatureRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MarketOnBoardingFeatureRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_market_MarketOnBoardingFeatureRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MarketDefaultApplianceCapacityRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceCapacityRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MarketFeaturesRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MarketRecommendationFeatureRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_market_MarketRecommendationFeatureRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MarketWeighingFeatureRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_market_MarketWeighingFeatureRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MarketUgcFeatureRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_market_MarketUgcFeatureRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MarketVocalFeatureRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_market_MarketVocalFeatureRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MarketRemoteFeatureRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_market_MarketRemoteFeatureRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MarketSecondaryMarketRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_market_MarketSecondaryMarketRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EnvironmentRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_domain_EnvironmentRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ApiKeyRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_domain_ApiKeyRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DomainRootRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DomainRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_domain_DomainRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(IotConfigurationRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_domain_IotConfigurationRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FeedbackFeatureRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_feature_FeedbackFeatureRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FeatureRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BatchFeatureRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_feature_BatchFeatureRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FacebookFeatureRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_feature_FacebookFeatureRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(YoutubeFeatureRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_feature_YoutubeFeatureRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AnalyticsRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_analytics_AnalyticsRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(GoogleAnalyticsConfigRealm.class)) {
                    com_zensavo_cookeat_feature_data_bean_analytics_GoogleAnalyticsConfigRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SebAnalyticsRealm.class)) {
                    // This is the last of the iterator branches. Once it returns, the iterator has
                    // been handed off in full and the method has no further work.
                    com_zensavo_cookeat_feature_data_bean_analytics_SebAnalyticsRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates an object from a JSONObject by calling the proxy's
     * createOrUpdateUsingJsonObject with realm, json and update unchanged. A JSONException from
     * the proxy propagates to the caller, because this method adds no handling of its own.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) throws JSONException {
        // This is a Class-based entry point, so the inherited check runs first, as in
        // createColumnInfo.
        checkClass(clazz);

        if (clazz.equals(RealmResourceMedia.class)) {
            // clazz.cast checks the proxy's result against the requested class at run time. If the
            // proxy returns null, cast passes the null through unchanged.
            return clazz.cast(com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmResourceMediaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmMedia.class)) {
            return clazz.cast(com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmMediaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmParameterSetting.class)) {
            return clazz.cast(com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmParameterSettingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmPrograms.class)) {
            return clazz.cast(com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmProgram.class)) {
            return clazz.cast(com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ConfigurationRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_configuration_ConfigurationRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MarketDefaultApplianceRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MarketRootRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MarketRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MarketFeedbackFeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketFeedbackFeatureRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MarketOnBoardingFeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketOnBoardingFeatureRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MarketDefaultApplianceCapacityRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceCapacityRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MarketFeaturesRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MarketRecommendationFeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketRecommendationFeatureRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MarketWeighingFeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketWeighingFeatureRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MarketUgcFeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketUgcFeatureRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MarketVocalFeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketVocalFeatureRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MarketRemoteFeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketRemoteFeatureRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MarketSecondaryMarketRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketSecondaryMarketRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EnvironmentRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_domain_EnvironmentRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ApiKeyRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_domain_ApiKeyRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DomainRootRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DomainRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_domain_DomainRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(IotConfigurationRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_domain_IotConfigurationRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FeedbackFeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_feature_FeedbackFeatureRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BatchFeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_feature_BatchFeatureRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FacebookFeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_feature_FacebookFeatureRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(YoutubeFeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_feature_YoutubeFeatureRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AnalyticsRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_analytics_AnalyticsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GoogleAnalyticsConfigRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_analytics_GoogleAnalyticsConfigRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SebAnalyticsRealm.class)) {
            // Returns whatever the proxy produced for SebAnalyticsRealm, after the same runtime
            // cast check as the branches above.
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_analytics_SebAnalyticsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Unsupported classes throw here without any read from json and without any change to
            // realm.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object from an android.util.JsonReader stream through the proxy's
     * createUsingJsonStream. The reader is shared with the caller, so whatever the proxy consumes
     * is gone from the stream. Any IOException raised while reading passes straight through to the
     * caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) throws IOException {
        // The check runs before reader is handed to anything, so a rejected class leaves the
        // stream where the caller left it.
        checkClass(clazz);

        if (clazz.equals(RealmResourceMedia.class)) {
            // Unlike the JSONObject form, this one has no update flag; the proxy's stream method
            // gets only realm and reader.
            return clazz.cast(com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmResourceMediaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmMedia.class)) {
            return clazz.cast(com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmMediaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmParameterSetting.class)) {
            return clazz.cast(com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmParameterSettingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmPrograms.class)) {
            return clazz.cast(com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmProgram.class)) {
            return clazz.cast(com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ConfigurationRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_configuration_ConfigurationRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MarketDefaultApplianceRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MarketRootRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MarketRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MarketFeedbackFeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketFeedbackFeatureRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MarketOnBoardingFeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketOnBoardingFeatureRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MarketDefaultApplianceCapacityRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceCapacityRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MarketFeaturesRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MarketRecommendationFeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketRecommendationFeatureRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MarketWeighingFeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketWeighingFeatureRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MarketUgcFeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketUgcFeatureRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MarketVocalFeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketVocalFeatureRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MarketRemoteFeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketRemoteFeatureRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MarketSecondaryMarketRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketSecondaryMarketRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EnvironmentRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_domain_EnvironmentRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ApiKeyRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_domain_ApiKeyRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DomainRootRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DomainRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_domain_DomainRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(IotConfigurationRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_domain_IotConfigurationRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FeedbackFeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_feature_FeedbackFeatureRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BatchFeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_feature_BatchFeatureRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FacebookFeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_feature_FacebookFeatureRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(YoutubeFeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_feature_YoutubeFeatureRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AnalyticsRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_analytics_AnalyticsRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GoogleAnalyticsConfigRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_analytics_GoogleAnalyticsConfigRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SebAnalyticsRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_analytics_SebAnalyticsRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // An unmatched class throws before anything is read from reader.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes a detached copy of realmObject through the proxy's static createDetachedCopy, passing
     * maxDepth and the caller's cache on unchanged. The cache is keyed by model object and holds
     * CacheData values, and this method neither reads nor writes it. A null realmObject fails at
     * getClass with NullPointerException.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // realmObject is a managed proxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Unlike copyOrUpdate, this method has no instanceof test, and getSuperclass is taken
        // unconditionally. For a proxy of AnalyticsRealm that yields AnalyticsRealm, so the 30th
        // branch runs. A plain AnalyticsRealm built with new yields whatever AnalyticsRealm
        // extends instead, so it does not reach the 30th branch.
        if (clazz.equals(RealmResourceMedia.class)) {
            // The 0 is the starting depth handed to the proxy, while maxDepth and cache go through
            // as given. The object is cast to RealmResourceMedia, which it must be, since its
            // superclass has just matched.
            return clazz.cast(com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmResourceMediaRealmProxy.createDetachedCopy((RealmResourceMedia)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmMedia.class)) {
            return clazz.cast(com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmMediaRealmProxy.createDetachedCopy((RealmMedia)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmParameterSetting.class)) {
            return clazz.cast(com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmParameterSettingRealmProxy.createDetachedCopy((RealmParameterSetting)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmPrograms.class)) {
            return clazz.cast(com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramsRealmProxy.createDetachedCopy((RealmPrograms)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmProgram.class)) {
            return clazz.cast(com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramRealmProxy.createDetachedCopy((RealmProgram)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ConfigurationRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_configuration_ConfigurationRealmRealmProxy.createDetachedCopy((ConfigurationRealm)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MarketDefaultApplianceRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceRealmRealmProxy.createDetachedCopy((MarketDefaultApplianceRealm)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MarketRootRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxy.createDetachedCopy((MarketRootRealm)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MarketRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketRealmRealmProxy.createDetachedCopy((MarketRealm)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MarketFeedbackFeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketFeedbackFeatureRealmRealmProxy.createDetachedCopy((MarketFeedbackFeatureRealm)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MarketOnBoardingFeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketOnBoardingFeatureRealmRealmProxy.createDetachedCopy((MarketOnBoardingFeatureRealm)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MarketDefaultApplianceCapacityRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketDefaultApplianceCapacityRealmRealmProxy.createDetachedCopy((MarketDefaultApplianceCapacityRealm)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MarketFeaturesRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxy.createDetachedCopy((MarketFeaturesRealm)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MarketRecommendationFeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketRecommendationFeatureRealmRealmProxy.createDetachedCopy((MarketRecommendationFeatureRealm)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MarketWeighingFeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketWeighingFeatureRealmRealmProxy.createDetachedCopy((MarketWeighingFeatureRealm)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MarketUgcFeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketUgcFeatureRealmRealmProxy.createDetachedCopy((MarketUgcFeatureRealm)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MarketVocalFeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketVocalFeatureRealmRealmProxy.createDetachedCopy((MarketVocalFeatureRealm)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MarketRemoteFeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketRemoteFeatureRealmRealmProxy.createDetachedCopy((MarketRemoteFeatureRealm)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MarketSecondaryMarketRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_market_MarketSecondaryMarketRealmRealmProxy.createDetachedCopy((MarketSecondaryMarketRealm)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EnvironmentRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_domain_EnvironmentRealmRealmProxy.createDetachedCopy((EnvironmentRealm)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiKeyRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_domain_ApiKeyRealmRealmProxy.createDetachedCopy((ApiKeyRealm)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DomainRootRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxy.createDetachedCopy((DomainRootRealm)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DomainRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_domain_DomainRealmRealmProxy.createDetachedCopy((DomainRealm)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(IotConfigurationRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_domain_IotConfigurationRealmRealmProxy.createDetachedCopy((IotConfigurationRealm)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FeedbackFeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_feature_FeedbackFeatureRealmRealmProxy.createDetachedCopy((FeedbackFeatureRealm)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxy.createDetachedCopy((FeatureRealm)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BatchFeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_feature_BatchFeatureRealmRealmProxy.createDetachedCopy((BatchFeatureRealm)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FacebookFeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_feature_FacebookFeatureRealmRealmProxy.createDetachedCopy((FacebookFeatureRealm)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(YoutubeFeatureRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_feature_YoutubeFeatureRealmRealmProxy.createDetachedCopy((YoutubeFeatureRealm)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AnalyticsRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_analytics_AnalyticsRealmRealmProxy.createDetachedCopy((AnalyticsRealm)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GoogleAnalyticsConfigRealm.class)) {
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_analytics_GoogleAnalyticsConfigRealmRealmProxy.createDetachedCopy((GoogleAnalyticsConfigRealm)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SebAnalyticsRealm.class)) {
            // In this final branch, the proxy receives the object already cast to
            // SebAnalyticsRealm, and the copy it returns is checked against clazz.
            return clazz.cast(com_zensavo_cookeat_feature_data_bean_analytics_SebAnalyticsRealmRealmProxy.createDetachedCopy((SebAnalyticsRealm)realmObject, 0, maxDepth, cache));
        } else {
            // An object whose superclass is none of the 32 classes ends here, and no copy is made.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns true unconditionally; the answer depends on no argument or state, and the method has
     * no side effects.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
