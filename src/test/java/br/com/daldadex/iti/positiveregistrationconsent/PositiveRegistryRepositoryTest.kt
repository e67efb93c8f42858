/*
 * Tests the consent read, write and update use cases, taken from the feature's Koin container,
 * against the mock server. The feature field is declared first, so the feature has been started
 * before the container is read. Each test sets answers, calls a use case inside runBlocking, and
 * checks the mapped ConsentResult together with the recorded request.
 */
package br.com.daldadex.iti.positiveregistrationconsent

import br.com.daldadex.iti.consent.support.result.ConsentFailure
import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.positiveregistrationconsent.data.PositiveRegistryResponse
import br.com.daldadex.iti.positiveregistrationconsent.di.PositiveRegistrationConsentKoinContext
import br.com.daldadex.iti.positiveregistrationconsent.domain.usecase.GetPositiveRegistryUseCase
import br.com.daldadex.iti.positiveregistrationconsent.domain.usecase.UpdatePositiveRegistryUseCase
import br.com.daldadex.iti.positiveregistrationconsent.domain.usecase.WritePositiveRegistryUseCase
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PositiveRegistryRepositoryTest {

    private val feature = PositiveRegistrationConsentTestFeature()
    private val koin = PositiveRegistrationConsentKoinContext.koinApplication.koin

    @After
    fun tearDown() = feature.close()

    @Test
    fun `the lookup reads the stored consent, and only an exact 200 with a body counts as found`() {
        val get = koin.get<GetPositiveRegistryUseCase>()
        feature.answer(isAuthorized = true)
        // The cast throws ClassCastException if the result was an Error, which fails the test.
        val found = runBlocking { get.execute() } as ConsentResult.Complete<PositiveRegistryResponse>
        assertEquals(true, found.data.isAuthorized)
        assertEquals("PRT-1", found.data.protocol)

        feature.answers["GET /charon/consposi"] = MockResponse().setResponseCode(204)
        assertEquals(ConsentResult.Error(ConsentFailure.ConsentNotFound), runBlocking { get.execute() })
        feature.answers["GET /charon/consposi"] = MockResponse().setResponseCode(404)
        assertEquals(ConsentResult.Error(ConsentFailure.ConsentNotFound), runBlocking { get.execute() })
    }

    @Test
    fun `authorizing posts the consent and cancelling patches it`() {
        feature.answer(isAuthorized = true, method = "POST")
        feature.answer(isAuthorized = false, method = "PATCH")

        val written = runBlocking {
            // The write use case is called through its invoke operator, while the update use case
            // below uses execute.
            koin.get<WritePositiveRegistryUseCase>()(WritePositiveRegistryUseCase.Params("CPF"))
        } as ConsentResult.Complete<PositiveRegistryResponse>
        assertEquals(true, written.data.isAuthorized)
        // Checks the exact JSON the write sends: the document type plus isAuthorized true.
        // readUtf8 consumes the recorded body buffer.
        assertEquals("""{"documentType":"CPF","isAuthorized":true}""", feature.requests.last().body.readUtf8())

        val updated = runBlocking {
            koin.get<UpdatePositiveRegistryUseCase>().execute(UpdatePositiveRegistryUseCase.Params("CPF"))
        } as ConsentResult.Complete<PositiveRegistryResponse>
        assertEquals(false, updated.data.isAuthorized)
        // Both requests go to the same path; only the method shows that the update was a PATCH.
        assertEquals("PATCH", feature.requests.last().method)
        assertEquals("""{"documentType":"CPF","isAuthorized":false}""", feature.requests.last().body.readUtf8())
    }

    @Test
    fun `a refused write is not found, and an unreachable server is no internet`() {
        feature.answers["POST /charon/consposi"] = MockResponse().setResponseCode(500)
        val write = koin.get<WritePositiveRegistryUseCase>()
        // A 500 on the write comes back as ConsentNotFound, with no separate server-error result.
        assertEquals(ConsentResult.Error(ConsentFailure.ConsentNotFound), runBlocking { write(WritePositiveRegistryUseCase.Params("CPF")) })

        // Shutting the server down makes the next call fail to connect.
        feature.close()
        val offline = runBlocking { write(WritePositiveRegistryUseCase.Params("CPF")) }
        // The connection failure is mapped to NoInternetConnection.
        assertEquals(ConsentResult.Error(ConsentFailure.NoInternetConnection), offline)
        // Only the 500 call reached the server; the offline call was never recorded.
        assertTrue(feature.requests.size == 1)
    }
}
