/*
 * Feeds a RecyclerView with a list of Wi-Fi entries plus an optional footer row after the last
 * entry. Each element's type chooses both its view type and the layout inflated in
 * onCreateViewHolder. Binding hands the element and the shared click listener to holders that
 * extend AbsSelectWifiListViewHolder, and the footer holder gets nothing bound. setElements
 * replaces the whole list, while showFooter and hideFooter toggle the extra row at index
 * elementsList.size and notify only that position.
 */
package com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zensavo.modpairingiotoverwifi.R
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter.bean.SelectWifiListAdapterBean
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter.viewholder.AbsSelectWifiListViewHolder
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter.viewholder.SelectWifiListBasicViewHolder
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter.viewholder.SelectWifiListSimpleViewHolder
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter.viewholder.SelectWifiListSsidViewHolder

class SelectWifiListAdapter(
    private val listener: OnElementClickListener? = null,
    private var isThereFooter: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnElementClickListener {
        fun onElementClick(element: SelectWifiListAdapterBean)
    }

    /**
     * Each value is used directly as a RecyclerView view type, and any view type not matched in
     * onCreateViewHolder falls through to the footer layout.
     */
    enum class Type(val value: Int) {
        SSID(0),
        MANUAL(1),
        EMPTY(2),
        FOOTER(3)
    }

    /**
     * The list is replaced by setElements rather than changed in place, and its size is also the
     * footer's position.
     */
    private var elementsList: List<SelectWifiListAdapterBean> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return if (viewType == Type.SSID.value) {
            val view = inflater.inflate(R.layout.viewholder_select_wifi_list_ssid, parent, false)
            SelectWifiListSsidViewHolder(view)
        } else if (viewType == Type.MANUAL.value) {
            val view = inflater.inflate(R.layout.viewholder_select_wifi_list_manual, parent, false)
            SelectWifiListBasicViewHolder(view)
        } else if (viewType == Type.EMPTY.value) {
            val view = inflater.inflate(R.layout.viewholder_select_wifi_list_empty, parent, false)
            SelectWifiListBasicViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.viewholder_select_wifi_list_footer, parent, false)
            SelectWifiListSimpleViewHolder(view)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The footer holder does not extend AbsSelectWifiListViewHolder, so it is skipped here;
        // otherwise elementsList[position] would be out of range at position == elementsList.size.
        if (viewHolder is AbsSelectWifiListViewHolder) {
            viewHolder.bind(elementsList[position], listener)
        }
    }

    // The footer, when shown, sits right after the last element
    override fun getItemViewType(position: Int): Int =
        if (position == elementsList.size) {
            Type.FOOTER.value
        } else {
            elementsList[position].type.value
        }

    /**
     * For example, 3 elements with the footer shown give 4 rows, and the footer sits at position
     * 3.
     */
    override fun getItemCount(): Int = elementsList.size + (if (isThereFooter) 1 else 0)

    fun setElements(newElements: List<SelectWifiListAdapterBean>) {
        elementsList = newElements
        // The whole list reference is swapped with no diffing, so every row is refreshed.
        notifyDataSetChanged()
    }

    /**
     * The footer row is inserted after the last element, unless it is already shown.
     */
    fun showFooter() {
        if (isThereFooter) return
        // The flag is set before notifying so that getItemCount already counts the new row when
        // RecyclerView asks for it.
        isThereFooter = true
        notifyItemInserted(elementsList.size)
    }

    /**
     * The footer row after the last element is removed, unless it is already hidden.
     */
    fun hideFooter() {
        if (!isThereFooter) return
        isThereFooter = false
        notifyItemRemoved(elementsList.size)
    }
}
