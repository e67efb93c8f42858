/*
 * Binds a year section header in the consent transfers list by putting item.year on one lazily
 * found text view and applying accessibility to it; the click callback is ignored.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.consenttransfers

import android.view.View
import android.widget.TextView
import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.consenttransfers.ConsentTransfersAdapterItemType
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyAccessibility

class ConsentTransfersDateViewHolder(itemView: View) :
    BaseConsentTransfersViewHolder<ConsentTransfersAdapterItemType.Date>(itemView) {

    /**
     * Found on first use and reused across rebinds.
     */
    private val dateTextView by lazy { itemView.findViewById<TextView>(R.id.opfc_consent_year_section_tv_date) }

    override fun bind(
        item: ConsentTransfersAdapterItemType.Date,
        function: ((String, String) -> Unit)?
    ) {
        dateTextView.run {
            text = item.year
            applyAccessibility()
        }
    }
}
