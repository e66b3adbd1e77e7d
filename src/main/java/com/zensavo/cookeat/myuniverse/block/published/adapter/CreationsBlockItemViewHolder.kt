/*
 * Fills one recipe card from a RecipesRecipe. hold first resets the parts a reused row may still
 * show, such as the overlay, creator, lock and image. It then sets the title, domain icon, rating,
 * cover image, "new" label, badge and accessibility text. The number of selected appliances comes
 * from a RecipesApi that Koin injects. recycle cancels the image load that hold started, and
 * CreationsBlockItemBean calls it when the row is recycled.
 */
package com.zensavo.cookeat.myuniverse.block.published.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView

import com.zensavo.cookeat.R
import com.zensavo.modimageloader.api.GSImageLoaderManager
import com.zensavo.modimageloader.bean.Resolution
import com.zensavo.modrecipes.api.ClassificationsHelper
import com.zensavo.modrecipes.api.RecipesApi
import com.zensavo.modrecipes.api.RecipesHelper
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe
import com.zensavo.modrecipes.api.core.MediaInformations
import com.zensavo.modrecipes.ui.RecipeApplianceUtils

import org.koin.core.KoinComponent
import org.koin.core.inject

class CreationsBlockItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), KoinComponent {

    /**
     * Each view is looked up once, when the holder is built. The fields are non-null, so building
     * fails if the layout lacks any of these ids.
     */
    private val tvRecipeName: TextView = itemView.findViewById(R.id.tv_item_recipes_recipe_name)
    private val ivRecipe: ImageView = itemView.findViewById(R.id.iv_item_recipes_recipe_image)
    private val tvRating: TextView = itemView.findViewById(R.id.tv_item_home_recipe_rate)
    private val ivCreator: ImageView = itemView.findViewById(R.id.iv_item_recipes_creator)
    private val tvCreator: TextView = itemView.findViewById(R.id.tv_item_recipes_creator)
    private val tvNew: TextView = itemView.findViewById(R.id.tv_item_recipes_new)
    private val viewLock: View = itemView.findViewById(R.id.iv_item_recipes_lock)
    private val gourmetMarker: View = itemView.findViewById(R.id.v_line_gourmet)
    private val overlayView: View = itemView.findViewById(R.id.cl_item_recipes_overlay)
    private val ivOverlay: ImageView = itemView.findViewById(R.id.iv_item_recipes_overlay)
    private val ivBadge: AppCompatImageView = itemView.findViewById(R.id.iv_item_home_recipe_rate_icon)
    private val ivRecipeDomain: AppCompatImageView = itemView.findViewById(R.id.iv_item_recipes_domain)

    /**
     * Koin resolves this lazily, on its first use in hold.
     */
    private val recipesApi: RecipesApi by inject()

    /**
     * Fill the UI with the [RecipesRecipe] data
     * @param recipe
     */
    fun hold(recipe: RecipesRecipe) {
        val context = itemView.context

        // Holders are reused, so the overlay colour and image are reset on every bind.
        overlayView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        ivOverlay.visibility = View.GONE

        val title = recipe.title
        setRecipeName(title)

        val domain = recipe.domain.key
        // The domain icon only appears when more than one appliance is selected and the recipe has
        // a domain key. Otherwise the icon is cleared, so a recycled row never keeps a previous
        // recipe's icon.
        if (recipesApi.selectedAppliances.size > 1 && domain != null) {
            setDomainIcon(domain)
        } else {
            ivRecipeDomain.setImageDrawable(null)
        }

        // A recipe with no community top recipe shows a rating of 0.
        val rating = recipe.communityTopRecipe?.rating ?: 0f
        setRating(rating)

        // This row never shows creator details.
        hideCreatorImageAndName()

        viewLock.setVisibility(View.GONE)

        // The placeholder is set before the load starts. So a reused row does not show the
        // previous cover, and the placeholder stays when the media is not valid.
        ivRecipe.setImageResource(R.drawable.placeholder)

        val mediaInformations: MediaInformations = MediaInformations.getCoverMediaInformations(recipe.getResourceMedias())
        if (mediaInformations.isValid) {
            // Every "thumb" in the thumbnail URI becomes "{size}". For example, ".../thumb/a.jpg"
            // becomes ".../{size}/a.jpg", and this template is given to the loader with QUARTER
            // resolution.
            val url = mediaInformations.mediaThumbnailUri.replace("thumb", "{size}")
            GSImageLoaderManager.getInstance().loadImage(context, ivRecipe, url, Resolution.ResolutionType.QUARTER)

            // The tag records the media key of the image that was requested.
            ivRecipe.tag = mediaInformations.mediaKey
        }

        tvNew.visibility = if (RecipesHelper.isNewRecipe(context, recipe)) View.VISIBLE else View.GONE

        // A gourmet recipe gets the gourmet badge and marker line. Any other recipe gets the plain
        // star icon.
        if (ClassificationsHelper.isGourmetRecipe(recipe)) {
            setBadge(BadgeType.GOURMET)
        } else {
            setBadge(BadgeType.NONE)
        }

        // This runs last, so the title and rating used are the ones just shown.
        setAccessibility(title, rating)
    }

