/*
 * Holds the top-level setup payload, two flags plus a menu and a carousel, and toHomeBO turns it
 * into SetupHomeBO. The menu and carousel convert themselves.
 */
package br.com.daldadex.iti.setup.data.carousel.model

import br.com.daldadex.iti.setup.domain.carousel.model.SetupHomeBO

import com.google.gson.annotations.SerializedName

data class SetupResponse(
    @SerializedName("skipSetup") val skipSetup: Boolean = true,
    @SerializedName("useCarousel") val useCarousel: Boolean = true,
    @SerializedName("menu") val menu: MenuResponse = MenuResponse(),
    @SerializedName("carousel") val carousel: CarouselResponse = CarouselResponse()
) {
    fun toHomeBO(): SetupHomeBO = SetupHomeBO(
        skipSetup = skipSetup,
        useCarousel = useCarousel,
        menu = menu.toBO(),
        carousel = carousel.toBO()
    )
}
