/*
 * Shows a vertical list of selectable text rows through its own adapter, with an optional divider
 * between rows. Construction reads the IdsSelectorList style attributes, which may replace the
 * given selector type and set showDivider, then hands the type to the adapter and attaches it with
 * a LinearLayoutManager. The companion decoder works on the shared StringDecryptor object under
 * its lock.
 */
package br.com.daldadex.iti.safelist.presentation.customview.selectorList

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.daldadex.iti.safelist.presentation.customview.selectorList.adapter.SafeListSelectorListAdapterSafeList
import br.com.daldadex.iti.safelist.presentation.customview.selectorList.base.SafeListBaseSelectorItemViewHolder
import br.com.daldadex.iti.safelist.presentation.customview.selectorList.base.SafeListBaseSelectorList
import br.com.daldadex.iti.safelist.presentation.customview.selectorList.base.SafeListSelectableItem
import br.com.daldadex.iti.safelist.presentation.customview.selectorList.decoration.SafeListDividerItemDecoration
import com.daldadex.ids.components.list.R
import decoder.StringDecryptor

class SafeListSelectorList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.idsSelectorListStyle,
    selectorType: SelectorType = SelectorType.RADIO,
) : SafeListBaseSelectorList<SafeListSelectorList.SelectorItemDataSafeList, SafeListBaseSelectorItemViewHolder<SafeListSelectorList.SelectorItemDataSafeList>>(
    context,
    attrs,
    defStyleAttr,
),
    SafeListISelectorListSafeList {
    private val dividerDecoration =
        SafeListDividerItemDecoration(
            context,
            DividerItemDecoration.VERTICAL,
            R.drawable.divider_drawable,
        )

    /**
     * Starts as the constructor argument; readAttributes replaces it when the XML sets
     * ids_sl_selectorType.
     */
    private var selectorType: SelectorType = selectorType

    private val adapterSafeList = SafeListSelectorListAdapterSafeList()

    var showDivider: Boolean = true
        set(value) {
            field = value
            // The count check keeps repeated true assignments from stacking the same decoration
            // twice.
            if (value && this.itemDecorationCount == 0) updateDividerDecoration(value)
            if (!value) updateDividerDecoration(value)
        }

    /**
     * Runs after the property initializers above it, so dividerDecoration and adapterSafeList
     * already exist when readAttributes uses them.
     */
    init {
        (
            context.obtainStyledAttributes(
                attrs,
                R.styleable.IdsSelectorList,
                defStyleAttr,
                0,
            )
            ).apply {
            readAttributes(this)
            recycle()
        }
    }

    private fun readAttributes(array: TypedArray) {
        if (array.hasValue(R.styleable.IdsSelectorList_ids_sl_selectorType)) {
            selectorType =
                SelectorType.fromValue(
                    array.getInt(R.styleable.IdsSelectorList_ids_sl_selectorType, 0),
                )
        }
        // Assigning through the setter adds the divider on first setup, since nothing is attached
        // yet; a missing attribute means true.
        showDivider = array.getBoolean(R.styleable.IdsSelectorList_ids_sl_showDivider, true)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // The type is set before the adapter is attached, so the adapter has it before any row is
        // bound.
        getItemAdapter().setSelectorType(selectorType)
        adapter = getItemAdapter()
        layoutManager = LinearLayoutManager(context)
    }

    override fun getItemAdapter(): SafeListSelectorListAdapterSafeList = adapterSafeList

    private fun updateDividerDecoration(value: Boolean) {
        if (value) addItemDecoration(dividerDecoration) else removeItemDecoration(dividerDecoration)
    }

    fun interface OnItemCheckedChangeListener {
        fun onItemChecked(
            position: Int,
            isChecked: Boolean,
        )
    }

    /**
     * isChecked is a var overriding SafeListSelectableItem and defaults to true; subText is
     * optional.
     */
    data class SelectorItemDataSafeList(
        override var isChecked: Boolean = true,
        val text: String,
        val subText: String? = null,
    ) : SafeListSelectableItem

    enum class SelectorType(val value: Int) {
        RADIO(0), ;

        companion object {
            private val map = entries.associateBy(SelectorType::value)
            /**
             * Unknown values fall back to RADIO, so an XML value of 3 still yields RADIO.
             */
            fun fromValue(type: Int): SelectorType = map.getOrElse(type) { RADIO }
        }
    }

    companion object {
        private var decodeKey: Long = -1873098288398992240L

        // Unmasks every char after the first four with one of those four and its offset times the key.
        private fun decodeString(
            length: Int,
            encodedChars: CharArray,
        ): String =
            synchronized(StringDecryptor.lock) {
                val result = StringDecryptor.prepare(decodeKey, encodedChars, length)
                // Indexes 0 to 3 stay as they are and serve as masks; decoding begins at 4.
                StringDecryptor.index = 4

                while (StringDecryptor.index < result.size) {
                    // offset is 0 for the first decoded char, so its key term is zero.
                    StringDecryptor.offset = StringDecryptor.index - 4
                    // With index 6, the mask is result[2] and offset is 2.
                    result[StringDecryptor.index] =
                        (
                            (
                                result[StringDecryptor.index].code.toLong() xor
                                    result[StringDecryptor.index % 4].code.toLong() xor
                                    (StringDecryptor.offset * decodeKey)
                            ).toInt()
                        ).toChar()
                    StringDecryptor.index++
                }
                // Drops the four mask chars, returning size minus 4 chars.
                String(result, 4, result.size - 4)
            }
    }
}
