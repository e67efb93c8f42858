/*
 * Shows one label/value row of a smart-transfer detail ticket, with an optional second value.
 * bindDetails looks up its views on every call and fills in the label and the first value. It then
 * shows or hides the second-value line, and finally sets one spoken description on the row layout.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.smarttransfers

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.smarttransfers.SmartTransfersItemDetailsType

import com.elrerix.core.extensions.makeVisible

class SmartTransfersDetailViewHolder(resLayout: Int, parent: ViewGroup) :
    BaseSmartTransfersDetailTicketViewHolder<SmartTransfersItemDetailsType.StItemDetails>(
        resLayout, parent
    ) {

    fun bindDetails(item: SmartTransfersItemDetailsType.StItemDetails) {
        val label = itemView.findViewById<TextView>(R.id.opfc_smart_label_item)
        val firstValue = itemView.findViewById<TextView>(R.id.opfc_smart_first_value)
        val layout = itemView.findViewById<LinearLayoutCompat>(R.id.opfc_smart_ll_item)
        label.text = item.label
        firstValue.text = item.firstValue
        item.secondValue?.let {
            itemView.findViewById<TextView>(R.id.opfc_smart_second_value).apply {
                makeVisible()
                text = it
            }
        } ?: itemView.findViewById<TextView>(R.id.opfc_smart_second_value).apply {
            visibility = View.GONE
            text = null
        }
        // For example, label "Fee" with first value "5" reads as "Fee 5". Adding second value
        // "monthly" gives "Fee 5 monthly", because the extra space is only added when a second
        // value exists.
        layout.contentDescription = "${item.label} ${item.firstValue}${item.secondValue?.let { " $it" }.orEmpty()}"
    }
}
