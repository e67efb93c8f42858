/*
 * Assembles TimelineDelegate from the scope: the timeline flag from HubEnabled, a TimelineAdapter,
 * CreditCardRoutes and HubTracker. Koin calls invoke, which forwards to createTimelineDelegate.
 * The adapter lookup runs UiTimelineAdapterFactory, so this delegate also needs a Context in the
 * scope.
 */
package br.com.daldadex.iti.creditcard.features.hub.injection

import br.com.daldadex.iti.creditcard.features.hub.presentation.HubEnabled
import br.com.daldadex.iti.creditcard.features.hub.tracker.HubTracker
import br.com.daldadex.iti.creditcard.features.hub.ui.adapter.TimelineAdapter
import br.com.daldadex.iti.creditcard.features.hub.ui.delegates.TimelineDelegate
import br.com.daldadex.iti.creditcard.routes.CreditCardRoutes
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UiTimelineDelegateFactory :
    Function2<Scope, DefinitionParameters, TimelineDelegate> {

    /**
     * The lookups run in argument order. A missing HubEnabled fails before any adapter is built,
     * while a missing CreditCardRoutes or HubTracker fails after a new adapter has already been
     * made.
     */
    fun createTimelineDelegate(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): TimelineDelegate {
        // timelineEnabled is read once here, and the delegate keeps that value. Because
        // TimelineAdapter is a factory, each delegate gets a new adapter.
        return TimelineDelegate(
            timelineEnabled = scope.get<HubEnabled>().timelineEnabled,
            timelineAdapter = scope.get<TimelineAdapter>(),
            routes = scope.get<CreditCardRoutes>(),
            tracker = scope.get<HubTracker>()
        )
    }

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): TimelineDelegate {
        return createTimelineDelegate(scope, definitionParameters)
    }
}
