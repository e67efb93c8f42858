/*
 * Fills one smart-transfer row: formatted destiny and date, a status label shown only when
 * non-empty, a spoken summary of the row and a click action taken from the item.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.smarttransfers

import android.view.View
import android.widget.TextView

import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.smarttransfers.SmartTransfersAdapterItem
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString

import com.elrerix.core.extensions.setupAccessibility

class SmartTransfersViewHolder(itemView: View) :
    BaseSmartTransfersViewHolder<SmartTransfersAdapterItem>(itemView) {
    /**
     * Looked up once on first bind and reused on every rebind of this holder.
     */
    private val destiny by lazy { itemView.findViewById<TextView>(R.id.opfc_smart_transfers_tab_page_item_destiny) }
    private val date by lazy { itemView.findViewById<TextView>(R.id.opfc_smart_transfers_tab_page_item_date) }
    private val status by lazy { itemView.findViewById<TextView>(R.id.opfc_smart_transfers_tab_page_item_status) }

    override fun bind(item: SmartTransfersAdapterItem, clickListener: ((String, String) -> Unit)?) {
        destiny.text = itemView.getString(R.string.opfc_smart_transfers_tab_page_destiny, item.destiny)
        date.text = itemView.getString(R.string.opfc_smart_transfers_tab_page_date, item.date)
        // Empty status uses GONE, so the label takes no space in the row.
        status.visibility = if (item.status.isNotEmpty()) View.VISIBLE else View.GONE
        status.text = item.status

        itemView.setupAccessibility()
        // Built after the three texts are set, so it reads the values just bound.
        itemView.contentDescription = itemView.getString(R.string.opfc_smart_transfers_tab_item,
            "${destiny.text} ${date.text} ${status.text}")
        itemView.setOnClickListener {
            item.onClickListener()
        }
    }
}
