/*
 * Copies each banner response field one to one into BannerData, keeping list order.
 */
package br.com.daldadex.iti.creditcard.features.hub.data.mapper

import br.com.daldadex.iti.creditcard.features.hub.data.model.BannerData
import br.com.daldadex.iti.creditcard.features.hub.remote.model.BannerResponse

class BannerMapper {
    /**
     * An empty list maps to an empty list, and no banner is ever dropped.
     */
    fun map(response: List<BannerResponse>): List<BannerData> = response.map {
        BannerData(
            title = it.title,
            subtitle = it.subtitle,
            caption = it.caption,
            actionId = it.actionId,
            description = it.description,
            buttonLabel = it.buttonLabel,
            bottomLabel = it.bottomLabel,
            illustration = it.illustration,
            backgroundImage = it.backgroundImage,
            style = it.style,
            trackingTag = it.trackingTag
        )
    }
}
