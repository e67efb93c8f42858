/*
 * Creates an InstitutionRedirectRepository from the ServiceApiHelper and the
 * AuthorizationRedirectServiceApi, both taken from the Koin scope handed to invoke.
 * OAuthRepositoryFactory resolves the same two types and passes them under the same argument
 * names, so changing either binding affects both repositories.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.data.remote.api.AuthorizationRedirectServiceApi
import br.com.daldadex.iti.feature.data.remote.helper.ServiceApiHelper
import br.com.daldadex.iti.feature.data.remote.repository.institution.redirect.InstitutionRedirectRepositoryImpl
import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionRedirectRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Create instance for [InstitutionRedirectRepository]
 *
 */
internal object InstitutionRedirectRepositoryFactory :
    Function2<Scope, DefinitionParameters, InstitutionRedirectRepository> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): InstitutionRedirectRepository =
        scope.createInstitutionRedirectRepository(scope = scope, parameters = parameters)

    private fun Scope.createInstitutionRedirectRepository(
        scope: Scope,
        parameters: DefinitionParameters,
    ): InstitutionRedirectRepository {
        scope.apply {
            val serviceApiHelper: ServiceApiHelper = get()
            // The constructor receives these by name, so the order of the two lookups does not
            // matter to it. A missing definition for either type makes Koin throw before
            // construction.
            val authorizationRedirectServiceApi: AuthorizationRedirectServiceApi = get()
            return InstitutionRedirectRepositoryImpl(
                apiHelper = serviceApiHelper,
                remoteService = authorizationRedirectServiceApi,
            )
        }
    }
}
