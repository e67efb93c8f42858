/*
 * Supplies the deadline data source by pulling the session user data from the Koin scope and
 * wrapping it in the local implementation.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.data.local.repository.deadline.DeadlineDataSourceImpl
import br.com.daldadex.iti.feature.domain.repository.homeuserinfo.DeadlineDataSource
import br.com.daldadex.iti.feature.domain.repository.session.SessionUserData
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeadlineDataSourceDefinition {
    /**
     * The return type is the interface, so consumers never depend on the implementation class.
     */
    fun Scope.createDeadlineDataSource(params: DefinitionParameters): DeadlineDataSource =
        DeadlineDataSourceImpl(
            sessionUserData = get<SessionUserData>(),
        )
}
