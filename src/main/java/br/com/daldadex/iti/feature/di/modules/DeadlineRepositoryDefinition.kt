/*
 * Creates the deadline repository on top of the deadline data source, so the repository reads
 * deadlines only through that data source.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.data.local.repository.deadline.DeadlineRepositoryImpl
import br.com.daldadex.iti.feature.domain.repository.homeuserinfo.DeadlineDataSource
import br.com.daldadex.iti.feature.domain.repository.homeuserinfo.DeadlineRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeadlineRepositoryDefinition {
    /**
     * The data source is resolved each time Koin invokes this function, so its definition must be
     * resolvable by then.
     */
    fun Scope.createDeadlineRepository(params: DefinitionParameters): DeadlineRepository =
        DeadlineRepositoryImpl(
            deadlineDataSource = get<DeadlineDataSource>(),
        )
}
