package br.com.daldadex.iti.contacts.di

import br.com.daldadex.iti.contacts.init.ContactsParams
import br.com.daldadex.iti.contacts.util.ContactsSessionProvider
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Provides Koin modules for the Contacts module.
 *
 * @param params Initialization parameters containing the application instance and session provider.
 */
internal class ContactsModuleProvider(private val params: ContactsParams) {

    private val module = module {
        single<ContactsSessionProvider> { params.sessionProvider }
    }

    val modules: List<Module>
        get() = listOf(module)
}
