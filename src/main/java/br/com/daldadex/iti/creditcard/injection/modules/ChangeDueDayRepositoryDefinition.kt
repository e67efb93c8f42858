/*
 * Creates the due-day change repository when Koin first asks for ChangeDueDayRepository, taking
 * ChangeDueDayRemoteSource from the resolving scope and passing it to ChangeDueDayRepositoryImpl.
 */
package br.com.daldadex.iti.creditcard.injection.modules

import br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.data.ChangeDueDayRemoteSource
import br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.data.ChangeDueDayRepositoryImpl
import br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.domain.ChangeDueDayRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChangeDueDayRepositoryDefinition : (Scope, DefinitionParameters) -> ChangeDueDayRepository {
    override fun invoke(scope: Scope, it: DefinitionParameters): ChangeDueDayRepository {
        // Because the binding is a single, this construction runs once and the same instance is
        // shared afterwards.
        return ChangeDueDayRepositoryImpl(
            scope.get<ChangeDueDayRemoteSource>()
        )
    }
}
