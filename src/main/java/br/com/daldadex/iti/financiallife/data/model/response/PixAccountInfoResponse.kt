/*
 * Plain Gson models of the pix data for a negative balance. Every field is nullable and nothing is
 * converted here, so callers must handle the nulls themselves. The amount is a Double, and every
 * account detail is kept as a String exactly as parsed.
 */
package br.com.daldadex.iti.financiallife.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * The pix that covers a negative balance: the amount and the account it is sent to, as the pix
 * payment screen takes them (PixNegativeBalancePaymentDTO).
 */
data class PixAccountInfoResponse(
    @SerializedName("amount") val amount: Double?,
    @SerializedName("bank_account") val bankAccount: PixAccountResponse?,
    @SerializedName("payment_transaction_type") val paymentTransactionType: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("document_number") val documentNumber: String?,
    @SerializedName("entity_type") val entityType: String?,
    @SerializedName("source_entity_type") val sourceEntityType: String?,
    @SerializedName("qr_code_type") val qrCodeType: String?,
    @SerializedName("entry_mode") val entryMode: String?,
    @SerializedName("end_to_end_id") val endToEndId: String?
)

/**
 * The destination bank account nested under bank_account. Agency, account number, digit and bank
 * number are separate strings, kept as parsed.
 */
data class PixAccountResponse(
    @SerializedName("type") val type: String?,
    @SerializedName("agency") val agency: String?,
    @SerializedName("account_number") val accountNumber: String?,
    @SerializedName("account_digit") val accountDigit: String?,
    @SerializedName("bank_number") val bankNumber: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("bank_name") val bankName: String?
)
