/*
 * Turns the server's card brand response into view data for the machine flag screen. The payment
 * link and tap-on-phone cards are mapped only when present. Each brand list is sorted by position
 * before its entries become view data.
 */
package br.com.daldadex.iti.contratacao.presentation.mappers

import br.com.daldadex.iti.contratacao.data.dto.response.AccreditationFlagMachineResponse
import br.com.daldadex.iti.contratacao.data.dto.response.FlagsCardResponse
import br.com.daldadex.iti.contratacao.presentation.customviews.iticardnetwork.AccreditationPlasticCardBrand
import br.com.daldadex.iti.contratacao.presentation.model.AccreditationFlagMachineViewData
import br.com.daldadex.iti.contratacao.presentation.model.CardFlagsViewData
import br.com.daldadex.iti.contratacao.presentation.model.CardPaymentlinkViewData
import br.com.daldadex.iti.contratacao.presentation.model.CardTapOnPhoneViewData
import br.com.daldadex.iti.contratacao.presentation.model.ImageFlagViewData

object AccreditationMachineFlagViewDataMapper {
    fun AccreditationFlagMachineResponse.map() = AccreditationFlagMachineViewData(
        title = title,
        subtitle = subtitle,
        cardPaymentLink = cardPaymentlink?.let {
            // A card without flags keeps a null flag list rather than an empty one.
            CardPaymentlinkViewData(it.title, it.subtitle, it.description, it.flags?.toViewData())
        },
        cardTapOnPhone = cardTapOnPhone?.let {
            CardTapOnPhoneViewData(it.title, it.subtitle, it.description, it.flags?.toViewData(), it.digitalWallet?.toViewData())
        },
        tag = tagScreen
    )

    /** The brands in their server positions; an unknown brand keeps its label with no artwork. */
    private fun FlagsCardResponse.toViewData() = CardFlagsViewData(
        title,
        images.orEmpty().sortedBy { it.position ?: Int.MAX_VALUE }.map {
            // Images without a position sort last; for example, positions 2, null, 1 come out as
            // 1, 2, null. sortedBy is stable, so entries with equal positions keep the server's
            // order.
            ImageFlagViewData(it.position, AccreditationPlasticCardBrand.fromValue(it.image), it.label)
        }
    )
}
