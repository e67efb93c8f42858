/*
 * Wraps the list of receipt rows for the payment data section, and is compared and hashed by that
 * list alone.
 */
package br.com.daldadex.iti.paymentbarcode.data.response

import com.google.gson.annotations.SerializedName

class PaymentBarcodeReceiptBodyDataResponse {

    @SerializedName("rows")
    var rows: List<PaymentBarcodeReceiptBodyRowResponse>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentBarcodeReceiptBodyDataResponse) return false

        if (rows != other.rows) return false

        return true
    }

    override fun hashCode(): Int {
        // rows is nullable; Kotlin's hashCode on a null receiver returns 0, so a missing list
        // hashes to 0 without an explicit null check.
        return rows.hashCode()
    }

    override fun toString(): String {
        return "PaymentBarcodeReceiptBodyDataResponse(" +
                "rows=$rows" +
                ")"
    }
}
