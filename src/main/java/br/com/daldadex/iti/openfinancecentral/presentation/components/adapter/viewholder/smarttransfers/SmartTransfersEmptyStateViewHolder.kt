/*
 * Shows the empty-state message of a smart-transfers list, where the bound item is the description
 * text itself. bind forwards to bindText. bindText applies the accessibility extension to the
 * title view and writes the given string into the description view.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.smarttransfers

import android.view.View
import android.widget.TextView

import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyAccessibility

class SmartTransfersEmptyStateViewHolder(itemView: View) :
    BaseSmartTransfersViewHolder<String>(itemView) {

    private val titleView: TextView by lazy { itemView.findViewById(R.id.opfc_smart_transfers_empty_state_title) }
    private val descriptionView: TextView by lazy { itemView.findViewById(R.id.opfc_smart_transfers_empty_state_description) }

    override fun bind(item: String, function: ((String, String) -> Unit)?) {
        bindText(item, function)
    }

    fun bindText(
        item: String,
        function: ((String, String) -> Unit)?
    ) {
        titleView
            .applyAccessibility()
        descriptionView.text = item
    }
}
