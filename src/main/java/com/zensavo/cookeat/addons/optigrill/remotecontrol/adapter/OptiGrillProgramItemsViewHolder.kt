/*
 * Binds one program bean to a row made of a floating action button showing the program image and a
 * name label. bind looks up both views, sets the image either from a drawable resource or by
 * loading a remote thumbnail, and installs the same click callback on the row and the button. It
 * then applies a tint that depends on the row's state. recycle cancels a pending image load for
 * the button.
 */
package com.zensavo.cookeat.addons.optigrill.remotecontrol.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zensavo.cookeat.R
import com.zensavo.cookeat.addons.optigrill.program.data.bean.Program
import com.zensavo.modchartev2.CharteUtils
import com.zensavo.modimageloader.ImageLoaderUtils
import com.zensavo.modimageloader.api.GSImageLoaderManager
import com.zensavo.modrecipes.api.core.MediaInformations

class OptiGrillProgramItemsViewHolder(
    var view: View
) :
    RecyclerView.ViewHolder(view) {

    /**
     * Looked up again on every bind, so recycle must run only after a first bind has set them.
     */
    private lateinit var fabProgramImage: FloatingActionButton
    private lateinit var tvProgramName: AppCompatTextView

    /**
     * Bind the [OptiGrillProgramItemsBean] item to the view
     * @param item [OptiGrillProgramItemsBean]
     */
    fun bind(item: OptiGrillProgramItemsBean, onItemClickListener: OnProgramItemClickListener) {
        fabProgramImage = view.findViewById(R.id.fab_program_image)
        tvProgramName = view.findViewById(R.id.tv_program_name)
        bindProgram(item.program)
        // Both the row and the image button report the bean, so a tap landing on the button also
        // reaches the listener.
        itemView.setOnClickListener { onItemClickListener.onItemClick(item) }
        fabProgramImage.setOnClickListener { onItemClickListener.onItemClick(item) }
        tintView(itemView.context, item.isSelected, item.isEnable)
    }

    private fun bindProgram(program : Program) {
        tvProgramName.text = program.name
        val media =  program.resourceMedia.media
        // A non-zero resource id takes precedence over the remote media.
        if (media.resource != 0){
            fabProgramImage.setImageDrawable(ResourcesCompat.getDrawable(itemView.resources, media.resource, null))
        }
        else {
            val mediaInformations = MediaInformations(media.thumbnail, media.key)
            if (mediaInformations.isValid) {
                // Load the program image
                val size = mediaInformations
                    .mediaThumbnailUri
                    .replace("thumb", "{size}")
                // The thumbnail URI's "thumb" text is replaced with a {size} placeholder for the
                // loader. Width and height come from the dimension resource passed through dpToPx.
                val mediaSize = fabProgramImage.resources.getDimension(R.dimen.optigrill_program_image_size)
                GSImageLoaderManager.getInstance().loadImageWithSize(
                    itemView.context,
                    fabProgramImage,
                    size,
                    ImageLoaderUtils.dpToPx(mediaSize),
                    ImageLoaderUtils.dpToPx(mediaSize)
                )
            } else {
                // Invalid media clears the image, so a reused row does not keep another program's
                // picture.
                fabProgramImage.setImageResource(android.R.color.transparent)
            }
        }
    }

    /**
     * ColorStateList uses the first matching state set. Selected therefore gets the main accent
     * color even when disabled, disabled alone gets the light content color, and the empty set
     * gives the main content color as the default. The same list tints both the image and the
     * text, and setting isEnabled and isSelected on both views makes it take effect.
     */
    private fun tintView(context: Context, isSelected: Boolean, isEnable: Boolean) {
        val states = arrayOf(intArrayOf(android.R.attr.state_selected),
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf()
            )
        val colors = intArrayOf(CharteUtils.getColor(context, R.attr.gs_accent_color_main),
            CharteUtils.getColor(context, R.attr.gs_content_color_light),
            CharteUtils.getColor(context, R.attr.gs_content_color_main)
            )
        val tintList = ColorStateList(states, colors)
        ImageViewCompat.setImageTintList(fabProgramImage, tintList)
        tvProgramName.setTextColor(tintList)
        fabProgramImage.isEnabled = isEnable
        fabProgramImage.isSelected = isSelected
        tvProgramName.isEnabled = isEnable
        tvProgramName.isSelected = isSelected
    }

    fun recycle() {
        GSImageLoaderManager.getInstance().cancelLoad(fabProgramImage)
    }
}
