/*
 * Copies type, position, title, icon and content of the info card response into a
 * ChargeDetailsCardInformationVO field by field, with no defaults applied.
 */
package br.com.daldadex.iti.mybusiness.data.mapper.charges

import br.com.daldadex.iti.mybusiness.data.chargedetails.remote.ChargeDetailsInfoCardResponse
import br.com.daldadex.iti.mybusiness.data.model.charges.ChargeDetailsCardInformationVO

fun ChargeDetailsInfoCardResponse.toCardInformation() = ChargeDetailsCardInformationVO(
    type = type,
    position = position,
    title = title,
    icon = icon,
    content = content
)
