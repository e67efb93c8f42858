/*
 * Holds one card fee offer that Gson parses from a JSON response, keeping every value as a String,
 * counts included. Equality, hashing and the text form are written by hand, and each covers the
 * same eleven fields, so instances that are equal always hash the same.
 */
package br.com.daldadex.iti.contratacao.data.dto.response

import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; Gson
 * can start from the defaults and overwrite only the keys present in the JSON. Note that
 * installments is read from the key installmentCount.
 */
class CardFee(
    @SerializedName("id")
    private val id: String = defaultString(),
    @SerializedName("offerCode")
    val offerCode: String = defaultString(),
    @SerializedName("timeToReceiveValue")
    val timeToReceiveValue: String = defaultString(),
    @SerializedName("creditFeeValue")
    val creditFeeValue: String = defaultString(),
    @SerializedName("creditFeeInstallmentValue")
    val creditFeeInstallmentValue: String = defaultString(),
    @SerializedName("creditFeePerInstallmentValue")
    val creditFeePerInstallmentValue: String = defaultString(),
    @SerializedName("installmentCount")
    val installments: String = defaultString(),
    @SerializedName("fullPrice")
    val fullPrice: String = defaultString(),
    @SerializedName("debitFee")
    val debitFee : String = defaultString(),
    @SerializedName("installmentValue")
    val installmentValue : String = defaultString(),
    @SerializedName("technology")
    val technology : String = defaultString()
) {
    /**
     * Compares the fields one by one with String structural equality and stops at the first
     * mismatch. The private id still counts, so offers that differ only in id are unequal.
     */
    override fun equals(other: Any?) =
        if (other is CardFee) {
            id == other.id &&
                    offerCode == other.offerCode &&
                    timeToReceiveValue == other.timeToReceiveValue &&
                    creditFeeValue == other.creditFeeValue &&
                    creditFeeInstallmentValue == other.creditFeeInstallmentValue &&
                    creditFeePerInstallmentValue == other.creditFeePerInstallmentValue &&
                    installments == other.installments &&
                    fullPrice == other.fullPrice &&
                            debitFee == other.debitFee &&
                            installmentValue == other.installmentValue &&
                            technology == other.technology

        } else {
            // Null, or any object that is not a CardFee, is never equal.
            false
        }

    override fun hashCode(): Int {
        // Folds each field's hash into result with the factor 31, in the order equals checks the
        // fields, and Int overflow simply wraps. For example, id "a" (hash 97) followed by
        // offerCode "b" (hash 98) gives 31 * 97 + 98 = 3105 before the next field is added.
        var result = id.hashCode()
        result = 31 * result + offerCode.hashCode()
        result = 31 * result + timeToReceiveValue.hashCode()
        result = 31 * result + creditFeeValue.hashCode()
        result = 31 * result + creditFeeInstallmentValue.hashCode()
        result = 31 * result + creditFeePerInstallmentValue.hashCode()
        result = 31 * result + installments.hashCode()
        result = 31 * result + fullPrice.hashCode()
        result = 31 * result + debitFee.hashCode()
        result = 31 * result + installmentValue.hashCode()
        result = 31 * result + technology.hashCode()
        return result
    }

    /**
     * Prints all eleven fields, the private id included.
     */
    override fun toString(): String {
        return "CardFee(" +
                "id=$id, " +
                "offerCode=$offerCode, " +
                "timeToReceiveValue=$timeToReceiveValue, " +
                "creditFeeValue=$creditFeeValue, " +
                "creditFeeInstallmentValue=$creditFeeInstallmentValue, " +
                "creditFeePerInstallmentValue=$creditFeePerInstallmentValue, " +
                "installments=$installments, " +
                "fullPrice=$fullPrice, " +
                "debitFee=$debitFee, " +
                "installmentValue=$installmentValue, " +
                "technology=$technology" +
                ")"
    }
}
