/*
 * Models the receipt body: the payer, beneficiary and guarantor entities, the payment data rows,
 * and the value, message and warning strings, all mutable and nullable so Gson can leave any
 * absent key as null. equals, hashCode and toString walk the fields in one shared order, value
 * first and paymentData last, which differs from declaration order, and delegate to the nested
 * types for the entity and data parts.
 */
package br.com.daldadex.iti.paymentbarcode.data.response

import com.google.gson.annotations.SerializedName

class PaymentBarcodeReceiptBodyResponse {

    @SerializedName("guarantor")
    var guarantor: PaymentBarcodeReceiptBodyEntityResponse? = null

    @SerializedName("beneficiary")
    var beneficiary: PaymentBarcodeReceiptBodyEntityResponse? = null

    @SerializedName("payment_data")
    var paymentData: PaymentBarcodeReceiptBodyDataResponse? = null

    @SerializedName("payment_message")
    var paymentMessage: String? = null

    @SerializedName("value")
    var value: String? = null

    @SerializedName("payer")
    var payer: PaymentBarcodeReceiptBodyEntityResponse? = null

    @SerializedName("warning")
    var warning: String? = null

    /**
     * Two bodies are equal only when every nested entity and the data block are also equal,
     * through those classes' own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentBarcodeReceiptBodyResponse) return false

        if (value != other.value) return false
        if (paymentMessage != other.paymentMessage) return false
        if (warning != other.warning) return false
        if (payer != other.payer) return false
        if (beneficiary != other.beneficiary) return false
        if (guarantor != other.guarantor) return false
        if (paymentData != other.paymentData) return false

        return true
    }

    override fun hashCode(): Int {
        // value and paymentData use Kotlin's nullable hashCode, which yields 0 for null, the same
        // result as the elvis form used on the other lines.
        var result = value.hashCode()
        result = 31 * result + (paymentMessage?.hashCode() ?: 0)
        result = 31 * result + (warning?.hashCode() ?: 0)
        result = 31 * result + (payer?.hashCode() ?: 0)
        result = 31 * result + (beneficiary?.hashCode() ?: 0)
        result = 31 * result + (guarantor?.hashCode() ?: 0)
        result = 31 * result + paymentData.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentBarcodeReceiptBodyResponse(" +
                "value=$value, " +
                "paymentMessage=$paymentMessage, " +
                "warning=$warning, " +
                "payer=$payer, " +
                "beneficiary=$beneficiary, " +
                "guarantor=$guarantor, " +
                "paymentData=$paymentData" +
                ")"
    }
}
