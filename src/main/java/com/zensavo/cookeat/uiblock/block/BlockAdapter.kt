/*
 * Shows the block UIs as a diffed list followed by at most one trailing row, which is the error
 * row with a retry button, the loader or the bottom footer, in that order of priority. The
 * trailing row exists while the footer is enabled or loading or error is showing, and it sits at
 * position super.getItemCount(). Each block's uniqueId is its view type, so holder creation goes
 * back to the block that owns the type. The negative constants mark the trailing-row types.
 */
package com.zensavo.cookeat.uiblock.block

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.zensavo.cookeat.R

private const val VIEW_TYPE_LOADER = -1
private const val VIEW_TYPE_ERROR = -2
private const val VIEW_TYPE_COOKING_FRAME = -3

class BlockAdapter(
        private val errorBtnListener: () -> Unit
) : ListAdapter<BlockUi, BlockViewHolder>(BlockUi2DiffCallback) {

    private var isFooterViewEnabled = false
    private var showLoading = false
    private var showError = false

    /**
     * Positions below the list size are blocks. The one position after them is the trailing row,
     * and its type is error first, then loader, then footer.
     */
    override fun getItemViewType(position: Int): Int =
            if (position < super.getItemCount())
                getItem(position).uniqueId
            else if (showError)
                VIEW_TYPE_ERROR
            else if (showLoading)
                VIEW_TYPE_LOADER
            else
                VIEW_TYPE_COOKING_FRAME

    /**
     * For a block type, scans the current list for the first block whose uniqueId equals viewType
     * and lets that block build the holder. This expects such a block to be in the list and to
     * return a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockViewHolder {
        return when (viewType) {
            VIEW_TYPE_ERROR ->
                ErrorBlockViewHolder(LayoutInflater.from(parent.context)
                        .inflate(R.layout.view_ui_block_error, parent, false))
            VIEW_TYPE_LOADER ->
                BasicBlockViewHolder(LayoutInflater.from(parent.context)
                        .inflate(R.layout.view_ui_block_loader, parent, false))
            VIEW_TYPE_COOKING_FRAME ->
                BasicBlockViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_ui_block_bottom, parent, false))
            else -> (0 until super.getItemCount())
                    .map { getItem(it) }
                    .find { it.uniqueId == viewType }!!
                    .createViewHolder(parent)!!
        }
    }

    override fun onBindViewHolder(holder: BlockViewHolder, position: Int) {
        // Only the error row binds anything, its retry listener. The loader and footer rows carry
        // no data.
        if (position == super.getItemCount()) {
            if (showError) {
                (holder as ErrorBlockViewHolder).bind(errorBtnListener)
            }
        } else {
            getItem(position).bind(holder)
        }
    }

    /**
     * Adds one slot for the trailing row when any of the three flags calls for it.
     */
    override fun getItemCount(): Int = if (isFooterViewEnabled || showLoading || showError) super.getItemCount() + 1 else super.getItemCount()

    fun showLoading() {
        if (showLoading) return
        // Read before the flags change so the right notification is picked. For example, with the
        // footer enabled and 3 blocks, itemCount is 4, so position 3 is changed rather than
        // inserted.
        val hadTrailingRow = itemCount > super.getItemCount()
        showLoading = true
        showError = false
        // The trailing row is inserted when none existed before, else it changes to the loader.
        if (hadTrailingRow) notifyItemChanged(super.getItemCount()) else notifyItemInserted(super.getItemCount())
    }

    fun showError() {
        if (showError) return
        // Same check as in showLoading, so an existing loader or footer row turns into the error
        // row in place.
        val hadTrailingRow = itemCount > super.getItemCount()
        showError = true
        showLoading = false
        if (hadTrailingRow) notifyItemChanged(super.getItemCount()) else notifyItemInserted(super.getItemCount())
    }

    fun hideLoading() {
        if (!showLoading) return
        showLoading = false

        // The row stays if the error or the footer still needs it, so it changes. Otherwise it is
        // removed.
        if (showError || isFooterViewEnabled) {
            notifyItemChanged(super.getItemCount())
        } else {
            notifyItemRemoved(super.getItemCount())
        }
    }

    /**
     * Only sets the flag without notifying. The presenter's start enables the footer before it
     * calls showLoading, so the row appears then.
     */
    fun enableFooter() {
        isFooterViewEnabled = true
    }
}