    private fun setAccessibility(recipeTitle: String, rate: Float) {
        val context: Context = itemView.context

        // The delegate is replaced on every bind. It adds an action with the ACTION_CLICK id
        // labelled with the hint, so a screen reader announces the hint for the existing click.
        ViewCompat.setAccessibilityDelegate(itemView, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                val hint: CharSequence = context.resources.getText(R.string.recipes_search_go_to_detail_accessibility_hint_android)
                val backgroundAction: AccessibilityNodeInfoCompat.AccessibilityActionCompat = AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_FOCUS
                val action: AccessibilityNodeInfoCompat.AccessibilityActionCompat = AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK
                val combinedAction: AccessibilityNodeInfoCompat.AccessibilityActionCompat = AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        action.id,
                        hint)
                info.addAction(combinedAction)
            }
        })

        // The description is the title, a space, then the rating text that RecipesHelper builds
        // from rate and 5.
        val description = recipeTitle + " " + RecipesHelper.getRatingForAccessibility(context, rate, 5)
        itemView.contentDescription = description
    }

    /**
     * Cancel the pending image load
     */
    internal fun recycle() {
        // This stops a load still running for the row's previous recipe, so its image cannot land
        // on the reused view.
        GSImageLoaderManager.getInstance().cancelLoad(ivRecipe)
    }

    /**
     * Set Recipe Name description
     *
     * @param name
     */
    private fun setRecipeName(name: String) {
        tvRecipeName.setText(name)
    }

    private fun setDomainIcon(domain: String) {
        // A new RecipeApplianceUtils is created on each call.
        val recipeApplianceUtils = RecipeApplianceUtils()
        val drawableRes: Int = recipeApplianceUtils.getApplianceImage(domain)
        // A return of 0 means no drawable for this domain, and the image is cleared.
        ivRecipeDomain.setImageDrawable(if (drawableRes != 0) ContextCompat.getDrawable(ivRecipeDomain.context, drawableRes) else null)
    }

    /**
     * Set the recipe rating value
     *
     * @param rate
     */
    private fun setRating(rate: Float) {
        tvRating.setText(RecipesHelper.getRateLabel(rate))
    }

    /**
     * Hide creator information
     */
    private fun hideCreatorImageAndName() {
        ivCreator.visibility = View.GONE
        tvCreator.visibility = View.GONE
    }

    private fun setBadge(type: BadgeType) {
        // GOURMET shows the marker line and the gourmet icon. NONE hides the line and shows the
        // star icon.
        gourmetMarker.visibility = if ((BadgeType.GOURMET == type)) View.VISIBLE else View.GONE
        val resId: Int = if ((BadgeType.GOURMET == type)) R.drawable.ic_gourmet else R.drawable.ic_star
        ivBadge.setImageDrawable(ContextCompat.getDrawable(ivBadge.context, resId))
    }

    enum class BadgeType {
        NONE,
        GOURMET
    }
}
