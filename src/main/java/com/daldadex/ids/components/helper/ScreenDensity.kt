/*
 * Sorts the display's density scale factor into a Density bucket by checking upper bounds in
 * ascending order.
 */
package com.daldadex.ids.components.helper

import android.content.Context

internal class ScreenDensity(private val context: Context) : IScreenDensity {
    override fun getDensity(): Density {
        val density = context.resources.displayMetrics.density
        return when {
            // For example, 2.625 falls in (2.0, 3.0] and gives XXHDPI, while any value above 3.0
            // gives XXXHDPI.
            density <= 0.75f -> Density.DENSITY_LDPI
            (density > 0.75f && density <= 1.0f) -> Density.DENSITY_MDPI
            (density > 1.0f && density <= 1.5f) -> Density.DENSITY_HDPI
            (density > 1.5f && density <= 2.0f) -> Density.DENSITY_XHDPI
            (density > 2.0f && density <= 3.0f) -> Density.DENSITY_XXHDPI
            else -> Density.DENSITY_XXXHDPI
        }
    }

}
