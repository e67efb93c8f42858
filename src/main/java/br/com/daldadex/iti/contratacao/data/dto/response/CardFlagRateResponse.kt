/*
 * Holds a Gson-parsed block of card brand rate content: a position, a button arrow, a title, a
 * description and two lists of fee entries, every one optional. All fields are private, so the
 * code here reads them only in equals, hashCode and toString, each covering the same six fields.
 */
package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

class CardFlagRateResponse(
    @SerializedName("position")
    private val position: Int? = null,
    @SerializedName("button_arrow")
    private val buttonArrowResponse: ButtonArrowResponse? = null,
    @SerializedName("title")
    private val title: String? = null,
    @SerializedName("description")
    private val description: String? = null,
    @SerializedName("list_one")
    private val feesInformationResponseOne: List<FeesInformationResponse>? = null,
    @SerializedName("list_two")
    private val feesInformationResponseTwo: List<FeesInformationResponse>? = null


)  {

    override fun equals(other: Any?): Boolean{
        return if(other is CardFlagRateResponse) {
            // Kotlin == is null-safe, so two instances that both lack a field still match on it.
            // The lists match when they hold equal elements in the same order.
            this.position == other.position && this.buttonArrowResponse == other.buttonArrowResponse &&
            this.title == other.title && this.description == other.description &&
            this.feesInformationResponseOne == other.feesInformationResponseOne && this.feesInformationResponseTwo == other.feesInformationResponseTwo
        }else{
            false
        }
    }

    override fun hashCode(): Int {
        // A null position hashes to 0 through the nullable hashCode extension, matching the ?: 0
        // fallbacks below, so an instance with all fields null hashes to 0.
        var result = position.hashCode()
        result = 31 * result + (buttonArrowResponse?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (feesInformationResponseOne?.hashCode() ?: 0)
        result = 31 * result + (feesInformationResponseTwo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CardFlagRateResponse(position=$position, buttonArrowResponse=$buttonArrowResponse, title=$title, description=$description, feesInformationResponseOne=$feesInformationResponseOne, feesInformationResponseTwo=$feesInformationResponseTwo)"
    }


}
