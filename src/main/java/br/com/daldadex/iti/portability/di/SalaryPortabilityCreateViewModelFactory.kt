package br.com.daldadex.iti.portability.di

import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilityStartUseCase
import br.com.daldadex.iti.portability.presentation.feature.create.base.SalaryPortabilityCreateViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Provisiona a [SalaryPortabilityCreateViewModel] com o use case de início.
 */
internal object SalaryPortabilityCreateViewModelFactory : (Scope, DefinitionParameters) -> SalaryPortabilityCreateViewModel {
    /**
     * Cria a instância da view model de criação.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): SalaryPortabilityCreateViewModel {
        // The parameters are ignored. This resolves through the interface binding to a fresh
        // implementation. Each view model gets its own start use case.
        val startUseCase: SalaryPortabilityStartUseCase = scope.get()
        return SalaryPortabilityCreateViewModel(startUseCase = startUseCase)
    }
}
