/*
 * Keeps one short time per BakingTimesType in an EnumMap that is seeded with zeros at
 * construction, so reads for any constant never find a missing entry. Writes replace the stored
 * value for their key.
 */
package com.zensavo.cookeat.addons.optigrill.ble.beans.subbeans;

import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.utils.CookingPreferencesConstants;

import java.util.EnumMap;
import java.util.Map;

public class OptiGrillStateBakingTimes {

    private final Map<CookingPreferencesConstants.BakingTimesType, Short> mTimes;

    /**
     * Seeding every constant with 0 means getTime always finds a boxed value to unbox for any
     * constant, even before any setTime call.
     */
    public OptiGrillStateBakingTimes() {
        mTimes = new EnumMap<>(CookingPreferencesConstants.BakingTimesType.class);

        for (final CookingPreferencesConstants.BakingTimesType type :
                CookingPreferencesConstants.BakingTimesType.values()) {
            mTimes.put(type, (short) 0);
        }
    }

    public void setTime(final CookingPreferencesConstants.BakingTimesType type, final short value) {
        mTimes.put(type, value);
    }

    /**
     * The stored Short is unboxed on return; the seeding done in the constructor is what keeps
     * this from unboxing null.
     */
    public short getTime(final CookingPreferencesConstants.BakingTimesType type) {
        return mTimes.get(type);
    }
}
