/*
 * Registers the session provider passed in as a Koin singleton, so every injection returns that
 * instance.
 */
package br.com.daldadex.iti.multiplecardsetup.di.module

import br.com.daldadex.iti.multiplecardsetup.init.SetupSessionProvider
import org.koin.dsl.module

fun provideSetupSessionModule(sessionProvider: SetupSessionProvider) = module {
    single { sessionProvider }
}
