package br.com.daldadex.iti.portability.di

import br.com.daldadex.iti.portability.SalaryPortabilitySessionProvider
import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilitySendUseCase
import br.com.daldadex.iti.portability.presentation.feature.send.SalaryPortabilitySendViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Provisiona o [SalaryPortabilitySendViewModel] com o use case de envio e o provedor de sessão.
 */
internal object SalaryPortabilitySendViewModelFactory : (Scope, DefinitionParameters) -> SalaryPortabilitySendViewModel {
    /**
     * Cria a instância da view model de envio.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): SalaryPortabilitySendViewModel {
        // The parameters are ignored. Both dependencies come from the scope. The send use case is
        // a factory, so each view model gets its own. The session provider is a single, so all
        // view models share it.
        val sendUseCase: SalaryPortabilitySendUseCase = scope.get()
        val sessionProvider: SalaryPortabilitySessionProvider = scope.get()
        return SalaryPortabilitySendViewModel(
            salaryPortabilitySendUseCase = sendUseCase,
            sessionProviderSalary = sessionProvider,
        )
    }
}
