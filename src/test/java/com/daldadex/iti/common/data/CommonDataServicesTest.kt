/*
 * Calls the TED/TEF and statement use cases over their real repositories and Retrofit interfaces,
 * against a MockWebServer that answers with canned JSON. Each test enqueues one response, runs the
 * use case to completion with blockingGet or test(), then reads the single recorded request with
 * sentJson to check the JSON body field names. Gson converts the bodies and RxJava2 adapts the
 * calls, so errors arrive as Retrofit HttpException.
 */
package com.daldadex.iti.common.data

import com.daldadex.iti.common.data.tedtef.api.TedTefApi
import com.daldadex.iti.common.data.tedtef.repository.ItiAccountOwnerRepositoryImpl
import com.daldadex.iti.common.data.tedtef.repository.TedTefRepositoryImpl
import com.daldadex.iti.common.data.timeline.TimelineExtractCloudApi
import com.daldadex.iti.common.data.timeline.TimelineExtractRepositoryImpl
import com.daldadex.iti.common.domain.tedtef.models.ItiAccountOwnerRequestDTO
import com.daldadex.iti.common.domain.tedtef.usecase.ItiAccountOwnerUseCase
import com.daldadex.iti.common.domain.tedtef.usecase.TransactionAvailabilityUseCase
import com.daldadex.iti.common.domain.timeline.SendExtractUseCase
import com.daldadex.iti.common.domain.timeline.TimelineExtractRequest
import com.daldadex.iti.core.router.ModularizationRouter
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Proxy

/** The TED/TEF and statement services, on a plain Retrofit as the unprotected client builds them. */
@RunWith(RobolectricTestRunner::class)
class CommonDataServicesTest {

    /**
     * The server starts when the field is initialized; JUnit makes a new instance for each test,
     * so each test gets its own server, which tearDown shuts down.
     */
    private val server = MockWebServer().apply { start() }
    /**
     * Pointing baseUrl at the server's root sends every interface path to the mock.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
    private val tedTefApi = retrofit.create(TedTefApi::class.java)

    @After
    fun tearDown() = server.shutdown()

    /**
     * takeRequest blocks until the server has recorded a request, so this must run after the call;
     * it consumes one request per call.
     */
    private fun sentJson() = JsonParser.parseString(server.takeRequest().body.readUtf8()).asJsonObject

    @Test
    fun `the account owner of an iti account is asked for its document and account, and answered`() {
        // The response body uses the same field names that the owner model exposes, and the
        // request body carries the document and account number.
        server.enqueue(MockResponse().setBody("""{"name":"Ana","cpfCnpj":"12345678909","accountNumber":"1234","checkDigit":"5"}"""))

        val owner = ItiAccountOwnerUseCase(ItiAccountOwnerRepositoryImpl(tedTefApi))
            .getAccountOwner(ItiAccountOwnerRequestDTO("12345678909", "1234", "5")).blockingGet()

        assertEquals("Ana", owner.name)
        assertEquals("5", owner.checkDigit)
        val sent = sentJson()
        assertEquals("12345678909", sent["cpfCnpj"].asString)
        assertEquals("1234", sent["accountNumber"].asString)
    }

    @Test
    fun `a refused account owner call fails with the server's status`() {
        // A 404 response reaches the subscriber as an HttpException with that code, not as a
        // parsed body.
        server.enqueue(MockResponse().setResponseCode(404).setBody("""{"codigo":"NOT_FOUND"}"""))

        ItiAccountOwnerUseCase(ItiAccountOwnerRepositoryImpl(tedTefApi))
            .getAccountOwner(ItiAccountOwnerRequestDTO("1", "2", "3")).test()
            .assertError { it is HttpException && it.code() == 404 }
    }

    @Test
    fun `the transfer availability is asked for the transaction type`() {
        server.enqueue(MockResponse().setBody("""{"available":true}"""))
        // A dynamic proxy that answers every router call with null; only the repository's
        // constructor needs a router in this test.
        val router = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ModularizationRouter::class.java)) { _, _, _ -> null } as ModularizationRouter
        val useCase = TransactionAvailabilityUseCase(TedTefRepositoryImpl(tedTefApi, RuntimeEnvironment.getApplication(), router))

        // The answer is the response body as a map, so the JSON true arrives as a Kotlin Boolean.
        val answer = useCase.execute(TransactionAvailabilityUseCase.Params("TED")).blockingGet()

        assertEquals(mapOf("available" to true), answer)
        assertEquals("TED", sentJson()["transaction_type"].asString)
    }

    @Test
    fun `the statement is sent for the e-mail and period asked`() {
        // An empty 200 response is enough for the call to complete, and the use case maps it to
        // Unit.
        server.enqueue(MockResponse().setResponseCode(200))
        val useCase = SendExtractUseCase(TimelineExtractRepositoryImpl(retrofit.create(TimelineExtractCloudApi::class.java)))

        assertEquals(Unit, useCase.sendExtract(TimelineExtractRequest("ana@example.com", "2026-01-01", "2026-01-31")).blockingGet())

        val sent = sentJson()
        assertEquals("ana@example.com", sent["email"].asString)
        // The request uses the mixed-case keys begin_Date and end_Date, so renaming the serialized
        // fields breaks this check.
        assertEquals("2026-01-01", sent["begin_Date"].asString)
        assertEquals("2026-01-31", sent["end_Date"].asString)
    }
}
