/*
 * Holder for section rows of the consent ticket. It inflates the layout passed in, and its bind
 * reads nothing from the item and changes no view.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.consentticket

import android.view.ViewGroup
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.consentticket.ConsentTicketSection

class ConsentTicketSectionViewHolder(
    resLayout: Int,
    parent: ViewGroup
) : BaseConsentTicketViewHolder<ConsentTicketSection>(
    resLayout,
    parent
) {
    fun bind(item: ConsentTicketSection) {
    }
}
