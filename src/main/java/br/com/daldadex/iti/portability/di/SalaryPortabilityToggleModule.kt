package br.com.daldadex.iti.portability.di

import org.koin.core.module.Module

/**
 * Módulo de toggles do feature.
 */
internal object SalaryPortabilityToggleModule : (Module) -> Unit {
    /**
     * Não registra definições.
     */
    override fun invoke(module: Module) {
        // Applying this module adds no definitions.
        with(module) {
            // Nenhuma definição registrada.
        }
    }
}
