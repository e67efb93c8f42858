/*
 * Shows the branch and account number of a smart-transfer detail ticket. Each call to
 * bindAccountDetails looks up the two text views and their wrapping layout again, then sets both
 * numbers. It also gives the layout a single spoken description that combines them, so screen
 * readers announce branch and account together.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.smarttransfers

import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.smarttransfers.SmartTransfersItemDetailsType

class SmartTransfersDetailAccountViewHolder(resLayout: Int, parent: ViewGroup) :
    BaseSmartTransfersDetailTicketViewHolder<SmartTransfersItemDetailsType.StItemAccountDetails>(
        resLayout, parent
    ) {

    fun bindAccountDetails(item: SmartTransfersItemDetailsType.StItemAccountDetails) {
        val branch = itemView.findViewById<TextView>(R.id.opfc_smart_detail_branch_number_item)
        val accountNumber =
            itemView.findViewById<TextView>(R.id.opfc_smart_detail_account_number_item)
        val layout = itemView.findViewById<LinearLayoutCompat>(R.id.opfc_smart_ll_ag_cc_item)
        branch.text = item.branch
        accountNumber.text = item.accountNumber
        // Branch comes before account number here, to match the order of the placeholders in this
        // accessibility string.
        layout.contentDescription = itemView.context.getString(
            R.string.opfc_smart_detail_account_accessibility, item.branch, item.accountNumber
        )
    }
}
