/*
 * Shows a fixed list of label and value text pairs as RecyclerView rows, all built from one item
 * layout. onCreateViewHolder hands off to createItemViewHolder, and onBindViewHolder hands off to
 * bindItem. bindItem reads the item at the position and fills the row's label, value and content
 * description through the inner holder. Only the row at position 0 gets the small bold value
 * style.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews.cards.statusinlinelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.data.model.InlineListItemVO
import br.com.daldadex.iti.mybusinessmanage.domain.extensions.formatText
import com.elrerix.core.extensions.setTextAppearanceCompat

class StatusInlineListItemAdapter(private val items: List<InlineListItemVO>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns ItemViewHolder; any other
        // holder type would throw ClassCastException here.
        bindItem(holder as ItemViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    /**
     * The view type argument is ignored, so every row inflates the same layout without attaching
     * it to the parent.
     */
    fun createItemViewHolder(parent: ViewGroup, i: Int): ItemViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.my_business_manage_view_status_inline_list_card_item_view, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun bindItem(holder: ItemViewHolder, i: Int) {
        val inlineListItem = items[i]
        val key = inlineListItem.name
        val value = inlineListItem.value

        // The first item's value is shown in bold
        val isClickable = i == 0
        // A null name or value skips that binding, so the text view keeps whatever text it already
        // held.
        key?.let { k ->
            holder.bindLabel(k)
        }

        value?.let { v ->
            holder.bindValue(v, isClickable)
        }

        // Runs even when either part is null, since nulls become empty text before formatting; the
        // description is always both parts joined by a comma and a space.
        holder.bindAccessibility(key, value)
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val rootView: View = view
        /**
         * Nullable lookups: if the layout lacks either id, the matching bind calls do nothing.
         */
        private val labelView: AppCompatTextView? = view.findViewById(R.id.tvLabel)
        private val valueView: AppCompatTextView? = view.findViewById(R.id.tvValue)

        fun bindLabel(label: String) {
            labelView?.let { it.text = label.formatText() }
        }

        fun bindValue(s: String, z: Boolean) {
            // Applies the style before setting the text, and only when z is true; nothing here
            // resets the style when z is false.
            if (z) {
                valueView?.let { it.setTextAppearanceCompat(R.style.MyBusinessManage_Text_Small_Bold) }
            }
            valueView?.let { it.text = s.formatText() }
        }

        fun bindAccessibility(s: String?, s2: String?) {
            rootView.contentDescription =
                "${(s ?: "").formatText()}, ${(s2 ?: "").replace("", "").formatText()}"
        }
    }
}
