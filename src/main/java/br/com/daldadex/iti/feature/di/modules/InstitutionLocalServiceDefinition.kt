/*
 * Wires the local institution service to the institution DAO taken from the Koin scope, keeping
 * database access behind the service interface.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.data.local.database.dao.institution.InstitutionDao
import br.com.daldadex.iti.feature.data.local.repository.institution.InstitutionLocalServiceImpl
import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionLocalService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object InstitutionLocalServiceDefinition {
    /**
     * If no DAO definition is reachable, Koin fails here when the service is first requested.
     */
    fun Scope.createInstitutionLocalService(params: DefinitionParameters): InstitutionLocalService =
        InstitutionLocalServiceImpl(
            institutionDao = get<InstitutionDao>(),
        )
}
