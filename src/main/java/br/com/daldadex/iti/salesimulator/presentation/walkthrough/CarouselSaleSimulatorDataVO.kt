package br.com.daldadex.iti.salesimulator.presentation.walkthrough

/**
 * Class responsible for the configuration item in the carousel.
 */
data class CarouselSaleSimulatorDataVO(
    var title: Int = 0,
    var image: Int = 0,
    var hasLightTextColor: Boolean = false,
    var colorBackground: Int = 0,
    var colorButton: Int = 0,
    var colorText: Int = 0,
    var colorTextButton: Int = 0,
    var styleDot: Int = 0,
    var iconRightHide: Boolean = false,
    var trackerAction: String = "",
    var colorBarProgress: Int = 0,
    var colorStatusBar: Int = 0,
    var indeterminateDrawableColor: Int = 0,
    var progressDrawableColor: Int = 0
)
