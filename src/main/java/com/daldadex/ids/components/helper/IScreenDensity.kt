package com.daldadex.ids.components.helper

/**
 * Gives the density bucket of the screen; implemented by ScreenDensity.
 */
internal interface IScreenDensity {
    fun getDensity(): Density
}
