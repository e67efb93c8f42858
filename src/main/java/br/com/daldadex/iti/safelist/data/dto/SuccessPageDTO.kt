/*
 * Holds a success page's message, illustration token and cards, filled by Gson through the
 * serialized names. The setters are private, so other code can only read these properties. All
 * three are lateinit and throw if read before being set.
 */
package br.com.daldadex.iti.safelist.data.dto

import com.google.gson.annotations.SerializedName

class SuccessPageDTO {

    @SerializedName("page_message")
    lateinit var pageMessage: String
        private set

    @SerializedName("ilustra_token")
    lateinit var ilustraToken: String
        private set

    @SerializedName("cards")
    lateinit var cards: List<CardDTO>
        private set

    /**
     * equals and hashCode read all three properties, so a field missing from the JSON makes them
     * throw UninitializedPropertyAccessException.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessPageDTO) return false

        if (pageMessage != other.pageMessage) return false
        if (ilustraToken != other.ilustraToken) return false
        if (cards != other.cards) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pageMessage.hashCode()
        result = 31 * result + ilustraToken.hashCode()
        result = 31 * result + cards.hashCode()
        return result
    }

    override fun toString(): String {
        return "SuccessPageDTO(pageMessage=$pageMessage, ilustraToken=$ilustraToken, cards=$cards)"
    }


}
