package com.zensavo.modrecipes.api.utils;

import io.realm.RealmList;

import java.util.List;

/**
 * With Realm, when a class has a list of element they need to be stored in a specific RealmList
 * instead of a conventional Java list.
 */
public class RealmUtils {

    private RealmUtils() {
        // Prevent instantiation
    }

    /**
     * Transform a list to a RealmList.
     *
     * @param list The list to transform.
     * @return A RealmList with the same values.
     */
    public static <T> RealmList<T> transformListToRealmList(List<T> list) {
        RealmList<T> realmList = new RealmList<>();
        // A null input yields an empty RealmList, so callers always get a non-null list.
        if (list != null) {
            realmList.addAll(list);
        }
        return realmList;
    }
}
