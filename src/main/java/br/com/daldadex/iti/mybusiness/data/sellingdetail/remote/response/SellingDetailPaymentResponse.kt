/*
 * Holds the card payment section of a selling-detail reply, which Gson reads from the JSON keys
 * flag, card_name, card_number and details. Two instances compare and hash by the content of all
 * four fields.
 */
package br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response

import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString
import com.google.gson.annotations.SerializedName

class SellingDetailPaymentResponse(
    @SerializedName("flag")
    val flag: String = defaultString(),

    @SerializedName("card_name")
    val cardName: String = defaultString(),

    @SerializedName("card_number")
    val cardNumber: String = defaultString(),

    @SerializedName("details")
    val details: List<TaxesCardResponse> = listOf()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SellingDetailPaymentResponse) return false

        // The details list is compared in order, so the same TaxesCardResponse entries in a
        // different order make two payments unequal.
        return this.flag == other.flag &&
                this.cardName == other.cardName &&
                this.cardNumber == other.cardNumber &&
                this.details == other.details
    }

    override fun hashCode(): Int {
        // Each step computes result = 31 * result + the next field's hash, over the same four
        // fields that equals compares.
        var result = flag.hashCode()
        result = 31 * result + cardName.hashCode()
        result = 31 * result + cardNumber.hashCode()
        result = 31 * result + details.hashCode()
        return result
    }

    override fun toString(): String {
        return "SellingDetailPaymentResponse(" +
            "flag=$flag, cardName=$cardName, cardNumber=$cardNumber, details=$details" +
            ")"
    }
}
