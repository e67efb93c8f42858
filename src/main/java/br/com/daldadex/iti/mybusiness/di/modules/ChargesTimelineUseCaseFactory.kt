/*
 * Builds a GetChargesTimelineUseCase from a timeline repository and a named dispatcher taken from
 * the Koin scope. Unlike the charge details factories, it has no error counter. invoke delegates
 * to the create method, so the object can be registered directly as a definition.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import br.com.daldadex.iti.mybusiness.data.statement.timeline.charges.ChargesTimelineRepository
import br.com.daldadex.iti.mybusiness.domain.statement.GetChargesTimelineUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ChargesTimelineUseCaseFactory : Function2<Scope, DefinitionParameters, GetChargesTimelineUseCase> {
    fun createGetChargesTimelineUseCase(scope: Scope, parameters: DefinitionParameters): GetChargesTimelineUseCase {
        val repo_int = scope.get<ChargesTimelineRepository>()
        // This factory asks for "DefaultDispatcher", not "IoDispatcher". Changing the name
        // switches which registered dispatcher the use case runs on.
        val dispatcher_int = scope.get<CoroutineDispatcher>(qualifier = named("DefaultDispatcher"))

        return GetChargesTimelineUseCase(
            repo_int,
            dispatcher_int
        )
    }

    override fun invoke(p1: Scope, p2: DefinitionParameters) : GetChargesTimelineUseCase =
        createGetChargesTimelineUseCase(p1, p2)
}
