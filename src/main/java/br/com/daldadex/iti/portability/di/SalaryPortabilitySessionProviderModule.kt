package br.com.daldadex.iti.portability.di

import br.com.daldadex.iti.portability.SalaryPortabilitySessionProvider
import br.com.daldadex.iti.portability.domain.SalaryPortabilityInitComplement

import org.koin.core.module.Module

/**
 * Registra o provider do [SalaryPortabilitySessionProvider].
 *
 * @property complement Contratos para inicialização do feature.
 */
internal class SalaryPortabilitySessionProviderModule(
    private val complement: SalaryPortabilityInitComplement,
) : (Module) -> Unit {
    /**
     * Efetua o registro do singleton relacionado à sessão.
     */
    override fun invoke(module: Module) {
        with(module) {
            // As a single, the complement is asked for the provider once. Every consumer shares
            // that instance.
            single<SalaryPortabilitySessionProvider>(definition = SalaryPortabilitySessionProviderFactory(complement))
        }
    }
}
