/*
 * Supplies MainFragment to Koin: the object matches Koin's factory signature and delegates to the
 * Scope extension, which calls the no-argument constructor and ignores the parameters.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import br.com.daldadex.iti.mybusiness.presentation.main.MainFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MainFragmentDefinition : Function2<Scope, DefinitionParameters, MainFragment> {
	override operator fun invoke(scope : Scope, parameters : DefinitionParameters): MainFragment = scope.createMainFragment(parameters)
}

public fun Scope.createMainFragment(parameters : DefinitionParameters): MainFragment = MainFragment(
	
)
