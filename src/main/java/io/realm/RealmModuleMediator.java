/*
 * Routes every per-type database operation to the proxy class that matches one of six Event model
 * classes, so the shared Realm machinery never has to name a concrete model type. Each operation
 * works out a model class, either from a Class argument or from an object's runtime class, and
 * walks an equals chain that forwards to the matching proxy's static method. The only shared state
 * is the immutable MODEL_CLASSES set, built once when the class loads. Schema maps, column info,
 * new instances, copies, inserts and JSON imports all go through this one table of six types.
 */
package io.realm;

import android.util.JsonReader;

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
 * Each dispatch method repeats the same six-branch equals chain in the same order, with a final
 * else that throws. Adding or removing a model class therefore means editing MODEL_CLASSES,
 * getExpectedObjectSchemaInfoMap and every chain below. A class missing from a single chain would
 * reach the exception only for that one operation.
 */
@RealmModule
class RealmModuleMediator extends RealmProxyMediator {

  /**
   * Holds the six model classes this mediator can serve, in a set shared by all callers. It is
   * filled once in the static block and never replaced.
   */
  private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
  static {
    // The initial capacity of 6 matches the number of add calls that follow. If more classes are
    // added, the set still grows, but the capacity figure no longer describes it.
    Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(6);
    modelClasses.add(com.zensavo.moddatatracking.data.local.beans.EventUserRealm.class);
    modelClasses.add(com.zensavo.moddatatracking.data.local.beans.EventContextRealm.class);
    modelClasses.add(com.zensavo.moddatatracking.data.local.beans.EventRealm.class);
    modelClasses.add(com.zensavo.moddatatracking.data.local.beans.EventSenderRealm.class);
    modelClasses.add(com.zensavo.moddatatracking.data.local.beans.EventParamRealm.class);
    modelClasses.add(com.zensavo.moddatatracking.data.local.beans.EventFlagRealm.class);
    // The set is wrapped as unmodifiable before it is published. Because getModelClasses hands out
    // this same instance, a caller that tries to add or remove a class gets an
    // UnsupportedOperationException instead of changing what the mediator claims to support.
    MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
  }

