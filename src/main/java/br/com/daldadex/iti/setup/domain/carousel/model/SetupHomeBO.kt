package br.com.daldadex.iti.setup.domain.carousel.model

import android.os.Parcelable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import kotlinx.parcelize.Parcelize

/** What the setup shows after onboarding: whether to skip it, the carousel and the product menu. */
@Parcelize
data class SetupHomeBO(
    val skipSetup: Boolean = true,
    val useCarousel: Boolean = true,
    val menu: MenuBO = MenuBO(),
    val carousel: CarouselBO = CarouselBO()
) : Parcelable

@Parcelize
data class MenuBO(
    val title: String = emptyString(),
    val exit: ExitScreenMenuBO = ExitScreenMenuBO(),
    val items: List<ItemMenuBO> = emptyList()
) : Parcelable

@Parcelize
data class ExitScreenMenuBO(
    val secondaryButton: String = emptyString(),
    val primaryButton: String = emptyString()
) : Parcelable

/** The carousel's pages: the deep links of the products it offers and each page's texts. */
@Parcelize
data class CarouselBO(
    val screenName: String = emptyString(),
    val screens: List<String> = emptyList(),
    val configs: List<CarouselConfigBO> = emptyList()
) : Parcelable

@Parcelize
data class CarouselConfigBO(
    val title: String = emptyString(),
    val icon: String = emptyString()
) : Parcelable

/** The carousel screen's extras. */
@Parcelize
data class SetupArgs(
    val setupHome: SetupHomeBO = SetupHomeBO(),
    val clientName: String = emptyString()
) : Parcelable
