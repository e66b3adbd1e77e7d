/*
 * Answers questions about the kitchenware list from RecipesApi: which entries are selectable or
 * selected, their distinct keys, the entries of one appliance group or appliance id, and whether
 * the selection matches a set of user favorites. The api is looked up once through Koin, and each
 * query calls getKitchenware() again, so results follow the current list. Filters build new
 * HashSets, so entries equal by key and appliance group collapse into one.
 */
package com.zensavo.modrecipes.api.beans;

import android.text.TextUtils;

import com.zensavo.modrecipes.api.RecipesApi;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.koin.java.KoinJavaComponent;

public class KitchenwareHelpers {

    private RecipesApi mRecipesApi;

    public KitchenwareHelpers() {
        // KoinJavaComponent.get fails if no RecipesApi is registered, so Koin must be started
        // before this class is built.
        mRecipesApi = KoinJavaComponent.get(RecipesApi.class);
    }

    /**
     * Keeps the selectable keys not in userFavorites and checks that they equal the keys of the
     * selected selectable entries. Example: selectable {A,B,C} with favorites {A} leaves {B,C};
     * selected {B,C} gives true, selected {A,B} gives false. A null userFavorites removes nothing.
     */
    public boolean doSelectedKitchenwareMatchWithUserOnes(Set<String> userFavorites) {
        Set<Kitchenware> selectableKitchenwareList = getSelectableKitchenware(mRecipesApi.getKitchenware());
        Set<String> selectableKitchenwareKeys = getKeys(selectableKitchenwareList);

        if (userFavorites != null) {
            // removeAll changes only the fresh set built by getKeys, not the api's list.
            selectableKitchenwareKeys.removeAll(userFavorites);
        }

        Set<Kitchenware> selectedKitchenwareList = getSelectedKitchenware(selectableKitchenwareList);
        Set<String> selectedKitchenwareKeys = getKeys(selectedKitchenwareList);
        return areSetEquals(selectableKitchenwareKeys, selectedKitchenwareKeys);
    }

    private boolean areSetEquals(Set<String> firstSetString, Set<String> secondSetString) {
        // If both are null, return true
        if (firstSetString == null && secondSetString == null) {
            return true;
        }

        // If either list is null or if the length don't match return, false.
        if ((firstSetString == null || secondSetString == null) || (firstSetString
                .size() != secondSetString.size())) {
            return false;
        }

        for (String firstString : firstSetString) {
            if (!secondSetString.contains(firstString)) {
                return false;
            }
        }
        return true;
    }

    public Set<Kitchenware> getSelectedKitchenware(Set<Kitchenware> kitchenwareSet) {
        return getKitchenwareFromSelected(kitchenwareSet, true);
    }

    public Set<Kitchenware> getSelectableKitchenware(Set<Kitchenware> kitchenwareSet) {
        return getKitchenwareFromSelectable(kitchenwareSet, true);
    }

    /**
     * Counts distinct keys, not entries: selectable (k1,g1), (k1,g2), (k2,g1) give keys {k1,k2}
     * and a count of 2.
     */
    public int getUniqueByKeySelectableKitchenwareCount() {
        Set<Kitchenware> selectableKitchenwareSet = getSelectableKitchenware(mRecipesApi.getKitchenware());
        Set<String> selectableKitchenwareKeys = getKeys(selectableKitchenwareSet);
        return selectableKitchenwareKeys.size();
    }

    public boolean hasAtLeastOneSelectableKitchenware() {
        return getUniqueByKeySelectableKitchenwareCount() > 0;
    }

    /**
     * Duplicate keys collapse in the HashSet, and a null key is kept as one null element.
     */
    public Set<String> getKeys(Set<Kitchenware> kitchenwareSet) {
        Set<String> kitchenwareKeys = new HashSet<>();
        for (Kitchenware kitchenware : kitchenwareSet) {
            kitchenwareKeys.add(kitchenware.getKey());
        }
        return kitchenwareKeys;
    }

    public Set<Kitchenware> getKitchenwareFromApplianceGroup(String applianceGroup) {
        Set<Kitchenware> kitchenwareSet = new HashSet<>();

        // A null or empty group returns an empty set without reading the api.
        if (TextUtils.isEmpty(applianceGroup)) {
            return kitchenwareSet;
        }

        for (Kitchenware kitchenware : mRecipesApi.getKitchenware()) {
            if (kitchenware.getApplianceGroup().equalsIgnoreCase(applianceGroup)) {
                kitchenwareSet.add(kitchenware);
            }
        }
        return kitchenwareSet;
    }

    public List<Kitchenware> getSelectedKitchenwareFromApplianceId(String applianceId) {
        List<Kitchenware> kitchenwareList = new ArrayList<>();

        if (TextUtils.isEmpty(applianceId)) {
            return kitchenwareList;
        }

        // Filters on the selected flag only, not on selectable; the list follows HashSet
        // iteration, so its order is not defined.
        for (Kitchenware kitchenware : getSelectedKitchenware(mRecipesApi.getKitchenware())) {
            // Calling equalsIgnoreCase on the argument means entries with a null appliance id
            // simply do not match.
            if (applianceId.equalsIgnoreCase(kitchenware.getApplianceId())) {
                kitchenwareList.add(kitchenware);
            }
        }
        return kitchenwareList;
    }

    /**
     * Keeps entries whose selected flag equals isSelected; the public wrappers pass only true.
     */
    private Set<Kitchenware> getKitchenwareFromSelected(Set<Kitchenware> kitchenwareSet,
                                                        boolean isSelected) {
        Set<Kitchenware> selectedQuantitySet = new HashSet<>();
        for (Kitchenware kitchenware : kitchenwareSet) {
            if (kitchenware.isSelected() == isSelected) {
                selectedQuantitySet.add(kitchenware);
            }
        }
        return selectedQuantitySet;
    }

    private Set<Kitchenware> getKitchenwareFromSelectable(Set<Kitchenware> kitchenwareSet,
                                                          boolean isSelectable) {
        Set<Kitchenware> selectableQuantitySet = new HashSet<>();
        for (Kitchenware kitchenware : kitchenwareSet) {
            if (kitchenware.isSelectable() == isSelectable) {
                selectableQuantitySet.add(kitchenware);
            }
        }
        return selectableQuantitySet;
    }
}
