/*
 * Wraps the status filter DAO in its local repository so filter data is reached through the
 * interface.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.data.local.database.dao.management.statusfilter.StatusFilterDao
import br.com.daldadex.iti.feature.data.local.repository.management.statusfilter.LocalStatusFilterImpl
import br.com.daldadex.iti.feature.domain.repository.management.LocalStatusFilter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LocalStatusFilterDefinition {
    /**
     * Both management definitions resolve this type, so changing its constructor affects both.
     */
    fun Scope.createLocalStatusFilter(params: DefinitionParameters): LocalStatusFilter =
        LocalStatusFilterImpl(
            statusFilterDao = get<StatusFilterDao>(),
        )
}
