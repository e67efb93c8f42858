/*
 * Builds WalkThroughViewModel for Koin: the object forwards Koin's factory call to the Scope
 * extension, which pulls two shared-preference use cases from the same scope.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import br.com.daldadex.iti.mybusiness.domain.sharedpreference.SharedPreferenceShowWalkThroughEditUseCase
import br.com.daldadex.iti.mybusiness.domain.sharedpreference.SharedPreferenceShowWalkThroughFetchUseCase
import br.com.daldadex.iti.mybusiness.presentation.walkthrough.WalkThroughViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WalkThroughViewModelDefinition : Function2<Scope, DefinitionParameters, WalkThroughViewModel> {
	override operator fun invoke(scope : Scope, parameters : DefinitionParameters): WalkThroughViewModel = scope.createWalkThroughViewModel(parameters)
}

public fun Scope.createWalkThroughViewModel(parameters : DefinitionParameters): WalkThroughViewModel = WalkThroughViewModel(
	get<SharedPreferenceShowWalkThroughEditUseCase>(null, null), get<SharedPreferenceShowWalkThroughFetchUseCase>(null, null)
)
