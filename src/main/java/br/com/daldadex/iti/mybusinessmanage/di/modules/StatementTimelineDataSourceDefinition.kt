/*
 * Supplies StatementTimelineDataSource as NetworkStatementTimelineDataSource, built over the
 * MyBusinessApi resolved from the Koin scope, so consumers see only the interface type.
 */
package br.com.daldadex.iti.mybusinessmanage.di.modules

import br.com.daldadex.iti.mybusinessmanage.data.remote.MyBusinessApi
import br.com.daldadex.iti.mybusinessmanage.data.statement.timeline.NetworkStatementTimelineDataSource
import br.com.daldadex.iti.mybusinessmanage.data.statement.timeline.StatementTimelineDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StatementTimelineDataSourceDefinition : Function2<Scope, DefinitionParameters, StatementTimelineDataSource> {
    override fun invoke(scope: Scope, it: DefinitionParameters): StatementTimelineDataSource {
        // Same API lookup as the charge data source definitions; resolution fails if MyBusinessApi
        // is not registered in the scope.
        val api: MyBusinessApi = scope.get()

        return NetworkStatementTimelineDataSource(
            api
        )
    }
}
