/*
 * Copies the six minimum-balance fields one to one into the screen model, with no formatting or
 * defaults applied here.
 */
package br.com.daldadex.iti.multiplecard.presentation.mapper

import br.com.daldadex.iti.multiplecard.domain.entity.minimumbalance.MinimumBalanceBO
import br.com.daldadex.iti.multiplecard.presentation.model.MinimumBalanceVO

fun MinimumBalanceBO.toMinimumBalanceVO() = MinimumBalanceVO(
    title = title,
    message = message,
    imageId = imageId,
    buttonLabel = buttonLabel,
    minBalanceValue = minBalanceValue,
    hasMinBalance = hasMinBalance
)
