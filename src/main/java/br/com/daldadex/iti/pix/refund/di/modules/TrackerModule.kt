/*
 * Builds a new PixRefundTracker on each request from the ItauAnalytics passed as the first
 * parameter, so callers must supply it, as parametersOf does in RefundReasonActivity.
 */
package br.com.daldadex.iti.pix.refund.di.modules

import br.com.daldadex.iti.pix.refund.tracker.PixRefundTracker
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import org.koin.core.module.Module
import org.koin.dsl.module

class TrackerModule {
    fun buildModules(): List<Module> = listOf(module {
        factory { (analytics: ItauAnalytics) -> PixRefundTracker(analytics) }
    })
}
