/*
 * Registers a single shared CardsTracker in a Koin module, built from the CreditCardAnalytics
 * instance, and exposes it through the modules list.
 */
package br.com.daldadex.iti.creditcard.features.cards.injection

import br.com.daldadex.iti.creditcard.common.tracker.CreditCardAnalytics
import br.com.daldadex.iti.creditcard.features.limitmanagement.tracker.CardsTracker

import org.koin.dsl.module

class CardsModule {
    private val tracker = module {
        single {
            CardsTracker(get<CreditCardAnalytics>())
        }
    }
    val modules
        get() = listOf(
            tracker
        )
}
