/*
 * Persists MarketFeaturesRealm objects with Realm by subclassing the model and storing its seven
 * to-one links in a table named MarketFeaturesRealm. A managed instance reads and writes each link
 * through the row held in proxyState, using column indices that MarketFeaturesRealmColumnInfo
 * resolves by name from the live schema. Static helpers build the expected schema, create objects
 * from a JSONObject or a JsonReader, copy unmanaged object graphs into a Realm, insert graphs
 * straight into table rows, and make depth-limited unmanaged copies. Each graph walk shares an
 * identity cache keyed by source object, so an object reached twice maps to one row or one copy.
 * The constructor dereferences proxyState, so realm$injectObjectContext, the only method here that
 * sets it, must already have run from the thread-local context that newProxyInstance fills.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.cookeat.feature.data.bean.market.MarketFeaturesRealm;
import com.zensavo.cookeat.feature.data.bean.market.MarketFeedbackFeatureRealm;
import com.zensavo.cookeat.feature.data.bean.market.MarketOnBoardingFeatureRealm;
import com.zensavo.cookeat.feature.data.bean.market.MarketRecommendationFeatureRealm;
import com.zensavo.cookeat.feature.data.bean.market.MarketRemoteFeatureRealm;
import com.zensavo.cookeat.feature.data.bean.market.MarketUgcFeatureRealm;
import com.zensavo.cookeat.feature.data.bean.market.MarketVocalFeatureRealm;
import com.zensavo.cookeat.feature.data.bean.market.MarketWeighingFeatureRealm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxy extends MarketFeaturesRealm
    implements RealmObjectProxy, com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxyInterface {

  /**
   * Maps each link field to its column index in the open Realm's MarketFeaturesRealm table; the
   * getters, setters and insert helpers read every index from here rather than assuming a fixed
   * column order.
   */
  static final class MarketFeaturesRealmColumnInfo extends ColumnInfo {
    /**
     * Each index comes from addColumnDetails in the schema constructor below, or from another
     * instance through copy; a new link field needs its own index field, a registration there and
     * a line in copy.
     */
    long marketUgcFeatureIndex;
    long marketFeedbackFeatureIndex;
    long marketVocalFeatureIndex;
    long marketWeighingFeatureIndex;
    long marketOnBoardingFeatureIndex;
    long marketRemoteFeatureIndex;
    long marketRecommendationFeatureIndex;
    /**
     * Read from the object schema and handed to OsObjectBuilder when copy creates a new row.
     */
    long maxColumnIndexValue;

    MarketFeaturesRealmColumnInfo(OsSchemaInfo schemaInfo) {
      // The 7 passed to super matches the seven addColumnDetails calls below; adding or removing a
      // link field means changing both together.
      super(7);
      // The schema is looked up by the internal name MarketFeaturesRealm, the same string returned
      // by getSimpleClassName and held in ClassNameHelper, so all three must change together.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MarketFeaturesRealm");
      // The Java field name and the column name are passed as the same string for every link field
      // here.
      this.marketUgcFeatureIndex = addColumnDetails("marketUgcFeature", "marketUgcFeature", objectSchemaInfo);
      this.marketFeedbackFeatureIndex = addColumnDetails("marketFeedbackFeature", "marketFeedbackFeature", objectSchemaInfo);
      this.marketVocalFeatureIndex = addColumnDetails("marketVocalFeature", "marketVocalFeature", objectSchemaInfo);
      this.marketWeighingFeatureIndex = addColumnDetails("marketWeighingFeature", "marketWeighingFeature", objectSchemaInfo);
      this.marketOnBoardingFeatureIndex = addColumnDetails("marketOnBoardingFeature", "marketOnBoardingFeature", objectSchemaInfo);
      this.marketRemoteFeatureIndex = addColumnDetails("marketRemoteFeature", "marketRemoteFeature", objectSchemaInfo);
      this.marketRecommendationFeatureIndex = addColumnDetails("marketRecommendationFeature", "marketRecommendationFeature", objectSchemaInfo);
      this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
    }

    MarketFeaturesRealmColumnInfo(ColumnInfo src, boolean mutable) {
      // The base constructor takes the shared state and the mutability flag; copy then fills this
      // subclass's index fields, which the base class does not know about.
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      // Builds a new instance from this one with the requested mutability, through the copying
      // constructor above.
      return new MarketFeaturesRealmColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // Both arguments are cast to this class, so passing another ColumnInfo subclass throws
      // ClassCastException; any index field left out of this list would stay zero in the copy and
      // point at the wrong column.
      final MarketFeaturesRealmColumnInfo src = (MarketFeaturesRealmColumnInfo) rawSrc;
      final MarketFeaturesRealmColumnInfo dst = (MarketFeaturesRealmColumnInfo) rawDst;
      dst.marketUgcFeatureIndex = src.marketUgcFeatureIndex;
      dst.marketFeedbackFeatureIndex = src.marketFeedbackFeatureIndex;
      dst.marketVocalFeatureIndex = src.marketVocalFeatureIndex;
      dst.marketWeighingFeatureIndex = src.marketWeighingFeatureIndex;
      dst.marketOnBoardingFeatureIndex = src.marketOnBoardingFeatureIndex;
      dst.marketRemoteFeatureIndex = src.marketRemoteFeatureIndex;
      dst.marketRecommendationFeatureIndex = src.marketRecommendationFeatureIndex;
      dst.maxColumnIndexValue = src.maxColumnIndexValue;
    }
  }

  /**
   * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Both fields are null until realm$injectObjectContext runs, and every getter and setter
   * dereferences them without a null check.
   */
  private MarketFeaturesRealmColumnInfo columnInfo;
  private ProxyState<MarketFeaturesRealm> proxyState;

  com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxy() {
    // Ends the construction phase, after which the setters write links as ordinary values instead
    // of taking the default-value branch.
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }
    // Reads the thread-local context that newProxyInstance sets just before construction; its
    // column info, realm, row, default-value flag and excluded fields all become this proxy's
    // state.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (MarketFeaturesRealmColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<MarketFeaturesRealm>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @SuppressWarnings("cast")
  public MarketUgcFeatureRealm realmGet$marketUgcFeature() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.marketUgcFeatureIndex)) {
      return null;
    }
    // The value returned is looked up again from the linked row on each call and is not held in
    // any field of this proxy.
    return (MarketUgcFeatureRealm) proxyState.getRealm$realm().get(MarketUgcFeatureRealm.class, proxyState.getRow$realm().getLink(columnInfo.marketUgcFeatureIndex), false, Collections.<String>emptyList());
  }

  @SuppressWarnings("cast")
  public void realmSet$marketUgcFeature(MarketUgcFeatureRealm value) {
    if (proxyState.isUnderConstruction()) {
      // During construction a proxy built without default values, as newProxyInstance builds them,
      // ignores the write completely.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // createOrUpdateUsingJsonObject lists every key the JSON carries as excluded, so a default
      // is not written to a column the JSON is about to fill.
      if (proxyState.getExcludeFields$realm().contains("marketUgcFeature")) {
        return;
      }
      // A link can only point at a row, so an unmanaged value is first copied into this Realm and
      // the managed copy is linked instead; the cast assumes the owning Realm is a typed Realm.
      if (value != null && !RealmObject.isManaged(value)) {
        value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.marketUgcFeatureIndex);
        return;
      }
      proxyState.checkValidObject(value);
      // Writes through the table with the final flag true, marking the link as a default value,
      // while the later path writes through the row without that flag.
      row.getTable().setLink(columnInfo.marketUgcFeatureIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
      return;
    }

    // After construction an unmanaged value is not copied here; it goes straight to
    // checkValidObject, which must accept it before its row index is read.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.marketUgcFeatureIndex);
      return;
    }
    proxyState.checkValidObject(value);
    // The link stores the row index taken from the value's own proxy state, so value must be a
    // proxy of this Realm for that index to mean anything here.
    proxyState.getRow$realm().setLink(columnInfo.marketUgcFeatureIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
  }

  @SuppressWarnings("cast")
  public MarketFeedbackFeatureRealm realmGet$marketFeedbackFeature() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.marketFeedbackFeatureIndex)) {
      return null;
    }
    return (MarketFeedbackFeatureRealm) proxyState.getRealm$realm().get(MarketFeedbackFeatureRealm.class, proxyState.getRow$realm().getLink(columnInfo.marketFeedbackFeatureIndex), false, Collections.<String>emptyList());
  }

  @SuppressWarnings("cast")
  public void realmSet$marketFeedbackFeature(MarketFeedbackFeatureRealm value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // The string checked here must match the key added in createOrUpdateUsingJsonObject, or JSON
      // input and default value would both be written.
      if (proxyState.getExcludeFields$realm().contains("marketFeedbackFeature")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.marketFeedbackFeatureIndex);
        return;
      }
      proxyState.checkValidObject(value);
      row.getTable().setLink(columnInfo.marketFeedbackFeatureIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.marketFeedbackFeatureIndex);
      return;
    }
    proxyState.checkValidObject(value);
    proxyState.getRow$realm().setLink(columnInfo.marketFeedbackFeatureIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
  }

  @SuppressWarnings("cast")
  public MarketVocalFeatureRealm realmGet$marketVocalFeature() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.marketVocalFeatureIndex)) {
      return null;
    }
    return (MarketVocalFeatureRealm) proxyState.getRealm$realm().get(MarketVocalFeatureRealm.class, proxyState.getRow$realm().getLink(columnInfo.marketVocalFeatureIndex), false, Collections.<String>emptyList());
  }

  @SuppressWarnings("cast")
  public void realmSet$marketVocalFeature(MarketVocalFeatureRealm value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("marketVocalFeature")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.marketVocalFeatureIndex);
        return;
      }
      proxyState.checkValidObject(value);
      row.getTable().setLink(columnInfo.marketVocalFeatureIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.marketVocalFeatureIndex);
      return;
    }
    proxyState.checkValidObject(value);
    proxyState.getRow$realm().setLink(columnInfo.marketVocalFeatureIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
  }

  @SuppressWarnings("cast")
  public MarketWeighingFeatureRealm realmGet$marketWeighingFeature() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.marketWeighingFeatureIndex)) {
      return null;
    }
    return (MarketWeighingFeatureRealm) proxyState.getRealm$realm().get(MarketWeighingFeatureRealm.class, proxyState.getRow$realm().getLink(columnInfo.marketWeighingFeatureIndex), false, Collections.<String>emptyList());
  }

  @SuppressWarnings("cast")
  public void realmSet$marketWeighingFeature(MarketWeighingFeatureRealm value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("marketWeighingFeature")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.marketWeighingFeatureIndex);
        return;
      }
      proxyState.checkValidObject(value);
      row.getTable().setLink(columnInfo.marketWeighingFeatureIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.marketWeighingFeatureIndex);
      return;
    }
    proxyState.checkValidObject(value);
    proxyState.getRow$realm().setLink(columnInfo.marketWeighingFeatureIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
  }

  @SuppressWarnings("cast")
  public MarketOnBoardingFeatureRealm realmGet$marketOnBoardingFeature() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.marketOnBoardingFeatureIndex)) {
      return null;
    }
    return (MarketOnBoardingFeatureRealm) proxyState.getRealm$realm().get(MarketOnBoardingFeatureRealm.class, proxyState.getRow$realm().getLink(columnInfo.marketOnBoardingFeatureIndex), false, Collections.<String>emptyList());
  }

  @SuppressWarnings("cast")
  public void realmSet$marketOnBoardingFeature(MarketOnBoardingFeatureRealm value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("marketOnBoardingFeature")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.marketOnBoardingFeatureIndex);
        return;
      }
      proxyState.checkValidObject(value);
      row.getTable().setLink(columnInfo.marketOnBoardingFeatureIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.marketOnBoardingFeatureIndex);
      return;
    }
    proxyState.checkValidObject(value);
    proxyState.getRow$realm().setLink(columnInfo.marketOnBoardingFeatureIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
  }

  @SuppressWarnings("cast")
  public MarketRemoteFeatureRealm realmGet$marketRemoteFeature() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.marketRemoteFeatureIndex)) {
      return null;
    }
    return (MarketRemoteFeatureRealm) proxyState.getRealm$realm().get(MarketRemoteFeatureRealm.class, proxyState.getRow$realm().getLink(columnInfo.marketRemoteFeatureIndex), false, Collections.<String>emptyList());
  }

  @SuppressWarnings("cast")
  public void realmSet$marketRemoteFeature(MarketRemoteFeatureRealm value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("marketRemoteFeature")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.marketRemoteFeatureIndex);
        return;
      }
      proxyState.checkValidObject(value);
      row.getTable().setLink(columnInfo.marketRemoteFeatureIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.marketRemoteFeatureIndex);
      return;
    }
    proxyState.checkValidObject(value);
    proxyState.getRow$realm().setLink(columnInfo.marketRemoteFeatureIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
  }

  @SuppressWarnings("cast")
  public MarketRecommendationFeatureRealm realmGet$marketRecommendationFeature() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.marketRecommendationFeatureIndex)) {
      return null;
    }
    return (MarketRecommendationFeatureRealm) proxyState.getRealm$realm().get(MarketRecommendationFeatureRealm.class, proxyState.getRow$realm().getLink(columnInfo.marketRecommendationFeatureIndex), false, Collections.<String>emptyList());
  }

  @SuppressWarnings("cast")
  public void realmSet$marketRecommendationFeature(MarketRecommendationFeatureRealm value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("marketRecommendationFeature")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.marketRecommendationFeatureIndex);
        return;
      }
      proxyState.checkValidObject(value);
      row.getTable().setLink(columnInfo.marketRecommendationFeatureIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.marketRecommendationFeatureIndex);
      return;
    }
    proxyState.checkValidObject(value);
    proxyState.getRow$realm().setLink(columnInfo.marketRecommendationFeatureIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The counts 7 and 0 passed here match the seven persisted link properties added below and the
    // absence of any computed property.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MarketFeaturesRealm", 7, 0);
    // Each link is an OBJECT property naming its target by that class's internal name, so the
    // target types must be in the same schema.
    builder.addPersistedLinkProperty("marketUgcFeature", RealmFieldType.OBJECT, "MarketUgcFeatureRealm");
    builder.addPersistedLinkProperty("marketFeedbackFeature", RealmFieldType.OBJECT, "MarketFeedbackFeatureRealm");
    builder.addPersistedLinkProperty("marketVocalFeature", RealmFieldType.OBJECT, "MarketVocalFeatureRealm");
    builder.addPersistedLinkProperty("marketWeighingFeature", RealmFieldType.OBJECT, "MarketWeighingFeatureRealm");
    builder.addPersistedLinkProperty("marketOnBoardingFeature", RealmFieldType.OBJECT, "MarketOnBoardingFeatureRealm");
    builder.addPersistedLinkProperty("marketRemoteFeature", RealmFieldType.OBJECT, "MarketRemoteFeatureRealm");
    builder.addPersistedLinkProperty("marketRecommendationFeature", RealmFieldType.OBJECT, "MarketRecommendationFeatureRealm");
    return builder.build();
  }

  /**
   * The name of the class as known by Realm.
   *
   * @return the class name.
   */
  public static String getSimpleClassName() {
    return "MarketFeaturesRealm";
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    // Returns the instance built once at class load instead of rebuilding the schema on each call.
    return expectedObjectSchemaInfo;
  }

  public static MarketFeaturesRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    // Resolves column indices against the schema actually present in the opened Realm, so the
    // indices can differ from the order in createExpectedObjectSchemaInfo.
    return new MarketFeaturesRealmColumnInfo(schemaInfo);
  }

  @SuppressWarnings("cast")
  public static MarketFeaturesRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update)
      throws JSONException {
    // The capacity of 7 is the most keys that can be excluded, one per link field.
    final List<String> excludeFields = new ArrayList<String>(7);
    if (json.has("marketUgcFeature")) {
      excludeFields.add("marketUgcFeature");
    }
    if (json.has("marketFeedbackFeature")) {
      excludeFields.add("marketFeedbackFeature");
    }
    if (json.has("marketVocalFeature")) {
      excludeFields.add("marketVocalFeature");
    }
    if (json.has("marketWeighingFeature")) {
      excludeFields.add("marketWeighingFeature");
    }
    if (json.has("marketOnBoardingFeature")) {
      excludeFields.add("marketOnBoardingFeature");
    }
    if (json.has("marketRemoteFeature")) {
      excludeFields.add("marketRemoteFeature");
    }
    if (json.has("marketRecommendationFeature")) {
      excludeFields.add("marketRecommendationFeature");
    }
    // The schema has no primary key, so a new row is always created here; update is only forwarded
    // to the nested createOrUpdateUsingJsonObject calls.
    MarketFeaturesRealm obj = realm.createObjectInternal(MarketFeaturesRealm.class, true, excludeFields);

    // The setters are called through the proxy interface, so the links are written on the row just
    // created.
    final com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxyInterface objProxy = (com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxyInterface) obj;
    if (json.has("marketUgcFeature")) {
      // An explicit JSON null clears the link, while a missing key leaves whatever default the
      // construction phase wrote.
      if (json.isNull("marketUgcFeature")) {
        objProxy.realmSet$marketUgcFeature(null);
      } else {
        // The nested object is built by the linked type's own JSON helper with the same Realm and
        // update flag, and the result is then linked here.
        MarketUgcFeatureRealm marketUgcFeatureObj = com_zensavo_cookeat_feature_data_bean_market_MarketUgcFeatureRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("marketUgcFeature"), update);
        objProxy.realmSet$marketUgcFeature(marketUgcFeatureObj);
      }
    }
    if (json.has("marketFeedbackFeature")) {
      if (json.isNull("marketFeedbackFeature")) {
        objProxy.realmSet$marketFeedbackFeature(null);
      } else {
        MarketFeedbackFeatureRealm marketFeedbackFeatureObj = com_zensavo_cookeat_feature_data_bean_market_MarketFeedbackFeatureRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("marketFeedbackFeature"), update);
        objProxy.realmSet$marketFeedbackFeature(marketFeedbackFeatureObj);
      }
    }
    if (json.has("marketVocalFeature")) {
      if (json.isNull("marketVocalFeature")) {
        objProxy.realmSet$marketVocalFeature(null);
      } else {
        MarketVocalFeatureRealm marketVocalFeatureObj = com_zensavo_cookeat_feature_data_bean_market_MarketVocalFeatureRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("marketVocalFeature"), update);
        objProxy.realmSet$marketVocalFeature(marketVocalFeatureObj);
      }
    }
    if (json.has("marketWeighingFeature")) {
      if (json.isNull("marketWeighingFeature")) {
        objProxy.realmSet$marketWeighingFeature(null);
      } else {
        MarketWeighingFeatureRealm marketWeighingFeatureObj = com_zensavo_cookeat_feature_data_bean_market_MarketWeighingFeatureRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("marketWeighingFeature"), update);
        objProxy.realmSet$marketWeighingFeature(marketWeighingFeatureObj);
      }
    }
    if (json.has("marketOnBoardingFeature")) {
      if (json.isNull("marketOnBoardingFeature")) {
        objProxy.realmSet$marketOnBoardingFeature(null);
      } else {
        MarketOnBoardingFeatureRealm marketOnBoardingFeatureObj = com_zensavo_cookeat_feature_data_bean_market_MarketOnBoardingFeatureRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("marketOnBoardingFeature"), update);
        objProxy.realmSet$marketOnBoardingFeature(marketOnBoardingFeatureObj);
      }
    }
    if (json.has("marketRemoteFeature")) {
      if (json.isNull("marketRemoteFeature")) {
        objProxy.realmSet$marketRemoteFeature(null);
      } else {
        MarketRemoteFeatureRealm marketRemoteFeatureObj = com_zensavo_cookeat_feature_data_bean_market_MarketRemoteFeatureRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("marketRemoteFeature"), update);
        objProxy.realmSet$marketRemoteFeature(marketRemoteFeatureObj);
      }
    }
    if (json.has("marketRecommendationFeature")) {
      if (json.isNull("marketRecommendationFeature")) {
        objProxy.realmSet$marketRecommendationFeature(null);
      } else {
        MarketRecommendationFeatureRealm marketRecommendationFeatureObj = com_zensavo_cookeat_feature_data_bean_market_MarketRecommendationFeatureRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("marketRecommendationFeature"), update);
        objProxy.realmSet$marketRecommendationFeature(marketRecommendationFeatureObj);
      }
    }
    return obj;
  }

  @SuppressWarnings("cast")
  public static MarketFeaturesRealm createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    final MarketFeaturesRealm obj = new MarketFeaturesRealm();
    // obj is a plain MarketFeaturesRealm, not this proxy, so these setters are the model's own and
    // only store references in memory.
    final com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxyInterface objProxy = (com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxyInterface) obj;
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("marketUgcFeature")) {
        // A NULL token must be consumed with skipValue before moving on, or the next nextName call
        // would find the null still pending.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$marketUgcFeature(null);
        } else {
          // The nested reader position is handed to the linked type's stream helper, which reads
          // the whole nested object before this loop continues.
          MarketUgcFeatureRealm marketUgcFeatureObj = com_zensavo_cookeat_feature_data_bean_market_MarketUgcFeatureRealmRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$marketUgcFeature(marketUgcFeatureObj);
        }
      } else if (name.equals("marketFeedbackFeature")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$marketFeedbackFeature(null);
        } else {
          MarketFeedbackFeatureRealm marketFeedbackFeatureObj = com_zensavo_cookeat_feature_data_bean_market_MarketFeedbackFeatureRealmRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$marketFeedbackFeature(marketFeedbackFeatureObj);
        }
      } else if (name.equals("marketVocalFeature")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$marketVocalFeature(null);
        } else {
          MarketVocalFeatureRealm marketVocalFeatureObj = com_zensavo_cookeat_feature_data_bean_market_MarketVocalFeatureRealmRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$marketVocalFeature(marketVocalFeatureObj);
        }
      } else if (name.equals("marketWeighingFeature")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$marketWeighingFeature(null);
        } else {
          MarketWeighingFeatureRealm marketWeighingFeatureObj = com_zensavo_cookeat_feature_data_bean_market_MarketWeighingFeatureRealmRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$marketWeighingFeature(marketWeighingFeatureObj);
        }
      } else if (name.equals("marketOnBoardingFeature")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$marketOnBoardingFeature(null);
        } else {
          MarketOnBoardingFeatureRealm marketOnBoardingFeatureObj = com_zensavo_cookeat_feature_data_bean_market_MarketOnBoardingFeatureRealmRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$marketOnBoardingFeature(marketOnBoardingFeatureObj);
        }
      } else if (name.equals("marketRemoteFeature")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$marketRemoteFeature(null);
        } else {
          MarketRemoteFeatureRealm marketRemoteFeatureObj = com_zensavo_cookeat_feature_data_bean_market_MarketRemoteFeatureRealmRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$marketRemoteFeature(marketRemoteFeatureObj);
        }
      } else if (name.equals("marketRecommendationFeature")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$marketRecommendationFeature(null);
        } else {
          MarketRecommendationFeatureRealm marketRecommendationFeatureObj = com_zensavo_cookeat_feature_data_bean_market_MarketRecommendationFeatureRealmRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$marketRecommendationFeature(marketRecommendationFeatureObj);
        }
      } else {
        // Keys this type does not know are skipped together with any nested value, so extra JSON
        // fields are ignored.
        reader.skipValue();
      }
    }
    reader.endObject();
    // Copying the whole unmanaged graph at the end gives the caller a managed object; the
    // unmanaged obj is not returned.
    return realm.copyToRealm(obj);
  }

  private static com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // The context is filled before the constructor runs so that realm$injectObjectContext can pick
    // up the realm, row and column info; false and the empty list mean setter calls during
    // construction are ignored.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(MarketFeaturesRealm.class), false, Collections.<String>emptyList());
    com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxy obj = new com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxy();
    // Clearing right after construction stops a later proxy built on this thread from inheriting
    // this row.
    objectContext.clear();
    return obj;
  }

  /**
   * Returns a proxy that already belongs to a Realm with the same path unchanged, rejects one
   * owned by a Realm on another thread, and otherwise copies the object unless the cache already
   * holds a copy of it.
   */
  public static MarketFeaturesRealm copyOrUpdate(Realm realm, MarketFeaturesRealmColumnInfo columnInfo, MarketFeaturesRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
        // The thread check comes before the path check, so an object from another thread is
        // rejected even when both Realms use the same file.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A managed object from a Realm with a different path falls through and is copied as if
        // unmanaged.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps each source object already visited in this operation to its managed copy, so
    // an object shared by several parents is copied once.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (MarketFeaturesRealm) cachedRealmObject;
    }

      // The update flag is only passed on; copy never looks up an existing row to update.
      return copy(realm, columnInfo, object, update, cache, flags);
  }

  public static MarketFeaturesRealm copy(Realm realm, MarketFeaturesRealmColumnInfo columnInfo, MarketFeaturesRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Checked again here because copy can also be entered directly, not only through copyOrUpdate.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (MarketFeaturesRealm) cachedRealmObject;
    }

    // Reads go through the proxy interface, so the source can be either an unmanaged model or a
    // proxy from another Realm.
    com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxyInterface realmObjectSource = (com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxyInterface) newObject;

    Table table = realm.getTable(MarketFeaturesRealm.class);
    // The row is created first and cached so that cyclic links resolve to it
    com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxy realmObjectCopy = newProxyInstance(realm, new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags).createNewObject());
    // After this put, any link back to newObject that appears deeper in the graph resolves to
    // realmObjectCopy instead of recursing.
    cache.put(newObject, realmObjectCopy);

    // For each link, a null source clears the copy's link, a source already in the cache reuses
    // its copy, and anything else is copied recursively with the linked type's column info and the
    // same cache and flags.
    MarketUgcFeatureRealm marketUgcFeatureObj = realmObjectSource.realmGet$marketUgcFeature();
    if (marketUgcFeatureObj == null) {
      // realmObjectCopy has finished construction in newProxyInstance, so these setter calls take
      // the ordinary link-write path, not the default-value branch.
      realmObjectCopy.realmSet$marketUgcFeature(null);
    } else {
      // Two MarketFeaturesRealm objects that share one MarketUgcFeatureRealm both end up linked to
      // the single row made for it on the first visit.
      MarketUgcFeatureRealm cachemarketUgcFeature = (MarketUgcFeatureRealm) cache.get(marketUgcFeatureObj);
      if (cachemarketUgcFeature != null) {
        realmObjectCopy.realmSet$marketUgcFeature(cachemarketUgcFeature);
      } else {
        realmObjectCopy.realmSet$marketUgcFeature(com_zensavo_cookeat_feature_data_bean_market_MarketUgcFeatureRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_feature_data_bean_market_MarketUgcFeatureRealmRealmProxy.MarketUgcFeatureRealmColumnInfo) realm.getSchema().getColumnInfo(MarketUgcFeatureRealm.class), marketUgcFeatureObj, update, cache, flags));
      }
    }

    MarketFeedbackFeatureRealm marketFeedbackFeatureObj = realmObjectSource.realmGet$marketFeedbackFeature();
    if (marketFeedbackFeatureObj == null) {
      realmObjectCopy.realmSet$marketFeedbackFeature(null);
    } else {
      MarketFeedbackFeatureRealm cachemarketFeedbackFeature = (MarketFeedbackFeatureRealm) cache.get(marketFeedbackFeatureObj);
      if (cachemarketFeedbackFeature != null) {
        realmObjectCopy.realmSet$marketFeedbackFeature(cachemarketFeedbackFeature);
      } else {
        realmObjectCopy.realmSet$marketFeedbackFeature(com_zensavo_cookeat_feature_data_bean_market_MarketFeedbackFeatureRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_feature_data_bean_market_MarketFeedbackFeatureRealmRealmProxy.MarketFeedbackFeatureRealmColumnInfo) realm.getSchema().getColumnInfo(MarketFeedbackFeatureRealm.class), marketFeedbackFeatureObj, update, cache, flags));
      }
    }

    MarketVocalFeatureRealm marketVocalFeatureObj = realmObjectSource.realmGet$marketVocalFeature();
    if (marketVocalFeatureObj == null) {
      realmObjectCopy.realmSet$marketVocalFeature(null);
    } else {
      MarketVocalFeatureRealm cachemarketVocalFeature = (MarketVocalFeatureRealm) cache.get(marketVocalFeatureObj);
      if (cachemarketVocalFeature != null) {
        realmObjectCopy.realmSet$marketVocalFeature(cachemarketVocalFeature);
      } else {
        realmObjectCopy.realmSet$marketVocalFeature(com_zensavo_cookeat_feature_data_bean_market_MarketVocalFeatureRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_feature_data_bean_market_MarketVocalFeatureRealmRealmProxy.MarketVocalFeatureRealmColumnInfo) realm.getSchema().getColumnInfo(MarketVocalFeatureRealm.class), marketVocalFeatureObj, update, cache, flags));
      }
    }

    MarketWeighingFeatureRealm marketWeighingFeatureObj = realmObjectSource.realmGet$marketWeighingFeature();
    if (marketWeighingFeatureObj == null) {
      realmObjectCopy.realmSet$marketWeighingFeature(null);
    } else {
      MarketWeighingFeatureRealm cachemarketWeighingFeature = (MarketWeighingFeatureRealm) cache.get(marketWeighingFeatureObj);
      if (cachemarketWeighingFeature != null) {
        realmObjectCopy.realmSet$marketWeighingFeature(cachemarketWeighingFeature);
      } else {
        realmObjectCopy.realmSet$marketWeighingFeature(com_zensavo_cookeat_feature_data_bean_market_MarketWeighingFeatureRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_feature_data_bean_market_MarketWeighingFeatureRealmRealmProxy.MarketWeighingFeatureRealmColumnInfo) realm.getSchema().getColumnInfo(MarketWeighingFeatureRealm.class), marketWeighingFeatureObj, update, cache, flags));
      }
    }

    MarketOnBoardingFeatureRealm marketOnBoardingFeatureObj = realmObjectSource.realmGet$marketOnBoardingFeature();
    if (marketOnBoardingFeatureObj == null) {
      realmObjectCopy.realmSet$marketOnBoardingFeature(null);
    } else {
      MarketOnBoardingFeatureRealm cachemarketOnBoardingFeature = (MarketOnBoardingFeatureRealm) cache.get(marketOnBoardingFeatureObj);
      if (cachemarketOnBoardingFeature != null) {
        realmObjectCopy.realmSet$marketOnBoardingFeature(cachemarketOnBoardingFeature);
      } else {
        realmObjectCopy.realmSet$marketOnBoardingFeature(com_zensavo_cookeat_feature_data_bean_market_MarketOnBoardingFeatureRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_feature_data_bean_market_MarketOnBoardingFeatureRealmRealmProxy.MarketOnBoardingFeatureRealmColumnInfo) realm.getSchema().getColumnInfo(MarketOnBoardingFeatureRealm.class), marketOnBoardingFeatureObj, update, cache, flags));
      }
    }

    MarketRemoteFeatureRealm marketRemoteFeatureObj = realmObjectSource.realmGet$marketRemoteFeature();
    if (marketRemoteFeatureObj == null) {
      realmObjectCopy.realmSet$marketRemoteFeature(null);
    } else {
      MarketRemoteFeatureRealm cachemarketRemoteFeature = (MarketRemoteFeatureRealm) cache.get(marketRemoteFeatureObj);
      if (cachemarketRemoteFeature != null) {
        realmObjectCopy.realmSet$marketRemoteFeature(cachemarketRemoteFeature);
      } else {
        realmObjectCopy.realmSet$marketRemoteFeature(com_zensavo_cookeat_feature_data_bean_market_MarketRemoteFeatureRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_feature_data_bean_market_MarketRemoteFeatureRealmRealmProxy.MarketRemoteFeatureRealmColumnInfo) realm.getSchema().getColumnInfo(MarketRemoteFeatureRealm.class), marketRemoteFeatureObj, update, cache, flags));
      }
    }

    MarketRecommendationFeatureRealm marketRecommendationFeatureObj = realmObjectSource.realmGet$marketRecommendationFeature();
    if (marketRecommendationFeatureObj == null) {
      realmObjectCopy.realmSet$marketRecommendationFeature(null);
    } else {
      MarketRecommendationFeatureRealm cachemarketRecommendationFeature = (MarketRecommendationFeatureRealm) cache.get(marketRecommendationFeatureObj);
      if (cachemarketRecommendationFeature != null) {
        realmObjectCopy.realmSet$marketRecommendationFeature(cachemarketRecommendationFeature);
      } else {
        realmObjectCopy.realmSet$marketRecommendationFeature(com_zensavo_cookeat_feature_data_bean_market_MarketRecommendationFeatureRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_feature_data_bean_market_MarketRecommendationFeatureRealmRealmProxy.MarketRecommendationFeatureRealmColumnInfo) realm.getSchema().getColumnInfo(MarketRecommendationFeatureRealm.class), marketRecommendationFeatureObj, update, cache, flags));
      }
    }

    // Returns the managed proxy for the new row, with all seven links set or cleared from the
    // source.
    return realmObjectCopy;
  }

  /**
   * Writes the object and its linked graph directly into tables and returns the row index. An
   * object already managed by a Realm with the same path returns its own row index; otherwise a
   * new row is created and cached before the links are followed. Each non-null link uses the
   * cached row index of its target or inserts that target recursively; null links are left
   * unwritten.
   */
  public static long insert(Realm realm, MarketFeaturesRealm object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      // This early return does not add the object to the cache and does not compare threads,
      // unlike copyOrUpdate.
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(MarketFeaturesRealm.class);
    long tableNativePtr = table.getNativePtr();
    MarketFeaturesRealmColumnInfo columnInfo = (MarketFeaturesRealmColumnInfo) realm.getSchema().getColumnInfo(MarketFeaturesRealm.class);
    long rowIndex = OsObject.createRow(table);
    // Caching the row index before any link is followed lets a cycle back to this object resolve
    // to this row.
    cache.put(object, rowIndex);

    MarketUgcFeatureRealm marketUgcFeatureObj = ((com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxyInterface) object).realmGet$marketUgcFeature();
    if (marketUgcFeatureObj != null) {
      Long cacheMarketUgcFeature = cache.get(marketUgcFeatureObj);
      if (cacheMarketUgcFeature == null) {
        // The linked type's insert returns the row index it created or found, and that index
        // becomes the link target.
        cacheMarketUgcFeature = com_zensavo_cookeat_feature_data_bean_market_MarketUgcFeatureRealmRealmProxy.insert(realm, marketUgcFeatureObj, cache);
      }
      // The final false marks the link as an ordinary value rather than a default.
      Table.nativeSetLink(tableNativePtr, columnInfo.marketUgcFeatureIndex, rowIndex, cacheMarketUgcFeature, false);
    }

    MarketFeedbackFeatureRealm marketFeedbackFeatureObj = ((com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxyInterface) object).realmGet$marketFeedbackFeature();
    if (marketFeedbackFeatureObj != null) {
      Long cacheMarketFeedbackFeature = cache.get(marketFeedbackFeatureObj);
      if (cacheMarketFeedbackFeature == null) {
        cacheMarketFeedbackFeature = com_zensavo_cookeat_feature_data_bean_market_MarketFeedbackFeatureRealmRealmProxy.insert(realm, marketFeedbackFeatureObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.marketFeedbackFeatureIndex, rowIndex, cacheMarketFeedbackFeature, false);
    }

    MarketVocalFeatureRealm marketVocalFeatureObj = ((com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxyInterface) object).realmGet$marketVocalFeature();
    if (marketVocalFeatureObj != null) {
      Long cacheMarketVocalFeature = cache.get(marketVocalFeatureObj);
      if (cacheMarketVocalFeature == null) {
        cacheMarketVocalFeature = com_zensavo_cookeat_feature_data_bean_market_MarketVocalFeatureRealmRealmProxy.insert(realm, marketVocalFeatureObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.marketVocalFeatureIndex, rowIndex, cacheMarketVocalFeature, false);
    }

    MarketWeighingFeatureRealm marketWeighingFeatureObj = ((com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxyInterface) object).realmGet$marketWeighingFeature();
    if (marketWeighingFeatureObj != null) {
      Long cacheMarketWeighingFeature = cache.get(marketWeighingFeatureObj);
      if (cacheMarketWeighingFeature == null) {
        cacheMarketWeighingFeature = com_zensavo_cookeat_feature_data_bean_market_MarketWeighingFeatureRealmRealmProxy.insert(realm, marketWeighingFeatureObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.marketWeighingFeatureIndex, rowIndex, cacheMarketWeighingFeature, false);
    }

    MarketOnBoardingFeatureRealm marketOnBoardingFeatureObj = ((com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxyInterface) object).realmGet$marketOnBoardingFeature();
    if (marketOnBoardingFeatureObj != null) {
      Long cacheMarketOnBoardingFeature = cache.get(marketOnBoardingFeatureObj);
      if (cacheMarketOnBoardingFeature == null) {
        cacheMarketOnBoardingFeature = com_zensavo_cookeat_feature_data_bean_market_MarketOnBoardingFeatureRealmRealmProxy.insert(realm, marketOnBoardingFeatureObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.marketOnBoardingFeatureIndex, rowIndex, cacheMarketOnBoardingFeature, false);
    }

    MarketRemoteFeatureRealm marketRemoteFeatureObj = ((com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxyInterface) object).realmGet$marketRemoteFeature();
    if (marketRemoteFeatureObj != null) {
      Long cacheMarketRemoteFeature = cache.get(marketRemoteFeatureObj);
      if (cacheMarketRemoteFeature == null) {
        cacheMarketRemoteFeature = com_zensavo_cookeat_feature_data_bean_market_MarketRemoteFeatureRealmRealmProxy.insert(realm, marketRemoteFeatureObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.marketRemoteFeatureIndex, rowIndex, cacheMarketRemoteFeature, false);
    }

    MarketRecommendationFeatureRealm marketRecommendationFeatureObj = ((com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxyInterface) object).realmGet$marketRecommendationFeature();
    if (marketRecommendationFeatureObj != null) {
      Long cacheMarketRecommendationFeature = cache.get(marketRecommendationFeatureObj);
      if (cacheMarketRecommendationFeature == null) {
        cacheMarketRecommendationFeature = com_zensavo_cookeat_feature_data_bean_market_MarketRecommendationFeatureRealmRealmProxy.insert(realm, marketRecommendationFeatureObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.marketRecommendationFeatureIndex, rowIndex, cacheMarketRecommendationFeature, false);
    }
    return rowIndex;
  }

  /**
   * Inserts each object from the iterator with the same rules as the single-object insert. Objects
   * already in the cache, whether inserted earlier in this loop or by recursion from another
   * object, are skipped, so a duplicate in the iterator is written once; an empty iterator writes
   * nothing.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(MarketFeaturesRealm.class);
    table.getNativePtr();
    MarketFeaturesRealmColumnInfo columnInfo = (MarketFeaturesRealmColumnInfo) realm.getSchema().getColumnInfo(MarketFeaturesRealm.class);
    MarketFeaturesRealm object = null;
    while (objects.hasNext()) {
      object = (MarketFeaturesRealm) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy
          && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
          && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        // A managed object from the same Realm path is only recorded with its existing row index,
        // so later links to it point at that row.
        cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
        continue;
      }
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);

      MarketUgcFeatureRealm marketUgcFeatureObj = ((com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxyInterface) object).realmGet$marketUgcFeature();
      if (marketUgcFeatureObj != null) {
        Long cacheMarketUgcFeature = cache.get(marketUgcFeatureObj);
        if (cacheMarketUgcFeature == null) {
          cacheMarketUgcFeature = com_zensavo_cookeat_feature_data_bean_market_MarketUgcFeatureRealmRealmProxy.insert(realm, marketUgcFeatureObj, cache);
        }
        // Writes through the Table instance here, where the single-object insert uses the static
        // native call with the stored table pointer.
        table.setLink(columnInfo.marketUgcFeatureIndex, rowIndex, cacheMarketUgcFeature, false);
      }

      MarketFeedbackFeatureRealm marketFeedbackFeatureObj = ((com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxyInterface) object).realmGet$marketFeedbackFeature();
      if (marketFeedbackFeatureObj != null) {
        Long cacheMarketFeedbackFeature = cache.get(marketFeedbackFeatureObj);
        if (cacheMarketFeedbackFeature == null) {
          cacheMarketFeedbackFeature = com_zensavo_cookeat_feature_data_bean_market_MarketFeedbackFeatureRealmRealmProxy.insert(realm, marketFeedbackFeatureObj, cache);
        }
        table.setLink(columnInfo.marketFeedbackFeatureIndex, rowIndex, cacheMarketFeedbackFeature, false);
      }

      MarketVocalFeatureRealm marketVocalFeatureObj = ((com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxyInterface) object).realmGet$marketVocalFeature();
      if (marketVocalFeatureObj != null) {
        Long cacheMarketVocalFeature = cache.get(marketVocalFeatureObj);
        if (cacheMarketVocalFeature == null) {
          cacheMarketVocalFeature = com_zensavo_cookeat_feature_data_bean_market_MarketVocalFeatureRealmRealmProxy.insert(realm, marketVocalFeatureObj, cache);
        }
        table.setLink(columnInfo.marketVocalFeatureIndex, rowIndex, cacheMarketVocalFeature, false);
      }

      MarketWeighingFeatureRealm marketWeighingFeatureObj = ((com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxyInterface) object).realmGet$marketWeighingFeature();
      if (marketWeighingFeatureObj != null) {
        Long cacheMarketWeighingFeature = cache.get(marketWeighingFeatureObj);
        if (cacheMarketWeighingFeature == null) {
          cacheMarketWeighingFeature = com_zensavo_cookeat_feature_data_bean_market_MarketWeighingFeatureRealmRealmProxy.insert(realm, marketWeighingFeatureObj, cache);
        }
        table.setLink(columnInfo.marketWeighingFeatureIndex, rowIndex, cacheMarketWeighingFeature, false);
      }

      MarketOnBoardingFeatureRealm marketOnBoardingFeatureObj = ((com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxyInterface) object).realmGet$marketOnBoardingFeature();
      if (marketOnBoardingFeatureObj != null) {
        Long cacheMarketOnBoardingFeature = cache.get(marketOnBoardingFeatureObj);
        if (cacheMarketOnBoardingFeature == null) {
          cacheMarketOnBoardingFeature = com_zensavo_cookeat_feature_data_bean_market_MarketOnBoardingFeatureRealmRealmProxy.insert(realm, marketOnBoardingFeatureObj, cache);
        }
        table.setLink(columnInfo.marketOnBoardingFeatureIndex, rowIndex, cacheMarketOnBoardingFeature, false);
      }

      MarketRemoteFeatureRealm marketRemoteFeatureObj = ((com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxyInterface) object).realmGet$marketRemoteFeature();
      if (marketRemoteFeatureObj != null) {
        Long cacheMarketRemoteFeature = cache.get(marketRemoteFeatureObj);
        if (cacheMarketRemoteFeature == null) {
          cacheMarketRemoteFeature = com_zensavo_cookeat_feature_data_bean_market_MarketRemoteFeatureRealmRealmProxy.insert(realm, marketRemoteFeatureObj, cache);
        }
        table.setLink(columnInfo.marketRemoteFeatureIndex, rowIndex, cacheMarketRemoteFeature, false);
      }

      MarketRecommendationFeatureRealm marketRecommendationFeatureObj = ((com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxyInterface) object).realmGet$marketRecommendationFeature();
      if (marketRecommendationFeatureObj != null) {
        Long cacheMarketRecommendationFeature = cache.get(marketRecommendationFeatureObj);
        if (cacheMarketRecommendationFeature == null) {
          cacheMarketRecommendationFeature = com_zensavo_cookeat_feature_data_bean_market_MarketRecommendationFeatureRealmRealmProxy.insert(realm, marketRecommendationFeatureObj, cache);
        }
        table.setLink(columnInfo.marketRecommendationFeatureIndex, rowIndex, cacheMarketRecommendationFeature, false);
      }
    }
  }

  /**
   * Like insert, but linked objects are written through insertOrUpdate and a null link is cleared
   * explicitly instead of being left alone. With no primary key to match on, a new row is still
   * created for each unmanaged object.
   */
  public static long insertOrUpdate(Realm realm, MarketFeaturesRealm object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      // A managed object from a Realm with the same path only yields its existing row index; none
      // of its links are rewritten.
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(MarketFeaturesRealm.class);
    long tableNativePtr = table.getNativePtr();
    MarketFeaturesRealmColumnInfo columnInfo = (MarketFeaturesRealmColumnInfo) realm.getSchema().getColumnInfo(MarketFeaturesRealm.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);

    MarketUgcFeatureRealm marketUgcFeatureObj = ((com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxyInterface) object).realmGet$marketUgcFeature();
    if (marketUgcFeatureObj != null) {
      Long cacheMarketUgcFeature = cache.get(marketUgcFeatureObj);
      if (cacheMarketUgcFeature == null) {
        // Recursion uses the linked type's insertOrUpdate, so the same mode applies to the whole
        // graph.
        cacheMarketUgcFeature = com_zensavo_cookeat_feature_data_bean_market_MarketUgcFeatureRealmRealmProxy.insertOrUpdate(realm, marketUgcFeatureObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.marketUgcFeatureIndex, rowIndex, cacheMarketUgcFeature, false);
    } else {
      // A null source link is written as an explicit cleared link on the new row.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.marketUgcFeatureIndex, rowIndex);
    }

    MarketFeedbackFeatureRealm marketFeedbackFeatureObj = ((com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxyInterface) object).realmGet$marketFeedbackFeature();
    if (marketFeedbackFeatureObj != null) {
      Long cacheMarketFeedbackFeature = cache.get(marketFeedbackFeatureObj);
      if (cacheMarketFeedbackFeature == null) {
        cacheMarketFeedbackFeature = com_zensavo_cookeat_feature_data_bean_market_MarketFeedbackFeatureRealmRealmProxy.insertOrUpdate(realm, marketFeedbackFeatureObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.marketFeedbackFeatureIndex, rowIndex, cacheMarketFeedbackFeature, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.marketFeedbackFeatureIndex, rowIndex);
    }

    MarketVocalFeatureRealm marketVocalFeatureObj = ((com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxyInterface) object).realmGet$marketVocalFeature();
    if (marketVocalFeatureObj != null) {
      Long cacheMarketVocalFeature = cache.get(marketVocalFeatureObj);
      if (cacheMarketVocalFeature == null) {
        cacheMarketVocalFeature = com_zensavo_cookeat_feature_data_bean_market_MarketVocalFeatureRealmRealmProxy.insertOrUpdate(realm, marketVocalFeatureObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.marketVocalFeatureIndex, rowIndex, cacheMarketVocalFeature, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.marketVocalFeatureIndex, rowIndex);
    }

    MarketWeighingFeatureRealm marketWeighingFeatureObj = ((com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxyInterface) object).realmGet$marketWeighingFeature();
    if (marketWeighingFeatureObj != null) {
      Long cacheMarketWeighingFeature = cache.get(marketWeighingFeatureObj);
      if (cacheMarketWeighingFeature == null) {
        cacheMarketWeighingFeature = com_zensavo_cookeat_feature_data_bean_market_MarketWeighingFeatureRealmRealmProxy.insertOrUpdate(realm, marketWeighingFeatureObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.marketWeighingFeatureIndex, rowIndex, cacheMarketWeighingFeature, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.marketWeighingFeatureIndex, rowIndex);
    }

    MarketOnBoardingFeatureRealm marketOnBoardingFeatureObj = ((com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxyInterface) object).realmGet$marketOnBoardingFeature();
    if (marketOnBoardingFeatureObj != null) {
      Long cacheMarketOnBoardingFeature = cache.get(marketOnBoardingFeatureObj);
      if (cacheMarketOnBoardingFeature == null) {
        cacheMarketOnBoardingFeature = com_zensavo_cookeat_feature_data_bean_market_MarketOnBoardingFeatureRealmRealmProxy.insertOrUpdate(realm, marketOnBoardingFeatureObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.marketOnBoardingFeatureIndex, rowIndex, cacheMarketOnBoardingFeature, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.marketOnBoardingFeatureIndex, rowIndex);
    }

    MarketRemoteFeatureRealm marketRemoteFeatureObj = ((com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxyInterface) object).realmGet$marketRemoteFeature();
    if (marketRemoteFeatureObj != null) {
      Long cacheMarketRemoteFeature = cache.get(marketRemoteFeatureObj);
      if (cacheMarketRemoteFeature == null) {
        cacheMarketRemoteFeature = com_zensavo_cookeat_feature_data_bean_market_MarketRemoteFeatureRealmRealmProxy.insertOrUpdate(realm, marketRemoteFeatureObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.marketRemoteFeatureIndex, rowIndex, cacheMarketRemoteFeature, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.marketRemoteFeatureIndex, rowIndex);
    }

    MarketRecommendationFeatureRealm marketRecommendationFeatureObj = ((com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxyInterface) object).realmGet$marketRecommendationFeature();
    if (marketRecommendationFeatureObj != null) {
      Long cacheMarketRecommendationFeature = cache.get(marketRecommendationFeatureObj);
      if (cacheMarketRecommendationFeature == null) {
        cacheMarketRecommendationFeature = com_zensavo_cookeat_feature_data_bean_market_MarketRecommendationFeatureRealmRealmProxy.insertOrUpdate(realm, marketRecommendationFeatureObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.marketRecommendationFeatureIndex, rowIndex, cacheMarketRecommendationFeature, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.marketRecommendationFeatureIndex, rowIndex);
    }
    return rowIndex;
  }

  /**
   * Bulk form of insertOrUpdate: skips objects already cached, records existing rows for managed
   * objects of the same path, and otherwise creates a row and writes or clears each of the seven
   * links.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(MarketFeaturesRealm.class);
    long tableNativePtr = table.getNativePtr();
    MarketFeaturesRealmColumnInfo columnInfo = (MarketFeaturesRealmColumnInfo) realm.getSchema().getColumnInfo(MarketFeaturesRealm.class);
    MarketFeaturesRealm object = null;
    while (objects.hasNext()) {
      object = (MarketFeaturesRealm) objects.next();
      // This check also covers objects inserted earlier through recursion from another element of
      // the iterator.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy
          && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
          && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
        continue;
      }
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);

      MarketUgcFeatureRealm marketUgcFeatureObj = ((com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxyInterface) object).realmGet$marketUgcFeature();
      if (marketUgcFeatureObj != null) {
        Long cacheMarketUgcFeature = cache.get(marketUgcFeatureObj);
        if (cacheMarketUgcFeature == null) {
          cacheMarketUgcFeature = com_zensavo_cookeat_feature_data_bean_market_MarketUgcFeatureRealmRealmProxy.insertOrUpdate(realm, marketUgcFeatureObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.marketUgcFeatureIndex, rowIndex, cacheMarketUgcFeature, false);
      } else {
        // A null link is cleared on the new row, matching the single-object insertOrUpdate.
        Table.nativeNullifyLink(tableNativePtr, columnInfo.marketUgcFeatureIndex, rowIndex);
      }

      MarketFeedbackFeatureRealm marketFeedbackFeatureObj = ((com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxyInterface) object).realmGet$marketFeedbackFeature();
      if (marketFeedbackFeatureObj != null) {
        Long cacheMarketFeedbackFeature = cache.get(marketFeedbackFeatureObj);
        if (cacheMarketFeedbackFeature == null) {
          cacheMarketFeedbackFeature = com_zensavo_cookeat_feature_data_bean_market_MarketFeedbackFeatureRealmRealmProxy.insertOrUpdate(realm, marketFeedbackFeatureObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.marketFeedbackFeatureIndex, rowIndex, cacheMarketFeedbackFeature, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.marketFeedbackFeatureIndex, rowIndex);
      }

      MarketVocalFeatureRealm marketVocalFeatureObj = ((com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxyInterface) object).realmGet$marketVocalFeature();
      if (marketVocalFeatureObj != null) {
        Long cacheMarketVocalFeature = cache.get(marketVocalFeatureObj);
        if (cacheMarketVocalFeature == null) {
          cacheMarketVocalFeature = com_zensavo_cookeat_feature_data_bean_market_MarketVocalFeatureRealmRealmProxy.insertOrUpdate(realm, marketVocalFeatureObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.marketVocalFeatureIndex, rowIndex, cacheMarketVocalFeature, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.marketVocalFeatureIndex, rowIndex);
      }

      MarketWeighingFeatureRealm marketWeighingFeatureObj = ((com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxyInterface) object).realmGet$marketWeighingFeature();
      if (marketWeighingFeatureObj != null) {
        Long cacheMarketWeighingFeature = cache.get(marketWeighingFeatureObj);
        if (cacheMarketWeighingFeature == null) {
          cacheMarketWeighingFeature = com_zensavo_cookeat_feature_data_bean_market_MarketWeighingFeatureRealmRealmProxy.insertOrUpdate(realm, marketWeighingFeatureObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.marketWeighingFeatureIndex, rowIndex, cacheMarketWeighingFeature, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.marketWeighingFeatureIndex, rowIndex);
      }

      MarketOnBoardingFeatureRealm marketOnBoardingFeatureObj = ((com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxyInterface) object).realmGet$marketOnBoardingFeature();
      if (marketOnBoardingFeatureObj != null) {
        Long cacheMarketOnBoardingFeature = cache.get(marketOnBoardingFeatureObj);
        if (cacheMarketOnBoardingFeature == null) {
          cacheMarketOnBoardingFeature = com_zensavo_cookeat_feature_data_bean_market_MarketOnBoardingFeatureRealmRealmProxy.insertOrUpdate(realm, marketOnBoardingFeatureObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.marketOnBoardingFeatureIndex, rowIndex, cacheMarketOnBoardingFeature, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.marketOnBoardingFeatureIndex, rowIndex);
      }

      MarketRemoteFeatureRealm marketRemoteFeatureObj = ((com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxyInterface) object).realmGet$marketRemoteFeature();
      if (marketRemoteFeatureObj != null) {
        Long cacheMarketRemoteFeature = cache.get(marketRemoteFeatureObj);
        if (cacheMarketRemoteFeature == null) {
          cacheMarketRemoteFeature = com_zensavo_cookeat_feature_data_bean_market_MarketRemoteFeatureRealmRealmProxy.insertOrUpdate(realm, marketRemoteFeatureObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.marketRemoteFeatureIndex, rowIndex, cacheMarketRemoteFeature, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.marketRemoteFeatureIndex, rowIndex);
      }

      MarketRecommendationFeatureRealm marketRecommendationFeatureObj = ((com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxyInterface) object).realmGet$marketRecommendationFeature();
      if (marketRecommendationFeatureObj != null) {
        Long cacheMarketRecommendationFeature = cache.get(marketRecommendationFeatureObj);
        if (cacheMarketRecommendationFeature == null) {
          cacheMarketRecommendationFeature = com_zensavo_cookeat_feature_data_bean_market_MarketRecommendationFeatureRealmRealmProxy.insertOrUpdate(realm, marketRecommendationFeatureObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.marketRecommendationFeatureIndex, rowIndex, cacheMarketRecommendationFeature, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.marketRecommendationFeatureIndex, rowIndex);
      }
    }
  }

  /**
   * Builds an unmanaged copy whose linked objects are copied down to maxDepth and set to null
   * beyond it. The cache stores each copy with the shallowest depth it has been copied at, so an
   * object reached again deeper is reused as is, and one reached again shallower has its links
   * copied again one level further.
   */
  public static MarketFeaturesRealm createDetachedCopy(MarketFeaturesRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // With maxDepth 0 the root is copied but every link call runs at depth 1, which is above 0,
    // and returns null, so all seven links are null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    MarketFeaturesRealm unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new MarketFeaturesRealm();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Example: an object first copied at depth 2 and met again at depth 1 skips this return,
      // keeps the same unmanaged instance, records minDepth 1 and refills its links so they are
      // copied one level deeper.
      if (currentDepth >= cachedObject.minDepth) {
        return (MarketFeaturesRealm)cachedObject.object;
      }
      unmanagedObject = (MarketFeaturesRealm)cachedObject.object;
      // The existing unmanaged instance is reused so references already handed out elsewhere in
      // the copy see the deeper links.
      cachedObject.minDepth = currentDepth;
    }
    com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxyInterface unmanagedCopy = (com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxyInterface) unmanagedObject;
    com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxyInterface realmSource = (com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxyInterface) realmObject;

    // Deep copy of marketUgcFeature
    unmanagedCopy.realmSet$marketUgcFeature(com_zensavo_cookeat_feature_data_bean_market_MarketUgcFeatureRealmRealmProxy.createDetachedCopy(realmSource.realmGet$marketUgcFeature(), currentDepth + 1, maxDepth, cache));

    // Deep copy of marketFeedbackFeature
    unmanagedCopy.realmSet$marketFeedbackFeature(com_zensavo_cookeat_feature_data_bean_market_MarketFeedbackFeatureRealmRealmProxy.createDetachedCopy(realmSource.realmGet$marketFeedbackFeature(), currentDepth + 1, maxDepth, cache));

    // Deep copy of marketVocalFeature
    unmanagedCopy.realmSet$marketVocalFeature(com_zensavo_cookeat_feature_data_bean_market_MarketVocalFeatureRealmRealmProxy.createDetachedCopy(realmSource.realmGet$marketVocalFeature(), currentDepth + 1, maxDepth, cache));

    // Deep copy of marketWeighingFeature
    unmanagedCopy.realmSet$marketWeighingFeature(com_zensavo_cookeat_feature_data_bean_market_MarketWeighingFeatureRealmRealmProxy.createDetachedCopy(realmSource.realmGet$marketWeighingFeature(), currentDepth + 1, maxDepth, cache));

    // Deep copy of marketOnBoardingFeature
    unmanagedCopy.realmSet$marketOnBoardingFeature(com_zensavo_cookeat_feature_data_bean_market_MarketOnBoardingFeatureRealmRealmProxy.createDetachedCopy(realmSource.realmGet$marketOnBoardingFeature(), currentDepth + 1, maxDepth, cache));

    // Deep copy of marketRemoteFeature
    unmanagedCopy.realmSet$marketRemoteFeature(com_zensavo_cookeat_feature_data_bean_market_MarketRemoteFeatureRealmRealmProxy.createDetachedCopy(realmSource.realmGet$marketRemoteFeature(), currentDepth + 1, maxDepth, cache));

    // Deep copy of marketRecommendationFeature
    unmanagedCopy.realmSet$marketRecommendationFeature(com_zensavo_cookeat_feature_data_bean_market_MarketRecommendationFeatureRealmRealmProxy.createDetachedCopy(realmSource.realmGet$marketRecommendationFeature(), currentDepth + 1, maxDepth, cache));

    // Returns the unmanaged copy, which shares no row with the source and is not tied to any
    // Realm.
    return unmanagedObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // An invalid object, such as one whose row was deleted, prints a fixed marker instead of
    // reading its columns.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Linked objects print only as their type name or null, so the output never recurses; with
    // only feedback set it begins MarketFeaturesRealm =
    // proxy[{marketUgcFeature:null},{marketFeedbackFeature:MarketFeedbackFeatureRealm},...
    StringBuilder stringBuilder = new StringBuilder("MarketFeaturesRealm = proxy[");
    stringBuilder.append("{marketUgcFeature:");
    stringBuilder.append(realmGet$marketUgcFeature() != null ? "MarketUgcFeatureRealm" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{marketFeedbackFeature:");
    stringBuilder.append(realmGet$marketFeedbackFeature() != null ? "MarketFeedbackFeatureRealm" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{marketVocalFeature:");
    stringBuilder.append(realmGet$marketVocalFeature() != null ? "MarketVocalFeatureRealm" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{marketWeighingFeature:");
    stringBuilder.append(realmGet$marketWeighingFeature() != null ? "MarketWeighingFeatureRealm" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{marketOnBoardingFeature:");
    stringBuilder.append(realmGet$marketOnBoardingFeature() != null ? "MarketOnBoardingFeatureRealm" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{marketRemoteFeature:");
    stringBuilder.append(realmGet$marketRemoteFeature() != null ? "MarketRemoteFeatureRealm" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{marketRecommendationFeature:");
    stringBuilder.append(realmGet$marketRecommendationFeature() != null ? "MarketRecommendationFeatureRealm" : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    // Other proxies' setters and the insert helpers read this state to get the row index of a
    // linked object.
    return proxyState;
  }

  @Override
  public int hashCode() {
    // The hash is built from the Realm path, table name and row index, the same three values
    // equals compares, so equal proxies hash alike.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // The 64-bit row index is folded into an int by XOR of its two halves; index 5 contributes 5,
    // and an index with high half 1 and low half 2 contributes 3.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Because classes must match exactly, a plain unmanaged MarketFeaturesRealm is never equal to
    // a proxy, even with the same links.
    if (o == null || getClass() != o.getClass()) return false;

    com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxy aMarketFeaturesRealm = (com_zensavo_cookeat_feature_data_bean_market_MarketFeaturesRealmRealmProxy)o;

    // Two proxies are equal only when they share the Realm path, the table name and the row index,
    // whatever the links contain.
    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aMarketFeaturesRealm.proxyState.getRealm$realm().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aMarketFeaturesRealm.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // The row index is compared last, after path and table name have matched.
    if (proxyState.getRow$realm().getIndex() != aMarketFeaturesRealm.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }

  public static final class ClassNameHelper {
    /**
     * Holds the same internal class name used by the schema and returned by getSimpleClassName.
     */
    public static final String INTERNAL_CLASS_NAME = "MarketFeaturesRealm";
  }
}
