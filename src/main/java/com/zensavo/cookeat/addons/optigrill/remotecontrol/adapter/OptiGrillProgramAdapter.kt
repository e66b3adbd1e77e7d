/*
 * RecyclerView adapter for the horizontal program strip, holding its own list of beans. setData
 * replaces the list and listener, setAllItemsEnable flips every bean's enabled flag, and
 * selectItem moves the selection. Each of these mutates the beans and notifies. Rows render
 * through OptiGrillProgramItemsViewHolder, which reads isSelected and isEnable on every bind.
 */
package com.zensavo.cookeat.addons.optigrill.remotecontrol.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zensavo.cookeat.R

class OptiGrillProgramAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<OptiGrillProgramItemsBean>()
    /**
     * Set by setData. Items stay empty until then, so no row is bound before the listener exists.
     */
    private lateinit var onItemClickListener: OnProgramItemClickListener

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        items[position].run {
            when (holder) {
                is OptiGrillProgramItemsViewHolder -> holder.bind(this, onItemClickListener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptiGrillProgramItemsViewHolder {
        return OptiGrillProgramItemsViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_optigrill_program, parent, false
            )
        )
    }

    /**
     * Set the Datas to the Adapter
     * @param newItems [MutableList]
     */
    fun setData(newItems :  List<OptiGrillProgramItemsBean>, listener: OnProgramItemClickListener) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
        onItemClickListener = listener
    }

    fun setAllItemsEnable(isEnable: Boolean){
        items.forEach{ it.isEnable = isEnable }
        notifyDataSetChanged()
    }

    /**
     * Matches by instance, because the bean class does not override equals, so the argument must
     * be a bean from this list. Only rows whose selection actually changes are notified.
     */
    fun selectItem(item :  OptiGrillProgramItemsBean) {
        items.forEachIndexed { index, itemProgram ->
            when(itemProgram) {
                item -> {
                    itemProgram.isSelected = true
                    notifyItemChanged(index)
                }
                else -> {
                    if(itemProgram.isSelected){
                        itemProgram.isSelected = false
                        notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * Cancels any image still loading into a row that is leaving the screen.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        when (holder) {
            is OptiGrillProgramItemsViewHolder -> holder.recycle()
        }
    }
}
