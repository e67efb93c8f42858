/*
 * Builds a new ErrorCounterBO for the Koin factory definition in featureModuleProvider, drawing
 * nothing from the scope.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ErrorCounterFactory {
    fun createErrorCounter(scope: Scope, parameters: DefinitionParameters): ErrorCounterBO {
        return ErrorCounterBO()
    }
}
