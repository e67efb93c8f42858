/*
 * Builds WalkThroughViewModel from SharedPreferenceShowWalkThroughEditUseCase and
 * SharedPreferenceShowWalkThroughFetchUseCase resolved from the Koin scope; the edit use case goes
 * first, matching the constructor's parameter order.
 */
package br.com.daldadex.iti.mybusinessmanage.di.modules

import br.com.daldadex.iti.mybusinessmanage.domain.sharedpreference.SharedPreferenceShowWalkThroughEditUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.sharedpreference.SharedPreferenceShowWalkThroughFetchUseCase
import br.com.daldadex.iti.mybusinessmanage.presentation.walkthrough.WalkThroughViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WalkThroughViewModelDefinition : Function2<Scope, DefinitionParameters, WalkThroughViewModel> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): WalkThroughViewModel {

        // Each lookup throws when its use case has no binding, so both must be registered before
        // this view model can be created.
        val spswteuc: SharedPreferenceShowWalkThroughEditUseCase = scope.get()
        val spswtfuc: SharedPreferenceShowWalkThroughFetchUseCase = scope.get()

        return WalkThroughViewModel(
            spswteuc,
            spswtfuc
        )
    }
}
