/*
 * RecyclerView adapter that shows a fixed list of PixKeyItem as IconTitleMessage rows. Binding
 * formats each key value by its type, then fills title, message and icon. It also builds a content
 * description that includes the 1-based list position. A debounced click announces the selection
 * and passes the clicked item's type and value to onClickListener.
 */
package com.daldadex.iti.features.receive.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.sdk.customviews.card.IconTitleMessage
import br.com.daldadex.iti.sdk.customviews.utils.mask.MaskCpfCnpj
import com.daldadex.iti.core.extensions.ContactNumberFormatter
import com.daldadex.iti.core.extensions.applyAccessibility
import com.daldadex.iti.core.extensions.formatCpfCnpj
import com.daldadex.iti.core.extensions.setDebouncedClickListener
import com.daldadex.iti.features.receive.R
import com.daldadex.iti.features.receive.domain.types.PixKeyDocumentType

class Adapter(
    private val items: List<PixKeyItem>,
    private val onClickListener: (PixKeyDocumentType, String) -> Unit
) : RecyclerView.Adapter<Adapter.ViewHolder>() {

    class ViewHolder(view: IconTitleMessage) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * The inflated layout root must be an IconTitleMessage, or this cast throws.
         */
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_pix_key_selection_view, parent, false) as IconTitleMessage
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // If the view is not an IconTitleMessage, the row is left unbound.
        val itemView = holder.itemView as? IconTitleMessage ?: return
        val context = itemView.context
        val item = items[position]

        // Because this when is used as a value, it must cover every PixKeyDocumentType, so a new
        // key type needs a branch here.
        val displayValue = when (item.type) {
            PixKeyDocumentType.CPF, PixKeyDocumentType.CNPJ -> {
                // The mask is chosen from the key value itself, not from item.type.
                val docFormatter = MaskCpfCnpj.getMask(item.value)
                item.value.formatCpfCnpj(docFormatter)
            }
            PixKeyDocumentType.EMAIL -> item.value
            PixKeyDocumentType.PHONE -> formatContactNumber(item.value)
            // EVP keys show a fixed string resource instead of the key itself.
            PixKeyDocumentType.EVP -> context.getString(R.string.receive_random_key_text)

        }

        val accessibilityDescription = "${item.label}: $displayValue"

        itemView.apply {
            title = item.label
            message = displayValue
            icon = item.icon
            itemView.setDebouncedClickListener {
                it.announceForAccessibility(
                    if (item.type != PixKeyDocumentType.EVP)
                        "${context.getString(R.string.receive_key)} ${item.label} $displayValue ${context.getString(R.string.receive_selected)}"
                    else
                        "${item.label} ${context.getString(R.string.receive_selected)}"
                )
                // The item is read at the holder's current adapter position at click time, not
                // from the position captured at bind.
                onClickListener(items[holder.adapterPosition].type, items[holder.adapterPosition].value)
            }

            // Cria o content description combinando label, mensagem e posição na lista
            contentDescription = "$accessibilityDescription, ${
                context.getString(
                    R.string.receive_item_position_in_list,
                    (position + 1).toString(),
                    items.size.toString()
                )
            }"

            // This runs after contentDescription is set, so it sees the final description.
            itemView.applyAccessibility()
        }
    }

    override fun getItemCount(): Int = items.size

    private fun formatContactNumber(value: String): String {
        return ContactNumberFormatter.format(value)
    }
}
