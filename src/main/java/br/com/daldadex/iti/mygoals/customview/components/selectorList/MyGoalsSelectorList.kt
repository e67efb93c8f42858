/*
 * A list view whose rows are checkable text items, each with optional subtext, served by one
 * adapter created with the view. Construction reads styled attributes in init, which resolves the
 * selector type, applies the divider setting and then passes the type to the adapter before
 * attaching it with a LinearLayoutManager. The divider is a single shared decoration instance that
 * setShowDivider adds or removes. The showDivider field records the last requested state.
 */
package br.com.daldadex.iti.mygoals.customview.components.selectorList

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.daldadex.iti.mygoals.customview.components.base.MyGoalsBaseSelectorList
import br.com.daldadex.iti.mygoals.customview.components.base.MyGoalsSelectableItem
import br.com.daldadex.iti.mygoals.customview.components.selectorList.adapter.MyGoalsSelectorListAdapter
import br.com.daldadex.iti.mygoals.customview.components.selectorList.adapter.viewHolder.SelectorItemViewHolderMyGoals
import br.com.daldadex.iti.mygoals.customview.components.selectorList.decoration.MyGoalsDividerItemDecoration
import com.daldadex.ids.components.list.R

class MyGoalsSelectorList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.idsSelectorListStyle,
    type: SelectorType = SelectorType.RADIO
) : MyGoalsBaseSelectorList<MyGoalsSelectorList.SelectorItemDataMyGoals, SelectorItemViewHolderMyGoals>(context, attrs, defStyleAttr), MyGoalsISelectorListMyGoals {

    /**
     * Currently only supporting radio.
     */
    enum class SelectorType (val value: Int) {
        RADIO(0);

        companion object {
            private val map = values().associateBy(SelectorType::value)
            /**
             * Unknown codes fall back to RADIO rather than failing; for example, fromValue(5)
             * finds no map entry and returns RADIO.
             */
            fun fromValue(type: Int) = map[type] ?: RADIO
        }
    }

    /**
     * Only the checked flag can change after construction; text and subText are fixed.
     */
    class SelectorItemDataMyGoals(
        private var isChecked: Boolean,
        private val text: String,
        private val subText: String?
    ) : MyGoalsSelectableItem {
        override fun isChecked(): Boolean = isChecked
        override fun setChecked(value: Boolean) {
            isChecked = value
        }

        fun getText(): String = text
        fun getSubText(): String? = subText

        /**
         * The mutable checked flag takes part in equality, so the same item stops equaling its
         * earlier copy after setChecked.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectorItemDataMyGoals) return false

            if (isChecked() != other.isChecked()) return false
            if (text != other.text) return false
            if (subText != other.subText) return false

            return true
        }

        override fun hashCode(): Int {
            // Checked contributes 1 and unchecked 0 before the text and subText hashes are folded
            // in with factor 31, so the hash also changes on setChecked.
            var result = if (isChecked()) 1 else 0
            result = 31 * result + text.hashCode()
            result = 31 * result + (subText?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "SelectorItemDataMyGoals(isChecked=${isChecked()}, text=$text, subText=$subText)"
        }
    }

    fun interface OnItemCheckedChangeListener {
        fun onItemChecked(position: Int, checked: Boolean)
    }

    /**
     * Holds the constructor argument unless the XML attribute overrides it in readAttributes.
     */
    private var selectorType: SelectorType = type
    private val selectorAdapter: MyGoalsSelectorListAdapter = MyGoalsSelectorListAdapter()

    override fun getSelectorAdapter(): MyGoalsSelectorListAdapter = selectorAdapter
    private var showDivider = true
    private val dividerDecoration: MyGoalsDividerItemDecoration = MyGoalsDividerItemDecoration(
        context,
        1,
        R.drawable.divider_drawable
    )

    init {
        // The TypedArray is recycled in finally, so it is released even if reading an attribute
        // throws.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.IdsSelectorList, defStyleAttr, 0)
        try {
            readAttributes(ta)
        } finally {
            ta.recycle()
        }
    }

    /**
     * The add guard checks the total decoration count, so any other decoration already present
     * keeps the divider from being added.
     */
    fun setShowDivider(value: Boolean) {
        showDivider = value
        // Add the divider only once; always remove it when disabled
        if ((value && itemDecorationCount == 0) || !value) {
            updateDividerDecoration(value)
        }
    }

    private fun readAttributes(ta: TypedArray) {
        if (ta.hasValue(R.styleable.IdsSelectorList_ids_sl_selectorType)) {
            selectorType = SelectorType.fromValue(ta.getInt(R.styleable.IdsSelectorList_ids_sl_selectorType, 0))
        }
        // The divider stays on when the attribute is absent.
        setShowDivider(ta.getBoolean(R.styleable.IdsSelectorList_ids_sl_showDivider, true))
        setUpList()
    }

    private fun setUpList() {
        // The selector type reaches the adapter before the adapter is attached to the list.
        selectorAdapter.setSelectorType(selectorType)
        setAdapter(selectorAdapter)
        // Uses the default LinearLayoutManager, which is vertical.
        layoutManager = LinearLayoutManager(getContext())
    }

    private fun updateDividerDecoration(value: Boolean) {
        if (value) {
            addItemDecoration(dividerDecoration)
            return
        }
        removeItemDecoration(dividerDecoration)
    }
}
