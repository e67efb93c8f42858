/*
 * Holds a standalone Koin application built from the params; initKoinContext must run before any
 * component lookup, or reading the lateinit koinApplication throws.
 */
package br.com.daldadex.iti.positiveregistrationconsent.di

import android.content.Context
import br.com.daldadex.iti.positiveregistrationconsent.init.PositiveRegistrationConsentParams
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

internal object PositiveRegistrationConsentKoinContext {

	internal lateinit var koinApplication: KoinApplication

	internal fun initKoinContext(params: PositiveRegistrationConsentParams) {
		val koinModules = PositiveRegistrationConsentModuleProvider(params).modules

		koinApplication = koinApplication {
			// The extras object doubles as the Android context, so it must be a Context or this
			// cast throws.
			androidContext(params.extras as Context)
			modules(koinModules)
		}
	}
}
