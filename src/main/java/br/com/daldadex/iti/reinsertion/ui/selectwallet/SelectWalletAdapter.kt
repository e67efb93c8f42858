/*
 * Shows one row per wallet and reports taps and expansions back through the two callbacks. In
 * multi-select mode each row shows a check box, otherwise a radio button, and either one reports
 * the row's adapter position to onItemSelected. The expandable button shows or hides the list of
 * debit contract ids and reports only whether it is now expanded, not which row.
 */
package br.com.daldadex.iti.reinsertion.ui.selectwallet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.reinsertion.R
import br.com.daldadex.iti.reinsertion.domain.model.vo.WalletInfoVO
import br.com.daldadex.iti.reinsertion.ui.customviews.ItiCheckBox
import br.com.daldadex.iti.reinsertion.ui.customviews.ItiExpandableButton
import br.com.daldadex.iti.reinsertion.ui.customviews.ItiRadioButton

/**
 * The wallet cards of the selected fund: a radio button (or, when several may be chosen, a check
 * box) with the wallet's name, and its debits behind an expandable button.
 */
class SelectWalletAdapter(
    private val wallets: List<WalletInfoVO>,
    private val isMultiSelectEnabled: Boolean,
    private val onItemSelected: (Int) -> Unit,
    private val onItemExpanded: (Boolean) -> Unit
) : RecyclerView.Adapter<SelectWalletAdapter.WalletViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletViewHolder =
        WalletViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_select_wallet, parent, false))

    override fun onBindViewHolder(holder: WalletViewHolder, position: Int) = holder.bind(wallets[position])

    override fun getItemCount(): Int = wallets.size

    inner class WalletViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val radioButton: ItiRadioButton = view.findViewById(R.id.card_wallet_title_radiobutton)
        private val checkBox: ItiCheckBox = view.findViewById(R.id.card_wallet_checkbox)
        private val fundName: TextView = view.findViewById(R.id.card_wallet_fund_name)
        private val expandableButton: ItiExpandableButton = view.findViewById(R.id.card_wallet_expandable_button)
        private val details: TextView = view.findViewById(R.id.card_wallet_details)

        /**
         * Every view state and listener is set again on each bind because holders are reused for
         * other wallets. details starts hidden so that a row recycled while expanded does not show
         * the previous wallet's debits.
         */
        fun bind(walletInfo: WalletInfoVO) {
            radioButton.isVisible = !isMultiSelectEnabled
            checkBox.isVisible = isMultiSelectEnabled
            radioButton.text = walletInfo.wallet.name
            fundName.text = walletInfo.fundName
            // One contract id per line; a wallet with no debits gives an empty text.
            details.text = walletInfo.wallet.debits.orEmpty().joinToString("\n") { it.contractId }
            details.isVisible = false
            // bindingAdapterPosition is read at tap time, so the reported position follows moves
            // made after binding.
            radioButton.setOnClickListener { onItemSelected(bindingAdapterPosition) }
            checkBox.setOnCheckChangeListener { onItemSelected(bindingAdapterPosition) }
            expandableButton.setOnExpandChangeListener { expanded ->
                details.isVisible = expanded
                onItemExpanded(expanded)
            }
        }
    }
}
