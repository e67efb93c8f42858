/*
 * Wraps the card creation reply read by Gson, keeping its fields private so they reach the domain
 * only by conversion into a CreateCardBO.
 */
package br.com.daldadex.iti.setup.data.accountcard.multiplecard.dto.response

import br.com.daldadex.iti.setup.domain.accountcard.registerpassword.model.CardStatus
import br.com.daldadex.iti.setup.domain.accountcard.registerpassword.model.CardType
import br.com.daldadex.iti.setup.domain.accountcard.registerpassword.model.CreateCardBO

import com.google.gson.annotations.SerializedName

data class CreateCardResponse(
    @SerializedName("id") private val id: Long,
    @SerializedName("status") private val status: CardStatus,
    @SerializedName("type") private val type: CardType
) {
    /**
     * Passes the arguments by position, so the order id, status, type must match the CreateCardBO
     * constructor.
     */
    fun toCreateCardBO(): CreateCardBO = CreateCardBO(id, status, type)
}
