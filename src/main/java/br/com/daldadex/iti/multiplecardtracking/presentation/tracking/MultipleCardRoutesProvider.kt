/*
 * Looks up MultipleCardExternalRoutes in the Koin container reached through the given
 * ComponentCallbacks, freshly on every invocation.
 */
package br.com.daldadex.iti.multiplecardtracking.presentation.tracking

import android.content.ComponentCallbacks

import br.com.daldadex.iti.multiplecard.routes.MultipleCardExternalRoutes

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class MultipleCardRoutesProvider(
	private val callbacks: ComponentCallbacks,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?
) : () -> Any {

	override fun invoke(): Any {
		// Qualifier and parameters go straight to Koin, and the result is typed only as Any.
		return callbacks.getKoin().get<MultipleCardExternalRoutes>(qualifier, parameters)
	}
}
