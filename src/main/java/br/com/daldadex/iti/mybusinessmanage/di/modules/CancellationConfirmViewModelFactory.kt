/*
 * Creates a CancellationConfirmViewModel whose only dependency, the confirm use case, is resolved
 * from the Koin scope.
 */
package br.com.daldadex.iti.mybusinessmanage.di.modules

import br.com.daldadex.iti.mybusinessmanage.domain.cancellation.CancellationConfirmUseCase
import br.com.daldadex.iti.mybusinessmanage.presentation.cancellation.confirm.CancellationConfirmViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CancellationConfirmViewModelFactory : Function2<Scope, DefinitionParameters, CancellationConfirmViewModel> {
    /**
     * A new view model is constructed on every invocation; any reuse depends on how this
     * definition is registered.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ) = CancellationConfirmViewModel(scope.get<CancellationConfirmUseCase>())
}
