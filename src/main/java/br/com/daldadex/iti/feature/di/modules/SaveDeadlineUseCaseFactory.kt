/*
 * Builds a SaveDeadlineUseCase by looking up the DeadlineRepository in the calling Koin scope and
 * passing it to SaveDeadlineUseCaseImpl.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.repository.homeuserinfo.DeadlineRepository
import br.com.daldadex.iti.feature.domain.usecase.savedeadline.SaveDeadlineUseCase
import br.com.daldadex.iti.feature.domain.usecase.savedeadline.SaveDeadlineUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SaveDeadlineUseCaseFactory : (Scope, DefinitionParameters) -> SaveDeadlineUseCase {

    /**
     * This signature matches Koin's definition function, so the object can be passed wherever a
     * Scope.(DefinitionParameters) -> SaveDeadlineUseCase lambda is expected.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SaveDeadlineUseCase {
        return scope.createSaveDeadlineUseCase(parameters)
    }

    private fun Scope.createSaveDeadlineUseCase(
        parameters: DefinitionParameters,
    ): SaveDeadlineUseCaseImpl {
        val deadlineRepository = get<DeadlineRepository>()
        return SaveDeadlineUseCaseImpl(
            deadlineRepository,
        )
    }
}
