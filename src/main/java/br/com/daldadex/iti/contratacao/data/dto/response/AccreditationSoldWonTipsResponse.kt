/*
 * Maps one tip entry: an icon, a description, and a private position that only equals, hashCode
 * and toString read. Gson fills all three through the empty constructor and reflection.
 */
package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

class AccreditationSoldWonTipsResponse() {

    @SerializedName("position")
    private var position: String? = null

    @SerializedName("icon")
    var icon: String? = null
        private set

    @SerializedName("description")
    var description: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccreditationSoldWonTipsResponse) return false

        if (position != other.position) return false
        if (icon != other.icon) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        // Worked case with only icon "a" set: position gives 0, then 31*0+97 = 97, then 31*97+0 =
        // 3007.
        var result = position.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        return "AccreditationSoldWonTipsResponse(position=$position, icon=$icon, description=$description)"
    }
}
