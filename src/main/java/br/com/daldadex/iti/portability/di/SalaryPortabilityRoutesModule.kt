package br.com.daldadex.iti.portability.di

import br.com.daldadex.iti.portability.domain.SalaryPortabilityInitComplement
import br.com.daldadex.iti.portability.navigation.SalaryPortabilityExternalRoutes

import org.koin.core.module.Module

/**
 * Registra o provider de rotas externas do feature.
 *
 * @property complement Contratos para inicialização do feature.
 */
internal class SalaryPortabilityRoutesModule(
    private val complement: SalaryPortabilityInitComplement,
) : (Module) -> Unit {
    /**
     * Registra o singleton das rotas externas.
     */
    override fun invoke(module: Module) {
        with(module) {
            // As a single, the complement is asked once, on first resolution. Later requests reuse
            // that routes object.
            single<SalaryPortabilityExternalRoutes>(definition = SalaryPortabilityExternalRoutesFactory(complement))
        }
    }
}
