/*
 * Builds a ConsentDraftRepository for Koin by resolving five collaborators from the given scope
 * and handing them by name to ConsentDraftRepositoryImpl. Because the object is a function of
 * Scope and DefinitionParameters, it can be passed where a definition lambda is expected. invoke
 * forwards to a private Scope extension that does the lookups.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.data.remote.api.DraftsServiceApi
import br.com.daldadex.iti.feature.data.remote.helper.ServiceApiHelper
import br.com.daldadex.iti.feature.data.remote.repository.consent.draft.ConsentDraftRepositoryImpl
import br.com.daldadex.iti.feature.domain.repository.consent.ConsentDraftRepository
import br.com.daldadex.iti.feature.domain.repository.homeuserinfo.DeadlineDataSource
import br.com.daldadex.iti.feature.domain.repository.session.SessionDrafts
import br.com.daldadex.iti.feature.domain.repository.session.SessionUserData

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ConsentDraftRepositoryFactory : Function2<Scope, DefinitionParameters, ConsentDraftRepository> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ConsentDraftRepository =
        scope.createConsentDraftRepository(scope, parameters)

    private fun Scope.createConsentDraftRepository(scope: Scope, parameters: DefinitionParameters): ConsentDraftRepository {
        scope.apply {
            // Each get() infers the type to resolve from the declared variable type, and the
            // lookups run in this order. If any of these types has no definition, Koin throws and
            // no repository is built.
            val serviceApiHelper: ServiceApiHelper = get()
            val draftsServiceApi: DraftsServiceApi = get()
            val deadlineDataSource: DeadlineDataSource = get()
            val sessionDrafts: SessionDrafts = get()
            val sessionUserData: SessionUserData = get()
            return ConsentDraftRepositoryImpl(
                apiHelper = serviceApiHelper,
                remoteService = draftsServiceApi,
                deadLineDataSource = deadlineDataSource,
                sessionDrafts = sessionDrafts,
                sessionUserData = sessionUserData,
            )
        }
    }
}
