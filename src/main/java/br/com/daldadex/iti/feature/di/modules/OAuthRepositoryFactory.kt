/*
 * Creates an OAuthRepository from the ServiceApiHelper and AuthorizationRedirectServiceApi
 * resolved in the Koin scope passed to invoke. These are the same two types that
 * InstitutionRedirectRepositoryFactory resolves.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.data.remote.api.AuthorizationRedirectServiceApi
import br.com.daldadex.iti.feature.data.remote.helper.ServiceApiHelper
import br.com.daldadex.iti.feature.data.remote.repository.oauth.OAuthRepositoryImpl
import br.com.daldadex.iti.feature.domain.repository.homeuserinfo.OAuthRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Create instance for [OAuthRepository]
 *
 */
internal object OAuthRepositoryFactory : Function2<Scope, DefinitionParameters, OAuthRepository> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): OAuthRepository =
        scope.createOAuthRepository(scope = scope, parameters = parameters)

    private fun Scope.createOAuthRepository(
        scope: Scope,
        parameters: DefinitionParameters,
    ): OAuthRepository {
        scope.apply {
            // If either type lacks a Koin definition, get() throws and no repository is returned.
            val serviceApiHelper: ServiceApiHelper = get()
            val authorizationRedirectServiceApi: AuthorizationRedirectServiceApi = get()
            // This is a non-local return out of the inline apply, which makes the constructor call
            // the function's result.
            return OAuthRepositoryImpl(
                apiHelper = serviceApiHelper,
                remoteService = authorizationRedirectServiceApi,
            )
        }
    }
}
