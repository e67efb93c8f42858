/*
 * Builds the header shown after a transfer from one PaymentDTO and publishes it as a single
 * TransferConfirmationHeaderVO through headerData. bindHeader derives the recipient name, amount,
 * transaction id, Pix flag and four texts in one pass, so observers never see a partial header.
 * The texts branch two ways. PHONEC entry mode gives a styled phone footer and its spoken variant.
 * Pix withdrawal or change payments get a QR label and CNPJ text instead of a bank description.
 * Bank descriptions are joined from fragments for bank name, account, key and owner, and each
 * fragment is empty when its data is missing. A companion helper builds short strings from a char
 * table under a lock, because it shares a counter on DecodeState5.
 */
package com.daldadex.iti.flows.paymentconfirmation.presentation

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.pix.core.data.dto.BankAccountVO
import br.com.daldadex.iti.pix.core.data.dto.DocumentKeyType
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentEntryMode
import br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.digitsOnly
import com.daldadex.iti.core.extensions.formatCnpj
import com.daldadex.iti.core.extensions.formatCpf
import com.daldadex.iti.core.extensions.formatPhone
import com.daldadex.iti.core.extensions.formatSpokenPhone
import com.daldadex.iti.core.extensions.formatSpokenPhoneCode
import com.daldadex.iti.core.extensions.replaceSeparator
import com.daldadex.iti.core.extensions.stripTrailingSeparator
import com.daldadex.iti.core.extensions.styleSpannable
import com.daldadex.iti.data.session.EntityType
import com.daldadex.iti.flows.paymentconfirmation.R
import com.daldadex.iti.flows.paymentconfirmation.core.formatDocumentKey
import com.daldadex.iti.flows.paymentconfirmation.core.isPix
import com.daldadex.iti.flows.paymentconfirmation.core.isPixDChange
import com.daldadex.iti.flows.paymentconfirmation.core.isPixDWithdrawal
import com.daldadex.iti.flows.paymentconfirmation.core.isPixEWithdrawal
import com.daldadex.iti.flows.paymentconfirmation.core.isPixWithdrawal
import com.daldadex.iti.flows.paymentconfirmation.domain.transferconfirmation.TransferConfirmationHeaderVO
import decoding.DecodeState5

