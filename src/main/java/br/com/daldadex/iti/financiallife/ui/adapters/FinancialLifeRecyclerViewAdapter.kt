/*
 * Lists bank account balance cards, one card row per entry, and keeps the balance data behind
 * them. setBalanceEntries fills the list, and later calls edit it in place. updateEntry swaps one
 * entry, selectAccount turns off the payment dialog flag for one account, and setBalancesHidden
 * toggles hiding on default and stale entries; each then asks RecyclerView to redraw. The getters
 * read the same list to split it by entry type, count accounts and sum balances. Each view holder
 * hands its card the listeners and itself, so a card can report a clicked position into the shared
 * selectedPosition.
 */
package br.com.daldadex.iti.financiallife.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.financiallife.R
import br.com.daldadex.iti.financiallife.domain.interfaces.CardBankAccountListeners
import br.com.daldadex.iti.financiallife.domain.interfaces.FinancialLifeAdapterListeners
import br.com.daldadex.iti.financiallife.domain.model.vo.BalanceEntryBaseItemVO
import br.com.daldadex.iti.financiallife.domain.model.vo.BalanceEntryDefaultItemVO
import br.com.daldadex.iti.financiallife.domain.model.vo.BalanceEntryNewItemVO
import br.com.daldadex.iti.financiallife.domain.model.vo.BalanceEntryStaleItemVO
import br.com.daldadex.iti.financiallife.ui.components.cardbalanceview.CardAccountBalanceView

internal class FinancialLifeRecyclerViewAdapter internal constructor() : RecyclerView.Adapter<FinancialLifeRecyclerViewAdapter.FinancialLifeViewHolder>() {

    private var listeners: CardBankAccountListeners? = null
    private val balanceEntries = mutableListOf<BalanceEntryBaseItemVO>()



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FinancialLifeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fl_item_card_bank_account, parent, false)
        return FinancialLifeViewHolder(view)
    }

    override fun onBindViewHolder(holder: FinancialLifeViewHolder, position: Int) {
        holder.bind(balanceEntries[position], listeners)
    }

    override fun getItemCount(): Int = balanceEntries.size

    internal fun setListeners(cardBankAccountListeners: CardBankAccountListeners) {
        listeners = cardBankAccountListeners
    }

    /**
     * A null list leaves the adapter empty. Only default, new and stale entries are kept, and any
     * other subtype of BalanceEntryBaseItemVO is dropped.
     */
    internal fun setBalanceEntries(balanceEntries: List<BalanceEntryBaseItemVO>?) {

        this.balanceEntries.clear()

        balanceEntries?.forEach {
            if(it is BalanceEntryDefaultItemVO) {
                this.balanceEntries.add(it)
            }

            else if(it is BalanceEntryNewItemVO) {
                this.balanceEntries.add(it)
            }

            else if(it is BalanceEntryStaleItemVO) {
                this.balanceEntries.add(it)
            }
        }

        notifyDataSetChanged()
    }

    /**
     * The position must already exist in the list, since the entry at that index is replaced, not
     * inserted.
     */
    internal fun updateEntry(balanceEntry: BalanceEntryBaseItemVO, position: Int) {
        balanceEntries[position] = balanceEntry
        notifyItemChanged(position)
    }

    /**
     * The loop keeps the index of the last matching default entry, because each non-matching or
     * non-default entry carries the previous value forward. For entries [new, default A, default
     * B] and the accountId of B, the result is 2.
     */
    internal fun selectAccount(accountId: String) {
        var bindingAdapterPosition = RecyclerView.NO_POSITION
        balanceEntries.forEachIndexed { index, balanceEntryBaseItemVO ->
            bindingAdapterPosition = when(balanceEntryBaseItemVO) {
                is BalanceEntryDefaultItemVO -> {
                    if (balanceEntryBaseItemVO.accountId == accountId) {
                        // The settings object is rebuilt with copy and assigned back to the same
                        // entry, so the list holds the change without a new entry object.
                        balanceEntryBaseItemVO.settings =
                            balanceEntryBaseItemVO.settings.copy(settingsPayment = balanceEntryBaseItemVO.settings.settingsPayment.copy(
                                showPaymentMethodDialog = false
                            ))
                        index
                    } else
                        bindingAdapterPosition
                }
                else -> bindingAdapterPosition
            }
        }
        notifyItemChanged(bindingAdapterPosition)
    }

    internal fun setBalancesHidden(balancesHidden: Boolean) {
        balanceEntries.forEach {
            when(it) {
                is BalanceEntryDefaultItemVO -> {
                    it.isBalanceHidden = balancesHidden
                }
                is BalanceEntryStaleItemVO -> {
                    it.isBalanceHidden = balancesHidden
                }
            }
        }
        notifyDataSetChanged()
    }

    internal fun getNewEntries(): List<BalanceEntryNewItemVO> = balanceEntries.filterIsInstance<BalanceEntryNewItemVO>()

    internal fun getDefaultEntries(): List<BalanceEntryDefaultItemVO> = balanceEntries.filterIsInstance<BalanceEntryDefaultItemVO>()

    internal fun getStaleEntries(): List<BalanceEntryStaleItemVO> = balanceEntries.filterIsInstance<BalanceEntryStaleItemVO>()

    /**
     * New entries are not counted; only default and stale entries stand for accounts here.
     */
    internal fun getAccountCount(): Int = getDefaultEntries().count() + getStaleEntries().count()

    /**
     * This returns the adapter's own list object, so later calls that change the entries are
     * visible through the returned reference.
     */
    internal fun getBalanceEntries(): List<BalanceEntryBaseItemVO> = balanceEntries


    /**
     * Only default and stale amounts are added. For a default entry of 100.0, a stale entry of
     * 50.5 and any number of new entries, the total is 150.5.
     */
    internal fun getTotalBalance():Double {

        var total = 0.0
        balanceEntries.forEach {
            when(it) {
                is BalanceEntryDefaultItemVO -> {
                    total += it.amount
                }
                is BalanceEntryStaleItemVO -> {
                    total += it.amount
                }
            }
        }

        return total

    }

    class FinancialLifeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), FinancialLifeAdapterListeners {

        private val cardBankAccountView by lazy { itemView.findViewById<CardAccountBalanceView>(R.id.fl_card_bank_account_item) }
        internal fun bind(
            balanceEntryBaseItemVO: BalanceEntryBaseItemVO,
            listeners: CardBankAccountListeners?
        ) {
            with(cardBankAccountView) {
                // The holder passes itself as the second listener, which is how a card's
                // onPositionClicked call reaches this holder and updates selectedPosition.
                this.setListeners(listeners, this@FinancialLifeViewHolder)
                this.bindEntry(balanceEntryBaseItemVO, absoluteAdapterPosition)
            }
        }

        override fun onPositionClicked(position: Int) {
            selectedPosition = position
        }



    }

    companion object {
        // Shared across all view holders; last position reported by a card
        internal var selectedPosition: Int = RecyclerView.NO_POSITION
    }
}
