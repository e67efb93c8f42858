/*
 * Wraps the status consent DAO in its local repository so the management layers can reach status
 * consent data through the interface.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.data.local.database.dao.management.statusconsent.StatusConsentDao
import br.com.daldadex.iti.feature.data.local.repository.management.statusconsent.LocalStatusConsentImpl
import br.com.daldadex.iti.feature.domain.repository.management.LocalStatusConsent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LocalStatusConsentDefinition {
    /**
     * ManagementDataSourceDefinition and LocalManagementConsentDataDefinition both resolve this
     * type.
     */
    fun Scope.createLocalStatusConsent(params: DefinitionParameters): LocalStatusConsent =
        LocalStatusConsentImpl(
            statusConsentDao = get<StatusConsentDao>(),
        )
}
