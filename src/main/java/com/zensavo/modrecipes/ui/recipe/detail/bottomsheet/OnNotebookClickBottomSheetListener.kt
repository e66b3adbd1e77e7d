/*
 * Callbacks a parent fragment provides to the notebook bottom sheet: name results, add and delete
 * callbacks, and dismissal.
 */
package com.zensavo.modrecipes.ui.recipe.detail.bottomsheet

import com.zensavo.modrecipes.api.notebook.data.repository.NotebookDataSource

interface OnNotebookClickBottomSheetListener {

    fun onNotebookNameSuccess()

    fun onNotebookNameFailure()

    fun onAddRecipeToNotebook(): NotebookDataSource.OnAddRecipeInNotebookCallback

    fun onDeleteRecipeFromNotebook(): NotebookDataSource.OnDeleteRecipeInNotebookCallback

    fun dismissBottomSheet()
}
