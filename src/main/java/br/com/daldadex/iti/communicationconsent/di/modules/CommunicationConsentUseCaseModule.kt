/*
 * Binds the five use-case interfaces to their Impl classes as Koin factories. Each injection
 * therefore constructs a new use case, unlike the repositories, which are singles, so state held
 * inside one use case is not shared between consumers.
 */
package br.com.daldadex.iti.communicationconsent.di.modules

import br.com.daldadex.iti.communicationconsent.domain.usecase.GetCommunicationPreferencesUseCase
import br.com.daldadex.iti.communicationconsent.domain.usecase.GetCommunicationPreferencesUseCaseImpl
import br.com.daldadex.iti.communicationconsent.domain.usecase.GetWhatsappCommunicationPreferenceUseCase
import br.com.daldadex.iti.communicationconsent.domain.usecase.GetWhatsappCommunicationPreferenceUseCaseImpl
import br.com.daldadex.iti.communicationconsent.domain.usecase.RegisterCommunicationPreferencesUseCase
import br.com.daldadex.iti.communicationconsent.domain.usecase.RegisterCommunicationPreferencesUseCaseImpl
import br.com.daldadex.iti.communicationconsent.domain.usecase.UpdateCommunicationPreferencesUseCase
import br.com.daldadex.iti.communicationconsent.domain.usecase.UpdateCommunicationPreferencesUseCaseImpl
import br.com.daldadex.iti.communicationconsent.domain.usecase.UpdateWhatsappCommunicationPreferenceUseCase
import br.com.daldadex.iti.communicationconsent.domain.usecase.UpdateWhatsappCommunicationPreferenceUseCaseImpl
import org.koin.core.module.Module
import org.koin.dsl.module

internal class CommunicationConsentUseCaseModule {

    private val koinModule = module {
        // The three preference use cases take two dependencies and the two WhatsApp ones take one.
        // Each get() is resolved by its parameter's type, so a changed constructor must be matched
        // here.
        factory<GetCommunicationPreferencesUseCase> { GetCommunicationPreferencesUseCaseImpl(get(), get()) }
        factory<RegisterCommunicationPreferencesUseCase> { RegisterCommunicationPreferencesUseCaseImpl(get(), get()) }
        factory<UpdateCommunicationPreferencesUseCase> { UpdateCommunicationPreferencesUseCaseImpl(get(), get()) }
        // Because the binding is by interface, consumers request
        // GetWhatsappCommunicationPreferenceUseCase and never the Impl type.
        factory<GetWhatsappCommunicationPreferenceUseCase> { GetWhatsappCommunicationPreferenceUseCaseImpl(get()) }
        factory<UpdateWhatsappCommunicationPreferenceUseCase> { UpdateWhatsappCommunicationPreferenceUseCaseImpl(get()) }
    }

    internal fun getModules(): List<Module> = listOf(koinModule)
}
