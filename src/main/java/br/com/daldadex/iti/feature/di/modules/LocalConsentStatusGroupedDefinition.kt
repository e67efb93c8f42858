/*
 * Builds the grouped consent status source over the DAO that joins consent status with brand group
 * and consent management data.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.data.local.database.dao.management.consentstatuswithbrandgroupandconsentmanagement.ConsentStatusWithBrandGroupAndConsentManagementDao
import br.com.daldadex.iti.feature.data.local.repository.management.consentstatusgrouped.LocalConsentStatusGroupedImpl
import br.com.daldadex.iti.feature.domain.repository.management.LocalConsentStatusGrouped
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LocalConsentStatusGroupedDefinition {
    /**
     * LocalManagementConsentDataDefinition depends on this definition, so it must stay registered
     * wherever that one is resolved.
     */
    fun Scope.createLocalConsentStatusGrouped(params: DefinitionParameters): LocalConsentStatusGrouped =
        LocalConsentStatusGroupedImpl(
            consentStatusWithBrandGroupAndConsentManagementDao = get<ConsentStatusWithBrandGroupAndConsentManagementDao>(),
        )
}
