/*
 * Covers ending a consent's sharing at two levels. One test shows TerminateConsentSharingDialog on
 * a host activity built through AppGraph and hands the thrown failure to assertPastKoin with the
 * dialog's subcomponent name. The other two run RevokeConsentUseCaseImpl over a Retrofit service
 * pointed at AppGraph's mock server and check the request sent and the result type. tearDown stops
 * Koin and shuts the graph down after each test.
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
import br.com.daldadex.iti.feature.domain.usecase.revokeconsent.RevokeConsentUseCaseImpl
import com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs.OnRevokeConsentListener
import com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs.TerminateConsentArgs
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.dialog.TerminateConsentSharingDialog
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
 * Ending a consent's sharing. The sheet's injection through the app's component asks its use case from the
 * app's Koin, which the app's start loads (OpenBankingUserConsentModule), and stops past it at sdk-core's TLS set-up; the revocation below it runs on graph.server.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentStatusAndUserInfoTest {

    private val graph = AppGraph()
    /**
     * This is lazy, so only the revocation tests build Retrofit against graph.server.
     */
    private val revoke by lazy {
        RevokeConsentUseCaseImpl(ConsentDetailsRepositoryImpl(ServiceApiHelperImpl(CustomServerErrorBOFactory()),
            Retrofit.Builder().baseUrl(graph.server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
                .create(ConsentDetailsServiceApi::class.java)))
    }

    @After
    fun tearDown() {
        stopKoin()
        graph.shutdown()
    }

    @Test
    fun `the end-of-sharing sheet's injection gets past the app's consent Koin to sdk-core's TLS set-up`() {
        // Koin must be loaded before the sheet is shown, because the sheet's injection asks Koin
        // for its use case.
        OpenBankingUserConsentModule(RuntimeEnvironment.getApplication())
        val host = graph.onGraph(Robolectric.buildActivity(AppCompatActivity::class.java)).setup().get()
        // The listener does nothing because the sheet fails during injection and never reaches a
        // revocation.
        val sheet = TerminateConsentSharingDialog.newInstance(TerminateConsentArgs("c-9", "RECEIVED", "Banco Nove"),
            object : OnRevokeConsentListener { override fun revokeResult(isSuccess: Boolean, institutionName: String) = Unit }, host)

        // showNow commits the fragment synchronously, so the injection failure is thrown inside
        // assertThrows instead of later on the looper.
        val stop = assertThrows(Throwable::class.java) { sheet.showNow(host.supportFragmentManager, "end") }

        assertPastKoin(stop, "TerminateConsentSharingDialog")
    }

    @Test
    fun `a revocation sends the consent and succeeds on the service's answer`() {
        // An empty 200 body is enough for the use case to report success.
        graph.answer(200, "")

        assertTrue(runBlocking { revoke.revokeConsent("c-9", "RECEIVED") } is ResultSuccess)
        val request = graph.server.takeRequest()
        assertEquals("/open-banking/consents/revoke", request.path)
        // Only the presence of the consent id in the body is checked, not its JSON shape.
        assertTrue(request.body.readUtf8().contains("c-9"))
    }

    @Test
    fun `a refused revocation is a failure`() {
        graph.answer(500, "{}")

        // Even with a different status string, a 500 answer gives ResultError.
        assertTrue(runBlocking { revoke.revokeConsent("c-9", "SENT") } is ResultError)
    }
}
