/*
 * Holder adding nothing to BlockViewHolder; the adapter uses it for loader and footer rows.
 */
package com.zensavo.cookeat.uiblock.block

import android.view.View

class BasicBlockViewHolder(itemView: View) : BlockViewHolder(itemView)
