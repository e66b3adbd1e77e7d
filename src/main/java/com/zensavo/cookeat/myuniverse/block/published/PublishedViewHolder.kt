/*
 * Shows the published creations as a vertical staggered grid with a count caption. The grid and
 * its adapter are set up once in init, and bind swaps in new items, rewrites the caption and
 * installs a click listener that opens the clicked recipe's detail page.
 */
package com.zensavo.cookeat.myuniverse.block.published

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView
import com.zensavo.cookeat.R
import com.zensavo.cookeat.myuniverse.block.published.adapter.CreationsBlockItemAdapter
import com.zensavo.cookeat.myuniverse.block.published.adapter.CreationsBlockItemBean
import com.zensavo.cookeat.uiblock.adapter.OnGoToActivityListener
import com.zensavo.cookeat.uiblock.block.BlockViewHolder
import com.zensavo.modnavigation.bean.NavigationParameter
import com.zensavo.modrecipes.ui.navigation.RecipeNavigationDictionary
import com.zensavo.modrecipes.ui.recipes.adapter.AbsAdapterModel
import com.zensavo.modrecipes.ui.recipes.adapter.StaggeredGridLayoutManagerWrapper

class PublishedViewHolder(itemView: View) : BlockViewHolder(itemView) {
    private val context: Context = itemView.context
    private val rvCreations: FamiliarRecyclerView = itemView.findViewById(R.id.rv_creations_list)
    private val blockItemAdapter = CreationsBlockItemAdapter()
    private val tvCreationsNumber: TextView = itemView.findViewById(R.id.tv_creations_number)

    init {
        // The column count comes from an integer resource, so it can differ by device
        // configuration.
        val creationsSpanCount = context.resources.getInteger(R.integer.recipes_published_creations_recyclerview_column_count)
        rvCreations.layoutManager = StaggeredGridLayoutManagerWrapper(creationsSpanCount, StaggeredGridLayoutManager.VERTICAL)
        // Fixed size means item changes are not expected to resize the RecyclerView itself.
        rvCreations.setHasFixedSize(true)
        rvCreations.adapter = blockItemAdapter
    }

    fun bind(items: List<AbsAdapterModel>, onGoToActivityListener: OnGoToActivityListener) {
        blockItemAdapter.setItems(items)
        val count = items.size
        // Only a count of exactly 1 uses the singular string; 0 and 2 or more use the plural, for
        // example 0 gives the plural with 0 filled in.
        val resource = if (count == 1)
            R.string.recipes_mycreations_published_recipes_singular
        else
            R.string.recipes_mycreations_published_recipes_plural
        tvCreationsNumber.text = context.getString(resource, count)

        // Each bind replaces the previous listener, so clicks always use the latest items and
        // listener.
        rvCreations.setOnItemClickListener(object : FamiliarRecyclerView.OnItemClickListener{
            override fun onItemClick(parent: FamiliarRecyclerView?, view: View?, position: Int) {
                // The position indexes the adapter's current items, which bind has just set.
                val absAdapterModel = blockItemAdapter.getItems()[position]

                // Items that are not creation beans are ignored on click.
                if (absAdapterModel is CreationsBlockItemBean) {
                    val recipe = (absAdapterModel as CreationsBlockItemBean).recipe

                    // Asks for the recipe detail screen with three parameters: the grouping id,
                    // the variant id and the domain key.
                    onGoToActivityListener.onGoToActivityRequested(
                                    RecipeNavigationDictionary.RecipeDetailPath.TAG,
                                    *arrayOf(
                                            NavigationParameter("topRecipeId", recipe.groupingId.functionalId),
                                            NavigationParameter("variantId", recipe.fid.functionalId),
                                            NavigationParameter("EXTRA_DOMAIN", recipe.domain.key)
                                    )
                    )
                }
            }
        })
    }
}
