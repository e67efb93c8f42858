/*
 * Shows a list of InlineListItemVO rows, each a label and a value. Creating a holder inflates the
 * item layout and caches its two text views. Binding reads the item at the given position, parses
 * both strings as HTML into the text views and marks the first row as the total. It then sets a
 * combined content description on the row. The list starts empty.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews.cards.statusinlinelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.mybusiness.data.model.InlineListItemVO
import br.com.daldadex.iti.mybusiness.domain.extensions.fromHtmlModeCompact
import br.com.daldadex.iti.mybusiness.domain.extensions.fromHtmlModeLegacy
import com.elrerix.core.extensions.setTextAppearanceCompat

class StatusInlineListItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so getItemCount is zero until a list is held.
     */
    private var items: List<InlineListItemVO> = emptyList()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever builds an ItemViewHolder.
        bindItem(holder as ItemViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        createItemViewHolder(parent, viewType)

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.my_business_view_status_inline_list_card_item_view, parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    fun bindItem(holder: ItemViewHolder, position: Int) {
        val vo = items[position]

        val label = vo.label
        val value = vo.value

        // Only index 0 is the total row. With three items, only the first gets the bold style.
        val isTotal = position == 0

        // A null field skips its setter, so the view keeps whatever text it already has.
        label?.let { holder.setLabel(it) }
        value?.let {
            holder.setValue(it, isTotal)
        }

        // Runs even when label or value is null, since updateContentDescription turns nulls into
        // empty strings.
        holder.updateContentDescription(label, value)

    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val rootView: View = view

        /**
         * Nullable, with safe calls below, so a layout missing either id binds without error.
         */
        private val labelView: AppCompatTextView?
        private val valueView: AppCompatTextView?

        init {
            labelView = view.findViewById(R.id.tvLabel)

            valueView = view.findViewById(R.id.tvValue)
        }

        fun setLabel(text: String) {
            labelView?.text = text.fromHtmlModeLegacy()
        }

        fun setValue(text: String, isTotal: Boolean) {

            // The style is applied before the text is set, and only for the total row.
            if (isTotal) valueView?.setTextAppearanceCompat(R.style.MyBusiness_Text_Small_Bold)

            valueView?.text = text.fromHtmlModeLegacy()
        }

        fun updateContentDescription(
            labelAccessibility: String?,
            valueAccessibility: String?,
        ) {
            // The compact HTML mode is used here, while the visible text uses the legacy mode. The
            // label and value are always joined with a comma, for example "Total, 10,00".
            rootView.contentDescription =
                "${labelAccessibility.orEmpty().fromHtmlModeCompact()}" +
                        ", ${valueAccessibility.orEmpty().fromHtmlModeCompact()}"
        }
    }
}
