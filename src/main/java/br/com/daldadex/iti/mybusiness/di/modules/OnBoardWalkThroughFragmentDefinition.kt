/*
 * Supplies OnBoardWalkThroughFragment to Koin: the object matches Koin's factory signature and
 * hands each call to the Scope extension. The scope and parameters go unused, because the
 * constructor takes no arguments.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import br.com.daldadex.iti.mybusiness.presentation.onboard.walktrough.OnBoardWalkThroughFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OnBoardWalkThroughFragmentDefinition : Function2<Scope, DefinitionParameters, OnBoardWalkThroughFragment> {
	override operator fun invoke(scope : Scope, parameters : DefinitionParameters): OnBoardWalkThroughFragment = scope.createOnBoardWalkThroughFragment(parameters)
}

public fun Scope.createOnBoardWalkThroughFragment(parameters : DefinitionParameters): OnBoardWalkThroughFragment = OnBoardWalkThroughFragment(
	
)
