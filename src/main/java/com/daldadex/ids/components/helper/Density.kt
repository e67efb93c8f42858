/*
 * Screen density buckets, from lowest to highest, as returned by ScreenDensity.getDensity.
 */
package com.daldadex.ids.components.helper

enum class Density {
    DENSITY_LDPI,
    DENSITY_MDPI,
    DENSITY_HDPI,
    DENSITY_XHDPI,
    DENSITY_XXHDPI,
    DENSITY_XXXHDPI;
}
