/*
 * Describes a named party on the receipt together with its own rows; equality and hashing use name
 * and then rows, which is not the declaration order.
 */
package br.com.daldadex.iti.paymentbarcode.data.response

import com.google.gson.annotations.SerializedName

class PaymentBarcodeReceiptBodyEntityResponse {

    @SerializedName("rows")
    var rows: List<PaymentBarcodeReceiptBodyRowResponse>? = null

    @SerializedName("name")
    var name: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentBarcodeReceiptBodyEntityResponse) return false

        if (name != other.name) return false
        if (rows != other.rows) return false

        return true
    }

    override fun hashCode(): Int {
        // name and rows may be null; Kotlin's nullable hashCode gives 0 for null, so an entity
        // with neither set hashes to 31 * 0 + 0 = 0.
        var result = name.hashCode()
        result = 31 * result + rows.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentBarcodeReceiptBodyEntityResponse(" +
                "name=$name, " +
                "rows=$rows" +
                ")"
    }
}
