/*
 * Flattens ConsentDetailsVO into the ordered row list that ConsentTicketAdapter shows. The order
 * is schedule rows, a section marker, destination rows, another marker, then rows about the
 * initiating transaction. Each row pairs a string resource label with a value, and null or empty
 * values are skipped. The destination shows either a Pix key row or an account row. Rows build up
 * in one shared list that each call clears first.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.consentticket

import android.content.Context

import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.consentdetails.ConsentDetailsVO
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isCpf

class ConsentTicketItemsMapper {

    /**
     * Reused across calls and returned directly, so the next build empties and refills a list that
     * an earlier caller may still hold.
     */
    private val tickets = arrayListOf<ConsentTicketType>()

    /**
     * Declared as a member extension, so it must be called in this mapper's scope, for example
     * with(mapper) { details.buildTicketItems(context) }.
     */
    fun ConsentDetailsVO.buildTicketItems(context: Context): ArrayList<ConsentTicketType> {

        tickets.clear()

        val frequencyLabel = context.getString(R.string.opfc_consent_frequency)
        addItem(schedule?.frequency, frequencyLabel)

        val scheduleDateLabel = context.getString(R.string.opfc_consent_schedule_date)
        addItem(schedule?.scheduleDate, scheduleDateLabel)

        // Both section markers are added even when destiny or initiate is null, so a missing block
        // still leaves its marker.
        tickets.add(ConsentTicketSection)

        destiny?.run {
            val nameLabel = context.getString(R.string.opfc_consent_destiny_name)
            addItem(name, nameLabel)

            // A non-empty Pix key wins. A null or empty key falls through the elvis to the bank
            // account, and if both are absent neither row is added.
            pixKey?.takeIf { it.isNotEmpty() }?.apply {

                val pixKeyLabel = context.getString(R.string.opfc_consent_pix_key)
                addItem(pixKey, pixKeyLabel)

            } ?: bankAccount?.run {
                // Unlike addItem, this always adds the account row: a null branch or number
                // becomes blank text rather than skipping the row.
                val branchValue = branch.orEmpty()
                val accountValue = accountNumber.orEmpty()
                addAccountItem(branchValue, accountValue)
            }

            val documentLabelResId = documentLabelResId(document)
            val documentLabel = context.getString(documentLabelResId)
            addItem(document, documentLabel)

            val bankLabel = context.getString(R.string.opfc_consent_destiny_bank)
            addItem(bank, bankLabel)
        }

        tickets.add(ConsentTicketSection)

        initiate?.run {

            val bankNameLabel = context.getString(R.string.opfc_consent_initiate_bank_name)
            addItem(bankInitiate?.name, bankNameLabel)

            val bankOriginLabel = context.getString(R.string.opfc_consent_bank_balance_origin)
            addItem(bankBalanceOrigin?.name, bankOriginLabel)

            val transactionDateLabel = context.getString(R.string.opfc_consent_transaction_date)
            addItem(transactionDate, transactionDateLabel)

            val transactionTypeLabel = context.getString(R.string.opfc_consent_transaction_type)
            addItem(transactionType, transactionTypeLabel)
        }

        return tickets
    }

    private fun addItem(
        value: String?,
        label: String,
        onMissing: (() -> Unit)? = null,
        onPresent: (() -> Unit)? = null
    ) {
        // Null and empty both count as missing. The optional callbacks run instead of adding the
        // row or just before adding it.
        if (value.isNullOrEmpty()) {
            onMissing?.invoke()
        } else {
            onPresent?.invoke()
            tickets.add(ConsentTicketItem(label, value))
        }
    }

    private fun addAccountItem(
        branch: String,
        accountNumber: String
    ) {
        tickets.add(ConsentTicketAccountItem(branch, accountNumber))
    }

    /**
     * isCpf is an external extension. Any document it rejects, and any null document, gets the
     * CNPJ label.
     */
    private fun documentLabelResId(document: String?) =
        if (document != null && document.isCpf()) R.string.opfc_cpf else R.string.opfc_cnpj
}
