package br.com.daldadex.iti.contacts.init

import android.app.Application
import br.com.daldadex.iti.contacts.util.ContactsSessionProvider

/**
 * Initialization parameters for the Contacts module.
 *
 * All parameters are required.
 *
 * @param application Application instance used to initialize Koin and Android context.
 * @param sessionProvider Implementation of [ContactsSessionProvider] registered in the module's Koin context.
 */
data class ContactsParams(
    val application: Application,
    val sessionProvider: ContactsSessionProvider
)
