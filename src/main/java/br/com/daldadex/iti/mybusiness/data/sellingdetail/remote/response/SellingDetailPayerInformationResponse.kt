/*
 * Holds the payer section of a selling-detail reply, which Gson reads from the JSON keys
 * user_name, payment_info and payment_details. Two instances compare and hash by the content of
 * all three fields rather than by identity.
 */
package br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response

import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString
import com.google.gson.annotations.SerializedName

class SellingDetailPayerInformationResponse(
    @SerializedName("user_name")
    val userName: String = defaultString(),

    @SerializedName("payment_info")
    val paymentInfo: String = defaultString(),

    @SerializedName("payment_details")
    val paymentDetails: List<SellingDetailPayerInformationDetailsResponse> = listOf()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SellingDetailPayerInformationResponse) return false

        // Lists compare element by element in order, so this result also depends on how
        // SellingDetailPayerInformationDetailsResponse defines equals.
        return this.userName == other.userName &&
                this.paymentInfo == other.paymentInfo &&
                this.paymentDetails == other.paymentDetails
    }

    override fun hashCode(): Int {
        // Hashes the fields in the order equals checks them, so equal objects always give equal
        // hashes.
        var result = userName.hashCode()
        result = 31 * result + paymentInfo.hashCode()
        result = 31 * result + paymentDetails.hashCode()
        return result
    }

    override fun toString(): String {
        return "SellingDetailPayerInformationResponse(" +
            "userName=$userName, paymentInfo=$paymentInfo, paymentDetails=$paymentDetails" +
            ")"
    }
}
