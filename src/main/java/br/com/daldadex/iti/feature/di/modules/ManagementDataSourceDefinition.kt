/*
 * Builds the top-level management data source by combining the management session with five local
 * sources. These are the assembled consent data, consent status node, status filter, status
 * consent and brand image, all taken from the Koin scope.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.data.local.repository.management.managementdatasource.LocalManagementDataSourceImpl
import br.com.daldadex.iti.feature.domain.repository.management.LocalBrandImage
import br.com.daldadex.iti.feature.domain.repository.management.LocalConsentStatusNode
import br.com.daldadex.iti.feature.domain.repository.management.LocalManagementConsentData
import br.com.daldadex.iti.feature.domain.repository.management.LocalStatusConsent
import br.com.daldadex.iti.feature.domain.repository.management.LocalStatusFilter
import br.com.daldadex.iti.feature.domain.repository.management.ManagementDataSource
import br.com.daldadex.iti.feature.domain.repository.session.SessionManagement
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ManagementDataSourceDefinition {
    /**
     * Status filter and status consent are requested here and again inside the consent data
     * definition. Whether both receive the same instance depends on how those types are
     * registered, such as a single or a factory.
     */
    fun Scope.createManagementDataSource(params: DefinitionParameters): ManagementDataSource =
        LocalManagementDataSourceImpl(
            sessionManagement = get<SessionManagement>(),
            localManagementConsentData = get<LocalManagementConsentData>(),
            localConsentStatusNode = get<LocalConsentStatusNode>(),
            localStatusFilter = get<LocalStatusFilter>(),
            localStatusConsent = get<LocalStatusConsent>(),
            localBrandImage = get<LocalBrandImage>(),
        )
}
