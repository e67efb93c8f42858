/*
 * Shows a bank account row by putting the branch and the account number into two text views. It
 * also gives their container one spoken description built from both values.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineticket

import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineticket.type.TimeLineTicketAccountItem

class TimeLineAccountItemViewHolder(
    resLayout: Int,
    parent: ViewGroup
) : BaseTimelineTicketViewHolder<TimeLineTicketAccountItem>(resLayout, parent) {

    fun bind(item: TimeLineTicketAccountItem) {
        // The views are looked up again on every bind, so the inflated layout must contain these
        // ids, or the text assignment throws.
        itemView.findViewById<TextView>(R.id.opfc_branch_number_item).text = item.branch
        itemView.findViewById<TextView>(R.id.opfc_account_number_item).text = item.accountNumber
        // The format string takes the branch and then the account number, so a screen reader reads
        // the pair as one element.
        itemView
            .findViewById<LinearLayoutCompat>(R.id.opfc_ll_ag_cc_item)
            .contentDescription = itemView.context.getString(
                R.string.opfc_ticket_item_account_accessibility, item.branch, item.accountNumber)
    }
}
