/*
 * Adapts a Koin lookup into a plain function that returns the session provider, so callers get the
 * current binding without depending on Koin.
 */
package br.com.daldadex.iti.recallfaces.presentation

import br.com.daldadex.iti.recallfaces.session.RecallFacesSessionProvider
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Nothing is cached, so each call repeats the lookup.
 */
class BiometryCaptureOrientationsSessionProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : () -> RecallFacesSessionProvider {

    // Resolves the session provider from the root scope of the component's Koin instance
    override fun invoke(): RecallFacesSessionProvider {
        val koin = component.getKoin()
        // A null qualifier selects the unnamed definition, and a null function passes no
        // parameters.
        return koin.get(qualifier, function)
    }
}
