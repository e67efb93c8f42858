/*
 * Wraps a caller-supplied analytics object in a Koin module, registering it and a tracker built
 * from it as singletons.
 */
package br.com.daldadex.iti.household.injection.modules

import br.com.daldadex.iti.household.tracker.HouseHoldAnalytics
import br.com.daldadex.iti.household.tracker.HouseHoldTracker
import org.koin.dsl.module

class TrackerModule constructor(
    private val analytics: HouseHoldAnalytics
) {

    private val module = module {
        single {
            analytics
        }
        // get() resolves the analytics single declared above.
        single {
            HouseHoldTracker(
                analytics = get()
            )
        }
    }

    fun getModules() = listOf(module)

}
