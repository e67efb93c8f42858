package com.daldadex.ids.components.delegate

import androidx.recyclerview.widget.RecyclerView
import com.daldadex.ids.components.model.DataItemView
import com.daldadex.ids.components.model.ViewRight
import com.daldadex.ids.components.viewholders.IdsBaseViewHolder

class ListAcessibility : IListAcessibility {
    fun bindAccessibility(dataItemView: DataItemView, holder: RecyclerView.ViewHolder) {
        // Holder must be an IdsBaseViewHolder; this cast throws for any other holder, even when
        // right is not an InfoTag.
        val baseHolderView = holder as IdsBaseViewHolder<*>
        holder.itemView.contentDescription = buildItemDescription(dataItemView) +
                buildRightDescription(dataItemView.right, baseHolderView)
    }

    /**
     * Title falls back to label, subtitle to description; trim drops the trailing space when
     * neither subtitle nor description is set, e.g. "Conta". A description set on the item wins.
     */
    fun buildItemDescription(dataItemView: DataItemView) = dataItemView.contentDescriptionText ?:
        ("${dataItemView.title ?: dataItemView.label} ${dataItemView.subtitle ?: dataItemView.description ?: ""}".trim())

    /**
     * Returns a ", "-prefixed suffix, e.g. "Saldo" plus NumberBadge "3" gives "Saldo, 3"; any
     * other right adds nothing.
     */
    fun buildRightDescription(right: ViewRight?, baseHolderView: IdsBaseViewHolder<*>) = when (right) {
        is ViewRight.NumberBadge -> prefixSeparator(right.contextNumber)
        is ViewRight.InfoTag -> prefixSeparator(baseHolderView.infoTag.text?.toString())
        is ViewRight.Description -> prefixSeparator("${right.description} ${right.subDescription}")
        else -> ""
    }

    private fun prefixSeparator(text: String?) = ", $text"
}
