/*
 * Holds the Application, analytics tracker and feature toggle repository that Wayout.initialize
 * passes to WayoutKoinContext.start.
 */
package br.com.daldadex.iti.wayout.init

import android.app.Application
import br.com.daldadex.iti.sdk.itiktxcore.repository.FeatureToggleRepository
import br.com.daldadex.iti.wayout.tracker.WayoutAnalytics

data class WayoutParams(
    val application: Application,
    val analytics: WayoutAnalytics,
    val featureToggle: FeatureToggleRepository
)
