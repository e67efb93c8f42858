/*
 * Declares two suspend calls that return an AuthorizationUrlResponse in ResultState, one from a
 * context id and one from a redirect url.
 */
package br.com.daldadex.iti.feature.domain.repository.institution

import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.data.remote.response.AuthorizationUrlResponse

interface InstitutionRedirectRepository {

    suspend fun fetchAuthorizationUrl(contextId: String): ResultState<AuthorizationUrlResponse>
    suspend fun fetchRedirectAuthorizationUrl(redirectUrl: String): ResultState<AuthorizationUrlResponse>
}
