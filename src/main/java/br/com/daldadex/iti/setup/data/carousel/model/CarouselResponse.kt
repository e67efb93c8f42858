/*
 * Carousel content read from JSON: the screen name, its screens and the title and icon of each
 * slide, mapped into domain models.
 */
package br.com.daldadex.iti.setup.data.carousel.model

import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString
import br.com.daldadex.iti.setup.domain.carousel.model.CarouselBO
import br.com.daldadex.iti.setup.domain.carousel.model.CarouselConfigBO
import com.google.gson.annotations.SerializedName

data class CarouselResponse(
    @SerializedName("screenName") val screenName: String = defaultString(),
    @SerializedName("screens") val screens: List<String> = emptyList(),
    @SerializedName("configs") val configs: List<CarouselConfigResponse> = emptyList()
) {
    /**
     * Keeps the title and icon of each config, in list order. An absent configs array gives an
     * empty list.
     */
    fun toBO() = CarouselBO(screenName, screens, configs.map { CarouselConfigBO(it.title, it.icon) })
}

data class CarouselConfigResponse(
    @SerializedName("title") val title: String = defaultString(),
    @SerializedName("icon") val icon: String = defaultString()
)
