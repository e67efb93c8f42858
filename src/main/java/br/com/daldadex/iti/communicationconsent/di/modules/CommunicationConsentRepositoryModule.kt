/*
 * Binds each of the five repository interfaces to its Impl as a Koin single, so one instance of
 * each serves the whole container and is built when it is first requested. Every get() is resolved
 * by the type of the matching constructor parameter, in order.
 */
package br.com.daldadex.iti.communicationconsent.di.modules

import br.com.daldadex.iti.communicationconsent.domain.repository.GetCommunicationPreferencesRepository
import br.com.daldadex.iti.communicationconsent.domain.repository.GetCommunicationPreferencesRepositoryImpl
import br.com.daldadex.iti.communicationconsent.domain.repository.GetWhatsappCommunicationPreferenceRepository
import br.com.daldadex.iti.communicationconsent.domain.repository.GetWhatsappCommunicationPreferenceRepositoryImpl
import br.com.daldadex.iti.communicationconsent.domain.repository.RegisterCommunicationPreferencesRepository
import br.com.daldadex.iti.communicationconsent.domain.repository.RegisterCommunicationPreferencesRepositoryImpl
import br.com.daldadex.iti.communicationconsent.domain.repository.UpdateCommunicationPreferencesRepository
import br.com.daldadex.iti.communicationconsent.domain.repository.UpdateCommunicationPreferencesRepositoryImpl
import br.com.daldadex.iti.communicationconsent.domain.repository.UpdateWhatsappCommunicationPreferenceRepository
import br.com.daldadex.iti.communicationconsent.domain.repository.UpdateWhatsappCommunicationPreferenceRepositoryImpl
import org.koin.core.module.Module
import org.koin.dsl.module

internal class CommunicationConsentRepositoryModule {

    private val koinModule = module {
        single<GetCommunicationPreferencesRepository> {
            // For the three preference Impls, the three get() calls become the network handler,
            // the preferences API and the IO scope.
            GetCommunicationPreferencesRepositoryImpl(get(), get(), get())
        }
        single<RegisterCommunicationPreferencesRepository> {
            RegisterCommunicationPreferencesRepositoryImpl(get(), get(), get())
        }
        single<UpdateCommunicationPreferencesRepository> {
            UpdateCommunicationPreferencesRepositoryImpl(get(), get(), get())
        }
        single<GetWhatsappCommunicationPreferenceRepository> {
            // The Get WhatsApp Impl takes only the Charon API and the IO scope, so it makes its
            // call without the connectivity check that the others run first.
            GetWhatsappCommunicationPreferenceRepositoryImpl(get(), get())
        }
        single<UpdateWhatsappCommunicationPreferenceRepository> {
            // Changing an Impl's constructor needs the same change to its get() calls here.
            UpdateWhatsappCommunicationPreferenceRepositoryImpl(get(), get())
        }
    }

    internal fun getModules(): List<Module> = listOf(koinModule)
}
