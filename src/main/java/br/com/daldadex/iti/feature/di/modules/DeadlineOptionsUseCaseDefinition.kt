/*
 * Builds a GetDeadlineOptionsUseCase for Koin by resolving a DeadlineRepository from the given
 * scope and wrapping it in GetDeadlineOptionsUseCaseImpl; the definition parameters are accepted
 * but never read, hence the unused-parameter suppression.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.repository.homeuserinfo.DeadlineRepository
import br.com.daldadex.iti.feature.domain.usecase.getdeadlineoptions.GetDeadlineOptionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.getdeadlineoptions.GetDeadlineOptionsUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNUSED_PARAMETER")
internal object DeadlineOptionsUseCaseDefinition {
    fun createDeadlineOptionsUseCase(scope: Scope,
                                     params: DefinitionParameters): GetDeadlineOptionsUseCase {

        // Koin's get throws if no DeadlineRepository definition is reachable from this scope.
        val repository: DeadlineRepository = scope.get()

        return GetDeadlineOptionsUseCaseImpl(repository)
    }
}
