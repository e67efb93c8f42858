/*
 * Redirects Koin lookups for any implementing class to the rentability feature's private container
 * rather than the global one.
 */
package br.com.daldadex.iti.rentability.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface RentabilityKoinComponent : KoinComponent {
    override fun getKoin(): Koin = RentabilityKoinContext.koinApp.koin
}
