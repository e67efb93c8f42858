/*
 * Holds the id, status and type that Gson reads from a card-creation reply, with equals, hashCode
 * and toString over those three. status and type are lateinit, so if the JSON lacks either one,
 * each of those methods throws UninitializedPropertyAccessException.
 */
package br.com.daldadex.iti.prepaid.data.dto.response

import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardStatus
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType
import com.google.gson.annotations.SerializedName

class PrepaidCreateCardResponse {

    /**
     * Gson sets this field through reflection, so the 0 stays only when the key is absent.
     */
    @SerializedName("id")
    val id: Long = 0

    @SerializedName("status")
    lateinit var status: PrepaidCardStatus

    @SerializedName("type")
    lateinit var type: PrepaidCardType

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrepaidCreateCardResponse) return false

        if (id != other.id) return false
        if (status != other.status) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "PrepaidCreateCardResponse(id=$id, status=$status, type=$type)"
    }

}
