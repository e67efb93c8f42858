package br.com.daldadex.iti.portability.di

import br.com.daldadex.iti.portability.SalaryPortabilitySessionProvider
import br.com.daldadex.iti.portability.domain.SalaryPortabilityInitComplement

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Expõe o provedor de sessão injetado via [SalaryPortabilityInitComplement].
 */
internal class SalaryPortabilitySessionProviderFactory(
    private val complement: SalaryPortabilityInitComplement,
) : (Scope, DefinitionParameters) -> SalaryPortabilitySessionProvider {
    /** Retorna a implementação fornecida pelo complemento. */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): SalaryPortabilitySessionProvider = complement.salaryPortabilitySessionProvider
}
