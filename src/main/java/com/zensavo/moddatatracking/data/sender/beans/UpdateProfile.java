/*
 * Records before-and-after values of seven profile fields as strings and turns them into a JSON
 * array of changes. Each setter fills one side of one pair, in any order. toJson then emits, in a
 * fixed field order, one object with "name" and "value": {"before", "after"} for each pair whose
 * two sides are both non-null, and skips the rest.
 */
package com.zensavo.moddatatracking.data.sender.beans;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateProfile {

    /**
     * Field names written as the "name" member of each change entry.
     */
    private static final String PARAM_ADULTS_NUMBER_KEY = "adults_number";
    private static final String PARAM_APPLIANCE_NAME_KEY = "appliance_name";
    private static final String PARAM_CHILDREN_NUMBER_KEY = "children_number";
    private static final String PARAM_DEFAULT_GUEST_NUMBER_KEY = "default_guest_number";
    private static final String PARAM_EXCLUDED_FOOD_KEY = "excluded_food";
    private static final String PARAM_GENDER_KEY = "gender";
    private static final String PARAM_SHOULD_RECEIVE_OFFERS_KEY = "should_receive_offers";
    private static final String PARAM_NAME_KEY = "name";
    /**
     * Member names shared by every entry: "name" holds the field name, and "value" holds the
     * object with "before" and "after".
     */
    private static final String PARAM_VALUE_KEY = "value";
    private static final String PARAM_BEFORE_KEY = "before";
    private static final String PARAM_AFTER_KEY = "after";

    /**
     * Each pair starts null, so a field stays out of toJson until both of its setters have been
     * called with non-null values.
     */
    private String mAdultsNumberBefore = null;
    private String mAdultsNumberAfter = null;
    private String mApplianceNameBefore = null;
    private String mApplianceNameAfter = null;
    private String mChildrenNumberBefore = null;
    private String mChildrenNumberAfter = null;
    private String mDefaultGuestNumberBefore = null;
    private String mDefaultGuestNumberAfter = null;
    private String mExcludedFoodBefore = null;
    private String mExcludedFoodAfter = null;
    private String mGenderBefore = null;
    private String mGenderAfter = null;
    private String mShouldReceiveOffersBefore = null;
    private String mShouldReceiveOffersAfter = null;

    /**
     * Setters overwrite earlier values, and passing null to either side removes that field from
     * the next toJson output.
     */
    public void setAdultsNumberAfter(String adultsNumberAfter) {
        mAdultsNumberAfter = adultsNumberAfter;
    }

    public void setAdultsNumberBefore(String adultsNumberBefore) {
        mAdultsNumberBefore = adultsNumberBefore;
    }

    public void setApplianceNameAfter(String applianceNameAfter) {
        mApplianceNameAfter = applianceNameAfter;
    }

    public void setApplianceNameBefore(String applianceNameBefore) {
        mApplianceNameBefore = applianceNameBefore;
    }

    public void setChildrenNumberAfter(String childrenNumberAfter) {
        mChildrenNumberAfter = childrenNumberAfter;
    }

    public void setChildrenNumberBefore(String childrenNumberBefore) {
        mChildrenNumberBefore = childrenNumberBefore;
    }

    public void setDefaultGuestNumberAfter(String defaultGuestNumberAfter) {
        mDefaultGuestNumberAfter = defaultGuestNumberAfter;
    }

    public void setDefaultGuestNumberBefore(String defaultGuestNumberBefore) {
        mDefaultGuestNumberBefore = defaultGuestNumberBefore;
    }

    public void setExcludedFoodAfter(String excludedFoodAfter) {
        mExcludedFoodAfter = excludedFoodAfter;
    }

    public void setExcludedFoodBefore(String excludedFoodBefore) {
        mExcludedFoodBefore = excludedFoodBefore;
    }

    public void setGenderAfter(String genderAfter) {
        mGenderAfter = genderAfter;
    }

    public void setGenderBefore(String genderBefore) {
        mGenderBefore = genderBefore;
    }

    public void setShouldReceiveOffersAfter(String shouldReceiveOffersAfter) {
        mShouldReceiveOffersAfter = shouldReceiveOffersAfter;
    }

    public void setShouldReceiveOffersBefore(String shouldReceiveOffersBefore) {
        mShouldReceiveOffersBefore = shouldReceiveOffersBefore;
    }

    /**
     * Example: if only setAdultsNumberBefore("2"), setAdultsNumberAfter("3") and
     * setGenderBefore("a") are called, the result is
     * [{"name":"adults_number","value":{"before":"2","after":"3"}}]; gender is skipped because it
     * has no after value. With nothing set, the array is empty.
     */
    public JSONArray toJson() throws JSONException {

        JSONArray result = new JSONArray();

        // Both sides must be set. A before equal to the after still produces an entry, since the
        // values are never compared.
        if (mAdultsNumberBefore != null && mAdultsNumberAfter != null) {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put(PARAM_NAME_KEY, PARAM_ADULTS_NUMBER_KEY);

            JSONObject valueObject = new JSONObject();
            valueObject.put(PARAM_BEFORE_KEY, mAdultsNumberBefore);
            valueObject.put(PARAM_AFTER_KEY, mAdultsNumberAfter);

            jsonObject.put(PARAM_VALUE_KEY, valueObject);

            result.put(jsonObject);
        }

        // Same shape as the block above; the order of these if blocks sets the order of entries in
        // the array.
        if (mApplianceNameBefore != null && mApplianceNameAfter != null) {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put(PARAM_NAME_KEY, PARAM_APPLIANCE_NAME_KEY);

            JSONObject valueObject = new JSONObject();
            valueObject.put(PARAM_BEFORE_KEY, mApplianceNameBefore);
            valueObject.put(PARAM_AFTER_KEY, mApplianceNameAfter);

            jsonObject.put(PARAM_VALUE_KEY, valueObject);

            result.put(jsonObject);
        }

        // Counts are strings too, and no numeric check happens, so "3" is written as a JSON string
        // rather than a number.
        if (mChildrenNumberBefore != null && mChildrenNumberAfter != null) {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put(PARAM_NAME_KEY, PARAM_CHILDREN_NUMBER_KEY);

            JSONObject valueObject = new JSONObject();
            valueObject.put(PARAM_BEFORE_KEY, mChildrenNumberBefore);
            valueObject.put(PARAM_AFTER_KEY, mChildrenNumberAfter);

            jsonObject.put(PARAM_VALUE_KEY, valueObject);

            result.put(jsonObject);
        }

        if (mDefaultGuestNumberBefore != null && mDefaultGuestNumberAfter != null) {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put(PARAM_NAME_KEY, PARAM_DEFAULT_GUEST_NUMBER_KEY);

            JSONObject valueObject = new JSONObject();
            valueObject.put(PARAM_BEFORE_KEY, mDefaultGuestNumberBefore);
            valueObject.put(PARAM_AFTER_KEY, mDefaultGuestNumberAfter);

            jsonObject.put(PARAM_VALUE_KEY, valueObject);

            result.put(jsonObject);
        }

        // Values are written unchanged, with no trimming or parsing, so an empty string counts as
        // set.
        if (mExcludedFoodBefore != null && mExcludedFoodAfter != null) {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put(PARAM_NAME_KEY, PARAM_EXCLUDED_FOOD_KEY);

            JSONObject valueObject = new JSONObject();
            valueObject.put(PARAM_BEFORE_KEY, mExcludedFoodBefore);
            valueObject.put(PARAM_AFTER_KEY, mExcludedFoodAfter);

            jsonObject.put(PARAM_VALUE_KEY, valueObject);

            result.put(jsonObject);
        }

        if (mGenderBefore != null && mGenderAfter != null) {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put(PARAM_NAME_KEY, PARAM_GENDER_KEY);

            JSONObject valueObject = new JSONObject();
            valueObject.put(PARAM_BEFORE_KEY, mGenderBefore);
            valueObject.put(PARAM_AFTER_KEY, mGenderAfter);

            jsonObject.put(PARAM_VALUE_KEY, valueObject);

            result.put(jsonObject);
        }

        // The offers value is also kept as a string, so "true" is written as text, not as a
        // boolean.
        if (mShouldReceiveOffersBefore != null && mShouldReceiveOffersAfter != null) {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put(PARAM_NAME_KEY, PARAM_SHOULD_RECEIVE_OFFERS_KEY);

            JSONObject valueObject = new JSONObject();
            valueObject.put(PARAM_BEFORE_KEY, mShouldReceiveOffersBefore);
            valueObject.put(PARAM_AFTER_KEY, mShouldReceiveOffersAfter);

            jsonObject.put(PARAM_VALUE_KEY, valueObject);

            result.put(jsonObject);
        }


        // A new array is built on every call, so the object can be changed and serialized again.
        return result;
    }
}
