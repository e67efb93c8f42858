/*
 * Carries a nullable open flag and tag for a button arrow, read from JSON by Gson and compared
 * with null-aware equality.
 */
package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

class ButtonArrowResponse(

    @SerializedName("open")
    val open: Boolean? = false,

    @SerializedName("tag")
    val tag: String? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ButtonArrowResponse) return false

        if (open != other.open) return false
        if (tag != other.tag) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0, so open = null with tag = null hashes to 0, while open = false with
        // tag = null gives 31 * 1237 = 38347.
        var result = open?.hashCode() ?: 0
        result = 31 * result + (tag?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ButtonArrowResponse(" +
                "open=$open, " +
                "tag=$tag" +
                ")"
    }
}
