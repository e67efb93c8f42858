package br.com.daldadex.iti.limits.init

import android.app.Application
import br.com.daldadex.iti.limits.domain.repository.LimitsRepository
import br.com.daldadex.iti.limits.routes.LimitsExternalRouter
import br.com.daldadex.iti.limits.tracker.LimitsAnalytics

/**
 * What the app hands the limits feature: its backend, the router for links outside the feature and
 * the analytics.
 */
class LimitsParams(
    val application: Application,
    val repository: LimitsRepository,
    val externalRouter: LimitsExternalRouter,
    val analytics: LimitsAnalytics
)
