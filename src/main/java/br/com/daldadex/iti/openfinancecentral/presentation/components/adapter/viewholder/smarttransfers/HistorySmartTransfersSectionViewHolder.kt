/*
 * Shows a year heading between entries in the smart-transfers history list. bind takes the general
 * item type and hands it on as a Year to bindYear. bindYear writes the year into the date text
 * view and applies the accessibility extension to that same view.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.smarttransfers

import android.view.View
import android.widget.TextView

import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.smarttransfers.HistorySmartTransfersItemType
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyAccessibility

class HistorySmartTransfersSectionViewHolder(itemView: View) : BaseSmartTransfersViewHolder<HistorySmartTransfersItemType>(itemView) {

    private val dateTextView: TextView by lazy { itemView.findViewById(R.id.opfc_consent_year_section_tv_date) }

    override fun bind(
        item: HistorySmartTransfersItemType,
        function: ((String, String) -> Unit)?
    ) {
        // The adapter must route only Year items to this holder, because any other subtype makes
        // this cast throw ClassCastException.
        bindYear(item as HistorySmartTransfersItemType.Year, function)
    }

    fun bindYear(
        item: HistorySmartTransfersItemType.Year,
        function: ((String, String) -> Unit)?
    ){
        dateTextView.apply {
            text = item.year
            applyAccessibility()
        }
    }
}
