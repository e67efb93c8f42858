/*
 * Builds the consent context data source for Koin by taking the common and home-page session
 * objects from the calling scope and passing them to the local implementation, so consumers see
 * only the interface.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.data.local.repository.consentcontext.ConsentContextDataSourceImpl
import br.com.daldadex.iti.feature.domain.repository.consent.ConsentContextDataSource
import br.com.daldadex.iti.feature.domain.repository.session.SessionCommon
import br.com.daldadex.iti.feature.domain.repository.session.SessionHomePage
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ConsentContextDataSourceDefinition {
    /**
     * Both session types must be resolvable from this scope when the factory runs, because Koin's
     * get throws on a missing definition.
     */
    fun Scope.createConsentContextDataSource(params: DefinitionParameters): ConsentContextDataSource =
        ConsentContextDataSourceImpl(
            sessionCommon = get<SessionCommon>(),
            sessionHomePage = get<SessionHomePage>(),
        )
}
