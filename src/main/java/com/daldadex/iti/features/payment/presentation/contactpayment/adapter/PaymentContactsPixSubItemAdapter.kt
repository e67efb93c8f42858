/*
 * Lists one beneficiary's bank accounts in a RecyclerView, one row per account. Each row shows
 * either the account's Pix key or its agency and account number, and gets a matching accessibility
 * description. Taps on the row go to the listener as onItemClick with the whole beneficiary, and
 * taps on the delete icon go to it as onDeleteAccount with that row's account. All view holders
 * share one flag, so accessibility focus is requested only once per adapter.
 */
package com.daldadex.iti.features.payment.presentation.contactpayment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.daldadex.iti.core.extensions.accessibilityLabel
import com.daldadex.iti.core.extensions.highlightMatches
import com.daldadex.iti.core.extensions.getFormattedString
import com.daldadex.iti.core.extensions.setAccessibilityFocus
import com.daldadex.iti.core.extensions.setShown
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.features.payment.R
import com.daldadex.iti.flows.contacts.model.ContactsBankAccountResponse
import com.daldadex.iti.flows.contacts.model.ContactsBeneficiariesResponse

class PaymentContactsPixSubItemAdapter(
    private val listener: PaymentBeneficiaryListener,
    private val contactsBeneficiaries: ContactsBeneficiariesResponse
) : RecyclerView.Adapter<PaymentContactsPixSubItemAdapter.PaymentContactsPixSubItemViewHolder>() {

    /**
     * Item count and binding both read this list, taken from the beneficiary's bankAccounts when
     * the adapter is built.
     */
    private var accounts = contactsBeneficiaries.bankAccounts

    /**
     * Read and set by every holder, since they are inner; the first bind sets it, so later binds
     * and rebinds after scrolling never take focus again.
     */
    private var accessibilityFocusRequested = false

    override fun getItemCount() = accounts.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = LayoutInflater.from(parent.context)
        .inflate(
            R.layout.item_payment_account_pix, parent, false
        ).run {
            PaymentContactsPixSubItemViewHolder(
                this,
                listener
            )
        }

    override fun onBindViewHolder(
        holder: PaymentContactsPixSubItemViewHolder,
        position: Int
    ) {
        holder.bind(accounts[position])
    }

    /**
     * Inner so bind can reach contactsBeneficiaries and the shared focus flag.
     */
    inner class PaymentContactsPixSubItemViewHolder(
        val view: View,
        private val listener: PaymentBeneficiaryListener
    ) : RecyclerView.ViewHolder(view) {

        fun bind(item: ContactsBankAccountResponse) {
            tvBankLabel.text = getAccountName(item)

            // Falls back to an empty string when there is no Pix key, but it is only shown in the
            // Pix branch.
            val pixKeyValue = item.pixKey?.value.orEmpty()

            // The presence of a Pix key picks the layout. With a key, the agency panel hides and
            // the formatted key is shown. Without one, agency "0001", account "12345" and digit
            // "6" show as "0001" and "12345-6".
            if (item.pixKey != null) {
                val pixKey = view.getFormattedString(
                    R.string.pix_key_contact,
                    pixKeyValue
                )
                // The raw key value is passed to highlightMatches on the formatted sentence that
                // contains it.
                tvPixKey.text = pixKey.highlightMatches(pixKeyValue)
                agencyaccountPanel.setVisible(false)
                tvPixKey.setVisible(true)
                // Read out as bank name, a comma, then the formatted key sentence.
                itemView.contentDescription = getAccountName(item) + ", " + pixKey
            } else {
                tvAgencyNumber.text = item.agency
                tvAccountNumber.text = "${item.accountNumber}-${item.accountDigit}"
                agencyaccountPanel.setVisible(true)
                tvPixKey.setVisible(false)
                // Fills acs_beneficiary in order: bank name, then agency, account number and
                // digit, each run through accessibilityLabel.
                itemView.contentDescription = itemView.context.getString(R.string.acs_beneficiary).format(
                    getAccountName(item),
                    item.agency.accessibilityLabel(),
                    item.accountNumber.accessibilityLabel(),
                    item.accountDigit.accessibilityLabel()
                )
            }

            InstrumentationCallbacks.setOnClickListenerCalled(itemView) {
                // adapterPosition is read when the tap happens, not when the row is bound.
                listener.onItemClick(contactsBeneficiaries, adapterPosition)
            }

            if (!accessibilityFocusRequested) {
                accessibilityFocusRequested = true
                itemView.setAccessibilityFocus()
            }

            // The icon is shown on every bind. Its description names the bank, and its click
            // passes this row's account.
            with(btDeleteIcon) {
                setShown(true)
                contentDescription = context.getString(R.string.acs_delete_account_icon, item.bankName)
                InstrumentationCallbacks.setOnClickListenerCalled(this) { listener.onDeleteAccount(item) }
            }
        }

        /**
         * An account with a null bank name gets an empty label instead of "null".
         */
        private fun getAccountName(account: ContactsBankAccountResponse) =
            account.bankName.orEmpty()

        /**
         * Each view is looked up once per holder, on first access during bind, and then reused
         * whenever the holder is bound again.
         */
        private val agencyaccountPanel: LinearLayout by lazy {
            view.findViewById(R.id.agencyaccountPanel)
        }

        private val tvPixKey: TextView by lazy {
            view.findViewById(R.id.tvPixKey)
        }

        private val tvAgencyNumber: TextView by lazy {
            view.findViewById(R.id.tvAgencyNumber)
        }

        private val tvAccountNumber: TextView by lazy {
            view.findViewById(R.id.tvAccountNumber)
        }

        private val btDeleteIcon: TextView by lazy {
            view.findViewById(R.id.btDeleteIcon)
        }

        private val tvBankLabel: TextView by lazy {
            view.findViewById(R.id.tvBankLabel)
        }
    }
}
