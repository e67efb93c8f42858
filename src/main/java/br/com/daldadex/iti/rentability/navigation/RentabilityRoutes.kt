/*
 * Picks the activity that the "RENTABILITY_INTRO" route opens, using a first-run flag read from
 * the given SharedPreferences, and registers that route with ItiNavigation. It does not start any
 * screen itself.
 */
package br.com.daldadex.iti.rentability.navigation

import android.content.SharedPreferences
import br.com.daldadex.iti.rentability.presentation.features.carousel.CarouselRentabilityActivity
import br.com.daldadex.iti.rentability.presentation.features.hub.HubRentabilityActivity
import br.com.daldadex.iti.rentability.utils.CarouselStartDataSource
import br.com.daldadex.iti.sdk.navigation.ItiNavigation
import br.com.daldadex.iti.sdk.navigation.Route

object RentabilityRoutes {
    fun navigateByIntroState(prefs: SharedPreferences) {
        val shouldShowSplash: Boolean =
            CarouselStartDataSource(prefs).isFirstRunCarousel()
        // When isFirstRunCarousel() returns true the route targets HubRentabilityActivity.
        // Otherwise it targets CarouselRentabilityActivity.
        val route = if (shouldShowSplash) {
            Route(
                "RENTABILITY_INTRO",
                HubRentabilityActivity::class
            )
        } else {
            Route(
                "RENTABILITY_INTRO",
                CarouselRentabilityActivity::class
            )
        }
        ItiNavigation.registerRoute(route)
    }
}
