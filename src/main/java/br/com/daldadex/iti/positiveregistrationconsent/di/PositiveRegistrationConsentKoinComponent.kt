/*
 * Points Koin lookups made by implementing classes at this feature's own Koin application instead
 * of the global context.
 */
package br.com.daldadex.iti.positiveregistrationconsent.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface PositiveRegistrationConsentKoinComponent : KoinComponent {
	override fun getKoin(): Koin =
		PositiveRegistrationConsentKoinContext.koinApplication.koin
}
