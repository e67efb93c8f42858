/*
 * Shows recent payment contacts in a RecyclerView, optionally preceded by one "my accounts" entry
 * that appears whenever the stored title is not blank. updateRecentPayments replaces both the list
 * and the title, then asks for a full rebind. getItemViewType picks a RecentContactState code per
 * position, createRecentPaymentsViewHolder turns that code into a holder, and
 * bindRecentPaymentsViewHolder gives the holder either a contact or the title. The listener is
 * handed to each holder at bind time, so setListener should run before items are bound, or already
 * bound rows keep a null listener until their next bind.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.hub.recents.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.payment.checkIn.R
import br.com.daldadex.iti.payment.checkIn.presentation.hub.recents.viewholder.BaseRecentPaymentsViewHolder
import br.com.daldadex.iti.payment.checkIn.presentation.hub.recents.viewholder.MyAccountsViewHolder
import br.com.daldadex.iti.payment.checkIn.presentation.hub.recents.viewholder.OnItemRecentContacts
import br.com.daldadex.iti.payment.checkIn.presentation.hub.recents.viewholder.RecentContactState
import br.com.daldadex.iti.payment.checkIn.presentation.hub.recents.viewholder.RecentContactViewHolder
import br.com.daldadex.iti.payment.checkIn.presentation.model.vo.RecentPaymentVO

class RecentPaymentsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: OnItemRecentContacts? = null
    private val recentPayments = mutableListOf<RecentPaymentVO>()
    private var myAccountsTitle = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createRecentPaymentsViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createRecentPaymentsViewHolder only returns
        // BaseRecentPaymentsViewHolder subclasses.
        bindRecentPaymentsViewHolder(holder as BaseRecentPaymentsViewHolder<*>, position)
    }

    fun updateRecentPayments(recentPayments: List<RecentPaymentVO>, myAccountsTitle: String) {
        this.myAccountsTitle = myAccountsTitle
        // The list is cleared and refilled in place rather than swapped, because recentPayments is
        // a val the adapter owns.
        this.recentPayments.clear()
        this.recentPayments.addAll(recentPayments)
        notifyDataSetChanged()
    }

    fun createRecentPaymentsViewHolder(parent: ViewGroup, viewType: Int): BaseRecentPaymentsViewHolder<*> {
        // Any code other than RECENT_CONTACT, including MY_ACCOUNTS, yields the my accounts
        // holder.
        return if (viewType == RecentContactState.RECENT_CONTACT.value) {
            RecentContactViewHolder(
                R.layout.payment_checkin_list_item_recent_payments,
                parent
            )
        } else {
            MyAccountsViewHolder(
                R.layout.payment_checkin_list_item_my_accounts,
                parent
            )
        }
    }

    fun bindRecentPaymentsViewHolder(holder: BaseRecentPaymentsViewHolder<*>, position: Int) {
        if (holder is RecentContactViewHolder) {
            // The "my accounts" item, when shown, takes the first position
            val vo = recentPayments[position - hasMyAccountsTitle().compareTo(false)]
            holder.bindContact(vo, listener, position, hasMyAccountsTitle())
        } else if (holder is MyAccountsViewHolder) {
            holder.bind(myAccountsTitle, listener, position)
        }
    }

    override fun getItemCount(): Int {
        // Same offset as in binding: for example, 4 payments and a non-blank title give 5 rows,
        // and the same 4 without a title give 4.
        return recentPayments.size + hasMyAccountsTitle().compareTo(false)
    }

    override fun getItemViewType(position: Int): Int {
        return if (hasMyAccountsTitle() && (position == 0)) {
            RecentContactState.MY_ACCOUNTS.value
        } else {
            RecentContactState.RECENT_CONTACT.value
        }
    }

    fun setListener(listener: OnItemRecentContacts) {
        this.listener = listener
    }

    /**
     * An empty or whitespace-only title hides the my accounts entry and removes its offset.
     */
    private fun hasMyAccountsTitle() = myAccountsTitle.isNotBlank()
}
