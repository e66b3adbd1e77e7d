/*
 * Finds the retry button by id once at construction and hands its clicks to a caller-supplied
 * action.
 */
package com.zensavo.cookeat.uiblock.block

import android.view.View
import android.widget.Button

import com.zensavo.cookeat.R

class ErrorBlockViewHolder(itemView: View) : BlockViewHolder(itemView) {
    private val button: Button = itemView.findViewById(R.id.btn_retry)

    /**
     * Each call replaces the button's previous click listener.
     */
    fun bind(listener: () -> Unit) {
        button.setOnClickListener { listener() }
    }
}
