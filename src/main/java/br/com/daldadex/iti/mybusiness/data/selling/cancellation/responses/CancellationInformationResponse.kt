/*
 * Holds one cancellation information block that Gson reads from JSON, with the
 * "cancellation_informations" array and the "final_value" object mapped onto Kotlin properties by
 * their SerializedName keys. equals, hashCode and toString are written by hand over the same six
 * properties, which gives value semantics like a data class. Any property that is added must go
 * into all three, or equal objects could hash differently.
 */
package br.com.daldadex.iti.mybusiness.data.selling.cancellation.responses

import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import com.google.gson.annotations.SerializedName

class CancellationInformationResponse(
    @SerializedName("type") val type: String = emptyString(),
    @SerializedName("title") val title: String = emptyString(),
    @SerializedName("icon") val icon: String = emptyString(),
    @SerializedName("content") val content: String = emptyString(),
    @SerializedName("cancellation_informations") val cancellationInformationDetailsResponse: List<CancellationInformationDetailsResponse> = listOf(),
    @SerializedName("final_value") val finalValueResponse: CancellationInformationFinalValueResponse? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CancellationInformationResponse) return false

        if (type != other.type) return false
        if (title != other.title) return false
        if (icon != other.icon) return false
        if (content != other.content) return false
        // List equality checks the size and then each pair of elements in order, so the same
        // details in a different order make two responses unequal.
        if (cancellationInformationDetailsResponse != other.cancellationInformationDetailsResponse) return false
        if (finalValueResponse != other.finalValueResponse) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + cancellationInformationDetailsResponse.hashCode()
        // When the final value is null, it hashes to 0 through Kotlin's Any?.hashCode, so two
        // responses that both lack it still get the same hash.
        result = 31 * result + finalValueResponse.hashCode()
        return result
    }

    override fun toString(): String {
        return "CancellationInformationResponse(type=$type, title=$title, icon=$icon, content=$content, " +
                "cancellationInformationDetailsResponse=$cancellationInformationDetailsResponse, finalValueResponse=$finalValueResponse)"
    }
}
