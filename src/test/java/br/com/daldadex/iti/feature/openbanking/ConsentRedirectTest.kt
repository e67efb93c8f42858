/*
 * Drives the redirect, renewal, OAuth validation and tracking use cases against a MockWebServer
 * and checks both the states each one returns and the HTTP request it sent. Each test enqueues
 * canned answers before running the use case under runBlocking. It then reads the recorded
 * requests back in arrival order with takeRequest. The redirect and renewal use cases share one
 * repository, and the OAuth validation and tracking use cases share the other, both built from the
 * same ConsentApis helper. Failures come either from a non-2xx response code or from shutting the
 * server down before the call.
 */
package br.com.daldadex.iti.feature.openbanking

import br.com.daldadex.iti.feature.core.logo.DefaultInstitution
import br.com.daldadex.iti.feature.data.remote.model.error.CustomErrorType
import br.com.daldadex.iti.feature.data.remote.repository.institution.redirect.InstitutionRedirectRepositoryImpl
import br.com.daldadex.iti.feature.data.remote.repository.oauth.OAuthRepositoryImpl
import br.com.daldadex.iti.feature.data.remote.request.HybridFlowTracking
import br.com.daldadex.iti.feature.data.remote.model.result.ResultSuccess
import br.com.daldadex.iti.feature.domain.model.FailedValidationRedirect
import br.com.daldadex.iti.feature.domain.model.FailedValidationType
import br.com.daldadex.iti.feature.domain.model.LoadingConsentRedirect
import br.com.daldadex.iti.feature.domain.model.LoadingInstitution
import br.com.daldadex.iti.feature.domain.model.OAuthResult
import br.com.daldadex.iti.feature.domain.model.RedirectAnimData
import br.com.daldadex.iti.feature.domain.model.RenewConsentError
import br.com.daldadex.iti.feature.domain.model.SucceedRedirect
import br.com.daldadex.iti.feature.domain.model.SucceedRenewRedirect
import br.com.daldadex.iti.feature.domain.model.SucceedValidation
import br.com.daldadex.iti.feature.domain.usecase.hybridflow.SendHybridFlowTrackingUseCaseImpl
import br.com.daldadex.iti.feature.domain.usecase.institutionredirect.InstitutionRedirectUseCaseImpl
import br.com.daldadex.iti.feature.domain.usecase.oauthvalidation.OAuthValidationUseCaseImpl
import br.com.daldadex.iti.feature.domain.usecase.renewconsent.RenewConsentUseCaseImpl
import br.com.daldadex.iti.openbankinguserconsent.R
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Redirect to an institution, consent renewal, the OAuth answer's validation and hybrid flow tracking, on MockWebServer. */
@RunWith(RobolectricTestRunner::class)
class ConsentRedirectTest {

    /**
     * Holds the MockWebServer that every repository below sends its requests to, as the
     * takeRequest checks show.
     */
    private val apis = ConsentApis()
    private val server = apis.server
    private val redirectRepository = InstitutionRedirectRepositoryImpl(apis.helper, apis.service())
    private val oAuthRepository = OAuthRepositoryImpl(apis.helper, apis.service())

    @After
    fun tearDown() = server.shutdown()

    /**
     * Canned success body for both the intention and the renew endpoints; its first three fields
     * land in the success states as they are, and showAnimation with domainData become
     * RedirectAnimData.
     */
    private fun urlAnswer() = MockResponse().setBody(
        """{"authorizationUrl":"https://bank.invalid/auth","consentId":"c-1","state":"s-1","showAnimation":true,"domainData":["Cadastro"]}"""
    )

    @Test
    fun `the redirect shows the institution's logo, then the authorization url of the draft`() {
        // Registers bank-1 so that the logo lookup in the first emitted state can resolve its
        // brand name and icon.
        apis.institutions += apis.institution("bank-1", "Bank One")
        server.enqueue(urlAnswer())

        // toList collects the whole flow, so states holds every emission in order: index 0 the
        // loading state carrying the logo, index 1 the outcome.
        val states = runBlocking { InstitutionRedirectUseCaseImpl(redirectRepository, apis.logoRepository).loadRedirectState("draft-1", "bank-1").toList() }

        val logo = (states[0] as LoadingInstitution).logoData!!
        assertEquals("Bank One", logo.brand)
        assertEquals(DefaultInstitution.getIconResId("bank-1"), logo.drawableRes)
        assertEquals(
            SucceedRedirect("https://bank.invalid/auth", "c-1", "s-1", RedirectAnimData(true, listOf("Cadastro"))),
            states[1]
        )
        // The posted body is exactly the draft id, so the institution id is used only for the logo
        // and is never sent.
        val request = server.takeRequest()
        assertEquals("/open-banking/consents/intention", request.path)
        assertEquals("""{"draftId":"draft-1"}""", request.body.readUtf8())
    }

