package br.com.daldadex.iti.portability.di

import br.com.daldadex.iti.portability.domain.SalaryPortabilityInitComplement
import br.com.daldadex.iti.portability.navigation.SalaryPortabilityExternalRoutes

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Expõe as rotas externas informadas pelo [SalaryPortabilityInitComplement].
 *
 * @property complement Contrato de inicialização do feature.
 */
internal class SalaryPortabilityExternalRoutesFactory(
    private val complement: SalaryPortabilityInitComplement,
) : (Scope, DefinitionParameters) -> SalaryPortabilityExternalRoutes {
    /**
     * Retorna o objeto de rotas externas fornecido pelo complemento.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): SalaryPortabilityExternalRoutes = complement.salaryPortabilityExternalRoutes
}
