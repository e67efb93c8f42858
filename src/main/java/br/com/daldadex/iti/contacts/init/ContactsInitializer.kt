package br.com.daldadex.iti.contacts.init

import br.com.daldadex.iti.contacts.di.ContactsKoinContext
import br.com.daldadex.iti.contacts.routes.ContactsRoutes

/**
 * Main entry point for initializing the Contacts module.
 *
 * This initializer sets up Koin dependency injection and registers the module's route.
 * Must be called before using any other functionality of the module.
 *
 * Example:
 * ```kotlin
 * ContactsInitializer.initialize(
 *     ContactsParams(
 *         application = this,
 *         sessionProvider = MyContactsSessionProvider()
 *     )
 * )
 * ```
 */
object ContactsInitializer {

    /**
     * Initializes the Contacts module.
     *
     * This method performs the following tasks synchronously:
     * 1. Initializes the Koin context with the provided parameters
     * 2. Registers the module's route
     *
     * @param params Initialization parameters containing the application instance and session provider implementation.
     */
    fun initialize(params: ContactsParams) {
        ContactsKoinContext.initialize(params)
        ContactsRoutes.registerAttendanceRoute()
    }
}
