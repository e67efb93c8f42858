/*
 * Supplies HomeFragment to Koin: the object matches Koin's factory signature and delegates to the
 * Scope extension, which calls the no-argument constructor and ignores the parameters.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import br.com.daldadex.iti.mybusiness.presentation.home.HomeFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeFragmentDefinition : Function2<Scope, DefinitionParameters, HomeFragment> {
	override operator fun invoke(scope : Scope, parameters : DefinitionParameters): HomeFragment = scope.createHomeFragment(parameters)
}

public fun Scope.createHomeFragment(parameters : DefinitionParameters): HomeFragment = HomeFragment(
	
)
