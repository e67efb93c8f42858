package br.com.daldadex.iti.managecards.data.model.response

import br.com.daldadex.iti.managecards.data.model.CreditCardDTO
import br.com.daldadex.iti.managecards.data.model.ItauCreditCardDTO
import com.google.gson.annotations.SerializedName

/** The cards on file, whether one more may be added, the limit, and whether the user is underage. */
data class CardsListResponse(
    @SerializedName("cards")
    val cards: List<CreditCardDTO>? = emptyList(),
    @SerializedName("add_card")
    val addCard: Boolean = true,
    @SerializedName("card_limit")
    val cardLimit: Int? = 3,
    @SerializedName("underage")
    val underage: Boolean = false
)

/** The bank's cards the user may import. */
data class ItauCardsListResponse(
    @SerializedName("cards")
    val cards: List<ItauCreditCardDTO>? = emptyList()
)
