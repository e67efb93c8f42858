/*
 * Registers the prepaid session provider on a Koin module as a single, produced by
 * SessionProviderDefinition from the complement given at construction.
 */
package br.com.daldadex.iti.prepaid.di

import br.com.daldadex.iti.prepaid.domain.model.PrepaidInitComplement
import br.com.daldadex.iti.prepaid.init.PrepaidSessionProvider

import org.koin.core.module.Module

internal class SessionModuleDefinitions(
    private val complement: PrepaidInitComplement,
) : (Module) -> Unit {
    override fun invoke(module: Module): Unit = module.registerSessionBeans()

    private fun Module.registerSessionBeans() {
        // As a single, the first lookup reads the session from the complement and later lookups
        // share that instance.
        single<PrepaidSessionProvider>(definition = SessionProviderDefinition(complement))
    }
}
