/*
 * Registers the HubTracker and the ErrorTracker it depends on as Koin singles.
 */
package br.com.daldadex.iti.creditcard.features.hub.injection

import br.com.daldadex.iti.creditcard.common.tracker.ErrorTracker
import br.com.daldadex.iti.creditcard.features.hub.tracker.HubTracker
import org.koin.dsl.module

/**
 * This is a getter, so each access builds a new Module.
 */
internal val TrackerModule get() = module {

    single<HubTracker>(definition = HubTrackerDefinition)

    single<ErrorTracker>(definition = ErrorTrackerDefinition)
}
