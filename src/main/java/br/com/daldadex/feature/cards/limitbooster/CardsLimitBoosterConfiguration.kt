/*
 * Builds an isolated Koin application for the limit booster from the caller's params and stores
 * the chosen theme. Koin does not start this application globally. init must run before
 * koinApplication or currentTheme is read, or the lateinit or notNull delegate throws.
 */
package br.com.daldadex.feature.cards.limitbooster

import br.com.daldadex.feature.cards.limitbooster.analytics.LimitBoosterAnalytics
import br.com.daldadex.feature.cards.limitbooster.di.cardsLimitBoosterModule
import br.com.daldadex.feature.cards.limitbooster.model.CardsLimitBoosterParams
import br.com.daldadex.feature.cards.limitbooster.service.LimitBoosterApi
import kotlin.properties.Delegates
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module

object CardsLimitBoosterConfiguration {

    lateinit var koinApplication: KoinApplication

    internal var currentTheme by Delegates.notNull<Int>()

    fun init(params: CardsLimitBoosterParams) {
        koinApplication = koinApplication {
            androidContext(params.application)
            modules(
                cardsLimitBoosterModule + module(createdAtStart = false, override = false) {
                    // Each factory hands back the host's own API and analytics objects from
                    // params, so the host supplies these implementations.
                    factory<LimitBoosterApi> { params.apiLayer }
                    factory<LimitBoosterAnalytics> { params.analyticsLayer }
                }
            )
        }
        currentTheme = params.theme
    }
}
