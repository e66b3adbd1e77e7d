/*
 * Serves content items from a local Realm database and replaces them when new contents arrive.
 * Each read method opens a Realm from ContentApi and builds a RealmQuery on ContentObject from
 * whichever arguments are non-null. It passes the results to the callback and only then closes the
 * Realm. The enum overloads forward the enum name to the String variants, and getContentsByType
 * forwards with a null domain. saveContents does the writing: in one transaction, for each map key
 * it deletes the stored items of that content type with their dependent media, tags and
 * appliances, then inserts or updates the new list.
 */
package com.zensavo.mod.content.data.local;

import android.util.Log;

import com.zensavo.mod.content.api.ContentApi;
import com.zensavo.mod.content.data.ContentDataSource;
import com.zensavo.mod.content.data.model.ContentObject;
import com.zensavo.mod.content.data.model.ContentType;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ContentLocalDataSource implements ContentDataSource {
    private static final String TAG = ContentLocalDataSource.class.getSimpleName();

    /**
     * The two arrays are paired by index, so both must keep the same length: results are sorted by
     * domain, then order, then title, each ascending.
     */
    private static final String[] SORT_FIELD_NAMES = new String[]{ContentObject.DOMAIN, ContentObject.ORDER, ContentObject.TITLE};
    private static final Sort[] SORT_ORDER = new Sort[]{Sort.ASCENDING, Sort.ASCENDING, Sort.ASCENDING};

    /**
     * Must run inside an open write transaction, which saveContents provides. With a type, it
     * deletes only the items whose contentType equals it. With a null type, or when that deletion
     * throws UnsupportedOperationException, it empties the whole Realm, every model class
     * included.
     */
    private static void cleanDatabase(Realm realm, String type) {
        if (type != null) {
            try {
                // delete dependent objects: resource medias, their tags and appliances
                RealmQuery<ContentObject> query = realm.where(ContentObject.class);
                query.equalTo(ContentObject.CONTENT_TYPE, type);
                RealmResults<ContentObject> result = query.findAll();
                // Dependencies go first because their media and appliance lists cannot be reached
                // once deleteAllFromRealm has removed the owning items.
                for (ContentObject object : result) {
                    object.deleteDependencies();
                }
                result.deleteAllFromRealm();
            } catch (UnsupportedOperationException e) {
                Log.w(TAG, "cleanDatabase: Deleting content type object cannot be performed. All data will be deleted.", e);
                realm.deleteAll();
            }
        } else {
            realm.deleteAll();
        }
    }

    @Override
    public void getContentsByType(ContentType contentType, String type, List<String> appliances,
                                  LoadContentsCallback callback) {
        getContentsByType(contentType.name(), type, appliances, callback);
    }

    @Override
    public void getContentsByType(String contentType, String type, List<String> appliances, LoadContentsCallback callback) {
        getContentsByTypeAndDomain(contentType, null, type, appliances, callback);
    }

    @Override
    public void getContentsByTypes(List<ContentType> contentTypes, String hierarchicalPnnsGroup, LoadContentsCallback callback) {
        // Builds one OR term per requested type. Example: [FAQ, PNNS_DETAILS] with group "g" gives
        // contentType == "FAQ" OR (contentType == "PNNS_DETAILS" AND hierarchicalPnnsGroup ==
        // "g"). A null or empty list adds no filter, so every stored item is returned.
        Realm realm = ContentApi.getInstance().getRealm();
        RealmQuery<ContentObject> query = realm.where(ContentObject.class);
        if (contentTypes != null) {
            boolean first = true;
            for (ContentType contentType : contentTypes) {
                // or() goes before every term except the first, so the chain never starts with a
                // dangling operator.
                if (!first) {
                    query.or();
                }
                first = false;
                if (contentType == ContentType.PNNS_DETAILS && hierarchicalPnnsGroup != null) {
                    query.beginGroup();
                    query.equalTo(ContentObject.CONTENT_TYPE, contentType.name());
                    query.and();
                    query.equalTo(ContentObject.HIERARCHICAL_PNNS_GROUP, hierarchicalPnnsGroup);
                    query.endGroup();
                } else {
                    query.equalTo(ContentObject.CONTENT_TYPE, contentType.name());
                }
            }
        }
        callback.onContentsLoaded(query.sort(SORT_FIELD_NAMES, SORT_ORDER).findAll());
        realm.close();
    }

    @Override
    public void getContentsByTypeAndDomain(ContentType contentType, String domain, String type,
                                           List<String> appliances, LoadContentsCallback callback) {
        getContentsByTypeAndDomain(contentType.name(), domain, type, appliances, callback);
    }

    @Override
    public void getContentsByTypeAndDomain(String contentType, String domain, String type,
                                           List<String> appliances, LoadContentsCallback callback) {
        // A non-null type wins and contentType is then ignored; domain is ANDed on top. The
        // appliance alternatives are ORed inside their own group. A null or empty appliance list
        // adds no appliance filter.
        Realm realm = ContentApi.getInstance().getRealm();
        RealmQuery<ContentObject> query = realm.where(ContentObject.class);
        if (type != null) {
            query.equalTo(ContentObject.TYPE, type);
        } else if (contentType != null) {
            query.equalTo(ContentObject.CONTENT_TYPE, contentType);
        }
        if (domain != null) {
            query.equalTo(ContentObject.DOMAIN, domain);
        }
        if (appliances != null && !appliances.isEmpty()) {
            // group the appliance alternatives so they do not bypass the filters above
            query.beginGroup();
            boolean first = true;
            for (String appliance : appliances) {
                if (!first) {
                    query.or();
                }
                // A link query into the ContentRealmString list: an item matches when any of its
                // appliances has a val equal to this appliance.
                query.equalTo("appliances.val", appliance);
                first = false;
            }
            query.endGroup();
        }
        callback.onContentsLoaded(query.sort(SORT_FIELD_NAMES, SORT_ORDER).findAll());
        realm.close();
    }

    @Override
    public void getContentById(String id, GetContentCallback callback) {
        Realm realm = ContentApi.getInstance().getRealm();
        RealmQuery<ContentObject> query = realm.where(ContentObject.class);
        // A null id leaves the query unfiltered, so findFirst yields the first stored item, or
        // null when the table is empty.
        if (id != null) {
            query.equalTo(ContentObject.ID, id);
        }
        callback.onContentLoaded(query.findFirst());
        realm.close();
    }

    @Override
    public void getSonContents(String parentId, LoadContentsCallback callback) {
        Realm realm = ContentApi.getInstance().getRealm();
        RealmQuery<ContentObject> query = realm.where(ContentObject.class);
        // With a null parentId the first stored item is taken as the parent.
        if (parentId != null) {
            query.equalTo(ContentObject.ID, parentId);
        }
        ContentObject result = query.findFirst();
        if (result != null) {
            // Children use the same sort as the other queries. An unknown parent yields an empty
            // list rather than null.
            callback.onContentsLoaded(result.getSonContents().sort(SORT_FIELD_NAMES, SORT_ORDER));
        } else {
            callback.onContentsLoaded(Collections.<ContentObject>emptyList());
        }
        realm.close();
    }

    @Override
    public void getContentDetail(String contentId, GetContentCallback callback) {
        Realm realm = ContentApi.getInstance().getRealm();
        RealmQuery<ContentObject> query = realm.where(ContentObject.class);
        // Same lookup as getContentById, including the unfiltered fallback for a null id.
        if (contentId != null) {
            query.equalTo(ContentObject.ID, contentId);
        }
        callback.onContentLoaded(query.findFirst());
        realm.close();
    }

    public void saveContents(Map<String, List<ContentObject>> contentsByType) {
        // Each key is a content type. Stored items of that type that are missing from the new list
        // disappear, a null key wipes everything, and copyToRealmOrUpdate replaces items by their
        // primary key id. All deletes and inserts commit together.
        Realm realm = ContentApi.getInstance().getRealm();
        realm.beginTransaction();
        for (Map.Entry<String, List<ContentObject>> entry : contentsByType.entrySet()) {
            cleanDatabase(realm, entry.getKey());
            realm.copyToRealmOrUpdate(entry.getValue());
        }
        realm.commitTransaction();
        realm.close();
    }
}
