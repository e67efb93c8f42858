/*
 * Registers the host's session provider and the OnboardSessionData object as Koin singletons, so
 * each injection returns the same instance.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.userdata.data.session.OnboardSessionData
import br.com.daldadex.iti.feature.session.OnboardingSessionProvider
import org.koin.core.module.Module
import org.koin.dsl.module

internal class OnboardSessionModule(private val sessionProvider: OnboardingSessionProvider) {

    private val module = module {
        // Hands out the constructor's instance as is.
        single<OnboardingSessionProvider> { sessionProvider }
        single { OnboardSessionData }
    }

    fun getModules(): List<Module> = listOf(module)
}
