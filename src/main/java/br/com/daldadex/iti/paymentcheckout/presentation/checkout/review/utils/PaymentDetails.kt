/*
 * Builds the receiver lines that the Pix review strategies share, plus the formatted amount line
 * they append. The receiver lines come from the destination holder: a Pix key, when present,
 * replaces the branch and account lines, and blank values are left out.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.utils

import br.com.daldadex.iti.paymentcheckout.R
import br.com.daldadex.iti.paymentcheckout.core.RawOrResourceString.ResourceString
import br.com.daldadex.iti.paymentcheckout.domain.entity.PaymentCheckoutParameters
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.PaymentDetailModel
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency

/** The receiver's lines every Pix review shows: name, Pix key or account, and bank. */
internal fun PaymentCheckoutParameters.receiverDetails(): List<PaymentDetailModel> {
    val holder = destinationHolder
    val account = holder.bankAccount
    val key = holder.key
    // The order is name, key, branch, account, bank. The name line is always present, even when
    // the name is blank.
    return listOfNotNull(
        PaymentDetailModel(ResourceString(R.string.payment_checkout_completion_detail_item_receiver_label), holder.name),
        key?.let { PaymentDetailModel(ResourceString(R.string.payment_checkout_completion_detail_item_pix_key_label), it.value) },
        account.branchNumber.takeIf { key == null && it.isNotBlank() }?.let {
            // Branch and account show only when there is no key, so a payment to a key never shows
            // both.
            PaymentDetailModel(ResourceString(R.string.payment_checkout_completion_detail_item_branch_label), it)
        },
        account.accountNumber.takeIf { key == null && it.isNotBlank() }?.let {
            // The account number and its digit are joined with a hyphen and a blank digit is
            // skipped: account 12345 with digit 6 shows 12345-6, and with a blank digit it shows
            // just 12345.
            PaymentDetailModel(
                ResourceString(R.string.payment_checkout_completion_detail_item_account_label),
                listOf(it, account.accountDigit).filter(String::isNotBlank).joinToString("-")
            )
        },
        account.bankName.takeIf { it.isNotBlank() }?.let {
            PaymentDetailModel(ResourceString(R.string.payment_checkout_completion_detail_item_bank_label), it)
        }
    )
}

/** The line of an amount, left out when there is none. */
internal fun amountDetail(labelRes: Int, amount: Double?): PaymentDetailModel? =
    amount?.let { PaymentDetailModel(ResourceString(labelRes), it.formatCurrency()) }
