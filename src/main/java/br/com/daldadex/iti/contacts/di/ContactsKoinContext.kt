package br.com.daldadex.iti.contacts.di

import br.com.daldadex.iti.contacts.init.ContactsParams
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

/**
 * Isolated Koin context for the Contacts module.
 *
 * Uses its own [KoinApplication] instead of the global Koin instance.
 */
internal object ContactsKoinContext {

    lateinit var koinApp: KoinApplication
        private set

    /**
     * Initializes the Contacts module dependency injection.
     *
     * @param params Parameters from the host application.
     */
    fun initialize(params: ContactsParams) {
        val provider = ContactsModuleProvider(params)
        val modules = provider.modules

        koinApp = koinApplication {
            androidContext(params.application)
            modules(modules)
        }
    }
}
