/*
 * Carries the server's payload for an address that cannot receive deliveries: texts, an image
 * reference, a reason id and two buttons. Gson binds each property to a snake_case JSON key
 * through SerializedName. Equality, hashing and the text form are written by hand over all eight
 * properties, so two payloads with the same values compare equal and can be deduplicated in sets
 * or maps.
 */
package br.com.daldadex.iti.multiplecardtracking.data.response.cep

import com.google.gson.annotations.SerializedName

class AddressNotDeliverableResponse(
    @SerializedName(value = "title")
    val title: String,
    @SerializedName(value = "button_link")
    val buttonLink: String,
    @SerializedName(value = "reissue_reason_id")
    val reissueReasonId: Long,
    @SerializedName(value = "image")
    val imageResource: String,
    @SerializedName(value = "description")
    val description: String,
    @SerializedName(value = "secondary_button_title")
    val secondaryButtonLabel: String,
    @SerializedName(value = "button_title")
    val buttonLabel: String,
    @SerializedName(value = "secondary_button_link")
    val secondaryButtonLink: String
) {
    /**
     * Two instances are equal only when every one of the eight properties matches; the checks run
     * in a different order from the declaration, which does not change the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressNotDeliverableResponse) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (secondaryButtonLabel != other.secondaryButtonLabel) return false
        if (secondaryButtonLink != other.secondaryButtonLink) return false
        if (buttonLabel != other.buttonLabel) return false
        if (buttonLink != other.buttonLink) return false
        if (imageResource != other.imageResource) return false
        return reissueReasonId == other.reissueReasonId
    }

    override fun hashCode(): Int {
        // Folds the same eight properties with the factor 31 so equal objects hash alike;
        // reissueReasonId adds its Long hash, for example 5 contributes 5.
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + secondaryButtonLabel.hashCode()
        result = 31 * result + secondaryButtonLink.hashCode()
        result = 31 * result + buttonLabel.hashCode()
        result = 31 * result + buttonLink.hashCode()
        result = 31 * result + imageResource.hashCode()
        result = 31 * result + reissueReasonId.hashCode()
        return result
    }

    override fun toString(): String {
        return "AddressNotDeliverableResponse(title=$title, description=$description, secondaryButtonLabel=$secondaryButtonLabel, secondaryButtonLink=$secondaryButtonLink, buttonLabel=$buttonLabel, buttonLink=$buttonLink, imageResource=$imageResource, reissueReasonId=$reissueReasonId)"
    }

}
