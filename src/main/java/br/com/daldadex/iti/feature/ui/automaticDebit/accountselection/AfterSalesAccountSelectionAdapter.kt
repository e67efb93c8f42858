/*
 * Shows the bank accounts a user can pick from, with one AfterSalesAccountSelector row per
 * BankAccountVO, a logo chosen by account type, and the title, subtitle and selected flag. Which
 * row is selected is kept in the options list, not in the views. Tapping a row marks it selected,
 * passes its account to the onClick callback, then makes an accessibility announcement.
 * selectAccount replaces the list with copies where only the matching entry is selected, then
 * rebinds every row.
 */
package br.com.daldadex.iti.feature.ui.automaticDebit.accountselection

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.customviews.automaticDebit.AfterSalesAccountSelector
import br.com.daldadex.iti.feature.customviews.extensions.inflateLayout
import br.com.daldadex.iti.feature.data.model.response.AccountType
import br.com.daldadex.iti.feature.ui.automaticDebit.BankAccountVO
import br.com.daldadex.iti.loanAftersales.R

/**
 * options is a var because selectAccount replaces the whole list rather than changing it in place.
 */
internal class AfterSalesAccountSelectionAdapter(
    private val context: Context,
    private var options: List<BankAccountVO>,
    private val onClick: (BankAccountVO) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        createAccountViewHolder(parent)

    private fun createAccountViewHolder(parent: ViewGroup) = AfterSalesAccountSelectionViewHolder(
            parent.inflateLayout(R.layout.after_sales_item_account_selection)
        )

    /**
     * The cast holds because onCreateViewHolder ignores viewType and only ever builds
     * AfterSalesAccountSelectionViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        bindAccountItem(holder as AfterSalesAccountSelectionViewHolder, position)

    private fun bindAccountItem(
        holder: AfterSalesAccountSelectionViewHolder,
        position: Int
    ) {
        val bankAccountVO = options[position]

        val logo = resolveLogoDrawable(bankAccountVO)

        val model = AfterSalesAccountSelector.AccountModel(logo, bankAccountVO.selected, bankAccountVO.title, bankAccountVO.subtitle)
        holder.bindAccount(account = model) { onClick(bankAccountVO) }
        // Both branches are needed because a recycled holder may still show the selected state of
        // the row it held before.
        if (bankAccountVO.selected) {
            holder.select()
        } else {
            holder.deselect()
        }
    }

    /**
     * Both drawables are loaded on every bind, and `!!` throws if either resource fails to load.
     * The when has no else branch, so it must cover every AccountType, and a new type needs a
     * branch here.
     */
    private fun resolveLogoDrawable(account: BankAccountVO): Drawable {
        val logoIti = ContextCompat.getDrawable(context, R.drawable.after_sales_ic_logo_iti)!!
        val logoItau = ContextCompat.getDrawable(context, R.drawable.after_sales_ic_logo_itau)!!
        return when (account.type) {
            AccountType.AUTOMATIC_DEBIT_ITI_ITAU -> logoIti
            AccountType.AUTOMATIC_DEBIT_ITAU_UNIBANCO -> logoItau
        }
    }

    override fun getItemCount() = options.size

    class AfterSalesAccountSelectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The root of the inflated layout must be an AfterSalesAccountSelector, or this cast
         * throws ClassCastException when the holder is created.
         */
        private val selector: AfterSalesAccountSelector = itemView as AfterSalesAccountSelector

        fun bindAccount(account: AfterSalesAccountSelector.AccountModel, onClick: () -> Unit) {
            selector.setAccount(account)
            // The tapped row is selected at once, before the callback runs. The announcement comes
            // last, after the caller has reacted to the tap.
            selector.setOnClick {
                select()
                onClick()
                announceSelection()
            }
        }

        fun select() {
            selector.setSelect(true)
        }

        fun announceSelection() {
            selector.idsCardBase.announceForAccessibility(selector.getAccessibilityText())
        }

        fun deselect() {
            selector.setSelect(false)
        }
    }

    /**
     * BankAccountVO supports copy, so == compares every field, including selected. For example,
     * with [A(false), B(true)] and the stored A passed in, the result is A true and B false. An
     * argument that matches no entry leaves every entry deselected.
     */
    fun selectAccount(bankAccountOptionSelected: BankAccountVO) {
        options = options.map {
            it.copy(selected = it == bankAccountOptionSelected)
        }

        // The whole range is rebound because the row that was selected before could be anywhere in
        // the list.
        notifyItemRangeChanged(0, options.size)
    }

}
