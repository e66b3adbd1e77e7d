package com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.beans

import android.content.Context
import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.utils.CookingPreferencesConstants
import com.zensavo.modrecipes.ui.widget.cookingwheel.optigrill.OptiGrillCookingSections

/**
 * A cooking preference the user placed on the editing wheel: its name (the section title), the
 * baking phase it falls in and its position on the whole wheel, in percent (0 to 100).
 */
data class UserCookingPreference(
    val name: String,
    val type: CookingPreferencesConstants.BakingTimesType,
    val percentInPreferencesWheel: Float
) {

    /**
     * Position inside its own section, in percent: the editing wheel has one section per cooking
     * preference type (T1, T2, T3), each of the same size. A preference without a section gives 0.
     */
    val percentInItsSection: Float
        get() {
            // T1, T2 and T3 give sections 0, 1 and 2. T0 gives -1 and NONE gives -2, and both
            // return 0.
            val sectionIndex = type.num - 1
            if (sectionIndex < 0) {
                return 0f
            }
            val sectionSize = OptiGrillCookingSections.RANGE_MAX / OptiGrillCookingSections.NB_SECTIONS_EDITING
            // With section size S, a T2 preference at 1.5·S on the wheel gives (1.5·S − S)·100 / S
            // = 50.
            return (percentInPreferencesWheel - sectionIndex * sectionSize) * 100f / sectionSize
        }

    /**
     * Colour of the preference's position on the on-air wheel (T0 to T3, one section each) or on
     * the editing wheel.
     */
    fun getColor(context: Context, onAir: Boolean): Int {
        // The editing wheel takes the whole-wheel percent as it is.
        if (!onAir) {
            return OptiGrillCookingSections.getColorWithPercentPickPref(context, percentInPreferencesWheel)
        }
        val sectionSize = OptiGrillCookingSections.RANGE_MAX / OptiGrillCookingSections.NB_SECTIONS_ON_AIR
        // The on-air wheel puts T0 first, so num is already the section index. For example, T2 at
        // 50 in its section gives (2 + 0.5)·S.
        return OptiGrillCookingSections.getColorWithPercentOnAir(context,
            (type.num + percentInItsSection / 100f) * sectionSize)
    }
}