    @Test
    fun `a refused redirect fails with the redirect texts and the server's error`() {
        // A 500 still completes the HTTP exchange, so it surfaces as REQUEST_ERROR rather than
        // NETWORK.
        server.enqueue(MockResponse().setResponseCode(500))

        // Index 1 is the outcome that follows the loading state.
        val failed = runBlocking { InstitutionRedirectUseCaseImpl(redirectRepository, apis.logoRepository).loadRedirectState("draft-1", "bank-1").toList() }[1]
            as FailedValidationRedirect

        assertEquals(R.string.redirect_error_title, failed.titleResId)
        assertEquals(R.string.redirect_error_message, failed.descriptionResId)
        assertEquals(CustomErrorType.REQUEST_ERROR, failed.message?.getErrorType())
        assertEquals(FailedValidationType.FAILED_REDIRECT, failed.type)
    }

    @Test
    fun `a renewal asks the renew service only when it only redirects, else a new intention`() {
        val useCase = RenewConsentUseCaseImpl(redirectRepository, apis.logoRepository)
        // The server hands out queued answers one per request in enqueue order, so each
        // renewConsent call gets one.
        server.enqueue(urlAnswer())
        server.enqueue(urlAnswer())

        // shouldRedirectOnly chooses the endpoint: true calls renew, false calls intention.
        val renewed = runBlocking { useCase.renewConsent("c-1", "bank-1", shouldRedirectOnly = true).toList() }
        runBlocking { useCase.renewConsent("c-1", "bank-1", shouldRedirectOnly = false).toList() }

        assertTrue(renewed[0] is LoadingConsentRedirect)
        assertEquals(SucceedRenewRedirect("https://bank.invalid/auth", "c-1", "s-1", RedirectAnimData(true, listOf("Cadastro"))), renewed[1])
        // takeRequest returns requests in arrival order, so this first path belongs to the
        // shouldRedirectOnly = true call.
        assertEquals("/open-banking/consents/renew", server.takeRequest().path)
        assertEquals("/open-banking/consents/intention", server.takeRequest().path)
    }

    @Test
    fun `a failed renewal gives the renewal error with the network error`() {
        // With the server down the connection itself fails, which maps to CustomErrorType.NETWORK
        // instead of REQUEST_ERROR.
        server.shutdown()

        // The positional true is shouldRedirectOnly; index 1 is the error after the loading state.
        val error = runBlocking { RenewConsentUseCaseImpl(redirectRepository, apis.logoRepository).renewConsent("c-1", "bank-1", true).toList() }[1]
            as RenewConsentError

        assertEquals(R.string.redirect_error_title, error.titleResId)
        assertEquals(CustomErrorType.NETWORK, error.message?.getErrorType())
    }

    @Test
    fun `the OAuth answer is sent with the consent and its confirmation validates it`() {
        // The success state must equal this very OAuthResult, so every field, callbackUrl and
        // tokenId included, comes back unchanged.
        val result = OAuthResult(accessCode = "code-9", tokenId = "tok", state = "s-1", callbackUrl = "iti://callback")
        // The consent id in the answer, not the one passed in, is what SucceedValidation carries.
        server.enqueue(MockResponse().setBody("""{"consentId":"c-confirmed"}"""))

        val state = runBlocking { OAuthValidationUseCaseImpl(oAuthRepository).validateOAuthResult(result, "c-1") }

        assertEquals(SucceedValidation(result, "c-confirmed"), state)
        val body = server.takeRequest().body.readUtf8()
        // Only fragments are matched, so field order and extra properties in the serialized body
        // don't matter; the body doubles as the failure message.
        assertTrue(body, body.contains("\"accessCode\":\"code-9\"") && body.contains("\"consentId\":\"c-1\""))
    }

    @Test
    fun `a refused OAuth answer fails the validation`() {
        // An all-null OAuthResult is accepted as input, and the 422 maps to the validation texts,
        // not the redirect ones used by the redirect use case.
        server.enqueue(MockResponse().setResponseCode(422))

        val state = runBlocking { OAuthValidationUseCaseImpl(oAuthRepository).validateOAuthResult(OAuthResult(null, null, null, null), "c-1") }
            as FailedValidationRedirect

        assertEquals(R.string.redirect_validation_error_title, state.titleResId)
        assertEquals(FailedValidationType.FAILED_VALIDATION, state.type)
    }

    @Test
    fun `the hybrid flow tracking is posted`() {
        // An empty 200 answer is enough for the tracking call to yield ResultSuccess.
        server.enqueue(MockResponse())

        val result = runBlocking {
            // The last argument, access_denied, is the value later looked for in the posted body.
            SendHybridFlowTrackingUseCaseImpl(oAuthRepository).sendTracking(HybridFlowTracking("urn:c-1", "https://bank.invalid/auth", "iti://callback", "access_denied"))
        }

        assertTrue(result is ResultSuccess)
        val request = server.takeRequest()
        assertEquals("/open-banking/consents/hybrid-flow/tracking", request.path)
        assertTrue(request.body.readUtf8().contains("access_denied"))
    }
}
