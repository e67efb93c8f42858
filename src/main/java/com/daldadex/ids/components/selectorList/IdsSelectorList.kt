/*
 * Shows selectable rows in a vertical RecyclerView, backed by a private adapter. A tap on a row or
 * on its radio reports that row as checked to the adapter. The adapter then unchecks every other
 * checked item, hands the change to the base adapter and rebinds the row.
 */
package com.daldadex.ids.components.selectorList

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.base.selector.BaseSelectorItemViewHolder
import com.daldadex.ids.components.base.selector.BaseSelectorList
import com.daldadex.ids.components.base.selector.BaseSelectorListAdapter
import com.daldadex.ids.components.base.selector.SelectableItem
import com.daldadex.ids.components.list.R
import com.daldadex.ids.components.radioButton.IdsRadioButton

/** A list of labelled radio rows of which one at a time is checked. */
class IdsSelectorList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseSelectorList<IdsSelectorList.SelectorItemData, IdsSelectorList.SelectorItemViewHolder>(context, attrs, defStyleAttr) {

    fun interface OnItemCheckedChangeListener {
        fun onItemCheckedChanged(position: Int, isChecked: Boolean)
    }

    class SelectorItemData(
        checked: Boolean = false,
        val label: String,
        val code: String? = null,
    ) : SelectableItem {
        /**
         * The constructor value only sets the first state; later changes go through setSelected.
         */
        private var checked = checked

        override fun setSelected(selected: Boolean) {
            checked = selected
        }

        override fun isSelected(): Boolean = checked
    }

    class SelectorItemViewHolder(itemView: View) : BaseSelectorItemViewHolder<SelectorItemData>(itemView) {
        private val label: IdsText = itemView.findViewById(R.id.ids_selector_list_item_label)
        private val radio: IdsRadioButton = itemView.findViewById(R.id.ids_selector_list_item_radio)

        override fun getLabel(): CharSequence = label.text

        override fun reset() {
            radio.isChecked = false
        }

        /**
         * Both the row and its radio report checked as true, never false, so a tap cannot uncheck
         * a row. bindingAdapterPosition is read when the click happens, not at bind time, so it
         * stays correct after rows move.
         */
        override fun bindItem(position: Int, item: SelectorItemData) {
            label.text = item.label
            radio.isChecked = item.isSelected()
            itemView.setOnClickListener { getCheckedChangeListener()?.onCheckedChanged(bindingAdapterPosition, true) }
            radio.setOnClickListener { getCheckedChangeListener()?.onCheckedChanged(bindingAdapterPosition, true) }
        }

        override fun setItemChecked(position: Int, isChecked: Boolean) {
            radio.isChecked = isChecked
        }
    }

    private class Adapter : BaseSelectorListAdapter<SelectorItemData, SelectorItemViewHolder>(R.layout.ids_selector_list_item) {
        /**
         * Routes the clicks of each new holder to this adapter's own check handling.
         */
        override fun createViewHolder(itemView: View, viewType: Int) = SelectorItemViewHolder(itemView).also { holder ->
            holder.setCheckedChangeListener { position, isChecked -> onCheckedChanged(position, isChecked) }
        }

        /** Checking a row unchecks the row checked before it. */
        override fun onCheckedChanged(position: Int, checked: Boolean, notifyListener: Boolean) {
            if (checked) {
                // For example, with row 1 checked, checking row 3 calls setItemChecked(1, false)
                // before the base handles row 3.
                items.forEachIndexed { index, item ->
                    if (index != position && item.isSelected()) setItemChecked(index, false)
                }
            }
            super.onCheckedChanged(position, checked, notifyListener)
            // Rebinds the changed row so its radio shows the state of its item.
            notifyItemChanged(position)
        }
    }

    /**
     * Declared before init, because Kotlin runs initializers in order and init reads this field.
     */
    private val selectorAdapter = Adapter()

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = selectorAdapter
    }

    override fun getSelectorAdapter(): BaseSelectorListAdapter<SelectorItemData, SelectorItemViewHolder> = selectorAdapter
}
