/*
 * Declares the use case that checks an OAuth result against a consent id and returns the redirect
 * state to follow.
 */
package br.com.daldadex.iti.feature.domain.usecase.oauthvalidation

import br.com.daldadex.iti.feature.domain.model.OAuthResult
import br.com.daldadex.iti.feature.domain.model.ValidationRedirectState

interface OAuthValidationUseCase {
    suspend fun validateOAuthResult(oAuthResult: OAuthResult, consentId: String): ValidationRedirectState
}
