/*
 * Builds a separate Koin application for the feature, with the host Android application as its
 * context and the modules from CommunicationConsentModuleProvider.
 */
package br.com.daldadex.iti.communicationconsent.di

import br.com.daldadex.iti.communicationconsent.init.CommunicationConsentParams
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

object CommunicationConsentKoinContext {
    /**
     * Reading this before initKoinContext runs throws UninitializedPropertyAccessException;
     * calling initKoinContext again replaces it with a new application.
     */
    lateinit var koinApplication: KoinApplication

    fun initKoinContext(params: CommunicationConsentParams) {
        val modules = CommunicationConsentModuleProvider(params).getModules()
        koinApplication = koinApplication {
            androidContext(params.application)
            modules(modules)
        }
    }
}
