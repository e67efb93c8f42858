/*
 * Groups the application, an Int theme and the API and analytics layers that are passed together
 * into the limit booster feature.
 */
package br.com.daldadex.feature.cards.limitbooster.model

import android.app.Application
import br.com.daldadex.feature.cards.limitbooster.analytics.LimitBoosterAnalytics
import br.com.daldadex.feature.cards.limitbooster.service.LimitBoosterApi

data class CardsLimitBoosterParams(
    val application: Application,
    val theme: Int,
    val apiLayer: LimitBoosterApi,
    val analyticsLayer: LimitBoosterAnalytics
)
