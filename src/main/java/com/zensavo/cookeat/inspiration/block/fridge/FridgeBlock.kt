/*
 * Supplies a fridge block that is already loaded and is its own button listener. load emits only
 * Succeeded wrapping a FridgeBlockUi that holds this block, with no Pending first. A click on the
 * bound button reports an analytics event and then asks the listener to open the fridge summary
 * path.
 */
package com.zensavo.cookeat.inspiration.block.fridge

import android.view.View
import com.zensavo.cookeat.analytics.events.InspirationBlockFridgeButtonEvent
import com.zensavo.cookeat.uiblock.adapter.OnGoToActivityListener
import com.zensavo.cookeat.uiblock.block.Block
import com.zensavo.cookeat.uiblock.block.BlockState
import com.zensavo.modappfeedback.service.FeedbackManager
import com.zensavo.modrecipes.ui.navigation.RecipeNavigationDictionary
import io.reactivex.Observable

class FridgeBlock(override val uniqueId: Int, private val onGoToActivityListener: OnGoToActivityListener) : Block, View.OnClickListener {

    override fun load(): Observable<BlockState> {
        return Observable.just(BlockState.Succeeded(FridgeBlockUi(uniqueId, this)))
    }

    override fun onClick(v: View?) {
        notifyAnalyticsOnFridgeOpen()
        onGoToActivityListener.onGoToActivityRequested(RecipeNavigationDictionary.MyFridgeSummaryPath.TAG)
    }

    private fun notifyAnalyticsOnFridgeOpen() {
        // The safe call skips the event when no collector is set; navigation still happens.
        FeedbackManager.getInstance().eventCollector
                ?.collectEvent(InspirationBlockFridgeButtonEvent(InspirationBlockFridgeButtonEvent.ParamValue.INSPIRATION_OPEN_FRIDGE))
    }
}
