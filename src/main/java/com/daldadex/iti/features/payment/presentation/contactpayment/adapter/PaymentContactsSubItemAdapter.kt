/*
 * Shows one beneficiary contact's bank accounts as rows in a RecyclerView. The adapter inflates a
 * row per account, and its inner view holder fills in the bank label, agency and account text,
 * builds an accessibility description and wires up the clicks. A row tap reports the whole
 * beneficiary and the row's position to the listener. The delete icon shows only when deletion is
 * enabled and the account is a beneficiary account with an id.
 */
package com.daldadex.iti.features.payment.presentation.contactpayment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.daldadex.iti.core.extensions.accessibleText
import com.daldadex.iti.core.extensions.setAccessibilityFocusable
import com.daldadex.iti.core.extensions.setSafeClickListener
import com.daldadex.iti.core.extensions.setShown
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.features.payment.R
import com.daldadex.iti.flows.contacts.BaseContactsAdapter
import com.daldadex.iti.flows.contacts.infrastructure.ContactType
import com.daldadex.iti.flows.contacts.model.ContactsBankAccountResponse
import com.daldadex.iti.flows.contacts.model.ContactsBeneficiariesResponse

class PaymentContactsSubItemAdapter(
    private val listener: BaseContactsAdapter.ContactsListener,
    private val contactsBeneficiaries: ContactsBeneficiariesResponse,
    private val isDeleteBeneficiaryEnabled: Boolean,
) : RecyclerView.Adapter<PaymentContactsSubItemAdapter.PaymentContactsSubItemViewHolder>() {

    /**
     * Read once from the response when the adapter is built; getItemCount and onBindViewHolder
     * both use this list, so its size bounds every position passed to bind.
     */
    private var bankAccounts = contactsBeneficiaries.bankAccounts
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentContactsSubItemViewHolder {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving attachment to the RecyclerView.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.item_payment_account_beneficiary,
                parent,
                false
            )
        return PaymentContactsSubItemViewHolder(itemView, listener)
    }

    override fun getItemCount(): Int {
        return bankAccounts.size
    }

    override fun onBindViewHolder(holder: PaymentContactsSubItemViewHolder, position: Int) {
        holder.bind(bankAccounts[position])
    }

    inner class PaymentContactsSubItemViewHolder(
        val view: View,
        val listener: BaseContactsAdapter.ContactsListener,
    ) : RecyclerView.ViewHolder(view) {

        /**
         * Each view is looked up on the holder's first bind and reused when the holder is
         * recycled.
         */
        private val agencyaccountPanel by lazy { view.findViewById<LinearLayout>(R.id.agencyaccountPanel) }
        private val tvPixKey by lazy { view.findViewById<TextView>(R.id.tvPixKey) }
        private val tvAgencyNumber by lazy { view.findViewById<TextView>(R.id.tvAgencyNumber) }
        private val tvAccountNumber by lazy { view.findViewById<TextView>(R.id.tvAccountNumber) }
        private val btDeleteIcon by lazy { view.findViewById<TextView>(R.id.btDeleteIcon) }
        private val tvBankLabel by lazy { view.findViewById<TextView>(R.id.tvBankLabel) }

        // Beneficiary accounts show their bank name; any other account is labelled as the app's own
        private fun bankLabel(response: ContactsBankAccountResponse): String =
            if (response.type == ContactType.BENEFICIARY.name) {
                // A missing bank name gives an empty label rather than null.
                response.bankName.orEmpty()
            } else {
                ContactType.ITI.name.lowercase()
            }

        fun bind(item: ContactsBankAccountResponse) {
            tvBankLabel.text = bankLabel(item)
            tvAgencyNumber.text = item.agency
            // For example, account number "12345" and digit "6" display as "12345-6".
            val accNumber = item.accountNumber + "-" + item.accountDigit
            tvAccountNumber.text = accNumber
            // Set on every bind because a recycled holder keeps whatever visibility it had before.
            agencyaccountPanel.setVisible(true)
            tvPixKey.setVisible(false)
            itemView.setSafeClickListener {
                // adapterPosition is read when the tap happens, not at bind time, so it follows
                // later moves of the row.
                listener.onItemClick(contactsBeneficiaries, adapterPosition)
            }
            // The template's four arguments are filled in order: label, agency, account number,
            // digit.
            val contDesc = String.format(itemView.context.getString(R.string.acs_beneficiary),
                bankLabel(item), item.agency.accessibleText(), item.accountNumber.accessibleText(), item.accountDigit.accessibleText())
            itemView.contentDescription = contDesc
            itemView.setAccessibilityFocusable()
            // Copied to a local so the null check below tests one read of the property.
            val idBeneficiary = item.idBeneficiary
            if (isDeleteBeneficiaryEnabled && idBeneficiary != null && item.type == ContactType.BENEFICIARY.name) {
                btDeleteIcon.setShown(true)
                btDeleteIcon.contentDescription = btDeleteIcon.context.getString(R.string.acs_delete_account_icon, item.bankName)
                // If the listener is not a PaymentBeneficiaryListener, the safe cast yields null
                // and tapping the icon does nothing.
                btDeleteIcon.setOnClickListener {
                    (listener as? PaymentBeneficiaryListener)?.onDeleteAccount(item)
                }
            } else {
                // Both visibility and the click listener are reset so a recycled holder does not
                // keep the delete action from a previous row.
                btDeleteIcon.setShown(false)
                btDeleteIcon.setOnClickListener(null)
            }
        }
    }
}
