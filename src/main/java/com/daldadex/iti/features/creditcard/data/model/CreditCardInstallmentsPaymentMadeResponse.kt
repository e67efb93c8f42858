/*
 * Mutable holder for five nullable strings describing an installment payment: first amount, first
 * date, bank slip number, description and total. Gson fills them from JSON keys of the same names.
 * The type is not Parcelable. equals compares all five fields, and hashCode folds all five in a
 * fixed order.
 */
package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

class CreditCardInstallmentsPaymentMadeResponse {

    @SerializedName("firstPaymentAmount")
    var firstPaymentAmount: String? = null

    @SerializedName("firstPaymentDate")
    var firstPaymentDate: String? = null

    @SerializedName("bankSlipNumber")
    var bankSlipNumber: String? = null

    @SerializedName("installmentDescription")
    var installmentDescription: String? = null

    @SerializedName("totalInstallmentAmount")
    var totalInstallmentAmount: String? = null


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreditCardInstallmentsPaymentMadeResponse ) return false

        // The != on String? is null-safe, so two instances whose fields are all null compare
        // equal.
        if (firstPaymentAmount != other.firstPaymentAmount ) return false
        if (firstPaymentDate != other.firstPaymentDate ) return false
        if (installmentDescription != other.installmentDescription ) return false
        if (totalInstallmentAmount != other.totalInstallmentAmount ) return false
        if (bankSlipNumber != other.bankSlipNumber ) return false

        return true
    }

    override fun hashCode(): Int {
        // All fields are expected to be filled by the deserializer
        var result = 0
        // Every step multiplies the running value by 31 and adds the next field's hash, so field
        // order matters. If each field hashed to 1, the value would go 0, 1, 32, 993, 30784,
        // 954305. The !! throws NullPointerException for any field left null.
        result = 31 * result + firstPaymentAmount!!.hashCode()
        result = 31 * result + firstPaymentDate!!.hashCode()
        result = 31 * result + installmentDescription!!.hashCode()
        result = 31 * result + totalInstallmentAmount!!.hashCode()
        result = 31 * result + bankSlipNumber!!.hashCode()
        return result
    }

    override fun toString(): String {
        return "CreditCardInstallmentsPaymentMadeResponse(firstPaymentAmount=${firstPaymentAmount}, firstPaymentDate=${firstPaymentDate}, installmentDescription=${installmentDescription}, totalInstallmentAmount=${totalInstallmentAmount}, bankSlipNumber=${bankSlipNumber})"
    }

}
