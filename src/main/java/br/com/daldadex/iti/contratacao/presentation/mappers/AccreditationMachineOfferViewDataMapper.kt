/*
 * Turns the machine offer response into view data. The banner's image name is resolved through
 * AccreditationImageOffer, and the button mapper below is shared with the other offer mappers.
 */
package br.com.daldadex.iti.contratacao.presentation.mappers

import br.com.daldadex.iti.contratacao.data.dto.response.AccreditationButtonResponse
import br.com.daldadex.iti.contratacao.data.dto.response.AccreditationMachineOfferResponse
import br.com.daldadex.iti.contratacao.presentation.model.AccreditationBannerViewData
import br.com.daldadex.iti.contratacao.presentation.model.AccreditationButtonViewData
import br.com.daldadex.iti.contratacao.presentation.model.AccreditationMachineOfferViewData

object AccreditationMachineOfferViewDataMapper {
    fun AccreditationMachineOfferResponse.map() = AccreditationMachineOfferViewData(
        title = title,
        subtitle = subtitle,
        banner = bannerResponse?.let {
            // A missing banner position becomes 0, and an image name with no known drawable leaves
            // the banner image null.
            AccreditationBannerViewData(
                position = it.position ?: 0,
                bannerImage = it.image?.let { name -> AccreditationImageOffer.getImageResource(name) },
                button = it.buttonResponse?.toViewData()
            )
        },
        tag = tagScreen
    )
}

/**
 * The button is visible only when the server sends true; a null flag hides it.
 */
internal fun AccreditationButtonResponse.toViewData() = AccreditationButtonViewData(callToAction, visible = visible == true)
