/*
 * Builds the redirect screen's state stream for an institution. It first emits a loading state
 * that carries the cached logo for brandId. It then fetches the authorization URL for
 * consentBrandId and emits one final success or failure state. The flow is cold, so neither
 * repository is called until it is collected, and each collection repeats both steps.
 */
package br.com.daldadex.iti.feature.domain.usecase.institutionredirect

import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.data.remote.model.result.getDataOrNull
import br.com.daldadex.iti.feature.data.remote.model.result.errorMessage
import br.com.daldadex.iti.feature.data.remote.response.AuthorizationUrlResponse
import br.com.daldadex.iti.feature.domain.mapper.toRedirectAnimData
import br.com.daldadex.iti.feature.domain.model.FailedValidationRedirect
import br.com.daldadex.iti.feature.domain.model.FailedValidationType
import br.com.daldadex.iti.feature.domain.model.LoadingInstitution
import br.com.daldadex.iti.feature.domain.model.SucceedRedirect
import br.com.daldadex.iti.feature.domain.model.ValidationRedirectState
import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionLogoRepository
import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionRedirectRepository
import br.com.daldadex.iti.openbankinguserconsent.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class InstitutionRedirectUseCaseImpl(
    private val redirectRepository: InstitutionRedirectRepository,
    private val logoRepository: InstitutionLogoRepository
) : InstitutionRedirectUseCase {

    override suspend fun loadRedirectState(
        consentBrandId: String,
        brandId: String
    ): Flow<ValidationRedirectState> = flow {
        // The logo is looked up by brandId, while consentBrandId is used only for the
        // authorization URL fetch.
        val institutionLogoInfo = logoRepository.getCachedLogo(brandId)
        emit(LoadingInstitution(institutionLogoInfo))

        emit(buildRedirectState(redirectRepository.fetchAuthorizationUrl(consentBrandId)))
    }

    /**
     * A null from getDataOrNull counts as failure and becomes a FAILED_REDIRECT state carrying the
     * result's error message. Any non-null response becomes SucceedRedirect, built from its url,
     * consentId and state plus the derived animation data.
     */
    private fun buildRedirectState(result: ResultState<AuthorizationUrlResponse>): ValidationRedirectState =
        when (val data = result.getDataOrNull()) {
            null -> FailedValidationRedirect(
                titleResId = R.string.redirect_error_title,
                descriptionResId = R.string.redirect_error_message,
                message = result.errorMessage,
                type = FailedValidationType.FAILED_REDIRECT
            )
            else -> SucceedRedirect(
                redirectUri = data.url,
                consentId = data.consentId,
                state = data.state,
                animData = data.toRedirectAnimData()
            )
        }
}
