package br.com.daldadex.iti.creditcard.features.hub.domain.usecase

import br.com.daldadex.iti.creditcard.features.hub.data.model.BannerData

/** Loads one section of the hub through the repository call it is given. */
class GetBanners(private val load: suspend () -> List<BannerData>) {
    suspend operator fun invoke(): List<BannerData> = load()
}
