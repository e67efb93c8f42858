/*
 * Holder for Empty items: bind sets nothing and ignores the click callback, so the row shows its
 * layout exactly as inflated.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.consenttransfers

import android.view.View
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.consenttransfers.ConsentTransfersAdapterItemType

class ConsentTransfersEmptyViewHolder(itemView: View) :
    BaseConsentTransfersViewHolder<ConsentTransfersAdapterItemType.Empty>(itemView) {

    override fun bind(
        item: ConsentTransfersAdapterItemType.Empty,
        function: ((String, String) -> Unit)?
    ) {
        //do nothing
    }
}
