/*
 * Creates the onboarding feature's isolated Koin application from OnboardFeatureParams, using a
 * fresh OnboardModuleProvider for the module list and the params' application as Android context.
 */
package br.com.daldadex.iti.feature.di

import android.content.Context
import br.com.daldadex.iti.feature.init.OnboardFeatureParams
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

internal object OnboardKoinContext {
    /**
     * Read through OnboardComponent, so initKoinContext must run first or access throws.
     */
    internal lateinit var koinApplication: KoinApplication

    internal fun initKoinContext(params: OnboardFeatureParams) {
        val modules = OnboardModuleProvider(params).createModules()

        koinApplication = koinApplication {
            androidContext(params.getApplication() as Context)
            modules(modules)
        }
    }
}
