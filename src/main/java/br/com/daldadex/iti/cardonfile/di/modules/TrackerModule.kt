/*
 * Registers three singleton analytics objects in one Koin module for the card-on-file feature:
 * card registration, errors and contextual help. Each one is built when it is first resolved. The
 * caller passes an ItauAnalytics instance as a parameter, and the base trackers are built from the
 * SessionManager's session type name and login state. getModules exposes the module so it can be
 * loaded into Koin.
 */
package br.com.daldadex.iti.cardonfile.di.modules

import br.com.daldadex.iti.cardonfile.analytics.CardOnFileBaseTracker
import br.com.daldadex.iti.cardonfile.analytics.CardOnFileErrorsAnalytics
import br.com.daldadex.iti.cardonfile.analytics.CardOnFileErrorsAnalyticsImpl
import br.com.daldadex.iti.cardonfile.analytics.HelpContextualizedAnalytics
import br.com.daldadex.iti.cardonfile.analytics.HelpContextualizedAnalyticsImpl
import br.com.daldadex.iti.cardonfile.analytics.RegisterCardAnalytics
import br.com.daldadex.iti.cardonfile.analytics.RegisterCardAnalyticsImpl
import br.com.daldadex.iti.cardonfile.data.session.SessionManager
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module for tracker.
 * It is responsible for installing the tracker for CardOnFile.
 */
class TrackerModule {

    private val trackerModule = module {
        // Because this is a single, the parameter and the session values are read only on the
        // first resolution; later lookups get the cached instance even if the session type or
        // login state has since changed.
        single<RegisterCardAnalytics> { (analytics: ItauAnalytics) ->
            val manager = get<SessionManager>()
            val trackerBase = CardOnFileBaseTracker(
                manager.getSessionType().name, manager.isLogged()
            )

            // Uses the same session data as trackerBase but is flagged as open finance, and it is
            // passed to the implementation as the second tracker.
            val openFinanceBase = CardOnFileBaseTracker(
                manager.getSessionType().name, manager.isLogged(),
                isOpenFinance = true
            )

            RegisterCardAnalyticsImpl(trackerBase, openFinanceBase, itauAnalytics = analytics)
        }

        single<CardOnFileErrorsAnalytics> { (analytics: ItauAnalytics) ->
            val manager = get<SessionManager>()
            val trackerBase = CardOnFileBaseTracker(
                manager.getSessionType().name, manager.isLogged()
            )

            val openFinanceBase = CardOnFileBaseTracker(
                manager.getSessionType().name, manager.isLogged(),
                isOpenFinance = true
            )

            CardOnFileErrorsAnalyticsImpl(cardOnFileBaseTracker = trackerBase, otherBanksTracker = openFinanceBase, analytics = analytics)
        }

        single<HelpContextualizedAnalytics> { (analytics: ItauAnalytics) ->
            val manager = get<SessionManager>()

            // Only one tracker is built here, with flow set to "Ajuda" and no open-finance
            // variant.
            val tracker = CardOnFileBaseTracker(
                sessionType = manager.getSessionType().name,
                isLogged = manager.isLogged(),
                flow = "Ajuda"
            )

            HelpContextualizedAnalyticsImpl(
                cardOnFileBaseTracker = tracker,
                analytics = analytics
            )
        }
    }

    fun getModules(): List<Module> = listOf(
        trackerModule
    )
}
