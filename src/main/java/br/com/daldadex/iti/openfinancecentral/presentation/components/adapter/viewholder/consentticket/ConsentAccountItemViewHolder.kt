/*
 * Binds an account entry of the consent ticket into a row inflated by the base holder. It fills
 * the branch and account number texts, looking views up on every bind.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.consentticket

import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.consentticket.ConsentTicketAccountItem

class ConsentAccountItemViewHolder(
    resLayout: Int,
    parent: ViewGroup
) : BaseConsentTicketViewHolder<ConsentTicketAccountItem>(
    resLayout,
    parent
) {
    fun bind(item: ConsentTicketAccountItem) {
        itemView.findViewById<TextView>(R.id.opfc_consent_branch_number_item).text = item.branch
        itemView.findViewById<TextView>(R.id.opfc_consent_account_number_item).text = item.accountNumber
        // Both values are also formatted into one string resource and set as the container's
        // content description, giving accessibility services a single spoken text for the pair.
        itemView.findViewById<LinearLayoutCompat>(R.id.opfc_consent_ll_ag_cc_item).contentDescription =
            itemView.context.getString(R.string.opfc_consent_ticket_item_account_accessibility, item.branch, item.accountNumber)
    }
}
