/*
 * Holds one name and value text pair that Gson fills from JSON. Equality, hashing and the string
 * form use both fields.
 */
package br.com.daldadex.iti.mybusiness.data.selling.cancellation.responses

import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString
import com.google.gson.annotations.SerializedName

class CancellationInformationFinalValueResponse(
    @SerializedName("name") val name: String = defaultString(),
    @SerializedName("value") val value: String = defaultString()
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CancellationInformationFinalValueResponse) return false

        if (name != other.name) return false
        if (value != other.value) return false

        return true
    }

    /**
     * With name hash 7 and value hash 2, the result is 31 * 7 + 2 = 219.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CancellationInformationFinalValueResponse(name=$name, value=$value)"
    }
}
