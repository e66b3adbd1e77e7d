/*
 * Shows the notebook list in a bottom sheet on the recipe detail screen, where a tap adds the
 * recipe variant to a notebook or removes it. newInstance stores both ids in the arguments bundle,
 * and onCreateView reads them back. Loading uses the top recipe id, and taps use the variant id.
 * Results and dismissal go to the parent fragment, which must implement
 * OnNotebookClickBottomSheetListener or the casts throw.
 */
package com.zensavo.modrecipes.ui.recipe.detail.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.modrecipes.ui.notebook.list.NotebookListFragment
import com.zensavo.modrecipes.ui.notebook.list.tile.NotebookListItem

private const val EXTRA_TOP_RECIPE_ID = "EXTRA_TOP_RECIPE_ID"
private const val EXTRA_VARIANT_ID = "EXTRA_VARIANT_ID"

class BottomSheetNotebookListFragment : NotebookListFragment() {

    private lateinit var topRecipeId: String
    private lateinit var variantId: String

    companion object {
        @JvmStatic
        fun newInstance(topRecipeId: String, variantId: String): BottomSheetNotebookListFragment {
            return BottomSheetNotebookListFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_TOP_RECIPE_ID, topRecipeId)
                    putString(EXTRA_VARIANT_ID, variantId)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // getString with a default returns that default for a missing key, so the throw fires only
        // when the fragment has no arguments bundle at all.
        topRecipeId = arguments?.getString(EXTRA_TOP_RECIPE_ID, "") ?: throw NullPointerException()
        variantId = arguments?.getString(EXTRA_VARIANT_ID, "") ?: throw NullPointerException()
        return view
    }

    override fun loadNotebooks() {
        mPresenter.value.loadNotebooks(topRecipeId)
    }

    override fun onNotebookNameSuccess() {
        (parentFragment as OnNotebookClickBottomSheetListener).onNotebookNameSuccess()
    }

    override fun onNotebookNameFailure() {
        (parentFragment as OnNotebookClickBottomSheetListener).onNotebookNameFailure()
    }

    override fun createPageLoadEvent(): GSPageLoadEvent? = null

    /**
     * An item that already holds the recipe gets a delete request, and any other item gets an add
     * request. The sheet is dismissed as soon as the request is issued, without waiting for the
     * parent's callback.
     */
    override fun onItemClickListener(item: NotebookListItem) {
        with(parentFragment as OnNotebookClickBottomSheetListener) {
            if (item.isRecipeInNotebook()) {
                mPresenter.value.deleteRecipeInNotebook(item, variantId,
                        onDeleteRecipeFromNotebook())
            } else {
                mPresenter.value.addRecipeInNotebook(item, variantId,
                        onAddRecipeToNotebook())
            }

            dismissBottomSheet()
        }
    }
}
