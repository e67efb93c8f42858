/*
 * Supplies ErrorFragment to Koin: the object matches Koin's factory function shape and forwards
 * each call to the Scope extension below.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import br.com.daldadex.iti.mybusiness.presentation.errors.ErrorFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ErrorFragmentDefinition : Function2<Scope, DefinitionParameters, ErrorFragment> {
	override operator fun invoke(scope : Scope, parameters : DefinitionParameters): ErrorFragment = scope.createErrorFragment(parameters)
}

/**
 * Both scope and parameters go unused, because the fragment is built with no arguments.
 */
public fun Scope.createErrorFragment(parameters : DefinitionParameters): ErrorFragment = ErrorFragment(
	
)
