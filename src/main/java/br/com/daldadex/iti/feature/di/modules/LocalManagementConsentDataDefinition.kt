/*
 * Assembles the management consent data layer from three local sources resolved from the Koin
 * scope: grouped consent status, status filter and status consent.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.data.local.repository.management.managementconsentdata.LocalManagementConsentDataImpl
import br.com.daldadex.iti.feature.domain.repository.management.LocalConsentStatusGrouped
import br.com.daldadex.iti.feature.domain.repository.management.LocalManagementConsentData
import br.com.daldadex.iti.feature.domain.repository.management.LocalStatusConsent
import br.com.daldadex.iti.feature.domain.repository.management.LocalStatusFilter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LocalManagementConsentDataDefinition {
    /**
     * The grouped source is passed under the parameter name localConsentStatus, which differs from
     * its type name. Each of the three needs a reachable definition, such as those in the matching
     * Local*Definition objects, or resolution fails here.
     */
    fun Scope.createLocalManagementConsentData(params: DefinitionParameters): LocalManagementConsentData =
        LocalManagementConsentDataImpl(
            localConsentStatus = get<LocalConsentStatusGrouped>(),
            localStatusFilter = get<LocalStatusFilter>(),
            localStatusConsent = get<LocalStatusConsent>(),
        )
}
