/*
 * The first test creates TransferPickInstitutionActivity with toggle_pix through the app graph. It
 * expects a LinkageError whose causes pass through that activity's Dagger subcomponent, and it
 * expects the module's toggle provider, called alone, to throw ArrayIndexOutOfBoundsException. The
 * rest builds the picker view model the way TedTefModule provides it, over UnifiedDataModule
 * repositories aimed at PaymentConfirmationTestServer. It then polls until the availability check
 * posts a state.
 */
package com.daldadex.iti.features.tedtef

import android.content.Intent
import br.com.daldadex.it.AppGraph
import br.com.daldadex.it.router.ModularizationRouterImpl
import br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType
import com.daldadex.iti.common.domain.banklist.model.InstitutionBO
import com.daldadex.iti.common.domain.banklist.usecase.FetchBankListUseCase
import com.daldadex.iti.common.domain.banklist.usecase.FetchPixBankListUseCase
import com.daldadex.iti.common.domain.tedtef.usecase.TransactionAvailabilityUseCase
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.di.UnifiedDataModule
import com.daldadex.iti.features.tedtef.di.TedTefModule
import com.daldadex.iti.features.tedtef.toggle.TransferInstitutionToggle
import com.daldadex.iti.features.tedtef.ui.tedtef.TransferPickInstitutionActivity
import com.daldadex.iti.flows.paymentconfirmation.PaymentConfirmationTestServer
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The institution picker on the app's component: its injection stops at sdk-core's TLS pin table; below it, the availability check on the backend. */
@RunWith(RobolectricTestRunner::class)
class TransferPickInstitutionScreenTest {

    /**
     * Lazy, but tearDown touches it, so it is created and shut down even in a test that never uses
     * it.
     */
    private val graph by lazy { AppGraph() }

    @After
    fun tearDown() {
        graph.shutdown()
        // server is built with the test instance, so each test shuts down its own server.
        server.shutdown()
    }

    @Test
    fun `the picker's injection through the component stops where the bank list repository meets sdk-core's TLS pin table, and the module's toggle at its hidden strings`() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TransferPickInstitutionActivity::class.java).putExtra("toggle_pix", true)

        val stop = assertThrows(LinkageError::class.java) {
            graph.onGraph(Robolectric.buildActivity(TransferPickInstitutionActivity::class.java, intent)).create()
        }

        // Either error type is accepted, because a throwing static initializer yields
        // ExceptionInInitializerError first and NoClassDefFoundError on later loads.
        assertTrue(stop.toString(), stop is ExceptionInInitializerError || stop is NoClassDefFoundError)
        val trace = generateSequence<Throwable>(stop) { it.cause }.flatMap { it.stackTrace.asSequence() }.map { it.className }.toList()
        assertTrue(trace.contains("br.com.daldadex.it.di.DaggerAppComponent\$TransferPickInstitutionActivitySubcomponentImpl"))
        // The toggle provider is called outside the graph, so its own failure is checked apart
        // from the injection one.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { TedTefModule.TedTefProvidingModule().provideTransferInstitutionToggle() }
    }

    /**
     * The institution the availability check asks about. The success state must carry this same
     * value back.
     */
    private val bank = InstitutionBO(id = "2", code = "237", name = "Bradesco")

    private val server = PaymentConfirmationTestServer()

    /** The view model as the module builds it, on the app's TED/TEF repository (on MockWebServer). */
    private fun checked(code: Int, body: String): StateResponse<InstitutionBO>? {
        // The answer is queued before anything calls the server, so the first request receives it.
        server.answer(code, body)
        val banks = UnifiedDataModule.provideBankListRepository(server.apiBuilder)
        val repository = UnifiedDataModule.provideTedTefRepository(server.apiBuilder, RuntimeEnvironment.getApplication(), ModularizationRouterImpl())
        val viewModel = TedTefModule.TedTefProvidingModule().providePickInstitutionViewModel(
            FetchBankListUseCase(banks), FetchPixBankListUseCase(banks), TransactionAvailabilityUseCase(repository),
            TransferInstitutionToggle(true, true, true, false, false)
        )
        viewModel.checkTransactionAvailability(PaymentTransactionType.TED, bank)
        // Polls up to 200 times, 20 ms apart (about 4 s at most), idling the main looper each
        // time, since the answer may arrive on another thread. It returns the first non-null state
        // at once.
        repeat(200) {
            ShadowLooper.idleMainLooper()
            viewModel.institutionTransactionState.value?.let { return it }
            Thread.sleep(20)
        }
        // Returns null when no state was posted in time, and the caller's cast then fails.
        return null
    }

    @Test
    fun `an available TED lets the pick go on`() {
        val state = checked(200, "{}")

        // takeRequest waits up to 5 s. A null there, failing the !!, means the request never
        // arrived.
        assertEquals("/tedtef/transaction-availability", server.server.takeRequest(5, SECONDS)!!.path)
        assertEquals(bank, (state as StateSuccess).data)
    }
}
