/*
 * Supplies Koin dependency wiring: getModules wraps one module that binds the Base64-to-bitmap
 * decoder interface to its implementation.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.core.decoder.DecodeBase64IntoBitmap
import br.com.daldadex.iti.feature.core.decoder.DecodeBase64IntoBitmapImpl
import org.koin.core.module.Module
import org.koin.dsl.module

object OpenBankingUserConsentCommonModule {

	fun getModules(): List<Module> = listOf(
		getCommonModuleKoin()
	)

	private fun getCommonModuleKoin(): Module = module {
		// single makes Koin share one DecodeBase64IntoBitmapImpl instance for every
		// DecodeBase64IntoBitmap request.
		single<DecodeBase64IntoBitmap> { DecodeBase64IntoBitmapImpl() }
	}
}
