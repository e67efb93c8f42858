/*
 * Builds the hub view model for Koin: it fetches the hub and PDF-generation use cases from the
 * resolving scope and passes both to the constructor, ignoring the definition parameters.
 */
package br.com.daldadex.iti.portability.di

import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilityGeneratePdfUseCase
import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilityHubUseCase
import br.com.daldadex.iti.portability.presentation.feature.hub.SalaryPortabilityHubViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Provisiona o [SalaryPortabilityHubViewModel] com dependências de hub e geração de PDF.
 */
internal object SalaryPortabilityHubViewModelFactory : (Scope, DefinitionParameters) -> SalaryPortabilityHubViewModel {
    /**
     * Cria a instância da view model do hub.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): SalaryPortabilityHubViewModel {
        // scope.get() throws when no definition for the requested type is registered, so this use
        // case must be loaded first.
        val hubUseCase: SalaryPortabilityHubUseCase = scope.get()
        val pdfUseCase: SalaryPortabilityGeneratePdfUseCase = scope.get()
        // Named arguments bind each use case to its own constructor parameter.
        return SalaryPortabilityHubViewModel(
            salaryPortabilityHubUseCase = hubUseCase,
            generatePdfUseCase = pdfUseCase,
        )
    }
}
