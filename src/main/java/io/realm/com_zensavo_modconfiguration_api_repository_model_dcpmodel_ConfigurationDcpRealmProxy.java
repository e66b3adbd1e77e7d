/*
 * Maps the ConfigurationDcp model onto one row of a Realm table. Instance accessors read and write
 * that row through a ProxyState, whose Realm and Row are injected from a thread-local object
 * context before construction finishes. Static methods turn JSON (a parsed tree or a stream) into
 * managed objects, copy unmanaged object graphs into a Realm, and bulk-insert objects without
 * creating proxies. Other static methods build unmanaged detached copies or describe the expected
 * schema. Nested MarketDcp and SpecificFieldDcp values go to their own proxy classes, and an
 * identity cache is passed down the recursion so that a shared or circular reference maps to a
 * single row. Column indices come from ConfigurationDcpColumnInfo, which is resolved by property
 * name against the schema.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationDcp;
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp;
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.SpecificFieldDcp;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A managed ConfigurationDcp: each realmGet$/realmSet$ override sends the field access to the row
 * held in proxyState. Equality, hashing and toString are also based on that row.
 */
public class com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxy
    extends ConfigurationDcp
    implements RealmObjectProxy, com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxyInterface {

  /**
   * Holds the column index of each of the eight persisted properties, so accessors and bulk
   * writers do not look columns up by name on every call.
   */
  static final class ConfigurationDcpColumnInfo extends ColumnInfo {
    /**
     * Highest column index in the object schema. copy passes it to OsObjectBuilder when it creates
     * a new row.
     */
    long maxColumnIndexValue;
    /**
     * This field and the seven after it each hold the column index of the property with the same
     * name. addColumnDetails fills them in, and every accessor and static writer in this class
     * indexes the row with them.
     */
    long clientIdIndex;
    long availableDomainsIndex;
    long availableMarketsIndex;
    long mustUpgradeIndex;
    long shouldUpgradeIndex;
    long marketsIndex;
    long fallbackIndex;
    long specificFieldsIndex;

    /**
     * Looks up each property by name in the "ConfigurationDcp" object schema and stores the column
     * index it finds. The names here must match the ones in createExpectedObjectSchemaInfo.
     */
    ConfigurationDcpColumnInfo(OsSchemaInfo schemaInfo) {
      // The capacity of 8 equals the number of addColumnDetails calls below.
      super(8);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ConfigurationDcp");
      this.clientIdIndex = addColumnDetails("clientId", "clientId", objectSchemaInfo);
      this.availableDomainsIndex = addColumnDetails("availableDomains", "availableDomains", objectSchemaInfo);
      this.availableMarketsIndex = addColumnDetails("availableMarkets", "availableMarkets", objectSchemaInfo);
      this.mustUpgradeIndex = addColumnDetails("mustUpgrade", "mustUpgrade", objectSchemaInfo);
      this.shouldUpgradeIndex = addColumnDetails("shouldUpgrade", "shouldUpgrade", objectSchemaInfo);
      this.marketsIndex = addColumnDetails("markets", "markets", objectSchemaInfo);
      this.fallbackIndex = addColumnDetails("fallback", "fallback", objectSchemaInfo);
      this.specificFieldsIndex = addColumnDetails("specificFields", "specificFields", objectSchemaInfo);
      // Read after the columns are registered, so it reflects the schema as actually resolved.
      this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
    }

    /**
     * Copy constructor behind copy(boolean). The index values are carried over by copy(src, this),
     * not by the superclass.
     */
    ConfigurationDcpColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new ConfigurationDcpColumnInfo(this, mutable);
    }

    /**
     * Copies every index field plus maxColumnIndexValue. A column field added to this class must
     * also be copied here, otherwise copies keep an index of 0 and read the wrong column.
     */
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final ConfigurationDcpColumnInfo src = (ConfigurationDcpColumnInfo) rawSrc;
      final ConfigurationDcpColumnInfo dst = (ConfigurationDcpColumnInfo) rawDst;
      dst.clientIdIndex = src.clientIdIndex;
      dst.availableDomainsIndex = src.availableDomainsIndex;
      dst.availableMarketsIndex = src.availableMarketsIndex;
      dst.mustUpgradeIndex = src.mustUpgradeIndex;
      dst.shouldUpgradeIndex = src.shouldUpgradeIndex;
      dst.marketsIndex = src.marketsIndex;
      dst.fallbackIndex = src.fallbackIndex;
      dst.specificFieldsIndex = src.specificFieldsIndex;
      dst.maxColumnIndexValue = src.maxColumnIndexValue;
    }
  }

  /**
   * Built once when the class loads, and handed out unchanged by getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Both columnInfo and proxyState stay null until realm$injectObjectContext runs. Every accessor
   * dereferences them.
   */
  private ConfigurationDcpColumnInfo columnInfo;
  private ProxyState<ConfigurationDcp> proxyState;
  /**
   * The three list fields cache RealmList wrappers over native lists, so repeated getter calls
   * return the same instance instead of a new wrapper each time.
   */
  private RealmList<String> availableDomainsRealmList;
  private RealmList<String> availableMarketsRealmList;
  private RealmList<MarketDcp> marketsRealmList;

  /**
   * proxyState is dereferenced here, so it must already be set by realm$injectObjectContext when
   * this body runs. newProxyInstance prepares the thread-local context around this constructor for
   * that purpose. Marking construction finished ends the isUnderConstruction branch in the
   * setters.
   */
  com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Makes injection happen at most once: a second call keeps the Realm and row from the first
    // context.
    if (this.proxyState != null) {
      return;
    }

    // Takes the Realm, row, column info, default-value flag and excluded-field list from the
    // thread-local context that the caller (for example newProxyInstance) set just before
    // constructing this proxy.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (ConfigurationDcpColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<ConfigurationDcp>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$clientId() {
    // Checks that the owning Realm instance is still usable before the row is read. Every getter
    // in this class makes the same check.
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.clientIdIndex);
  }

  @Override
  public void realmSet$clientId(String value) {
    // While construction is in progress, a write happens only if the context accepts default
    // values; otherwise the value is dropped and the row is left untouched. The trailing true
    // argument on the table-level setters flags the write as a default value, not an ordinary
    // update.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.clientIdIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.clientIdIndex, row.getIndex(), value, true);
      }
      return;
    }
    // After construction, writes go straight to the row. A null is stored as a real null, because
    // clientId is nullable in the schema.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.clientIdIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.clientIdIndex, value);
  }

  @SuppressWarnings("cast")
  @Override
  public RealmList<java.lang.String> realmGet$availableDomains() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (availableDomainsRealmList != null) {
      return availableDomainsRealmList;
    } else {
      // Fetches the native string list for this column once. Later calls reuse
      // availableDomainsRealmList, which stays bound to the same row.
      OsList osList = proxyState.getRow$realm().getValueList(columnInfo.availableDomainsIndex, RealmFieldType.STRING_LIST);
      availableDomainsRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
      return availableDomainsRealmList;
    }
  }

  @Override
  public void realmSet$availableDomains(RealmList<java.lang.String> value) {
    // During construction the list is written only if defaults are accepted and the field is not
    // excluded. createOrUpdateUsingJsonObject excludes it when the JSON carries the key, so a
    // default cannot be written and then replaced. Unlike the scalar setters, this branch falls
    // through to the ordinary write path.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("availableDomains")) {
        return;
      }
    }
    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getValueList(columnInfo.availableDomainsIndex, RealmFieldType.STRING_LIST);
    // The native list is emptied before copying. Passing null therefore leaves an empty list, not
    // a null one.
    osList.removeAll();
    if (value == null) {
      return;
    }
    // Elements are copied one at a time in order, and null elements are kept as null entries. For
    // example, ["a", null, "b"] becomes three entries.
    Iterator<String> it = value.iterator();
    while (it.hasNext()) {
      String item = it.next();
      if (item == null) {
        osList.addNull();
      } else {
        osList.addString(item);
      }
    }
  }

  @SuppressWarnings("cast")
  @Override
  public RealmList<java.lang.String> realmGet$availableMarkets() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (availableMarketsRealmList != null) {
      return availableMarketsRealmList;
    } else {
      // Same lazy wrapping as availableDomains, but for the availableMarkets column.
      OsList osList = proxyState.getRow$realm().getValueList(columnInfo.availableMarketsIndex, RealmFieldType.STRING_LIST);
      availableMarketsRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
      return availableMarketsRealmList;
    }
  }

  @Override
  public void realmSet$availableMarkets(RealmList<java.lang.String> value) {
    // Same construction rules as availableDomains: no write if defaults are rejected or the field
    // is excluded.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("availableMarkets")) {
        return;
      }
    }
    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getValueList(columnInfo.availableMarketsIndex, RealmFieldType.STRING_LIST);
    // Clears first, so null leaves the list empty and a non-null list replaces the contents
    // completely.
    osList.removeAll();
    if (value == null) {
      return;
    }
    Iterator<String> it = value.iterator();
    while (it.hasNext()) {
      String item = it.next();
      if (item == null) {
        osList.addNull();
      } else {
        osList.addString(item);
      }
    }
  }

  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$mustUpgrade() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.mustUpgradeIndex);
  }

  @Override
  public void realmSet$mustUpgrade(boolean value) {
    // During construction the boolean is written as a default value, or dropped if defaults are
    // rejected. There is no null branch because the column is required.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.mustUpgradeIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.mustUpgradeIndex, value);
  }

  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$shouldUpgrade() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.shouldUpgradeIndex);
  }

  @Override
  public void realmSet$shouldUpgrade(boolean value) {
    // Same construction handling as mustUpgrade, applied to the shouldUpgrade column.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.shouldUpgradeIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.shouldUpgradeIndex, value);
  }

  @SuppressWarnings("cast")
  @Override
  public RealmList<com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp> realmGet$markets() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (marketsRealmList != null) {
      return marketsRealmList;
    } else {
      // getModelList returns a list of links to MarketDcp rows, not values. The wrapper is created
      // once and cached in marketsRealmList.
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.marketsIndex);
      marketsRealmList = new RealmList<com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp>(MarketDcp.class, osList, proxyState.getRealm$realm());
      return marketsRealmList;
    }
  }

  @Override
  public void realmSet$markets(RealmList<com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp> value) {
    // During construction, nothing happens unless defaults are accepted and markets is not
    // excluded. An unmanaged input list is rebuilt so that every element is managed before its row
    // index is read below.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("markets")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp> original = value;
        value = new RealmList<com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp>();
        for (com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp item : original) {
          // Null items and already-managed items are kept as they are. Only unmanaged items are
          // copied into this Realm with copyToRealm, which requires the owning instance to be a
          // Realm.
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.marketsIndex);
    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
    if (value != null && value.size() == osList.size()) {
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp linkedObject = value.get(i);
        // The linked object is validated before its proxy is cast to read its row index. This
        // applies to every element, in both branches.
        proxyState.checkValidObject(linkedObject);
        // Overwrites slot i in place. For example, an existing list [A, B] set to [B, A] is
        // rewritten as B then A without being cleared, so a source list that is this same managed
        // list is not emptied before it is read.
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      // With different lengths the list is cleared and rebuilt by appending. For example, a
      // 2-entry list set to 3 items ends up with exactly those 3 rows, and null ends up empty.
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$fallback() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fallbackIndex);
  }

  @Override
  public void realmSet$fallback(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.fallbackIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.fallbackIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.fallbackIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.fallbackIndex, value);
  }

  @SuppressWarnings("cast")
  @Override
  public com.zensavo.modconfiguration.api.repository.model.dcpmodel.SpecificFieldDcp realmGet$specificFields() {
    proxyState.getRealm$realm().checkIfValid();
    // A null link returns null. Otherwise a new SpecificFieldDcp proxy is created for the linked
    // row on each call; unlike the list fields, nothing is cached.
    if (proxyState.getRow$realm().isNullLink(columnInfo.specificFieldsIndex)) {
      return null;
    }
    return (com.zensavo.modconfiguration.api.repository.model.dcpmodel.SpecificFieldDcp) proxyState.getRealm$realm().get(com.zensavo.modconfiguration.api.repository.model.dcpmodel.SpecificFieldDcp.class, proxyState.getRow$realm().getLink(columnInfo.specificFieldsIndex), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$specificFields(com.zensavo.modconfiguration.api.repository.model.dcpmodel.SpecificFieldDcp value) {
    // During construction an unmanaged value is first copied into this Realm with copyToRealm. The
    // link is then set as a default, or nullified when the value is null.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("specificFields")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        value = realm.copyToRealm(value);
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.specificFieldsIndex);
        return;
      }
      proxyState.checkValidObject(value);
      row.getTable().setLink(columnInfo.specificFieldsIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
      return;
    }
    // After construction no copy is made. The value must already be a valid object in this Realm,
    // and its row index becomes the link target.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.specificFieldsIndex);
      return;
    }
    proxyState.checkValidObject(value);
    proxyState.getRow$realm().setLink(columnInfo.specificFieldsIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
  }

  /**
   * Declares 8 persisted properties and no computed ones. None is a primary key or indexed. The
   * two booleans are required, while the strings and string lists allow null. markets links to a
   * list of MarketDcp rows, and specificFields links to a single SpecificFieldDcp row.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ConfigurationDcp", 8, 0);
    builder.addPersistedProperty("clientId", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
    builder.addPersistedValueListProperty("availableDomains", RealmFieldType.STRING_LIST, Property.NOT_REQUIRED);
    builder.addPersistedValueListProperty("availableMarkets", RealmFieldType.STRING_LIST, Property.NOT_REQUIRED);
    builder.addPersistedProperty("mustUpgrade", RealmFieldType.BOOLEAN, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.REQUIRED);
    builder.addPersistedProperty("shouldUpgrade", RealmFieldType.BOOLEAN, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.REQUIRED);
    builder.addPersistedLinkProperty("markets", RealmFieldType.LIST, "MarketDcp");
    builder.addPersistedProperty("fallback", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
    builder.addPersistedLinkProperty("specificFields", RealmFieldType.OBJECT, "SpecificFieldDcp");
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Resolves column indices against a concrete schema, as opposed to the static expected
   * description above.
   */
  public static ConfigurationDcpColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new ConfigurationDcpColumnInfo(schemaInfo);
  }

  /**
   * Creates the row first with createObjectInternal, accepting default values, and then applies
   * only the keys present in the JSON. Absent keys keep whatever the construction phase wrote. The
   * update flag is only passed on to the nested MarketDcp and SpecificFieldDcp creations.
   */
  public static ConfigurationDcp createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Keys present in the JSON for list and link fields are excluded from default values, so their
    // defaults are not written into the row or copied into the Realm only to be replaced below.
    final List<String> excludeFields = new ArrayList<String>(4);
    if (json.has("availableDomains")) {
      excludeFields.add("availableDomains");
    }
    if (json.has("availableMarkets")) {
      excludeFields.add("availableMarkets");
    }
    if (json.has("markets")) {
      excludeFields.add("markets");
    }
    if (json.has("specificFields")) {
      excludeFields.add("specificFields");
    }
    // From this point on the row exists. Exceptions thrown further down, such as a null for a
    // required boolean, leave it in place within the current transaction.
    ConfigurationDcp obj = realm.createObjectInternal(ConfigurationDcp.class, true, excludeFields);
    final com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxyInterface objProxy = (com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxyInterface) obj;
    if (json.has("clientId")) {
      if (json.isNull("clientId")) {
        objProxy.realmSet$clientId(null);
      } else {
        objProxy.realmSet$clientId((String) json.getString("clientId"));
      }
    }
    // ProxyUtils fills the managed string list from the JSON value under this key.
    ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$availableDomains(), json, "availableDomains");
    ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$availableMarkets(), json, "availableMarkets");
    if (json.has("mustUpgrade")) {
      if (json.isNull("mustUpgrade")) {
        // The two boolean columns are required, so an explicit JSON null is rejected instead of
        // being stored.
        throw new IllegalArgumentException("Trying to set non-nullable field 'mustUpgrade' to null.");
      } else {
        objProxy.realmSet$mustUpgrade((boolean) json.getBoolean("mustUpgrade"));
      }
    }
    if (json.has("shouldUpgrade")) {
      if (json.isNull("shouldUpgrade")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'shouldUpgrade' to null.");
      } else {
        objProxy.realmSet$shouldUpgrade((boolean) json.getBoolean("shouldUpgrade"));
      }
    }
    if (json.has("markets")) {
      if (json.isNull("markets")) {
        objProxy.realmSet$markets(null);
      } else {
        // Clears the list and then appends one MarketDcp per array element, each created or
        // updated by MarketDcp's own JSON method. For example, an array of two objects yields a
        // list of exactly two.
        objProxy.realmGet$markets().clear();
        JSONArray array = json.getJSONArray("markets");
        for (int i = 0; i < array.length(); i++) {
          com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp item = com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          objProxy.realmGet$markets().add(item);
        }
      }
    }
    if (json.has("fallback")) {
      if (json.isNull("fallback")) {
        objProxy.realmSet$fallback(null);
      } else {
        objProxy.realmSet$fallback((String) json.getString("fallback"));
      }
    }
    if (json.has("specificFields")) {
      if (json.isNull("specificFields")) {
        objProxy.realmSet$specificFields(null);
      } else {
        // The nested JSON object becomes a managed SpecificFieldDcp, which is then linked through
        // the normal post-construction setter.
        com.zensavo.modconfiguration.api.repository.model.dcpmodel.SpecificFieldDcp specificFieldsObj = com_zensavo_modconfiguration_api_repository_model_dcpmodel_SpecificFieldDcpRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("specificFields"), update);
        objProxy.realmSet$specificFields(specificFieldsObj);
      }
    }
    return obj;
  }

  /**
   * Reads the JSON object into a plain unmanaged ConfigurationDcp, then copies the whole graph
   * into the Realm in one copyToRealm call at the end. Names that are not recognised are skipped
   * along with their values.
   */
  public static ConfigurationDcp createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    // An ordinary instance, not a proxy, so the realmSet$ calls below store values in the object
    // itself rather than in any row.
    final ConfigurationDcp obj = new ConfigurationDcp();
    final com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxyInterface objProxy = (com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxyInterface) obj;
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("clientId")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$clientId((String) reader.nextString());
        } else {
          // Consumes the null token so the reader moves past the value before the field is set to
          // null.
          reader.skipValue();
          objProxy.realmSet$clientId(null);
        }
      } else if (name.equals("availableDomains")) {
        objProxy.realmSet$availableDomains(ProxyUtils.createRealmListWithJsonStream(java.lang.String.class, reader));
      } else if (name.equals("availableMarkets")) {
        objProxy.realmSet$availableMarkets(ProxyUtils.createRealmListWithJsonStream(java.lang.String.class, reader));
      } else if (name.equals("mustUpgrade")) {
        if (reader.peek() == JsonToken.NULL) {
          // The null token is consumed before throwing. A null for either required boolean stops
          // the parse with IllegalArgumentException.
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'mustUpgrade' to null.");
        } else {
          objProxy.realmSet$mustUpgrade((boolean) reader.nextBoolean());
        }
      } else if (name.equals("shouldUpgrade")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'shouldUpgrade' to null.");
        } else {
          objProxy.realmSet$shouldUpgrade((boolean) reader.nextBoolean());
        }
      } else if (name.equals("markets")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$markets(null);
        } else {
          // Starts from an empty unmanaged list, so each streamed MarketDcp is appended in array
          // order.
          objProxy.realmSet$markets(new RealmList<com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp>());
          reader.beginArray();
          while (reader.hasNext()) {
            com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp item = com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$markets().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("fallback")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$fallback((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$fallback(null);
        }
      } else if (name.equals("specificFields")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$specificFields(null);
        } else {
          com.zensavo.modconfiguration.api.repository.model.dcpmodel.SpecificFieldDcp itemSpecificFields = com_zensavo_modconfiguration_api_repository_model_dcpmodel_SpecificFieldDcpRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$specificFields(itemSpecificFields);
        }
      } else {
        // Unrecognised names have their values skipped, so the reader stays aligned for the next
        // name.
        reader.skipValue();
      }
    }
    reader.endObject();
    // The returned object is the managed copy, not the unmanaged instance that was filled in
    // above.
    return realm.copyToRealm(obj);
  }

  /**
   * The context is set so the constructor's injection picks up this row and column info. It
   * rejects default values and excludes nothing. The context is cleared afterwards, so a later
   * construction on this thread does not bind to the same row.
   */
  private static com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(ConfigurationDcp.class), false, Collections.<String> emptyList());
    com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxy obj = new com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * A proxy already managed by a Realm on the same thread and the same file is returned as it is.
   * A proxy from another thread is rejected. Anything else, including a managed object from a
   * different file, is looked up in the cache and otherwise copied.
   */
  public static ConfigurationDcp copyOrUpdate(Realm realm, ConfigurationDcpColumnInfo columnInfo,
      ConfigurationDcp object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
        // Managed objects are tied to the thread of their Realm instance, so a copy across threads
        // is refused before anything else is read from the object.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ConfigurationDcp) cachedRealmObject;
    } else {
      return copy(realm, columnInfo, object, update, cache, flags);
    }
  }

  public static ConfigurationDcp copy(Realm realm, ConfigurationDcpColumnInfo columnInfo,
      ConfigurationDcp newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A source object already copied during this operation returns its existing copy, so an object
    // shared in the graph produces one row, not two.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (ConfigurationDcp) cachedRealmObject;
    } else {
      final com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxyInterface source = (com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxyInterface) newObject;

      Table table = realm.getTable(ConfigurationDcp.class);
      // Collects the non-link column values and writes them together when createNewObject is
      // called. The flags are the ImportFlag set given by the caller.
      OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

      // Add all non-"object reference" fields
      builder.addString(columnInfo.clientIdIndex, source.realmGet$clientId());
      builder.addStringList(columnInfo.availableDomainsIndex, source.realmGet$availableDomains());
      builder.addStringList(columnInfo.availableMarketsIndex, source.realmGet$availableMarkets());
      builder.addBoolean(columnInfo.mustUpgradeIndex, source.realmGet$mustUpgrade());
      builder.addBoolean(columnInfo.shouldUpgradeIndex, source.realmGet$shouldUpgrade());
      builder.addString(columnInfo.fallbackIndex, source.realmGet$fallback());

      // Create the underlying object and cache it before setting any object/objectlist references
      // This will allow us to break any circular dependencies by using the object cache.
      Row row = builder.createNewObject();
      // The proxy is built through newProxyInstance, so its construction phase is over and the
      // realmSet$ calls below take the ordinary write path.
      com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxy realmObjectCopy = newProxyInstance(realm, row);
      // For example, if a MarketDcp reached from this object links back to newObject, the
      // recursive copy finds realmObjectCopy here and links to it instead of recursing again.
      cache.put(newObject, realmObjectCopy);

      // Finally add all fields that reference other Realm Objects, either directly or through a list
      RealmList<com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp> marketsList = source.realmGet$markets();
      // A null source list leaves the new row's markets list as it was created.
      if (marketsList != null) {
        RealmList<com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp> marketsRealmList = realmObjectCopy.realmGet$markets();
        marketsRealmList.clear();
        for (int i = 0; i < marketsList.size(); i++) {
          com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp marketsItem = marketsList.get(i);
          // Items already copied in this operation are reused. The rest go through MarketDcp's
          // copyOrUpdate, which receives the same cache and flags.
          com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp cachemarkets = (com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp) cache.get(marketsItem);
          if (cachemarkets != null) {
            marketsRealmList.add(cachemarkets);
          } else {
            marketsRealmList.add(com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxy.copyOrUpdate(realm, (com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxy.MarketDcpColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp.class), marketsItem, update, cache, flags));
          }
        }
      }

      com.zensavo.modconfiguration.api.repository.model.dcpmodel.SpecificFieldDcp specificFieldsObj = source.realmGet$specificFields();
      // Nulling is written explicitly, and any non-null value passed to the setter is a managed
      // object, either from the cache or returned by copyOrUpdate.
      if (specificFieldsObj == null) {
        realmObjectCopy.realmSet$specificFields(null);
      } else {
        com.zensavo.modconfiguration.api.repository.model.dcpmodel.SpecificFieldDcp cachespecificFields = (com.zensavo.modconfiguration.api.repository.model.dcpmodel.SpecificFieldDcp) cache.get(specificFieldsObj);
        if (cachespecificFields != null) {
          realmObjectCopy.realmSet$specificFields(cachespecificFields);
        } else {
          realmObjectCopy.realmSet$specificFields(com_zensavo_modconfiguration_api_repository_model_dcpmodel_SpecificFieldDcpRealmProxy.copyOrUpdate(realm, (com_zensavo_modconfiguration_api_repository_model_dcpmodel_SpecificFieldDcpRealmProxy.SpecificFieldDcpColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modconfiguration.api.repository.model.dcpmodel.SpecificFieldDcp.class), specificFieldsObj, update, cache, flags));
        }
      }

      return realmObjectCopy;
    }
  }

  /**
   * Writes the object directly into the table without creating a proxy for it, and returns its row
   * index. An object already managed in a Realm with the same path is not written again; its
   * existing row index is returned.
   */
  public static long insert(Realm realm, ConfigurationDcp object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(ConfigurationDcp.class);
    long tableNativePtr = table.getNativePtr();
    ConfigurationDcpColumnInfo columnInfo = (ConfigurationDcpColumnInfo) realm.getSchema().getColumnInfo(ConfigurationDcp.class);
    // A new row is created each time. The cache entry is made before any nested insert, so a cycle
    // back to this object resolves to this row index.
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    String realmGet$clientId = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxyInterface) object).realmGet$clientId();
    // A null string is skipped rather than written, leaving the column as the new row has it. The
    // final false argument means the write is not a default value.
    if (realmGet$clientId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.clientIdIndex, rowIndex, realmGet$clientId, false);
    }

    RealmList<java.lang.String> realmGet$availableDomains = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxyInterface) object).realmGet$availableDomains();
    // Null lists are skipped. Otherwise each element is appended to the native list in order, and
    // null elements become null entries.
    if (realmGet$availableDomains != null) {
      OsList availableDomainsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.availableDomainsIndex);
      Iterator<String> it = realmGet$availableDomains.iterator();
      while (it.hasNext()) {
        String element = it.next();
        if (element == null) {
          availableDomainsOsList.addNull();
        } else {
          availableDomainsOsList.addString(element);
        }
      }
    }

    RealmList<java.lang.String> realmGet$availableMarkets = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxyInterface) object).realmGet$availableMarkets();
    if (realmGet$availableMarkets != null) {
      OsList availableMarketsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.availableMarketsIndex);
      Iterator<String> it = realmGet$availableMarkets.iterator();
      while (it.hasNext()) {
        String element = it.next();
        if (element == null) {
          availableMarketsOsList.addNull();
        } else {
          availableMarketsOsList.addString(element);
        }
      }
    }

    // Both booleans are always written, because a primitive getter has no null to skip.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.mustUpgradeIndex, rowIndex, ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxyInterface) object).realmGet$mustUpgrade(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.shouldUpgradeIndex, rowIndex, ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxyInterface) object).realmGet$shouldUpgrade(), false);

    RealmList<com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp> realmGet$markets = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxyInterface) object).realmGet$markets();
    if (realmGet$markets != null) {
      OsList marketsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.marketsIndex);
      for (com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp marketsItem : realmGet$markets) {
        // An item already inserted in this run reuses its row index. Otherwise MarketDcp's insert
        // creates it and records it in the same cache.
        Long cacheItemIndexmarkets = cache.get(marketsItem);
        if (cacheItemIndexmarkets == null) {
          cacheItemIndexmarkets = com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxy.insert(realm, marketsItem, cache);
        }
        marketsOsList.addRow(cacheItemIndexmarkets);
      }
    }

    String realmGet$fallback = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxyInterface) object).realmGet$fallback();
    if (realmGet$fallback != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.fallbackIndex, rowIndex, realmGet$fallback, false);
    }

    com.zensavo.modconfiguration.api.repository.model.dcpmodel.SpecificFieldDcp specificFieldsObj = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxyInterface) object).realmGet$specificFields();
    // The link is set only for a non-null object, which is either cached or inserted now through
    // SpecificFieldDcp's insert.
    if (specificFieldsObj != null) {
      Long cachespecificFields = cache.get(specificFieldsObj);
      if (cachespecificFields == null) {
        cachespecificFields = com_zensavo_modconfiguration_api_repository_model_dcpmodel_SpecificFieldDcpRealmProxy.insert(realm, specificFieldsObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.specificFieldsIndex, rowIndex, cachespecificFields, false);
    }
    return rowIndex;
  }

  /**
   * Inserts a sequence of objects and resolves the table, pointer and column info once for the
   * whole loop. Each object gets the same treatment as in the single-object insert, except that
   * the row index is recorded in the cache and not returned.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(ConfigurationDcp.class);
    long tableNativePtr = table.getNativePtr();
    ConfigurationDcpColumnInfo columnInfo = (ConfigurationDcpColumnInfo) realm.getSchema().getColumnInfo(ConfigurationDcp.class);
    ConfigurationDcp object = null;
    while (objects.hasNext()) {
      object = (ConfigurationDcp) objects.next();
      // Objects already in the cache are skipped. For example, an iterator that yields the same
      // instance twice writes it only once.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          // A managed object from the same file only has its existing row index recorded, so later
          // references to it link to that row.
          cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$clientId = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxyInterface) object).realmGet$clientId();
        if (realmGet$clientId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.clientIdIndex, rowIndex, realmGet$clientId, false);
        }

        RealmList<java.lang.String> realmGet$availableDomains = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxyInterface) object).realmGet$availableDomains();
        if (realmGet$availableDomains != null) {
          OsList availableDomainsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.availableDomainsIndex);
          Iterator<String> it = realmGet$availableDomains.iterator();
          while (it.hasNext()) {
            String element = it.next();
            if (element == null) {
              availableDomainsOsList.addNull();
            } else {
              availableDomainsOsList.addString(element);
            }
          }
        }

        RealmList<java.lang.String> realmGet$availableMarkets = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxyInterface) object).realmGet$availableMarkets();
        if (realmGet$availableMarkets != null) {
          OsList availableMarketsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.availableMarketsIndex);
          Iterator<String> it = realmGet$availableMarkets.iterator();
          while (it.hasNext()) {
            String element = it.next();
            if (element == null) {
              availableMarketsOsList.addNull();
            } else {
              availableMarketsOsList.addString(element);
            }
          }
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.mustUpgradeIndex, rowIndex, ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxyInterface) object).realmGet$mustUpgrade(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.shouldUpgradeIndex, rowIndex, ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxyInterface) object).realmGet$shouldUpgrade(), false);

        RealmList<com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp> realmGet$markets = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxyInterface) object).realmGet$markets();
        if (realmGet$markets != null) {
          OsList marketsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.marketsIndex);
          for (com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp marketsItem : realmGet$markets) {
            Long cacheItemIndexmarkets = cache.get(marketsItem);
            if (cacheItemIndexmarkets == null) {
              cacheItemIndexmarkets = com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxy.insert(realm, marketsItem, cache);
            }
            marketsOsList.addRow(cacheItemIndexmarkets);
          }
        }

        String realmGet$fallback = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxyInterface) object).realmGet$fallback();
        if (realmGet$fallback != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.fallbackIndex, rowIndex, realmGet$fallback, false);
        }

        com.zensavo.modconfiguration.api.repository.model.dcpmodel.SpecificFieldDcp specificFieldsObj = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxyInterface) object).realmGet$specificFields();
        if (specificFieldsObj != null) {
          Long cachespecificFields = cache.get(specificFieldsObj);
          if (cachespecificFields == null) {
            cachespecificFields = com_zensavo_modconfiguration_api_repository_model_dcpmodel_SpecificFieldDcpRealmProxy.insert(realm, specificFieldsObj, cache);
          }
          // The link goes through the Table wrapper, with the same target row index and the same
          // non-default flag as the single-object version.
          table.setLink(columnInfo.specificFieldsIndex, rowIndex, cachespecificFields, false);
        }
      }
    }
  }

  /**
   * Like insert, except that every column is written explicitly: nulls are stored, lists are
   * cleared before being filled, and a missing link is nullified. Nested objects go through the
   * insertOrUpdate methods of their own proxies. No existing row is looked up; a new row is
   * created each time.
   */
  public static long insertOrUpdate(Realm realm, ConfigurationDcp object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(ConfigurationDcp.class);
    long tableNativePtr = table.getNativePtr();
    ConfigurationDcpColumnInfo columnInfo = (ConfigurationDcpColumnInfo) realm.getSchema().getColumnInfo(ConfigurationDcp.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    String realmGet$clientId = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxyInterface) object).realmGet$clientId();
    if (realmGet$clientId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.clientIdIndex, rowIndex, realmGet$clientId, false);
    } else {
      // Writes an explicit null where insert would skip the column.
      Table.nativeSetNull(tableNativePtr, columnInfo.clientIdIndex, rowIndex, false);
    }

    // The string list is emptied before refilling, so the stored contents match the source
    // exactly, or are empty when the source is null.
    OsList availableDomainsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.availableDomainsIndex);
    availableDomainsOsList.removeAll();
    RealmList<java.lang.String> realmGet$availableDomains = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxyInterface) object).realmGet$availableDomains();
    if (realmGet$availableDomains != null) {
      Iterator<String> it = realmGet$availableDomains.iterator();
      while (it.hasNext()) {
        String element = it.next();
        if (element == null) {
          availableDomainsOsList.addNull();
        } else {
          availableDomainsOsList.addString(element);
        }
      }
    }

    OsList availableMarketsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.availableMarketsIndex);
    availableMarketsOsList.removeAll();
    RealmList<java.lang.String> realmGet$availableMarkets = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxyInterface) object).realmGet$availableMarkets();
    if (realmGet$availableMarkets != null) {
      Iterator<String> it = realmGet$availableMarkets.iterator();
      while (it.hasNext()) {
        String element = it.next();
        if (element == null) {
          availableMarketsOsList.addNull();
        } else {
          availableMarketsOsList.addString(element);
        }
      }
    }

    Table.nativeSetBoolean(tableNativePtr, columnInfo.mustUpgradeIndex, rowIndex, ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxyInterface) object).realmGet$mustUpgrade(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.shouldUpgradeIndex, rowIndex, ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxyInterface) object).realmGet$shouldUpgrade(), false);
    // objKey is the same value as rowIndex. The code after this point addresses the row through
    // it.
    long objKey = rowIndex;
    OsList marketsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.marketsIndex);
    RealmList<com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp> realmGet$markets = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxyInterface) object).realmGet$markets();
    // A row created just above has an empty markets list, so this branch runs only for an empty
    // source and then loops zero times. For example, a source of 3 items goes to the else branch:
    // removeAll, then 3 addRow calls.
    if (realmGet$markets != null && realmGet$markets.size() == marketsOsList.size()) {
      // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
      int objects = realmGet$markets.size();
      for (int i = 0; i < objects; i++) {
        com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp linkMarketDcp = realmGet$markets.get(i);
        // The nested row index comes from the cache, or else from MarketDcp's insertOrUpdate,
        // which records it in the cache.
        Long cacheItemIndexmarkets = cache.get(linkMarketDcp);
        if (cacheItemIndexmarkets == null) {
          cacheItemIndexmarkets = com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxy.insertOrUpdate(realm, linkMarketDcp, cache);
        }
        marketsOsList.setRow(i, cacheItemIndexmarkets);
      }
    } else {
      marketsOsList.removeAll();
      if (realmGet$markets != null) {
        for (com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp marketsItem : realmGet$markets) {
          Long cacheItemIndexmarkets = cache.get(marketsItem);
          if (cacheItemIndexmarkets == null) {
            cacheItemIndexmarkets = com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxy.insertOrUpdate(realm, marketsItem, cache);
          }
          marketsOsList.addRow(cacheItemIndexmarkets);
        }
      }
    }

    String realmGet$fallback = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxyInterface) object).realmGet$fallback();
    if (realmGet$fallback != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.fallbackIndex, objKey, realmGet$fallback, false);
    } else {
      // Stores an explicit null for a missing fallback instead of skipping the column.
      Table.nativeSetNull(tableNativePtr, columnInfo.fallbackIndex, objKey, false);
    }

    com.zensavo.modconfiguration.api.repository.model.dcpmodel.SpecificFieldDcp specificFieldsObj = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxyInterface) object).realmGet$specificFields();
    if (specificFieldsObj != null) {
      Long cachespecificFields = cache.get(specificFieldsObj);
      if (cachespecificFields == null) {
        cachespecificFields = com_zensavo_modconfiguration_api_repository_model_dcpmodel_SpecificFieldDcpRealmProxy.insertOrUpdate(realm, specificFieldsObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.specificFieldsIndex, objKey, cachespecificFields, false);
    } else {
      // With no source object the link is cleared, not left as it was.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.specificFieldsIndex, objKey);
    }
    return objKey;
  }

  /**
   * Iterator form of insertOrUpdate. Objects already in the cache are skipped, managed objects
   * from the same file only record their row index, and the rest are written column by column as
   * in the single-object version.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(ConfigurationDcp.class);
    long tableNativePtr = table.getNativePtr();
    ConfigurationDcpColumnInfo columnInfo = (ConfigurationDcpColumnInfo) realm.getSchema().getColumnInfo(ConfigurationDcp.class);
    ConfigurationDcp object = null;
    while (objects.hasNext()) {
      object = (ConfigurationDcp) objects.next();
      // The cache check makes repeated instances in the sequence cost nothing after the first.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$clientId = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxyInterface) object).realmGet$clientId();
        if (realmGet$clientId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.clientIdIndex, rowIndex, realmGet$clientId, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.clientIdIndex, rowIndex, false);
        }

        OsList availableDomainsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.availableDomainsIndex);
        availableDomainsOsList.removeAll();
        RealmList<java.lang.String> realmGet$availableDomains = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxyInterface) object).realmGet$availableDomains();
        if (realmGet$availableDomains != null) {
          Iterator<String> it = realmGet$availableDomains.iterator();
          while (it.hasNext()) {
            String element = it.next();
            if (element == null) {
              availableDomainsOsList.addNull();
            } else {
              availableDomainsOsList.addString(element);
            }
          }
        }

        OsList availableMarketsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.availableMarketsIndex);
        availableMarketsOsList.removeAll();
        RealmList<java.lang.String> realmGet$availableMarkets = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxyInterface) object).realmGet$availableMarkets();
        if (realmGet$availableMarkets != null) {
          Iterator<String> it = realmGet$availableMarkets.iterator();
          while (it.hasNext()) {
            String element = it.next();
            if (element == null) {
              availableMarketsOsList.addNull();
            } else {
              availableMarketsOsList.addString(element);
            }
          }
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.mustUpgradeIndex, rowIndex, ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxyInterface) object).realmGet$mustUpgrade(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.shouldUpgradeIndex, rowIndex, ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxyInterface) object).realmGet$shouldUpgrade(), false);
        long objKey = rowIndex;
        OsList marketsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.marketsIndex);
        RealmList<com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp> realmGet$markets = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxyInterface) object).realmGet$markets();
        // Same equal-length rule as the single-object version. The counter is called objectsCount
        // so it does not shadow the iterator parameter named objects.
        if (realmGet$markets != null && realmGet$markets.size() == marketsOsList.size()) {
          // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
          int objectsCount = realmGet$markets.size();
          for (int i = 0; i < objectsCount; i++) {
            com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp linkMarketDcp = realmGet$markets.get(i);
            Long cacheItemIndexmarkets = cache.get(linkMarketDcp);
            if (cacheItemIndexmarkets == null) {
              cacheItemIndexmarkets = com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxy.insertOrUpdate(realm, linkMarketDcp, cache);
            }
            marketsOsList.setRow(i, cacheItemIndexmarkets);
          }
        } else {
          marketsOsList.removeAll();
          if (realmGet$markets != null) {
            for (com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp marketsItem : realmGet$markets) {
              Long cacheItemIndexmarkets = cache.get(marketsItem);
              if (cacheItemIndexmarkets == null) {
                cacheItemIndexmarkets = com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxy.insertOrUpdate(realm, marketsItem, cache);
              }
              marketsOsList.addRow(cacheItemIndexmarkets);
            }
          }
        }

        String realmGet$fallback = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxyInterface) object).realmGet$fallback();
        if (realmGet$fallback != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.fallbackIndex, objKey, realmGet$fallback, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.fallbackIndex, objKey, false);
        }

        com.zensavo.modconfiguration.api.repository.model.dcpmodel.SpecificFieldDcp specificFieldsObj = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxyInterface) object).realmGet$specificFields();
        if (specificFieldsObj != null) {
          Long cachespecificFields = cache.get(specificFieldsObj);
          if (cachespecificFields == null) {
            cachespecificFields = com_zensavo_modconfiguration_api_repository_model_dcpmodel_SpecificFieldDcpRealmProxy.insertOrUpdate(realm, specificFieldsObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.specificFieldsIndex, objKey, cachespecificFields, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.specificFieldsIndex, objKey);
        }
      }
    }
  }

  /**
   * Builds an unmanaged copy of a managed object, descending into links until maxDepth. Null
   * input, or a depth past maxDepth, returns null. The cache maps each managed object to its
   * unmanaged copy and to the smallest depth at which it was filled, so shared objects stay shared
   * in the copy.
   */
  public static ConfigurationDcp createDetachedCopy(ConfigurationDcp realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    ConfigurationDcp unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new ConfigurationDcp();
      // The copy is cached before its fields are filled, so a cycle back to this object returns
      // this same instance.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (ConfigurationDcp) cachedObject.object;
      }
      unmanagedObject = (ConfigurationDcp) cachedObject.object;
      // For example, an object first filled at depth 2 and met again at depth 1 has minDepth 2,
      // which is greater than 1. The same instance is refilled from depth 1, so its links can go
      // one level deeper, and minDepth becomes 1.
      cachedObject.minDepth = currentDepth;
    }
    com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxyInterface unmanagedCopy = (com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxyInterface) unmanagedObject;
    com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxyInterface realmSource = (com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxyInterface) realmObject;
    unmanagedCopy.realmSet$clientId(realmSource.realmGet$clientId());
    // String lists hold values, not links, so they are copied in full into new unmanaged lists at
    // every depth.
    unmanagedCopy.realmSet$availableDomains(new RealmList<java.lang.String>());
    unmanagedCopy.realmGet$availableDomains().addAll(realmSource.realmGet$availableDomains());
    unmanagedCopy.realmSet$availableMarkets(new RealmList<java.lang.String>());
    unmanagedCopy.realmGet$availableMarkets().addAll(realmSource.realmGet$availableMarkets());
    unmanagedCopy.realmSet$mustUpgrade(realmSource.realmGet$mustUpgrade());
    unmanagedCopy.realmSet$shouldUpgrade(realmSource.realmGet$shouldUpgrade());

    // Deep copy of markets
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$markets(null);
    } else {
      RealmList<com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp> managedmarketsList = realmSource.realmGet$markets();
      RealmList<com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp> unmanagedmarketsList = new RealmList<com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp>();
      unmanagedCopy.realmSet$markets(unmanagedmarketsList);
      int nextDepth = currentDepth + 1;
      int size = managedmarketsList.size();
      for (int i = 0; i < size; i++) {
        // Each element is detached one level deeper with the shared cache, so a MarketDcp that
        // appears twice becomes the same unmanaged instance twice.
        com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp item = com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxy.createDetachedCopy(managedmarketsList.get(i), nextDepth, maxDepth, cache);
        unmanagedmarketsList.add(item);
      }
    }

    unmanagedCopy.realmSet$fallback(realmSource.realmGet$fallback());

    // Deep copy of specificFields
    unmanagedCopy.realmSet$specificFields(com_zensavo_modconfiguration_api_repository_model_dcpmodel_SpecificFieldDcpRealmProxy.createDetachedCopy(realmSource.realmGet$specificFields(), currentDepth + 1, maxDepth, cache));

    return unmanagedObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // A proxy whose row or Realm is no longer valid prints a fixed marker instead of reading
    // columns.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("ConfigurationDcp = proxy[");
    stringBuilder.append("{clientId:");
    stringBuilder.append(realmGet$clientId() != null ? realmGet$clientId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{availableDomains:");
    // Lists are shown only by type and size, and specificFields only as its type name or null, so
    // nested objects are never printed.
    stringBuilder.append("RealmList<String>[").append(realmGet$availableDomains().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{availableMarkets:");
    stringBuilder.append("RealmList<String>[").append(realmGet$availableMarkets().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mustUpgrade:");
    stringBuilder.append(realmGet$mustUpgrade());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{shouldUpgrade:");
    stringBuilder.append(realmGet$shouldUpgrade());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{markets:");
    stringBuilder.append("RealmList<MarketDcp>[").append(realmGet$markets().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{fallback:");
    stringBuilder.append(realmGet$fallback() != null ? realmGet$fallback() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{specificFields:");
    stringBuilder.append(realmGet$specificFields() != null ? "SpecificFieldDcp" : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * The hash combines Realm path, table name and row index with the usual multiply-by-31 scheme,
   * matching the fields that equals compares. The row index is folded into an int by XOR-ing its
   * upper and lower 32 bits; for example, row 5 contributes 5 ^ 0 = 5.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal when they are of the same class and point to the same row of the same
   * table in the same Realm file, whatever their field values. Two distinct proxies for one row,
   * such as those returned by realmGet$specificFields, therefore compare equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxy aConfigurationDcp = (com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aConfigurationDcp.proxyState.getRealm$realm().getPath();
    // Compares paths while treating two null paths as equal. The table-name check below follows
    // the same pattern.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aConfigurationDcp.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.getRow$realm().getIndex() != aConfigurationDcp.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }

  /**
   * The same name is used for the object schema in createExpectedObjectSchemaInfo and in the
   * ConfigurationDcpColumnInfo lookup.
   */
  public static String getSimpleClassName() {
    return "ConfigurationDcp";
  }

  /**
   * Exposes the internal class name, the same "ConfigurationDcp" string used for the schema, as a
   * constant.
   */
  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "ConfigurationDcp";
  }
}
