/*
 * Exposes the brand consent group with consent management DAO through a local repository
 * interface, so the domain layer reads this combined data without touching the DAO.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.data.local.database.dao.management.brandconsentgroupwithconsentManagement.BrandConsentGroupWithConsentManagementDao
import br.com.daldadex.iti.feature.data.local.repository.management.brandconsentgroupwithconsentmanagement.LocalBrandConsentGroupWithConsentManagementImpl
import br.com.daldadex.iti.feature.domain.repository.management.LocalBrandConsentGroupWithConsentManagement
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LocalBrandConsentGroupWithConsentManagementDefinition {
    /**
     * Only the DAO is resolved. The implementation receives it under the parameter name
     * brandConsentGroupWithConsentManagementDao, and Koin throws if the DAO has no definition in
     * this scope.
     */
    fun Scope.createLocalBrandConsentGroupWithConsentManagement(params: DefinitionParameters): LocalBrandConsentGroupWithConsentManagement =
        LocalBrandConsentGroupWithConsentManagementImpl(
            brandConsentGroupWithConsentManagementDao = get<BrandConsentGroupWithConsentManagementDao>(),
        )
}
