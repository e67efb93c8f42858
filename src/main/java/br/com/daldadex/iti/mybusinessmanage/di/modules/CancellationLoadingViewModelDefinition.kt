/*
 * Builds a CancellationLoadingViewModel by resolving its simulate and request cancellation use
 * cases from the Koin scope; the definition parameters go unused.
 */
package br.com.daldadex.iti.mybusinessmanage.di.modules

import br.com.daldadex.iti.mybusinessmanage.domain.cancellation.RequestCancellationUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.cancellation.SimulateCancellationUseCase
import br.com.daldadex.iti.mybusinessmanage.presentation.cancellation.loading.CancellationLoadingViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CancellationLoadingViewModelDefinition {
    fun createCancellationLoadingViewModel(
        scope: Scope,
        parameters: DefinitionParameters,
    ): CancellationLoadingViewModel {
        // Each get throws when the scope lacks a matching definition, so both use cases must be
        // registered.
        val scuc = scope.get<SimulateCancellationUseCase>()
        val rcuc = scope.get<RequestCancellationUseCase>()

        return CancellationLoadingViewModel(scuc, rcuc)
    }
}
