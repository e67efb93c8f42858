/*
 * Binds a label and value pair of the consent ticket into a row inflated by the base holder. Views
 * are looked up on every bind rather than cached.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.consentticket

import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.consentticket.ConsentTicketItem

class ConsentTicketItemViewHolder(
    resLayout: Int,
    parent: ViewGroup
) : BaseConsentTicketViewHolder<ConsentTicketItem>(
    resLayout,
    parent
) {
    fun bind(item: ConsentTicketItem) {
        itemView.findViewById<TextView>(R.id.opfc_consent_label_item).text = item.label
        itemView.findViewById<TextView>(R.id.opfc_consent_value_item).text = item.value
        // The description joins label and value with one space, so "Amount" and "10.00" give
        // "Amount 10.00".
        itemView.findViewById<LinearLayoutCompat>(R.id.opfc_consent_ll_item).contentDescription =
            item.label + " " + item.value
    }
}
