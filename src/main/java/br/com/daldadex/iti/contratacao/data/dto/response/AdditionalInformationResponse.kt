package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

/**
 * Holds a text and an icon id read from JSON, both empty when their key is absent, with equality
 * and hashing over both fields.
 */
class AdditionalInformationResponse(

    @SerializedName("text")
    val text: String = "",

    @SerializedName("iconId")
    val iconId: String = ""
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdditionalInformationResponse) return false

        if (text != other.text) return false
        if (iconId != other.iconId) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, text "a" and iconId "b" give 31 * 97 + 98 = 3105, while the swapped pair
        // gives 3135, so field order affects the hash.
        var result = text.hashCode()
        result = 31 * result + iconId.hashCode()
        return result
    }

    override fun toString(): String {
        return "AdditionalInformationResponse(" +
                "text=$text, " +
                "iconId=$iconId" +
                ")"
    }
}
