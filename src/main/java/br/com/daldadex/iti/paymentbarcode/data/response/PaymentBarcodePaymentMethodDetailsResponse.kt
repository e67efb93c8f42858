/*
 * Describes one payment method offered for a barcode payment, filled by Gson from the keys in each
 * @SerializedName, with nested installment, loan and fee data. Every constructor parameter has a
 * default, so Kotlin also emits a no-argument constructor, and keys missing from the JSON keep
 * those defaults, such as empty strings or the white card profile. equals, hashCode and toString
 * are written out by hand over all 22 properties in the same order, so adding a property means
 * updating all three together.
 */
package br.com.daldadex.iti.paymentbarcode.data.response

import com.google.gson.annotations.SerializedName
import com.elrerix.iticardthemeview.PlasticCardTheme

/**
 * selected and paymentOrderId are var and can be changed after parsing; both feed equals and
 * hashCode, so setting either one changes the object's equality and its hash.
 */
class PaymentBarcodePaymentMethodDetailsResponse(
    @SerializedName(value = "type") val type: String? = null,
    @SerializedName(value = "issuer_card") val issuerCard: Boolean = false,
    @SerializedName(value = "value") val value: Double? = null,
    @SerializedName(value = "status") val status: String? = null,
    @SerializedName(value = "default_card") val defaultCard: Boolean = false,
    @SerializedName(value = "card_status") val cardStatus: String = "",
    @SerializedName(value = "creation_date") val creationDate: String = "",
    @SerializedName(value = "last_4_digits") val last4Digits: String = "",
    @SerializedName(value = "network") val network: String = "",
    @SerializedName(value = "printed_name") val printedName: String = "",
    @SerializedName(value = "uuid") val uuid: String = "",
    @SerializedName(value = "selected") var selected: Boolean = false,
    @SerializedName(value = "card_name") val cardName: String = "",
    @SerializedName(value = "card_profile") val cardColor: String? = PlasticCardTheme.WHITE.value,
    @SerializedName(value = "document_number") val docNumber: String? = null,
    @SerializedName(value = "expiration_date") val expirationDate: String? = null,
    @SerializedName(value = "verified") val verified: Boolean? = null,
    @SerializedName(value = "can_be_parcelled") val canBeParcelled: Boolean = false,
    @SerializedName(value = "payment_order_id") var paymentOrderId: String? = null,
    @SerializedName(value = "installment") val paymentBarcodeInstallmentList: List<PaymentBarcodeInstallmentResponse> = listOf(),
    @SerializedName(value = "loan") val paymentBarcodeLoanDetails: PaymentBarcodeLoanDetailsResponse? = null,
    @SerializedName(value = "fee") val paymentBarcodeFee: PaymentBarcodeFeeResponse? = null
) {

    // Checks the type first, then compares each property in declaration order and returns false at
    // the first mismatch; nested lists and objects are compared through their own equals.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentBarcodePaymentMethodDetailsResponse) return false

        if (type != other.type) return false
        if (issuerCard != other.issuerCard) return false
        // Compared as objects, not with IEEE 754 semantics
        if ((value as Any?) != other.value) return false
        if (status != other.status) return false
        if (defaultCard != other.defaultCard) return false
        if (cardStatus != other.cardStatus) return false
        if (creationDate != other.creationDate) return false
        if (last4Digits != other.last4Digits) return false
        if (network != other.network) return false
        if (printedName != other.printedName) return false
        if (uuid != other.uuid) return false
        if (selected != other.selected) return false
        if (cardName != other.cardName) return false
        if (cardColor != other.cardColor) return false
        if (docNumber != other.docNumber) return false
        if (expirationDate != other.expirationDate) return false
        if (verified != other.verified) return false
        if (canBeParcelled != other.canBeParcelled) return false
        if (paymentOrderId != other.paymentOrderId) return false
        // List equality needs the same size and equal elements in the same order, so the same
        // installments in another order compare as unequal.
        if (paymentBarcodeInstallmentList != other.paymentBarcodeInstallmentList) return false
        if (paymentBarcodeLoanDetails != other.paymentBarcodeLoanDetails) return false
        if (paymentBarcodeFee != other.paymentBarcodeFee) return false

        return true
    }

    // Booleans contribute 1 or 0
    override fun hashCode(): Int {
        // Folds each property into the running result by multiplying by 31 and adding the next
        // hash, with null adding 0; for example, type null and issuerCard true give 31 * 0 + 1 = 1
        // after the second step. Int overflow wraps silently.
        var result = type?.hashCode() ?: 0
        result = 31 * result + (if (issuerCard) 1 else 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (if (defaultCard) 1 else 0)
        result = 31 * result + cardStatus.hashCode()
        result = 31 * result + creationDate.hashCode()
        result = 31 * result + last4Digits.hashCode()
        result = 31 * result + network.hashCode()
        result = 31 * result + printedName.hashCode()
        result = 31 * result + uuid.hashCode()
        result = 31 * result + (if (selected) 1 else 0)
        result = 31 * result + cardName.hashCode()
        result = 31 * result + (cardColor?.hashCode() ?: 0)
        result = 31 * result + (docNumber?.hashCode() ?: 0)
        result = 31 * result + (expirationDate?.hashCode() ?: 0)
        result = 31 * result + (verified?.hashCode() ?: 0)
        result = 31 * result + (if (canBeParcelled) 1 else 0)
        result = 31 * result + (paymentOrderId?.hashCode() ?: 0)
        // The list hash depends on element order and on each installment's hashCode, matching the
        // ordered comparison in equals.
        result = 31 * result + paymentBarcodeInstallmentList.hashCode()
        result = 31 * result + (paymentBarcodeLoanDetails?.hashCode() ?: 0)
        result = 31 * result + (paymentBarcodeFee?.hashCode() ?: 0)
        return result
    }

    // Lists every property in declaration order; nested lists and objects are printed through
    // their own toString, so the output grows with the number of installments.
    override fun toString(): String {
        return "PaymentBarcodePaymentMethodDetailsResponse(" +
                "type=$type, " +
                "issuerCard=$issuerCard, " +
                "value=$value, " +
                "status=$status, " +
                "defaultCard=$defaultCard, " +
                "cardStatus=$cardStatus, " +
                "creationDate=$creationDate, " +
                "last4Digits=$last4Digits, " +
                "network=$network, " +
                "printedName=$printedName, " +
                "uuid=$uuid, " +
                "selected=$selected, " +
                "cardName=$cardName, " +
                "cardColor=$cardColor, " +
                "docNumber=$docNumber, " +
                "expirationDate=$expirationDate, " +
                "verified=$verified, " +
                "canBeParcelled=$canBeParcelled, " +
                "paymentOrderId=$paymentOrderId, " +
                "paymentBarcodeInstallmentList=$paymentBarcodeInstallmentList, " +
                "paymentBarcodeLoanDetails=$paymentBarcodeLoanDetails, " +
                "paymentBarcodeFee=$paymentBarcodeFee" +
                ")"
    }
}
