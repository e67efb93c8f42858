/*
 * Produces a StatementError whose type is always NOT_ERROR_LAST_SALES; neither the scope nor the
 * definition parameters influence the result, so every resolution starts from this same initial
 * error type.
 */
package br.com.daldadex.iti.mybusinessmanage.di.modules

import br.com.daldadex.iti.mybusinessmanage.presentation.statement.StatementError
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.StatementErrorType
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StatementErrorDefinition {
    fun createStatementError(
        scope: Scope,
        parameters: DefinitionParameters,
    ): StatementError {
        return StatementError(
            StatementErrorType.NOT_ERROR_LAST_SALES,
        )
    }
}