  /**
   * Builds a new map on every call, pairing each model class with the schema description its proxy
   * reports. Callers can compare this map against the schema actually stored in the database.
   */
  @Override
  public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
    // The map keys are the same six classes as MODEL_CLASSES. Keeping the two lists in step
    // matters, since a class present in only one of them would be described inconsistently.
    Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(6);
    infoMap.put(com.zensavo.moddatatracking.data.local.beans.EventUserRealm.class, io.realm.com_zensavo_moddatatracking_data_local_beans_EventUserRealmRealmProxy.getExpectedObjectSchemaInfo());
    infoMap.put(com.zensavo.moddatatracking.data.local.beans.EventContextRealm.class, io.realm.com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxy.getExpectedObjectSchemaInfo());
    infoMap.put(com.zensavo.moddatatracking.data.local.beans.EventRealm.class, io.realm.com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxy.getExpectedObjectSchemaInfo());
    infoMap.put(com.zensavo.moddatatracking.data.local.beans.EventSenderRealm.class, io.realm.com_zensavo_moddatatracking_data_local_beans_EventSenderRealmRealmProxy.getExpectedObjectSchemaInfo());
    infoMap.put(com.zensavo.moddatatracking.data.local.beans.EventParamRealm.class, io.realm.com_zensavo_moddatatracking_data_local_beans_EventParamRealmRealmProxy.getExpectedObjectSchemaInfo());
    infoMap.put(com.zensavo.moddatatracking.data.local.beans.EventFlagRealm.class, io.realm.com_zensavo_moddatatracking_data_local_beans_EventFlagRealmRealmProxy.getExpectedObjectSchemaInfo());
    return infoMap;
  }

  /**
   * Returns the column metadata for one model class, read by that class's proxy out of the given
   * schemaInfo. The result is later cast to the proxy's own ColumnInfo subtype in copyOrUpdate.
   */
  @Override
  public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
    // Runs the base class's check on clazz before any comparison, so an argument the base class
    // rejects never reaches the chain below.
    checkClass(clazz);

    // Class objects are compared with equals, so only the exact model class matches. A subclass or
    // a proxy class passed here falls through to the final else.
    if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventUserRealm.class)) {
      return io.realm.com_zensavo_moddatatracking_data_local_beans_EventUserRealmRealmProxy.createColumnInfo(schemaInfo);
    } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventContextRealm.class)) {
      return io.realm.com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxy.createColumnInfo(schemaInfo);
    } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventRealm.class)) {
      return io.realm.com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxy.createColumnInfo(schemaInfo);
    } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventSenderRealm.class)) {
      return io.realm.com_zensavo_moddatatracking_data_local_beans_EventSenderRealmRealmProxy.createColumnInfo(schemaInfo);
    } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventParamRealm.class)) {
      return io.realm.com_zensavo_moddatatracking_data_local_beans_EventParamRealmRealmProxy.createColumnInfo(schemaInfo);
    } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventFlagRealm.class)) {
      return io.realm.com_zensavo_moddatatracking_data_local_beans_EventFlagRealmRealmProxy.createColumnInfo(schemaInfo);
    } else {
      // Reached when clazz passed checkClass but equals none of the six classes. The method throws
      // whatever getMissingProxyClassException returns for that class.
      throw getMissingProxyClassException(clazz);
    }
  }

  /**
   * Maps a model class to a fixed string literal, one per branch. Each literal matches the Java
   * simple name of its class, for example EventFlagRealm for the sixth branch.
   */
  @Override
  public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
    // Checked first, as in createColumnInfo, so the literals below are only returned for arguments
    // the base class accepts.
    checkClass(clazz);

    if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventUserRealm.class)) {
      return "EventUserRealm";
    } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventContextRealm.class)) {
      return "EventContextRealm";
    } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventRealm.class)) {
      return "EventRealm";
    } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventSenderRealm.class)) {
      return "EventSenderRealm";
    } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventParamRealm.class)) {
      return "EventParamRealm";
    } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventFlagRealm.class)) {
      return "EventFlagRealm";
    } else {
      throw getMissingProxyClassException(clazz);
    }
  }

  /**
   * Creates a managed object of type clazz that is bound to the given row. Because each proxy is
   * constructed with no arguments, the realm, row, column info, default-value flag and excluded
   * fields are handed over through the shared object context instead. That is why the context is
   * set before construction and cleared afterwards.
   */
  @Override
  public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
    // One context object is fetched and used for this whole call; set and clear both act on it.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    try {
      // The raw baseRealm argument is cast to BaseRealm here, inside the try block. If the cast
      // fails, the finally block still runs clear.
      objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
      // checkClass runs after the context is set but still inside the try block. An exception from
      // it, or from the final else, still triggers clear, so no stale row or column info remains
      // in the context.
      checkClass(clazz);

      if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventUserRealm.class)) {
        // clazz.cast returns the proxy typed as E. The cast succeeds because clazz equals the
        // model class checked in this branch, and the proxy's type is accepted as that class.
        return clazz.cast(new io.realm.com_zensavo_moddatatracking_data_local_beans_EventUserRealmRealmProxy());
      } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventContextRealm.class)) {
        return clazz.cast(new io.realm.com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxy());
      } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventRealm.class)) {
        return clazz.cast(new io.realm.com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxy());
      } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventSenderRealm.class)) {
        return clazz.cast(new io.realm.com_zensavo_moddatatracking_data_local_beans_EventSenderRealmRealmProxy());
      } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventParamRealm.class)) {
        return clazz.cast(new io.realm.com_zensavo_moddatatracking_data_local_beans_EventParamRealmRealmProxy());
      } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventFlagRealm.class)) {
        return clazz.cast(new io.realm.com_zensavo_moddatatracking_data_local_beans_EventFlagRealmRealmProxy());
      } else {
        throw getMissingProxyClassException(clazz);
      }
    } finally {
      // Runs on every exit path, whether the method returns normally or throws, so the values set
      // above apply only to the proxy built in this call.
      objectContext.clear();
    }
  }

  /**
   * Returns the shared unmodifiable set itself rather than a copy. Every caller sees the same six
   * classes.
   */
  @Override
  public Set<Class<? extends RealmModel>> getModelClasses() {
    return MODEL_CLASSES;
  }

  /**
   * Copies obj into the realm, or updates an existing row when update is true, and returns the
   * managed result. The model class is found from the object instead of from an argument: a
   * proxy's superclass is the model class, and a plain instance's own class is used as is. For
   * example, a managed EventRealm proxy gives getSuperclass() == EventRealm, which selects the
   * third branch. The cache and flags are passed unchanged to the proxy.
   */
  @Override
  public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // This cast is correct because obj is either
    // generated by RealmProxy or the original type extending directly from RealmObject
    @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

    // The column info comes from the realm's schema for this model class. It is cast to the
    // proxy's own ColumnInfo subtype, which is the type the proxy's copyOrUpdate signature
    // requires.
    if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventUserRealm.class)) {
      return clazz.cast(io.realm.com_zensavo_moddatatracking_data_local_beans_EventUserRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_zensavo_moddatatracking_data_local_beans_EventUserRealmRealmProxy.EventUserRealmColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.moddatatracking.data.local.beans.EventUserRealm.class), (com.zensavo.moddatatracking.data.local.beans.EventUserRealm) obj, update, cache, flags));
    } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventContextRealm.class)) {
      return clazz.cast(io.realm.com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxy.EventContextRealmColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.moddatatracking.data.local.beans.EventContextRealm.class), (com.zensavo.moddatatracking.data.local.beans.EventContextRealm) obj, update, cache, flags));
    } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventRealm.class)) {
      return clazz.cast(io.realm.com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxy.EventRealmColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.moddatatracking.data.local.beans.EventRealm.class), (com.zensavo.moddatatracking.data.local.beans.EventRealm) obj, update, cache, flags));
    } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventSenderRealm.class)) {
      return clazz.cast(io.realm.com_zensavo_moddatatracking_data_local_beans_EventSenderRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_zensavo_moddatatracking_data_local_beans_EventSenderRealmRealmProxy.EventSenderRealmColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.moddatatracking.data.local.beans.EventSenderRealm.class), (com.zensavo.moddatatracking.data.local.beans.EventSenderRealm) obj, update, cache, flags));
    } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventParamRealm.class)) {
      return clazz.cast(io.realm.com_zensavo_moddatatracking_data_local_beans_EventParamRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_zensavo_moddatatracking_data_local_beans_EventParamRealmRealmProxy.EventParamRealmColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.moddatatracking.data.local.beans.EventParamRealm.class), (com.zensavo.moddatatracking.data.local.beans.EventParamRealm) obj, update, cache, flags));
    } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventFlagRealm.class)) {
      return clazz.cast(io.realm.com_zensavo_moddatatracking_data_local_beans_EventFlagRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_zensavo_moddatatracking_data_local_beans_EventFlagRealmRealmProxy.EventFlagRealmColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.moddatatracking.data.local.beans.EventFlagRealm.class), (com.zensavo.moddatatracking.data.local.beans.EventFlagRealm) obj, update, cache, flags));
    } else {
      // No checkClass call comes before this chain. A runtime class that is not one of the six
      // goes straight to the missing-proxy exception.
      throw getMissingProxyClassException(clazz);
    }
  }

  /**
   * Inserts a single object through its proxy, with no managed object returned. The model class is
   * resolved from the object the same way as in copyOrUpdate. The cache, whose values are Long, is
   * passed through so the proxy can share it with any objects it reaches from this one.
   */
  @Override
  public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
    // This cast is correct because object is either
    // generated by RealmProxy or the original type extending directly from RealmObject
    @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

    // Each branch casts object to its model type before the call. The cast matches because clazz
    // was taken from the object itself.
    if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventUserRealm.class)) {
      io.realm.com_zensavo_moddatatracking_data_local_beans_EventUserRealmRealmProxy.insert(realm, (com.zensavo.moddatatracking.data.local.beans.EventUserRealm) object, cache);
    } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventContextRealm.class)) {
      io.realm.com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxy.insert(realm, (com.zensavo.moddatatracking.data.local.beans.EventContextRealm) object, cache);
    } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventRealm.class)) {
      io.realm.com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxy.insert(realm, (com.zensavo.moddatatracking.data.local.beans.EventRealm) object, cache);
    } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventSenderRealm.class)) {
      io.realm.com_zensavo_moddatatracking_data_local_beans_EventSenderRealmRealmProxy.insert(realm, (com.zensavo.moddatatracking.data.local.beans.EventSenderRealm) object, cache);
    } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventParamRealm.class)) {
      io.realm.com_zensavo_moddatatracking_data_local_beans_EventParamRealmRealmProxy.insert(realm, (com.zensavo.moddatatracking.data.local.beans.EventParamRealm) object, cache);
    } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventFlagRealm.class)) {
      io.realm.com_zensavo_moddatatracking_data_local_beans_EventFlagRealmRealmProxy.insert(realm, (com.zensavo.moddatatracking.data.local.beans.EventFlagRealm) object, cache);
    } else {
      throw getMissingProxyClassException(clazz);
    }
  }

  /**
   * Inserts a whole collection through one proxy. The class of the first element picks the proxy,
   * so the collection is expected to hold a single model class. One cache is created here and
   * shared by every insert call in this method.
   */
  @Override
  public void insert(Realm realm, Collection<? extends RealmModel> objects) {
    // A single iterator is shared by the first-element insert and the bulk insert below. This is
    // what keeps the first element from being inserted twice.
    Iterator<? extends RealmModel> iterator = objects.iterator();
    RealmModel object = null;
    // The cache's initial capacity is the collection size, so one entry per element fits without
    // resizing.
    Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
    // An empty collection skips everything. No insert runs, no exception is thrown, and the new
    // cache is simply discarded.
    if (iterator.hasNext()) {
      //  access the first element to figure out the clazz for the routing below
      object = iterator.next();
      // This cast is correct because object is either
      // generated by RealmProxy or the original type extending directly from RealmObject
      @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

      // The first element is inserted on its own, through the single-object overload, using the
      // cache created above.
      if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventUserRealm.class)) {
        io.realm.com_zensavo_moddatatracking_data_local_beans_EventUserRealmRealmProxy.insert(realm, (com.zensavo.moddatatracking.data.local.beans.EventUserRealm) object, cache);
      } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventContextRealm.class)) {
        io.realm.com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxy.insert(realm, (com.zensavo.moddatatracking.data.local.beans.EventContextRealm) object, cache);
      } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventRealm.class)) {
        io.realm.com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxy.insert(realm, (com.zensavo.moddatatracking.data.local.beans.EventRealm) object, cache);
      } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventSenderRealm.class)) {
        io.realm.com_zensavo_moddatatracking_data_local_beans_EventSenderRealmRealmProxy.insert(realm, (com.zensavo.moddatatracking.data.local.beans.EventSenderRealm) object, cache);
      } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventParamRealm.class)) {
        io.realm.com_zensavo_moddatatracking_data_local_beans_EventParamRealmRealmProxy.insert(realm, (com.zensavo.moddatatracking.data.local.beans.EventParamRealm) object, cache);
      } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventFlagRealm.class)) {
        io.realm.com_zensavo_moddatatracking_data_local_beans_EventFlagRealmRealmProxy.insert(realm, (com.zensavo.moddatatracking.data.local.beans.EventFlagRealm) object, cache);
      } else {
        // The class is checked against the six only by this chain. An unknown first element throws
        // here, before any other element is touched.
        throw getMissingProxyClassException(clazz);
      }
      // This is only true when the collection has two or more elements. For example, with three
      // EventParamRealm objects, the first was inserted above, and the iterator overload now
      // receives elements two and three. With one element, this branch is skipped.
      if (iterator.hasNext()) {
        if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventUserRealm.class)) {
          // The iterator is passed on, already advanced past the first element. The proxy
          // continues from there, using the same cache as the first insert.
          io.realm.com_zensavo_moddatatracking_data_local_beans_EventUserRealmRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventContextRealm.class)) {
          io.realm.com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventRealm.class)) {
          io.realm.com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventSenderRealm.class)) {
          io.realm.com_zensavo_moddatatracking_data_local_beans_EventSenderRealmRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventParamRealm.class)) {
          io.realm.com_zensavo_moddatatracking_data_local_beans_EventParamRealmRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventFlagRealm.class)) {
          io.realm.com_zensavo_moddatatracking_data_local_beans_EventFlagRealmRealmProxy.insert(realm, iterator, cache);
        } else {
          throw getMissingProxyClassException(clazz);
        }
      }
    }
  }

  /**
   * Works like the single-object insert, but forwards to each proxy's insertOrUpdate, so an object
   * that matches an existing row updates it instead of being inserted anew. The class is again
   * taken from the object or, for a proxy, from its superclass.
   */
  @Override
  public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
    // This cast is correct because obj is either
    // generated by RealmProxy or the original type extending directly from RealmObject
    @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

    // Branch order and casts mirror insert. Only the proxy method that is called differs.
    if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventUserRealm.class)) {
      io.realm.com_zensavo_moddatatracking_data_local_beans_EventUserRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.moddatatracking.data.local.beans.EventUserRealm) obj, cache);
    } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventContextRealm.class)) {
      io.realm.com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.moddatatracking.data.local.beans.EventContextRealm) obj, cache);
    } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventRealm.class)) {
      io.realm.com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.moddatatracking.data.local.beans.EventRealm) obj, cache);
    } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventSenderRealm.class)) {
      io.realm.com_zensavo_moddatatracking_data_local_beans_EventSenderRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.moddatatracking.data.local.beans.EventSenderRealm) obj, cache);
    } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventParamRealm.class)) {
      io.realm.com_zensavo_moddatatracking_data_local_beans_EventParamRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.moddatatracking.data.local.beans.EventParamRealm) obj, cache);
    } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventFlagRealm.class)) {
      io.realm.com_zensavo_moddatatracking_data_local_beans_EventFlagRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.moddatatracking.data.local.beans.EventFlagRealm) obj, cache);
    } else {
      throw getMissingProxyClassException(clazz);
    }
  }

  /**
   * Handles a collection the same way as the collection insert: the first element's class routes
   * the whole collection, and one cache, sized to the collection, is shared by all calls.
   */
  @Override
  public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
    Iterator<? extends RealmModel> iterator = objects.iterator();
    RealmModel object = null;
    Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
    // An empty collection does nothing and throws nothing, just as in the collection insert.
    if (iterator.hasNext()) {
      //  access the first element to figure out the clazz for the routing below
      object = iterator.next();
      // This cast is correct because object is either
      // generated by RealmProxy or the original type extending directly from RealmObject
      @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

      if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventUserRealm.class)) {
        io.realm.com_zensavo_moddatatracking_data_local_beans_EventUserRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.moddatatracking.data.local.beans.EventUserRealm) object, cache);
      } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventContextRealm.class)) {
        io.realm.com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.moddatatracking.data.local.beans.EventContextRealm) object, cache);
      } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventRealm.class)) {
        io.realm.com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.moddatatracking.data.local.beans.EventRealm) object, cache);
      } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventSenderRealm.class)) {
        io.realm.com_zensavo_moddatatracking_data_local_beans_EventSenderRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.moddatatracking.data.local.beans.EventSenderRealm) object, cache);
      } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventParamRealm.class)) {
        io.realm.com_zensavo_moddatatracking_data_local_beans_EventParamRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.moddatatracking.data.local.beans.EventParamRealm) object, cache);
      } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventFlagRealm.class)) {
        io.realm.com_zensavo_moddatatracking_data_local_beans_EventFlagRealmRealmProxy.insertOrUpdate(realm, (com.zensavo.moddatatracking.data.local.beans.EventFlagRealm) object, cache);
      } else {
        throw getMissingProxyClassException(clazz);
      }
      // Passes the partly consumed iterator to the bulk insertOrUpdate, but only when at least a
      // second element exists. The first element has already been handled by the call above.
      if (iterator.hasNext()) {
        if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventUserRealm.class)) {
          io.realm.com_zensavo_moddatatracking_data_local_beans_EventUserRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventContextRealm.class)) {
          io.realm.com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventRealm.class)) {
          io.realm.com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventSenderRealm.class)) {
          io.realm.com_zensavo_moddatatracking_data_local_beans_EventSenderRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventParamRealm.class)) {
          io.realm.com_zensavo_moddatatracking_data_local_beans_EventParamRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventFlagRealm.class)) {
          io.realm.com_zensavo_moddatatracking_data_local_beans_EventFlagRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else {
          throw getMissingProxyClassException(clazz);
        }
      }
    }
  }

  /**
   * Builds or updates an object of type clazz from an already parsed JSONObject. The update flag
   * is passed to the proxy unchanged, and JSONException from the proxy propagates to the caller.
   */
  @Override
  public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
      throws JSONException {
    // As in createColumnInfo, clazz is checked first. The first branch whose class equals clazz is
    // chosen.
    checkClass(clazz);

    if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventUserRealm.class)) {
      return clazz.cast(io.realm.com_zensavo_moddatatracking_data_local_beans_EventUserRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
    } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventContextRealm.class)) {
      return clazz.cast(io.realm.com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
    } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventRealm.class)) {
      return clazz.cast(io.realm.com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
    } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventSenderRealm.class)) {
      return clazz.cast(io.realm.com_zensavo_moddatatracking_data_local_beans_EventSenderRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
    } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventParamRealm.class)) {
      return clazz.cast(io.realm.com_zensavo_moddatatracking_data_local_beans_EventParamRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
    } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventFlagRealm.class)) {
      return clazz.cast(io.realm.com_zensavo_moddatatracking_data_local_beans_EventFlagRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
    } else {
      throw getMissingProxyClassException(clazz);
    }
  }

  /**
   * Creates an object of type clazz by reading from an android.util.JsonReader stream instead of a
   * parsed object. IOException from reading propagates to the caller, and the reader is handed to
   * exactly one proxy.
   */
  @Override
  public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
      throws IOException {
    // The check runs before any proxy touches the reader. A rejected class therefore leaves the
    // stream unread.
    checkClass(clazz);

    if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventUserRealm.class)) {
      return clazz.cast(io.realm.com_zensavo_moddatatracking_data_local_beans_EventUserRealmRealmProxy.createUsingJsonStream(realm, reader));
    } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventContextRealm.class)) {
      return clazz.cast(io.realm.com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxy.createUsingJsonStream(realm, reader));
    } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventRealm.class)) {
      return clazz.cast(io.realm.com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxy.createUsingJsonStream(realm, reader));
    } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventSenderRealm.class)) {
      return clazz.cast(io.realm.com_zensavo_moddatatracking_data_local_beans_EventSenderRealmRealmProxy.createUsingJsonStream(realm, reader));
    } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventParamRealm.class)) {
      return clazz.cast(io.realm.com_zensavo_moddatatracking_data_local_beans_EventParamRealmRealmProxy.createUsingJsonStream(realm, reader));
    } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventFlagRealm.class)) {
      return clazz.cast(io.realm.com_zensavo_moddatatracking_data_local_beans_EventFlagRealmRealmProxy.createUsingJsonStream(realm, reader));
    } else {
      throw getMissingProxyClassException(clazz);
    }
  }

  /**
   * Produces an unmanaged copy of a managed object, following references down to maxDepth levels.
   * Because the class is taken from getSuperclass() alone, realmObject must be a proxy. A plain
   * model instance has a superclass that equals none of the six classes and ends at the exception.
   */
  @Override
  public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // realmObject is a generated proxy, so its superclass is the model class
    @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

    if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventUserRealm.class)) {
      // Each branch starts the copy at depth 0 with the caller's maxDepth as the limit. With
      // maxDepth 0, only the starting level is within range. The cache is passed on as given.
      return clazz.cast(io.realm.com_zensavo_moddatatracking_data_local_beans_EventUserRealmRealmProxy.createDetachedCopy((com.zensavo.moddatatracking.data.local.beans.EventUserRealm) realmObject, 0, maxDepth, cache));
    } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventContextRealm.class)) {
      return clazz.cast(io.realm.com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxy.createDetachedCopy((com.zensavo.moddatatracking.data.local.beans.EventContextRealm) realmObject, 0, maxDepth, cache));
    } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventRealm.class)) {
      return clazz.cast(io.realm.com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxy.createDetachedCopy((com.zensavo.moddatatracking.data.local.beans.EventRealm) realmObject, 0, maxDepth, cache));
    } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventSenderRealm.class)) {
      return clazz.cast(io.realm.com_zensavo_moddatatracking_data_local_beans_EventSenderRealmRealmProxy.createDetachedCopy((com.zensavo.moddatatracking.data.local.beans.EventSenderRealm) realmObject, 0, maxDepth, cache));
    } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventParamRealm.class)) {
      return clazz.cast(io.realm.com_zensavo_moddatatracking_data_local_beans_EventParamRealmRealmProxy.createDetachedCopy((com.zensavo.moddatatracking.data.local.beans.EventParamRealm) realmObject, 0, maxDepth, cache));
    } else if (clazz.equals(com.zensavo.moddatatracking.data.local.beans.EventFlagRealm.class)) {
      return clazz.cast(io.realm.com_zensavo_moddatatracking_data_local_beans_EventFlagRealmRealmProxy.createDetachedCopy((com.zensavo.moddatatracking.data.local.beans.EventFlagRealm) realmObject, 0, maxDepth, cache));
    } else {
      // Reached both for an unknown model class and for a realmObject that is not a proxy.
      throw getMissingProxyClassException(clazz);
    }
  }

  /**
   * Returns true every time; the value does not depend on any state or argument.
   */
  @Override
  public boolean transformerApplied() {
    return true;
  }
}
