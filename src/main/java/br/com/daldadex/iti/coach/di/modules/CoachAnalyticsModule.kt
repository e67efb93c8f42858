/*
 * Declares the coach analytics objects to Koin, exposed through modules, which the app loads at
 * startup. Reading modules builds a fresh module list on every access.
 */
package br.com.daldadex.iti.coach.di.modules

import br.com.daldadex.iti.coach.presentation.analytics.FinalScreenAnalytics
import br.com.daldadex.iti.coach.presentation.analytics.ScreensAnalytics
import br.com.daldadex.iti.coach.presentation.analytics.StartScreenAnalytics
import org.koin.dsl.module

internal object CoachAnalyticsModule {
    val modules
        get() = listOf(
            analyticsModule(),
        )

    // The analytics classes are singleton objects, registered as they are
    private fun analyticsModule() =
        module {
            single { StartScreenAnalytics }
            single { ScreensAnalytics }
            single { FinalScreenAnalytics }
        }
}
