/*
 * Holder for NotMapped items: bind writes nothing to the view and never calls the click callback,
 * so such a row displays only its inflated layout, whatever the item holds.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.consenttransfers

import android.view.View
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.consenttransfers.ConsentTransfersAdapterItemType

class ConsentTransfersNotMappedViewHolder(
    itemView: View
) : BaseConsentTransfersViewHolder<ConsentTransfersAdapterItemType.NotMapped>(itemView) {

    override fun bind(
        item: ConsentTransfersAdapterItemType.NotMapped,
        function: ((String, String) -> Unit)?
    ) {
        //do nothing
    }
}
