/*
 * Supplies a NavHostFragment to Koin: the object delegates to the Scope extension, which calls the
 * no-argument constructor, so no graph id is passed in here.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import androidx.navigation.fragment.NavHostFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NavHostFragmentDefinition : Function2<Scope, DefinitionParameters, NavHostFragment> {
	override operator fun invoke(scope : Scope, parameters : DefinitionParameters): NavHostFragment = scope.createNavHostFragment(parameters)
}

public fun Scope.createNavHostFragment(parameters : DefinitionParameters): NavHostFragment = NavHostFragment(
	
)
