/*
 * Builds ChargeDetailsDetailsVO from the charge details response: chargeInformations always
 * becomes the list in cardInformations, while finalValue, description and pixKey stay null when
 * missing and otherwise go through their own mappers.
 */
package br.com.daldadex.iti.mybusiness.data.mapper.charges

import br.com.daldadex.iti.mybusiness.data.chargedetails.remote.ChargeDetailsChargeDetailsResponse
import br.com.daldadex.iti.mybusiness.data.model.charges.ChargeDetailsDetailsVO

fun ChargeDetailsChargeDetailsResponse.toDetails() = ChargeDetailsDetailsVO(
    type = type,
    position = position,
    title = title,
    icon = icon,
    cardInformations = chargeInformations.toChargeItem(),
    finalValue = finalValue?.toFinalValue(),
    description = description?.toDescription(),
    pixKey = pixKey?.toPixKeyData()
)
