package br.com.daldadex.iti.portability.di

import org.koin.core.module.Module

/**
 * Módulo do feature; não registra definições.
 */
internal object SalaryPortabilityFeatureModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Applying this module adds no definitions.
        with(module) {
            // Nenhuma definição registrada.
        }
    }
}
