package com.daldadex.iti.features.creditcard.presentation.mappers

import com.daldadex.iti.features.creditcard.data.model.CardButton
import com.daldadex.iti.features.creditcard.data.model.CardButtonsResponse

/** The home's service buttons, in the order the server lists them. */
object CardButtonsViewDataMapper {

    fun map(response: CardButtonsResponse): List<CardButton> = response.buttons
}
