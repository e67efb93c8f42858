/*
 * Holder for a section row in the smart-transfer details list. The layout resource id and the
 * parent are passed straight to the base ticket holder.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.smarttransfers

import android.view.ViewGroup

import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.smarttransfers.SmartTransfersItemDetailsType

class SmartTransfersDetailSectionViewHolder(resLayout: Int, parent: ViewGroup) :
    BaseSmartTransfersDetailTicketViewHolder<SmartTransfersItemDetailsType.StItemDetailsSection>(
        resLayout, parent
    ) {

    fun bindSection(
        item: SmartTransfersItemDetailsType.StItemDetailsSection
    ) {
    }

}
