/*
 * Turns the domain card-success content into its screen form, rebuilding each button as a
 * CardSuccessButtonVO that keeps only its icon id and label, in the same order.
 */
package br.com.daldadex.iti.multiplecard.presentation.mapper

import br.com.daldadex.iti.multiplecard.domain.entity.cardsuccess.CardSuccessBO
import br.com.daldadex.iti.multiplecard.presentation.model.CardSuccessButtonVO
import br.com.daldadex.iti.multiplecard.presentation.model.CardSuccessVO

fun CardSuccessBO.toCardSuccessVO() = CardSuccessVO(
    title = title,
    subtitle = subtitle,
    imageId = imageId,
    buttons = buttons.map { CardSuccessButtonVO(iconId = it.iconId, buttonLabel = it.buttonLabel) }
)
