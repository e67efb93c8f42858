/*
 * Entry point the host app uses for the renegotiation feature. initialize hands the app's
 * dependencies to the feature's Koin context. An instance's buildIntent then returns the intent
 * that opens the home through the local routes. The screens inject their dependencies through that
 * context, so initialize has to run before any of them opens.
 */
package br.com.daldadex.iti.reinsertion.init

import android.app.Application
import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.reinsertion.analytics.ReinsertionAnalyticsProvider
import br.com.daldadex.iti.reinsertion.data.provider.ReinsertionSessionProvider
import br.com.daldadex.iti.reinsertion.di.ReinsertionKoinContext
import br.com.daldadex.iti.reinsertion.domain.model.enums.RenegotiationFlowType
import br.com.daldadex.iti.reinsertion.routes.external.ReinsertionExternalRoutes
import br.com.daldadex.iti.reinsertion.routes.local.ReinsertionRoutes
import br.com.daldadex.iti.reinsertion.routes.local.ReinsertionRoutesImpl
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

/**
 * The debt renegotiation feature: the app starts it once with initialize and opens it with
 * newInstance().buildIntent(context).
 */
class ReinsertionFeature private constructor() {

    /** The renegotiation home, after the customer's debts are loaded. */
    fun buildIntent(context: Context): Intent =
        reinsertionRoutes().getRenegotiationRoute(context, RenegotiationFlowType.HOME)

    companion object {
        fun initialize(
            application: Application,
            apiBuilder: ServiceApiBuilder,
            externalRoutes: ReinsertionExternalRoutes,
            sessionProvider: ReinsertionSessionProvider,
            analyticsProvider: ReinsertionAnalyticsProvider
        ) {
            // Everything the feature needs from the host app (API builder, external routes,
            // session, analytics) passes through here into ReinsertionKoinContext.
            ReinsertionKoinContext.initialize(application, apiBuilder, externalRoutes, sessionProvider, analyticsProvider)
        }

        // Returns a fresh instance on each call; the class holds no fields, so every instance
        // behaves the same.
        fun newInstance(): ReinsertionFeature = ReinsertionFeature()

        // Creates a new ReinsertionRoutesImpl on each call; it keeps no state, so each call costs
        // only the allocation.
        fun reinsertionRoutes(): ReinsertionRoutes = ReinsertionRoutesImpl()
    }
}
