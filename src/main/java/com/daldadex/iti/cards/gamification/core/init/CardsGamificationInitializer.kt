package com.daldadex.iti.cards.gamification.core.init

import android.app.Application
import com.daldadex.iti.cards.gamification.R
import com.daldadex.iti.cards.gamification.core.di.SdkLimitContext
import com.daldadex.iti.cards.gamification.core.di.modules.cadsGamificationLimitModule
import com.daldadex.iti.cards.gamification.core.di.modules.sharedComponentsModule
import com.daldadex.iti.cards.gamification.core.routes.GamificationRoute
import com.daldadex.iti.cards.gamification.core.routes.GamificationRouteImpl
import com.daldadex.iti.cards.gamification.data.GamificationApi
import com.daldadex.iti.cards.gamification.presentation.tracker.GamificationAnalytics
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/**
 * Entry of the feature: the app starts it once with its backend call, its analytics and the theme
 * of the screens, then opens the game with createRoute().createIntent(context).
 */
object CardsGamificationInitializer {

    var theme: Int = R.style.Ids_Theme_Iti
        private set

    fun init(application: Application, api: GamificationApi, analytics: GamificationAnalytics, theme: Int) {
        this.theme = theme
        // A new start replaces the feature's container: closing the old one frees its modules to load again.
        SdkLimitContext.application?.close()
        SdkLimitContext.application = koinApplication {
            androidContext(application)
            modules(
                cadsGamificationLimitModule,
                sharedComponentsModule,
                module {
                    single { api }
                    single { analytics }
                }
            )
        }
    }

    fun createRoute(): GamificationRoute = GamificationRouteImpl()
}
