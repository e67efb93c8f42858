/*
 * Holds the cancellation confirmation payload that Gson fills from JSON: title and description
 * texts, screen detail entries, optional cancellation information and insufficient-funds blocks,
 * and buttons. Equality, hashing and the string form all cover the same six fields.
 */
package br.com.daldadex.iti.mybusiness.data.selling.cancellation.responses

import br.com.daldadex.iti.mybusiness.data.remote.responses.ButtonsResponse
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default. A JSON key missing from the payload leaves empty lists, null for
 * both optional blocks, or defaultString() for the texts.
 */
class CancellationConfirmResponse(
    @SerializedName("title") val title: String = defaultString(),
    @SerializedName("description") val description: String = defaultString(),
    @SerializedName("screen_details") val screenDetailsResponse: List<CancellationScreenDetailsResponse> = listOf(),
    @SerializedName("cancellation_information") val cancellationInformationResponse: CancellationInformationResponse? = null,
    @SerializedName("insufficient_funds") val insufficientFundsResponse: CancellationInsufficientFundsResponse? = null,
    @SerializedName("buttons") val buttonsResponse: List<ButtonsResponse> = listOf(),
) {

    /**
     * The lists compare element by element, so the result also depends on the nested response
     * types' equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CancellationConfirmResponse) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (screenDetailsResponse != other.screenDetailsResponse) return false
        if (cancellationInformationResponse != other.cancellationInformationResponse) return false
        if (insufficientFundsResponse != other.insufficientFundsResponse) return false
        if (buttonsResponse != other.buttonsResponse) return false

        return true
    }

    /**
     * Combines the field hashes with multiplier 31 over the same fields that equals compares, so
     * equal objects hash equally. A null field adds 0.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (screenDetailsResponse?.hashCode() ?: 0)
        result = 31 * result + (cancellationInformationResponse?.hashCode() ?: 0)
        result = 31 * result + (insufficientFundsResponse?.hashCode() ?: 0)
        result = 31 * result + (buttonsResponse?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CancellationConfirmResponse(title=$title, description=$description, " +
                "screenDetailsResponse=$screenDetailsResponse, cancellationInformationResponse=$cancellationInformationResponse, " +
                "insufficientFundsResponse=$insufficientFundsResponse, buttonsResponse=$buttonsResponse)"
    }
}
