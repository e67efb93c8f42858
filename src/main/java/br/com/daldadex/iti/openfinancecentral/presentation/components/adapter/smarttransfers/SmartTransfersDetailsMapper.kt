/*
 * Turns one SmartTransfersDetailsVO into the ordered row list that SmartTransfersDetailsAdapter
 * displays. build runs four groups in a fixed order: contract, limits, receiver, institution. Each
 * group appends to the shared details list, and rows whose main value is null or empty are
 * dropped. A section row follows the limit group and another follows the receiver group. The
 * contract group has no marker of its own, so contract and limit rows form one block. The
 * institution group also gets no trailing marker.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.smarttransfers

import android.content.Context
import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.smarttransfers.SmartTransfersDetailsVO
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.smarttransfers.SmartTransfersItemDetailsType.StItemAccountDetails
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.smarttransfers.SmartTransfersItemDetailsType.StItemDetails
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.smarttransfers.SmartTransfersItemDetailsType.StItemDetailsSection
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isCpf

class SmartTransfersDetailsMapper(
    private val context: Context,
    private val item: SmartTransfersDetailsVO
) {

    /**
     * This single accumulator is shared by every add method. Nothing clears it.
     */
    private val details = ArrayList<SmartTransfersItemDetailsType>()

    /**
     * The call order here is the on-screen order. build returns the same list instance it fills,
     * so a second call on one mapper appends every row again, giving duplicates.
     */
    fun build(): ArrayList<SmartTransfersItemDetailsType> {
        addContractDetails()
        addLimitDetails()
        addReceiverDetails()
        addInstitutionDetails()
        return details
    }

    private fun addContractDetails() {
        addDetail(
            label = context.getString(R.string.opfc_smart_transfers_details_rule_name),
            value = item.ruleName
        )

        addDetail(
            label = context.getString(R.string.opfc_smart_transfers_details_installments),
            value = item.installments
        )

        addDetail(
            label = context.getString(R.string.opfc_smart_transfers_details_consent_start),
            value = item.consentStart
        )

        addDetail(
            label = context.getString(R.string.opfc_smart_transfers_details_consent_end),
            value = item.consentEnd
        )
    }

    private fun addLimitDetails() {
        addDetail(
            label = context.getString(R.string.opfc_smart_transfers_details_without_transaction_limit),
            value = item.withoutTransactionLimit
        )

        addDetail(
            label = context.getString(R.string.opfc_smart_transfers_details_total_auth_limit),
            value = item.totalAuthorizationLimit
        )

        addDetail(
            label = context.getString(R.string.opfc_smart_transfers_details_transaction_limit),
            value = item.transactionLimit
        )

        // secondValue rides along only when value is non-empty. For example, dailyLimit null with
        // dailyQuantityLimit "5" adds no row at all.
        addDetail(
            label = context.getString(R.string.opfc_smart_transfers_details_daily_limit),
            value = item.dailyLimit,
            secondValue = item.dailyQuantityLimit
        )

        addDetail(
            label = context.getString(R.string.opfc_smart_transfers_details_weekly_limit),
            value = item.weeklyLimit,
            secondValue = item.weeklyQuantityLimit
        )

        addDetail(
            label = context.getString(R.string.opfc_smart_transfers_details_monthly_limit),
            value = item.monthlyLimit,
            secondValue = item.monthlyQuantityLimit
        )

        addDetail(
            label = context.getString(R.string.opfc_smart_transfers_details_yearly_limit),
            value = item.yearlyLimit,
            secondValue = item.yearlyQuantityLimit
        )

        addDetail(
            label = context.getString(R.string.opfc_smart_transfers_details_authorization_id),
            value = item.authorizationId
        )

        // This section row is added unconditionally, even when every limit and contract row above
        // was skipped.
        details.add(StItemDetailsSection)
    }

    private fun addReceiverDetails() {
        addDetail(
            label = context.getString(R.string.opfc_smart_transfers_details_receiver),
            value = item.receiver
        )

        // A non-empty pix key produces a pix row in place of the account row. Otherwise the
        // account row is always added, with nulls turned into empty strings, so a receiver with
        // neither pix key nor account still gets an account row with blank fields.
        if (item.pixKey.isNullOrEmpty().not()) {
            addDetail(
                label = context.getString(R.string.opfc_smart_transfers_details_pix_key),
                value = item.pixKey
            )
        } else {
            addAccountDetail(accountNumber = item.accountNumber ?: "", branch = item.branch ?: "")
        }

        // The label depends on isCpf: a null or non-CPF document gets the CNPJ label. A null or
        // empty document still adds no row, because addDetail filters it.
        addDetail(
            label = context.getString(documentLabelRes(item.receiverCpf)),
            value = item.receiverCpf
        )

        addDetail(
            label = context.getString(R.string.opfc_smart_transfers_details_receiver_institution),
            value = item.receiverInstitution
        )

        details.add(StItemDetailsSection)
    }

    private fun addInstitutionDetails() {
        // This applies the same non-empty rule as addDetail but builds rows directly, with no
        // second value. None of these rows is followed by a section row.
        item.startInstitution?.takeIf { it.isNotEmpty() }?.let {
            details.add(
                StItemDetails(
                    label = context.getString(R.string.opfc_smart_transfers_details_start_institution),
                    firstValue = it
                )
            )
        }

        item.balanceOriginInstitution?.takeIf { it.isNotEmpty() }?.let {
            details.add(
                StItemDetails(
                    label = context.getString(R.string.opfc_smart_transfers_details_balance_origin_institution),
                    firstValue = it
                )
            )
        }

        item.transactionDate?.takeIf { it.isNotEmpty() }?.let {
            details.add(
                StItemDetails(
                    label = context.getString(R.string.opfc_smart_transfers_details_transaction_date),
                    firstValue = it
                )
            )
        }

        item.transactionType?.takeIf { it.isNotEmpty() }?.let {
            details.add(
                StItemDetails(
                    label = context.getString(R.string.opfc_smart_transfers_details_transaction_type),
                    firstValue = it
                )
            )
        }
    }

    /**
     * Only null and "" are rejected. A whitespace-only value such as " " is kept and shown.
     */
    private fun addDetail(label: String, value: String?, secondValue: String? = null) {
        if (!value.isNullOrEmpty()) {
            details.add(StItemDetails(label = label, firstValue = value, secondValue = secondValue))
        }
    }

    private fun addAccountDetail(accountNumber: String, branch: String) {
        details.add(StItemAccountDetails(accountNumber, branch))
    }

    /**
     * Returns a string resource id, not text; the caller resolves it with getString.
     */
    private fun documentLabelRes(cpf: String?) =
        if (cpf?.isCpf() == true) R.string.opfc_cpf else R.string.opfc_cnpj
}
