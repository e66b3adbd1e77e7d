/*
 * Converts between the server's DcpProfile and the Realm-persisted Profile. The incoming direction
 * copies every field and turns the string lists of excluded foods and classifications into wrapper
 * objects. The outgoing direction has two forms: one leaves out the person fields that go to
 * SalesForce, and the full form calls it and then adds those fields back. Lists are copied into
 * new containers, but the elements they hold are shared with the source.
 */
package com.zensavo.mod.user.data.model.mapper;

import com.zensavo.mod.user.beans.DcpProfile;
import com.zensavo.mod.user.data.model.Account;
import com.zensavo.mod.user.data.model.Classification;
import com.zensavo.mod.user.data.model.ExcludedFood;
import com.zensavo.mod.user.data.model.Preference;
import com.zensavo.mod.user.data.model.Profile;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts between the DCP profile exchanged with the server and the profile kept locally.
 */
public final class ProfileMapper {

    private ProfileMapper() {
    }

    /**
     * @return the local profile holding every field of the DCP profile, null for a null one.
     */
    public static Profile transform(DcpProfile dcpProfile) {
        if (dcpProfile == null) {
            return null;
        }
        Profile profile = new Profile();
        // Identifier, address and household are set as they come, not copied here, so the new
        // profile refers to whatever objects the DCP profile returns.
        profile.setIdentifier(dcpProfile.getIdentifier());
        profile.setFirstName(dcpProfile.getFirstName());
        profile.setLastName(dcpProfile.getLastName());
        profile.setNickname(dcpProfile.getNickname());
        profile.setBirthdate(dcpProfile.getBirthdate());
        profile.setGender(dcpProfile.getGender());
        profile.setMaritalSituation(dcpProfile.getMaritalSituation());
        profile.setLang(dcpProfile.getLang());
        profile.setHomePhone(dcpProfile.getHomePhone());
        profile.setEmail(dcpProfile.getEmail());
        profile.setPassword(dcpProfile.getPassword());
        profile.setAddress(dcpProfile.getAddress());
        profile.setModificationDate(dcpProfile.getModificationDate());
        profile.setMarket(dcpProfile.getMarket());
        profile.setStaff(dcpProfile.isStaff());
        profile.setHousehold(dcpProfile.getHousehold());
        // toRealmList turns null into an empty list, so accounts and preferences are never null on
        // a profile built here.
        profile.setAccounts(toRealmList(dcpProfile.getAccounts()));
        profile.setPreferences(toRealmList(dcpProfile.getPreferences()));
        RealmList<ExcludedFood> excludedFoods = new RealmList<>();
        if (dcpProfile.getExcludedFoods() != null) {
            for (String food : dcpProfile.getExcludedFoods()) {
                // Each string becomes one ExcludedFood, in the same order, with duplicates kept.
                excludedFoods.add(new ExcludedFood(food));
            }
        }
        profile.setExcludedFoods(excludedFoods);
        RealmList<Classification> classifications = new RealmList<>();
        if (dcpProfile.getClassifications() != null) {
            for (String classification : dcpProfile.getClassifications()) {
                classifications.add(new Classification(classification));
            }
        }
        profile.setClassifications(classifications);
        return profile;
    }

    /**
     * @return the DCP profile holding every field of the local profile, null for a null one.
     */
    public static DcpProfile transformToDcpProfile(Profile profile) {
        // Building on the reduced form keeps one copy of the shared fields. The six person fields
        // are then added, so both forms agree on everything else.
        DcpProfile dcpProfile = transformToDcpProfileWithoutSFParameters(profile);
        // dcpProfile is null only when profile is null, which is how a null input reaches the
        // return unchanged.
        if (dcpProfile != null) {
            dcpProfile.setFirstName(profile.getFirstName());
            dcpProfile.setLastName(profile.getLastName());
            dcpProfile.setNickname(profile.getNickname());
            dcpProfile.setBirthdate(profile.getBirthdate());
            dcpProfile.setGender(profile.getGender());
            dcpProfile.setEmail(profile.getEmail());
        }
        return dcpProfile;
    }

    /**
     * @return the DCP profile without the person fields SalesForce owns (names, nickname, birth date,
     * gender, email), which are sent to SalesForce instead; null for a null profile.
     */
    public static DcpProfile transformToDcpProfileWithoutSFParameters(Profile profile) {
        if (profile == null) {
            return null;
        }
        DcpProfile dcpProfile = new DcpProfile();
        dcpProfile.setIdentifier(profile.getIdentifier());
        dcpProfile.setMaritalSituation(profile.getMaritalSituation());
        dcpProfile.setLang(profile.getLang());
        dcpProfile.setHomePhone(profile.getHomePhone());
        dcpProfile.setPassword(profile.getPassword());
        dcpProfile.setAddress(profile.getAddress());
        dcpProfile.setModificationDate(profile.getModificationDate());
        dcpProfile.setMarket(profile.getMarket());
        dcpProfile.setIsStaff(profile.isStaff());
        dcpProfile.setHousehold(profile.getHousehold());
        // Accounts keep null as null, while preferences turn null into an empty list. The DCP
        // profile can therefore carry null accounts but always carries a preferences list.
        dcpProfile.setAccounts(profile.getAccounts() == null ? null : new ArrayList<Account>(profile.getAccounts()));
        dcpProfile.setPreferences(profile.getPreferences() == null ? new ArrayList<>() : new ArrayList<Preference>(profile.getPreferences()));
        List<String> excludedFoods = new ArrayList<>();
        if (profile.getExcludedFoods() != null) {
            for (ExcludedFood food : profile.getExcludedFoods()) {
                // Reads back the wrapped string with getValue, the reverse of new
                // ExcludedFood(food) in transform.
                excludedFoods.add(food.getValue());
            }
        }
        dcpProfile.setExcludedFoods(excludedFoods);
        List<String> classifications = new ArrayList<>();
        if (profile.getClassifications() != null) {
            for (Classification classification : profile.getClassifications()) {
                classifications.add(classification.getValue());
            }
        }
        dcpProfile.setClassifications(classifications);
        return dcpProfile;
    }

    /**
     * Wraps a plain list in a new unmanaged RealmList. null gives an empty list, and elements are
     * added by reference rather than copied.
     */
    private static <T> RealmList<T> toRealmList(List<T> list) {
        RealmList<T> realmList = new RealmList<>();
        if (list != null) {
            realmList.addAll(list);
        }
        return realmList;
    }
}
