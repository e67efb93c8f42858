/*
 * Checks a consent's details in two ways: the close-details fragment is added to an activity
 * prepared on the app graph, and the details use case is run directly against the graph's server.
 * The fragment test expects the commit to throw and hands the throwable to assertPastKoin with the
 * fragment's name. The fetch tests queue an answer on the server, invoke the use case with a
 * consent id and a source, and then check the result type or the recorded request.
 */
package com.daldadex.iti.features.openbankinguserconsent

import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.it.AppGraph
import br.com.daldadex.it.sdkinitializer.features.openbanking.OpenBankingUserConsentModule
import br.com.daldadex.iti.feature.data.remote.api.ConsentDetailsServiceApi
import br.com.daldadex.iti.feature.data.remote.helper.ServiceApiHelperImpl
import br.com.daldadex.iti.feature.data.remote.model.error.CustomServerErrorBOFactory
import br.com.daldadex.iti.feature.data.remote.model.result.ResultError
import br.com.daldadex.iti.feature.data.remote.model.result.ResultSuccess
import br.com.daldadex.iti.feature.data.remote.repository.consent.detail.ConsentDetailsRepositoryImpl
import br.com.daldadex.iti.feature.domain.usecase.consentdetails.GetReceiptDetailsUseCaseImpl
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.BaseReceiptDetailsFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.closeconsentdetails.CloseConsentDetailsFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A consent's details. The screen's injection through the app's component asks its use cases from the app's
 * Koin, which the app's start loads (OpenBankingUserConsentModule), and stops past it at sdk-core's TLS set-up; the details' fetch below it runs on graph.server.
 */
@RunWith(RobolectricTestRunner::class)
class ReceiptDetailsScreensTest {

    private val graph = AppGraph()
    /**
     * Lazy, so the Retrofit client and the use case over repository over service are built only in
     * tests that fetch; the service points at the server's root URL.
     */
    private val details by lazy {
        GetReceiptDetailsUseCaseImpl(ConsentDetailsRepositoryImpl(ServiceApiHelperImpl(CustomServerErrorBOFactory()),
            Retrofit.Builder().baseUrl(graph.server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
                .create(ConsentDetailsServiceApi::class.java)))
    }

    @After
    fun tearDown() {
        // Clears the global Koin context, so a later test can start one again.
        stopKoin()
        graph.shutdown()
    }

    @Test
    fun `the details screen's injection gets past the app's consent Koin to sdk-core's TLS set-up`() {
        OpenBankingUserConsentModule(RuntimeEnvironment.getApplication())
        val host = graph.onGraph(Robolectric.buildActivity(AppCompatActivity::class.java)).setup().get()
        val screen = CloseConsentDetailsFragment().apply {
            arguments = BaseReceiptDetailsFragment.createArguments("c-1", "RECEIVED", "Banco Um", "b-1", null, host)
        }

        // commitNow runs the fragment's attach and injection before it returns, so the failure
        // surfaces inside assertThrows; a commit that completed would fail the test.
        val stop = assertThrows(Throwable::class.java) { host.supportFragmentManager.beginTransaction().add(screen, "d").commitNow() }

        assertPastKoin(stop, "CloseConsentDetailsFragment")
    }

    @Test
    fun `the details of an active consent are asked for with its id and source`() {
        graph.answer(200, """{"brand": "Banco Um", "status": "ACTIVE", "allowRenew": false,
            "voucher": [{"section": "Dados", "details": [{"title": "Nome", "value": "Ana"}]}]}""")

        // The cast throws on a ResultError, so a failed fetch fails here rather than at the field
        // checks.
        val result = runBlocking { details("c-1", "RECEIVED") } as ResultSuccess

        assertEquals("ACTIVE", result.data.status)
        assertEquals(1, result.data.voucher.size)
        val request = graph.server.takeRequest()
        assertEquals("/open-banking/consents/details", request.path)
        val body = request.body.readUtf8()
        // The id and source travel in the request body, not the path; the body is also the
        // assertion's failure message.
        assertTrue(body, body.contains("c-1") && body.contains("RECEIVED"))
    }

    @Test
    fun `when the details service fails the fetch says so`() {
        graph.answer(500, "{}")

        // A 500 answer is expected back as a ResultError value, not as an exception out of
        // runBlocking.
        assertTrue(runBlocking { details("c-1", "RECEIVED") } is ResultError)
    }
}
