/*
 * Exercises CheckRiskUseCase.observeRisk over AuthenticatorClientRepository with a scripted
 * RecallFacesApi, collecting the flow with runBlocking and toList, so each test also needs the
 * flow to complete. Each risk call pops the next scripted answer, which fixes how many calls the
 * use case may make, and the API records the session id sent with each call that returns.
 */
package br.com.daldadex.iti.recallfaces

import br.com.daldadex.iti.recallfaces.data.api.RecallFacesApi
import br.com.daldadex.iti.recallfaces.data.repository.AuthenticatorClientRepository
import br.com.daldadex.iti.recallfaces.domain.dto.BiometricCaptureUploadDTO
import br.com.daldadex.iti.recallfaces.domain.dto.BiometricRegistrationOfferDTO
import br.com.daldadex.iti.recallfaces.domain.dto.BiometricRegistrationStatusDTO
import br.com.daldadex.iti.recallfaces.domain.dto.CheckITokenResponse
import br.com.daldadex.iti.recallfaces.domain.entity.ErrorType
import br.com.daldadex.iti.recallfaces.domain.entity.ResultOf
import br.com.daldadex.iti.recallfaces.domain.entity.ResultRiskAuthenticator
import br.com.daldadex.iti.recallfaces.domain.usecase.authenticator.CheckRiskUseCase
import br.com.daldadex.iti.recallfaces.session.RecallFacesSessionProvider
import java.io.IOException
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The risk check's polling: a PENDING verdict is asked again, anything else ends it. */
class RecallFacesRulesTest {

    private class RiskApi(private val answers: MutableList<() -> ResultRiskAuthenticator>) : RecallFacesApi {
        val asked = mutableListOf<String>()
        /**
         * removeAt(0) hands out answers in order and throws IndexOutOfBoundsException once they
         * run out; the session id is added only after the answer returns, so a throwing answer
         * leaves asked unchanged.
         */
        override suspend fun risk(sessionId: String) = answers.removeAt(0)().also { asked += sessionId }
        /**
         * The other endpoints return empty DTOs and are not called by these tests.
         */
        override suspend fun status(sessionId: String) = BiometricRegistrationStatusDTO()
        override suspend fun upload(capture: BiometricCaptureUploadDTO) = CheckITokenResponse()
        override suspend fun sendResult(offer: BiometricRegistrationOfferDTO) = Unit
    }

    private val session = object : RecallFacesSessionProvider {
        override fun getSessionId() = "client-1"
        override fun getSessionToken() = "token-1"
    }

    @Test
    fun `a pending risk verdict is asked again until the backend gives one`() {
        // PENDING then APPROVED: two risk calls are made and only the final verdict is emitted.
        val api = RiskApi(mutableListOf({ ResultRiskAuthenticator("PENDING") }, { ResultRiskAuthenticator("APPROVED") }))

        val results = runBlocking { CheckRiskUseCase(AuthenticatorClientRepository(api, session)).observeRisk().toList() }

        assertEquals(listOf(ResultOf.Success(ResultRiskAuthenticator("APPROVED"))), results)
        // Both calls carry the session provider's id.
        assertEquals(listOf("client-1", "client-1"), api.asked)
    }

    @Test
    fun `a failed risk call ends the check with a failure, not asked again`() {
        // The first answer throws, so the second answer is never consumed and the single emitted
        // result is a failure.
        val api = RiskApi(mutableListOf({ throw IOException("offline") }, { ResultRiskAuthenticator("APPROVED") }))

        val results = runBlocking { CheckRiskUseCase(AuthenticatorClientRepository(api, session)).observeRisk().toList() }

        assertEquals(1, results.size)
        assertTrue((results[0] as ResultOf.Failure).error is ErrorType.Generic)
    }
}
