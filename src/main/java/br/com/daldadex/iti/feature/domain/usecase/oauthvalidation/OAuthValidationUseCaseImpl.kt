/*
 * Validates an OAuth result with the backend and turns the outcome into a redirect state. The
 * OAuth result and consent id are mapped to request params and posted through the repository. A
 * success keeps the original OAuth result. Any other result becomes a failed redirect built from
 * fixed title and message string resources plus the repository's error message.
 */
package br.com.daldadex.iti.feature.domain.usecase.oauthvalidation

import br.com.daldadex.iti.feature.data.remote.model.result.ResultSuccess
import br.com.daldadex.iti.feature.data.remote.model.result.errorMessage
import br.com.daldadex.iti.feature.data.remote.response.ConsentConfirmResponse
import br.com.daldadex.iti.feature.domain.mapper.toPostOAuthResultRequestParams
import br.com.daldadex.iti.feature.domain.model.FailedValidationRedirect
import br.com.daldadex.iti.feature.domain.model.FailedValidationType
import br.com.daldadex.iti.feature.domain.model.OAuthResult
import br.com.daldadex.iti.feature.domain.model.SucceedValidation
import br.com.daldadex.iti.feature.domain.model.ValidationRedirectState
import br.com.daldadex.iti.feature.domain.repository.homeuserinfo.OAuthRepository
import br.com.daldadex.iti.openbankinguserconsent.R

internal class OAuthValidationUseCaseImpl(private val oAuthRepository: OAuthRepository): OAuthValidationUseCase {
    override suspend fun validateOAuthResult(oAuthResult: OAuthResult, consentId: String): ValidationRedirectState {
        val oAuthResultParams = oAuthResult.toPostOAuthResultRequestParams(consentId)
        val oAuthValidationResult = oAuthRepository.postOAuthResult(oAuthResultParams)
        return if (oAuthValidationResult is ResultSuccess) {
            // The success carries the consent id returned in the confirm response, not the one
            // passed in. The cast assumes the repository's success data is a
            // ConsentConfirmResponse.
            val response = oAuthValidationResult.data as ConsentConfirmResponse
            SucceedValidation(oAuthResult, response.consentId)

        } else {
            FailedValidationRedirect(
                R.string.redirect_validation_error_title,
                R.string.redirect_validation_error_message,
                oAuthValidationResult.errorMessage,
                FailedValidationType.FAILED_VALIDATION)
        }
    }
}