class TransferConfirmationHeaderViewModel :
    BaseViewModel() {

    /**
     * Set through value, which LiveData only accepts on the main thread, so bindHeader must run
     * there.
     */
    private val _headerData = MutableLiveData<TransferConfirmationHeaderVO>()
    val headerData: LiveData<TransferConfirmationHeaderVO> get() = _headerData

    /**
     * Propaga o valor transferido, o status atual e todas as descrições formatadas do comprovante.
     */
    fun bindHeader(
        paymentDTO: PaymentDTO,
        transferUserContext: TransferUserContext,
        context: Context
    ) {
        // The arguments are positional, so their order must match the TransferConfirmationHeaderVO
        // constructor. Swapping two of the String? texts would still compile but would show the
        // wrong text.
        _headerData.value = TransferConfirmationHeaderVO(
            resolveRecipientName(paymentDTO),
            extractAmount(paymentDTO),
            extractTransactionId(paymentDTO),
            paymentDTO.isPix(),
            transferUserContext,
            buildSpannableDescription(paymentDTO, context),
            buildPaymentDescription(paymentDTO, context),
            buildQrHeaderLabel(paymentDTO, context),
            buildCnpjDescription(paymentDTO, context)
        )
    }

    private fun buildQrHeaderLabel(
        payment: PaymentDTO,
        context: Context
    ): String? {
        // Only Pix withdrawal and change payments get a label. Every other payment returns null.
        return if (payment.isPixWithdrawal() || payment.isPixDChange()) {
            val bankName = payment.bankAccount?.bankName
            // Without a bank name, a shorter resource holding only the pix key is used, so a
            // missing bankAccount still yields a label.
            if (bankName != null) {
                context.getString(
                    R.string.pix_qr_code_label_header_info,
                    bankName,
                    payment.pixKeyValue
                )
            } else {
                context.getString(R.string.pix_qr_code_label_header_no_bank_info, payment.pixKeyValue)
            }
        } else {
            null
        }
    }

    /**
     * Gated the same way as buildQrHeaderLabel; the number comes from recipientDocument and is
     * formatted as a CNPJ.
     */
    private fun buildCnpjDescription(
        payment: PaymentDTO,
        context: Context
    ): String? = if (payment.isPixWithdrawal() || payment.isPixDChange()) {
        val cnpj = payment.recipientDocument?.let {
            it.digitsOnly()?.formatCnpj()
        }
        // A null documentNumber leaves cnpj null, and then no description is built.
        cnpj?.let { context.getString(R.string.cnpj_description_change_withdraw, it) }
    } else {
        null
    }

    private fun extractAmount(payment: PaymentDTO): Double? {
        // A QR charge value beats every other source. For example, a charge of 50.0 is returned
        // even when payment.amount is 40.0.
        payment.paymentDetails?.qrCode?.charge?.amount?.value?.let { return it }

        // With no charge value, each Pix subtype tries its own QR field, and every branch falls
        // back to payment.amount, which may itself be null.
        return when {
            payment.isPixDChange() -> payment.paymentDetails?.qrCode?.charge?.amount?.originalValue ?: payment.amount
            payment.isPixEWithdrawal() -> payment.paymentDetails?.qrCode?.amount ?: payment.amount
            payment.isPixDWithdrawal() -> payment.paymentDetails?.qrCode?.charge?.amount?.withdrawal?.withdraw?.amount ?: payment.amount
            else -> payment.amount
        }
    }

    private fun resolveRecipientName(payment: PaymentDTO): String? {
        // A blank recipientName counts as absent, so "  " falls through to payeeName. If both are
        // blank, the header gets null.
        return if (!payment.recipientName.isNullOrBlank()) {
            payment.recipientName
        } else if (!payment.payeeName.isNullOrBlank()) {
            payment.payeeName
        } else {
            null
        }
    }

    private fun extractTransactionId(payment: PaymentDTO): String? {
        // A null or blank id gives null. Otherwise replaceSeparator is called with the separator
        // string decoded from the companion table and "." as the replacement.
        return if (payment.id.isNullOrBlank()) {
            null
        } else {
            // The !! is reached only after the blank check has ruled out null.
            payment.id!!.replaceSeparator(
                decodeString(true, intArrayOf(0, 1, 0, 1), byteArrayOf(0)).intern(),
                "."
            )
        }
    }

    private fun buildSpannableDescription(payment: PaymentDTO, context: Context): Spannable? {
        // Case order matters here. PHONEC is checked first, so a withdrawal entered by phone still
        // gets the footer and not null.
        return when {
            payment.entryMode == PaymentEntryMode.PHONEC -> buildFooterText(payment, context)
            payment.isPixWithdrawal() || payment.isPixDChange() -> null
            else -> SpannableString.valueOf(buildDescriptionText(payment, context))
        }
    }

    /**
     * The visible counterpart of buildPaymentSummary. It joins the same fragments, but the account
     * part uses the display string resources.
     */
    private fun buildDescriptionText(payment: PaymentDTO, context: Context): String {
        return resolveBankName(payment) +
            buildAgencyAccountDescription(payment, context) +
            buildKeyDescription(payment, context) +
            buildOwnerDescription(payment, context)
    }

    private fun buildPaymentDescription(payment: PaymentDTO, context: Context): String? {
        // The accessibility counterpart of buildSpannableDescription. Unlike the visible text,
        // withdrawals and changes still get a summary here.
        return  if (payment.entryMode != PaymentEntryMode.PHONEC) {
            buildPaymentSummary(payment, context)
        } else {
            buildAccessibleFooter(payment, context)
        }
    }

    private fun buildPaymentSummary(payment: PaymentDTO, context: Context): String {
        return resolveBankName(payment) +
            buildAccountDescription(payment, context) +
            buildKeyDescription(payment, context) +
            buildOwnerDescription(payment, context)
    }

    private fun buildAccessibleFooter(payment: PaymentDTO, context: Context): String {
        // The phone part is added only when hasPhoneNumber passes, and payment_by_iti is appended
        // in every case. The phone and area code come from the spoken formatters.
        val sb = StringBuilder()
        if (hasPhoneNumber(payment)) {
            val phone = payment.bankAccount?.phoneNumber?.formatSpokenPhone()
            val ddd = payment.bankAccount?.phoneNumber?.formatSpokenPhoneCode()
            sb.append(context.getString(R.string.payment_by_iti_accessibility, phone, ddd))
            // The decoded separator is appended, and then stripTrailingSeparator is run on the
            // builder before the closing text.
            sb.append(decodeString(true, intArrayOf(0, 1, 0, 1), byteArrayOf(0)).intern())
            
            sb.stripTrailingSeparator()
        }
        sb.append(context.getString(R.string.payment_by_iti))
        return sb.toString()
    }

    private fun buildFooterText(payment: PaymentDTO, context: Context): Spannable {
        // The phone prefix ends in " - " and appears only when the formatted phone is not blank.
        val sb = StringBuilder()
        if (hasPhoneNumber(payment)) {
            val phone = payment.bankAccount?.phoneNumber?.formatPhone()
            sb.append(context.getString(R.string.tel_description, phone) + " - ")
        }
        sb.append(context.getString(R.string.payment_by_iti))
        // The joined text is styled against the payment_via_iti string by styleSpannable.
        return sb.toString().styleSpannable(context.getString(R.string.payment_via_iti))
    }

    private fun hasPhoneNumber(payment: PaymentDTO): Boolean {
        // Tests the formatted phone, not the raw one, so a number that formats to blank counts as
        // absent. A null bankAccount or null phone gives false.
        val phone = payment.bankAccount?.phoneNumber
        return !phone?.formatPhone().isNullOrBlank()
    }

    private fun buildAccountDescription(payment: PaymentDTO, context: Context): String {
        val bankAccount = payment.bankAccount ?: return ""
        // Empty for a missing bankAccount, a blank account number, or a PIX transaction that has a
        // document key.
        if (bankAccount.isAccountNumberBlank() || payment.isPixTransaction()) return ""
        
        // If either the agency or the account digit is blank, only the account number is read out.
        return if (bankAccount.isAgencyMissing()) {
            " " + bankAccount.bankName.labelIfPresuming() + " " + context.getString(R.string.account_description_for_accessibility, bankAccount.accountNumber)
        } else {
            " " + bankAccount.bankName.labelIfPresuming() + " " + context.getString(R.string.agency_and_account_description_for_accessibility, bankAccount.agency, bankAccount.accountNumber, bankAccount.accountDigit)
        }
    }

    /**
     * Follows the same rules as buildAccountDescription but uses the display resources.
     */
    private fun buildAgencyAccountDescription(payment: PaymentDTO, context: Context): String {
        val bankAccount = payment.bankAccount ?: return ""
        if (bankAccount.isAccountNumberBlank() || payment.isPixTransaction()) return ""
        
        return if (bankAccount.isAgencyMissing()) {
            " " + bankAccount.bankName.labelIfPresuming() + " " + context.getString(R.string.account_description, bankAccount.accountNumber)
        } else {
            " " + bankAccount.bankName.labelIfPresuming() + " " + context.getString(R.string.agency_and_account_description, bankAccount.agency, bankAccount.accountNumber, bankAccount.accountDigit)
        }
    }

    private fun buildKeyDescription(payment: PaymentDTO, context: Context): String {
        val documentKey = payment.documentKey ?: return ""
        // A null or blank key value leaves the key description out.
        if (documentKey.value.isNullOrBlank()) return ""
        
        // The key type picks the formatting. The leading space lets the fragment follow the
        // previous one directly, as the other fragments do.
        val keyValue = documentKey.value?.formatDocumentKey(documentKey.type)
        return " " + context.getString(R.string.pix_key_description, keyValue)
    }

    private fun buildOwnerDescription(payment: PaymentDTO, context: Context): String {
        // Skipped when the document key type is CPF or CNPJ, because the key fragment then already
        // shows a document value.
        if (payment.isPjDocument()) return ""
        
        val documentNumber = payment.recipientDocument ?: return ""
        // A null entity type lands in the else branch of buildDocumentLabel and yields an empty
        // string.
        val entityType = EntityType.fromCode(payment.entityType)
        return buildDocumentLabel(documentNumber, entityType, context)
    }

    private fun buildDocumentLabel(
        documentNumber: String,
        entityType: EntityType?,
        context: Context
    ): String {
        // PJ gets CNPJ formatting and PF gets CPF formatting. A number whose formatted digits are
        // blank adds nothing, so every fragment either starts with a space or is empty.
        return when (entityType) {
            EntityType.PJ -> {
                val digits = documentNumber.digitsOnly().formatCnpj()
                if (digits.isNotBlank()) " " + context.getString(R.string.cnpj_description, digits) else ""
            }
            EntityType.PF -> {
                val digits = documentNumber.digitsOnly().formatCpf()
                if (digits.isNotBlank()) " " + context.getString(R.string.cpf_description, digits) else ""
            }
            else -> ""
        }
    }

    private fun PaymentDTO.isPjDocument(): Boolean {
        val type = documentKey?.type
        // True only for the CPF and CNPJ key types; a null documentKey gives false.
        return type == DocumentKeyType.CPF || type == DocumentKeyType.CNPJ
    }

    /**
     * Returns an empty string rather than null, because concatenating a null in Kotlin would print
     * the word null.
     */
    private fun resolveBankName(payment: PaymentDTO): String = payment.bankAccount?.bankName ?: ""

    private fun PaymentDTO.isPixTransaction(): Boolean {
        // Both the PIX type and a document key are required, and only then are the account
        // fragments suppressed.
        return transactionType == PaymentTransactionType.PIX && documentKey != null
    }

    private fun BankAccountVO.isAccountNumberBlank(): Boolean = accountNumber.isBlank()
    /**
     * If either part is blank, the account-only resource is chosen.
     */
    private fun BankAccountVO.isAgencyMissing(): Boolean = accountDigit.isBlank() || agency.isBlank()

    private fun Any?.labelIfPresuming(): String {
        // Any non-null receiver, even a blank bank name, yields the decoded label; null yields an
        // empty string.
        return if (this != null) decodeString(false, intArrayOf(1, 1, 167, 1), byteArrayOf(0)).intern() else ""
    }

    companion object {
        /**
         * The source table for decodeString. Each call copies the slice chosen by offset and
         * length.
         */
        private val ENCODED_CHARS = charArrayOf('\u0016', 'j')

        // params: offset, length, shift, rotation into ENCODED_CHARS
        private fun decodeString(reverse: Boolean, params: IntArray, flags: ByteArray?): String {
            // The whole decode holds DecodeState5.lock because the loop counter is the shared
            // DecodeState5.index. Without the lock, two callers would advance each other's
            // counter.
            synchronized(DecodeState5.lock) {
                val offset = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var chars = CharArray(length)
                // Throws if offset plus length runs past the table.
                System.arraycopy(ENCODED_CHARS, offset, chars, 0, length)
                // When flags are given, each output char is twice the input code minus the
                // previous output char, plus one where the flag is 1. This chains every char to
                // the one before it, and flags must be at least length long.
                if (flags != null) {
                    val decoded = CharArray(length)
                    DecodeState5.index = 0
                    var previous = '\u0000'
                    while (DecodeState5.index < length) {
                        if (flags[DecodeState5.index].toInt() == 1) {
                            decoded[DecodeState5.index] = ((chars[DecodeState5.index].code shl 1) + 1 - previous.code).toChar()
                        } else {
                            decoded[DecodeState5.index] = ((chars[DecodeState5.index].code shl 1) - previous.code).toChar()
                        }
                        previous = decoded[DecodeState5.index]
                        DecodeState5.index++
                    }
                    chars = decoded
                }
                // Rotation moves the first rotation chars to the end. For length 4 and rotation 1,
                // abcd becomes bcda.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val start = length - rotation
                    System.arraycopy(copy, 0, chars, start, rotation)
                    System.arraycopy(copy, rotation, chars, 0, start)
                }
                // Reversal runs after rotation, so with reverse and rotation 1, abcd ends as adcb.
                if (reverse) {
                    val reversed = CharArray(length)
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        reversed[DecodeState5.index] = chars[length - DecodeState5.index - 1]
                        DecodeState5.index++
                    }
                    chars = reversed
                }
                // The shift is subtracted last, from every char code. It reads params[2] directly,
                // which is the same value as shift.
                if (shift > 0) {
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        chars[DecodeState5.index] = (chars[DecodeState5.index].code - params[2]).toChar()
                        DecodeState5.index++
                    }
                }
                return String(chars)
            }
        }
    }
}
