/*
 * Turns a success-screen response and its nested buttons into domain objects, with the screen
 * mapper handing each button to the button mapper.
 */
package br.com.daldadex.iti.multiplecard.data.mapper.cardsuccess

import br.com.daldadex.iti.multiplecard.data.dto.response.cardsuccess.CardSuccessButton
import br.com.daldadex.iti.multiplecard.data.dto.response.cardsuccess.CardSuccessResponse
import br.com.daldadex.iti.multiplecard.domain.entity.cardsuccess.CardSuccessBO
import br.com.daldadex.iti.multiplecard.domain.entity.cardsuccess.CardSuccessButtonBO

/**
 * A null button list yields an empty list; null title, subtitle and imageId become empty strings.
 */
fun CardSuccessResponse.toCardSuccessBO() =
    CardSuccessBO(
        title = this.title ?: "",
        subtitle = this.subtitle ?: "",
        imageId = this.imageId ?: "",
        buttons = this.buttons?.map { it.toCardSuccessButtonBO() } ?: listOf()
    )

/**
 * A null label or icon id becomes an empty string.
 */
fun CardSuccessButton.toCardSuccessButtonBO() =
    CardSuccessButtonBO(
        buttonLabel = this.buttonLabel ?: "",
        iconId = this.iconId ?: ""
    )
