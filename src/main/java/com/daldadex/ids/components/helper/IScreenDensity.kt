package com.daldadex.ids.components.helper

/**
 * Marker interface with no members, implemented by ScreenDensity.
 */
internal interface IScreenDensity
