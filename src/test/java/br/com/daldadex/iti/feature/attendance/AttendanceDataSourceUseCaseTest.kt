/*
 * Exercises the attendance FAQ use case against a local MockWebServer under Robolectric. Each test
 * starts the feature's Koin context with a Retrofit-backed ServiceApiBuilder pointed at that
 * server, then takes the use case from the context, so its requests are answered by the enqueued
 * responses. Results arrive in a MutableLiveData, and await pumps the main looper until a value
 * shows up. Providers the FAQ calls do not touch are proxies that throw on any call. The last test
 * checks the mapper alone, with no server involved.
 */
package br.com.daldadex.iti.feature.attendance

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.data.UnknownVoException
import br.com.daldadex.iti.feature.data.mapper.RequestFaqMapper
import br.com.daldadex.iti.feature.data.response.RequestFaqResponse
import br.com.daldadex.iti.feature.data.usecase.AttendanceDataSourceUseCase
import br.com.daldadex.iti.feature.di.AttendanceKoinContext
import br.com.daldadex.iti.feature.init.AttendanceParams
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.lang.reflect.Proxy
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class AttendanceDataSourceUseCaseTest {

    /**
     * The server starts when the test instance is built. JUnit builds a new instance per test, so
     * each test gets its own server and port, which tearDown shuts down.
     */
    private val server = MockWebServer().apply { start() }

    private val apiBuilder = object : ServiceApiBuilder {
        // Every service interface the feature asks for is built against the mock server's root
        // URL, with Gson for bodies and the RxJava2 call adapter, so the use case's Rx-returning
        // calls reach the enqueued responses.
        override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(type.java)
    }

    /**
     * Starts the Koin context and resolves the use case from its graph on every call, so each test
     * calls it only once.
     */
    private fun useCase(): AttendanceDataSourceUseCase {
        AttendanceKoinContext.start(
            AttendanceParams(
                application = RuntimeEnvironment.getApplication(),
                apiBuilder = apiBuilder,
                externalRoutes = unused<br.com.daldadex.iti.feature.routes.AttendanceExternalRoutes>(),
                crashlytics = unused<br.com.daldadex.iti.feature.providers.AttendanceCrashlytics>(),
                deepLinkHostProvider = unused<br.com.daldadex.iti.feature.providers.AttendanceDeepLinkHostProvider>(),
                environmentProvider = unused<br.com.daldadex.iti.feature.providers.AttendanceEnvironmentProvider>(),
                accountProvider = unused<br.com.daldadex.iti.feature.providers.AttendanceAccountProvider>(),
                configProvider = unused<br.com.daldadex.iti.feature.providers.AttendanceConfigProvider>(),
                deviceProvider = unused<br.com.daldadex.iti.feature.providers.AttendanceDeviceProvider>(),
                analyticsProvider = unused<br.com.daldadex.iti.feature.providers.AttendanceAnalyticsProvider>(),
                remoteConfigProvider = unused<br.com.daldadex.iti.feature.providers.AttendanceRemoteConfigProvider>()
            )
        )
        // The type argument of get is inferred from the return type, so Koin resolves an
        // AttendanceDataSourceUseCase.
        return AttendanceKoinContext.koinApp.koin.get()
    }

    /**
     * Polls for up to five seconds. Each round runs the tasks queued on the main looper, where
     * LiveData delivers values, then sleeps 20 ms so the network thread can progress. If no value
     * arrives in time, value!! throws a NullPointerException and the test fails.
     */
    private fun <T> MutableLiveData<StateResponse<T>>.await(): StateResponse<T> {
        val deadline = System.currentTimeMillis() + 5000
        while (value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return value!!
    }

    /** A host provider the FAQ calls never reach. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> error("not used") } as T

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun mostViewedFaqsAreMappedFromTheServersItems() {
        // The body carries one FAQ with Portuguese field names. The assertions below pin how they
        // map: "assunto" to vTheme, "id_faq" to vIdFaq, "pergunta" to vQuestion and "resposta" to
        // vAnswer.
        server.enqueue(MockResponse().setBody(
            """{"data":[{"assunto":"Pix","id_faq":"42","pergunta":"Como usar o Pix?","resposta":"Assim.","links":[{"link":"AtendimentoChat","label":"chat"}]}]}"""
        ))
        val liveData = MutableLiveData<StateResponse<RequestFaqResponse>>()

        useCase().fetchMostViewedFaqs(liveData)

        // The cast fails with ClassCastException if an error state was posted, and single() fails
        // unless exactly one FAQ came back.
        val faq = (liveData.await() as StateSuccess).data.vFaqs.single()
        assertEquals("Pix", faq.vTheme)
        assertEquals("42", faq.vIdFaq)
        assertEquals("Como usar o Pix?", faq.vQuestion)
        assertEquals("Assim.", faq.vAnswer)
        assertEquals("AtendimentoChat", faq.vLinks.single().link)
        // takeRequest waits up to five seconds for the recorded request, which pins the endpoint
        // used by the most-viewed call.
        assertEquals("/attendance/faqs/most-viewed", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
    }

    @Test
    fun aFailedSearchIsPostedAsAnError() {
        // A 500 with no body makes the Retrofit call fail, and the use case must post a StateError
        // instead of throwing.
        server.enqueue(MockResponse().setResponseCode(500))
        val liveData = MutableLiveData<StateResponse<RequestFaqResponse>>()

        useCase().searchFaq(liveData, "pix")

        assertTrue(liveData.await() is StateError)
    }

    /**
     * The test passes only if mapResponse throws UnknownVoException for a default-constructed
     * response.
     */
    @Test(expected = UnknownVoException::class)
    fun aPlainFaqResponseIsNotMapped() {
        RequestFaqMapper.mapResponse(RequestFaqResponse())
    }
}
