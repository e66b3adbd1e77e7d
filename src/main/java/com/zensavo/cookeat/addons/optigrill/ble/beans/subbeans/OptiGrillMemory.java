/*
 * Mutable record of what a grill memory slot holds: a type code from TYPE_EMPTY to TYPE_STOP,
 * variant and program ids, a step index, an API-pro flag and cooking-preference positions. reset
 * puts every field back to the empty state, and the static helper packs a list of user cooking
 * preferences into six bytes.
 */
package com.zensavo.cookeat.addons.optigrill.ble.beans.subbeans;

import com.zensavo.modble.components.ByteUtils;
import com.zensavo.modrecipes.api.utils.RecipesUtils;
import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.beans.UserCookingPreference;

import java.util.List;

public class OptiGrillMemory {

    public static final String TAG = OptiGrillMemory.class.getSimpleName();

    public static final int TYPE_EMPTY = 0;
    public static final int TYPE_RECIPE = 1;
    public static final int TYPE_PROGRAM = 2;
    public static final int TYPE_STOP = 3;

    private int mType;
    private String mVariantId;

    private String mProgramId;
    private byte mStepIndex;
    private boolean mIsApiProVariant;
    /**
     * Null until reset or the setter runs, so the getter throws NullPointerException before then;
     * the setter and getter each clone the array, so callers never share it with this object.
     */
    private byte[] mCookingPreferencesPercentPositions;

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public String getVariantId() {
        return mVariantId;
    }

    public void setVariantId(String variantId) {
        mVariantId = variantId;
    }

    public byte getStepIndex() {
        return mStepIndex;
    }

    public void setStepIndex(byte stepIndex) {
        mStepIndex = stepIndex;
    }

    public boolean isApiProVariant() {
        return mIsApiProVariant;
    }

    public void setApiProVariant(boolean apiProVariant) {
        mIsApiProVariant = apiProVariant;
    }

    public byte[] getCookingPreferencesPercentPositions() {
        return mCookingPreferencesPercentPositions.clone();
    }

    public void setCookingPreferencesPercentPositions(byte[] cookingPreferencesPercentPositions) {
        mCookingPreferencesPercentPositions = cookingPreferencesPercentPositions.clone();
    }

    public String getProgramId() {
        return mProgramId;
    }

    public void setProgramId(String programId) {
        mProgramId = programId;
    }

    /**
     * Leaves the preferences as an empty array rather than null, so the getter works after a
     * reset.
     */
    public void reset() {
        setType(TYPE_EMPTY);
        setProgramId(null);
        setVariantId(null);
        setApiProVariant(false);
        setStepIndex((byte) 0);
        setCookingPreferencesPercentPositions(new byte[0]);
    }

    public static byte[] getByteArrayFromList(List<UserCookingPreference> prefList) {

        // Always six bytes: entries past the sixth are ignored and missing ones stay 0, e.g. a
        // two-entry list fills bytes 0 and 1 and leaves bytes 2 to 5 at 0. A null list throws on
        // the first size() call.
        byte[] prefArray = new byte[6];

        for (int i = 0; i < 6 && i < prefList.size(); i++) {
            // Each wheel percent is cast to int, turned into text and parsed back before being
            // narrowed to an unsigned byte.
            prefArray[i] = ByteUtils.intToUnsignedByte(
                    RecipesUtils.parseIntOrZero(String.valueOf((int) prefList.get(i).getPercentInPreferencesWheel())));
        }
        return prefArray;
    }
}
