/*
 * Tests for loading a product's terms. The first test shows that building `TermsLoadingActivity`
 * fails while dependencies are injected, so the others build the terms view model by hand. They
 * use the module's provide methods over a Retrofit `LoanApi` that points at the graph's
 * `MockWebServer`. Each of those tests queues server answers, calls `loadTerms`, drains the main
 * looper and then reads `responseState` or the recorded request.
 */
package com.daldadex.iti.features.loan

import br.com.daldadex.it.AppGraph
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import com.daldadex.iti.core.extensions.isNetworkError
import com.daldadex.iti.features.loan.data.LoanApi
import com.daldadex.iti.features.loan.data.LoanRepositoryImpl
import com.daldadex.iti.features.loan.di.LoanModule
import com.daldadex.iti.features.loan.ui.terms.TermsLoadingActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The terms job: TermsLoadingActivity asks the loan service for a product's terms and opens them, or offers a retry. */
@RunWith(RobolectricTestRunner::class)
class LoanTermsTest {

    private val graph by lazy { AppGraph() }

    @After
    fun tearDown() = graph.shutdown()

    @Test
    fun `the terms loading screen's injection stops where the loan service meets sdk-core's TLS pin table`() {
        // Only the controller is built here. Nothing runs until `create()` is called below.
        val screen = graph.onGraph(Robolectric.buildActivity(TermsLoadingActivity::class.java, TermsLoadingActivity.createIntent(graph.application, 76, true)))

        val stop = assertThrows(LinkageError::class.java) { screen.create() }

        // A class whose static initializer fails raises `ExceptionInInitializerError` the first
        // time it is loaded. Later attempts in the same JVM raise `NoClassDefFoundError`, so the
        // test accepts either, depending on which test ran first.
        assertTrue(stop.toString(), stop is ExceptionInInitializerError || stop is NoClassDefFoundError)
        // Walks the whole cause chain and collects the class name of every stack frame, so the
        // Dagger subcomponent frame is found whether it sits on the outer error or on a cause.
        val trace = generateSequence<Throwable>(stop) { it.cause }.flatMap { it.stackTrace.asSequence() }.map { it.className }.toList()
        assertTrue(trace.contains("br.com.daldadex.it.di.DaggerAppComponent\$TermsLoadingActivitySubcomponentImpl"))
    }

    /**
     * Each call builds a new Retrofit client and view model against the server root. The Gson
     * converter parses the JSON bodies, and the RxJava2 adapter lets `LoanApi` return Rx types.
     * The module's provide methods are used so the wiring matches what injection would build.
     */
    private fun viewModel() = LoanModule.ProvidingModule().let { module ->
        val api = Retrofit.Builder().baseUrl(graph.server.url("/")).addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(LoanApi::class.java)
        module.provideTermsLoadingViewModel(module.provideTermsUseCase(LoanRepositoryImpl(api)))
    }

    @Test
    fun `the view model loads the product's terms on the app's platform`() {
        graph.answer(200, """{"terms":"[]"}""")

        val viewModel = viewModel().apply { loadTerms(76) }
        ShadowLooper.idleMainLooper()

        assertEquals("[]", (viewModel.responseState.value as StateSuccess).data.terms)
        // The service is expected to get the product code as `productCode=76` and the fixed
        // `platform=ANDROID` as query parameters. `takeRequest` returns the first request the
        // server recorded.
        assertEquals("/loan/terms?platform=ANDROID&productCode=76", graph.server.takeRequest().path)
    }

    @Test
    fun `a lost connection is a network error, a refused answer is not`() {
        // The dropped connection is queued before the 500 answer. The test expects `lost` to meet
        // the dropped connection and `refused` to get the 500.
        graph.server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))
        graph.answer(500, "")

        val lost = viewModel().apply { loadTerms(76) }
        val refused = viewModel().apply { loadTerms(76) }
        ShadowLooper.idleMainLooper()

        // A dropped socket has to count as a network error. An HTTP 500 still reaches the app as
        // an error state, but not as a network error.
        assertTrue((lost.responseState.value as StateError).error.isNetworkError())
        assertFalse((refused.responseState.value as StateError).error.isNetworkError())
    }
}
