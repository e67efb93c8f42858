/*
 * Lists the invoice payment options; each SerializedName equals the constant's own name, so Gson
 * writes and reads that exact text.
 */
package br.com.daldadex.iti.creditcard.common.invoicesupport

import com.google.gson.annotations.SerializedName

enum class PaymentOptions {
    @SerializedName(value = "TOTAL_PAYMENT") TOTAL_PAYMENT,
    @SerializedName(value = "PARTIAL_PAYMENT") PARTIAL_PAYMENT,
    @SerializedName(value = "STATEMENT_INSTALLMENT") STATEMENT_INSTALLMENT,
    @SerializedName(value = "STATEMENT_AGREEMENT") STATEMENT_AGREEMENT
}
