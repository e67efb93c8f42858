package com.daldadex.iti.features.creditcard.presentation.mappers

import com.daldadex.iti.features.creditcard.data.model.VirtualTypeCard
import com.daldadex.iti.features.creditcard.data.model.VirtualTypeCardResponse

/** The customer's card types; an answer without "cards" (Gson leaves it null) gives none. */
object VirtualCardsTypeMapper {
    fun map(response: VirtualTypeCardResponse): List<VirtualTypeCard> =
        (response.cards as List<VirtualTypeCard>?).orEmpty()
}
