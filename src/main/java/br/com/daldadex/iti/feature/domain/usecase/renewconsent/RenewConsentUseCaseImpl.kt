/*
 * Builds a flow that drives the consent renewal redirect screen in two steps. When it is
 * collected, it first emits a loading state with the logo that the logo repository returns from
 * its cache. It then calls one of two redirect repository fetches, chosen by shouldRedirectOnly,
 * and emits the mapped result. A result with data becomes a success state. Any other result
 * becomes an error state with fixed title and description resources and the result's own error
 * message.
 */
package br.com.daldadex.iti.feature.domain.usecase.renewconsent

import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.data.remote.model.result.getDataOrNull
import br.com.daldadex.iti.feature.data.remote.model.result.errorMessage
import br.com.daldadex.iti.feature.data.remote.response.AuthorizationUrlResponse
import br.com.daldadex.iti.feature.domain.mapper.toRedirectAnimData
import br.com.daldadex.iti.feature.domain.model.LoadingConsentRedirect
import br.com.daldadex.iti.feature.domain.model.RenewConsentError
import br.com.daldadex.iti.feature.domain.model.RenewConsentErrorType
import br.com.daldadex.iti.feature.domain.model.RenewConsentState
import br.com.daldadex.iti.feature.domain.model.SucceedRenewRedirect
import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionLogoRepository
import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionRedirectRepository
import br.com.daldadex.iti.openbankinguserconsent.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Default implementation of [RenewConsentUseCase].
 *
 * Fetches the authorization URL and logo for the given institution and maps the result
 * to a [RenewConsentState] suitable for the consent redirect screen.
 *
 * @param redirectRepository Repository used to fetch the consent authorization URL.
 * @param logoRepository Repository used to retrieve the institution logo.
 */
@Suppress("TooManyFunctions")
internal class RenewConsentUseCaseImpl(
    private val redirectRepository: InstitutionRedirectRepository,
    private val logoRepository: InstitutionLogoRepository
) : RenewConsentUseCase {

    override suspend fun renewConsent(
        consentId: String,
        logoUrl: String,
        shouldRedirectOnly: Boolean
    ): Flow<RenewConsentState> = flow {
        // This is emitted before the network call, so the screen can show the institution logo
        // while the URL is fetched. The flow body runs only when the flow is collected.
        emit(LoadingConsentRedirect(logoRepository.getCachedLogo(logoUrl)))
        // When shouldRedirectOnly is true, the redirect-only fetch is used. Otherwise the full
        // authorization URL fetch is used. Both results share one mapping.
        emit(
            if (shouldRedirectOnly) {
                redirectRepository.fetchRedirectAuthorizationUrl(consentId)
            } else {
                redirectRepository.fetchAuthorizationUrl(consentId)
            }.toRenewConsentState()
        )
    }

    /**
     * Success depends only on getDataOrNull returning a non-null value. Any result without data
     * maps to FAILED_REDIRECT, whatever kind of result it is.
     */
    private fun ResultState<AuthorizationUrlResponse>.toRenewConsentState(): RenewConsentState =
        getDataOrNull()?.let { data ->
            SucceedRenewRedirect(
                redirectUri = data.url,
                consentId = data.consentId,
                state = data.state,
                animData = data.toRedirectAnimData()
            )
        } ?: RenewConsentError(
            RenewConsentErrorTitle,
            RenewConsentErrorDescription,
            errorMessage,
            RenewConsentErrorType.FAILED_REDIRECT
        )

    companion object {
        // These are Android string resource ids, not text. The screen resolves them later.
        private val RenewConsentErrorTitle = R.string.redirect_error_title
        private val RenewConsentErrorDescription = R.string.redirect_error_message
    }
}
