/*
 * Builds a private Koin container for the concession feature from host-supplied parameters, stores
 * the host's theme, and creates route objects. Call init first: until then themeRes keeps the
 * default base theme and SdkLimitContext receives no container.
 */
package com.daldadex.iti.cards.concession.core.init

import com.daldadex.iti.cards.concession.R
import com.daldadex.iti.cards.concession.core.di.SdkLimitContext
import com.daldadex.iti.cards.concession.core.di.modules.cardsGamificationConcessionModule
import com.daldadex.iti.cards.concession.core.di.modules.sharedComponentsModule
import com.daldadex.iti.cards.concession.core.routes.GamificationConcessionRoute
import com.daldadex.iti.cards.concession.core.routes.GamificationConcessionRouteImpl
import com.daldadex.iti.cards.concession.data.GamificationConcessionApi
import com.daldadex.iti.cards.concession.presentation.tracker.GamificationConcessionAnalytics
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module

object CardsGamificationConcessionInitializer {

    private var koinApplication: KoinApplication? = null

    /**
     * Only init changes this value; it is read from outside but cannot be set there.
     */
    var themeRes: Int = R.style.Ids_Theme_Internal_Base
        private set

    fun init(params: GamificationConcessionParams) {
        themeRes = params.theme
        // koinApplication creates an isolated container rather than starting the global one, so a
        // repeated init builds a new container and overwrites the field.
        koinApplication = koinApplication {
            androidContext(params.application)
            modules(
                cardsGamificationConcessionModule(),
                sharedComponentsModule(),
                module {
                    single<GamificationConcessionApi> { params.api }
                    // factory re-runs its lambda on each lookup, yet every lookup still returns
                    // the same tracker object passed in params.
                    factory<GamificationConcessionAnalytics> { params.tracker }
                }
            )
        }
        SdkLimitContext.setKoinApplication(koinApplication)
    }

    /**
     * Returns a new route object on every call.
     */
    fun createRoute(): GamificationConcessionRoute {
        return GamificationConcessionRouteImpl()
    }
}
