/*
 * Tests the bank slip flow below the screens: view models taken from the add money Koin context,
 * the PDF cache, the response mapper, the generation error states and the error factory. The view
 * models work off the main thread, so waitFor alternates draining the main looper with short
 * sleeps until a LiveData holds a final value or ten seconds pass. The tests that start a network
 * call expect it to fail before any request reaches the mock server, and they confirm this with a
 * requestCount of 0.
 */
package br.com.daldadex.iti.addmoney

import br.com.daldadex.iti.addmoney.AddMoneyTestFeature.Companion.idle
import br.com.daldadex.iti.addmoney.common.CacheDataSource
import br.com.daldadex.iti.addmoney.data.mapper.BankSlipMapper
import br.com.daldadex.iti.addmoney.data.model.AddMoneyFailure
import br.com.daldadex.iti.addmoney.data.model.GenerateBankslipResponse
import br.com.daldadex.iti.addmoney.data.model.SourceHolderDTO
import br.com.daldadex.iti.addmoney.di.AddMoneyKoinContext
import br.com.daldadex.iti.addmoney.domain.vo.ErrorVO
import br.com.daldadex.iti.addmoney.presentation.error.AddMoneyCustomError
import br.com.daldadex.iti.addmoney.presentation.error.AddMoneyErrorFactory
import br.com.daldadex.iti.addmoney.presentation.generatorbarcode.GeneratorBarcodeViewModel
import br.com.daldadex.iti.addmoney.presentation.state.GeneratorBarcodeErrorState
import br.com.daldadex.iti.addmoney.presentation.state.GeneratorBarcodeState
import br.com.daldadex.iti.addmoney.presentation.ticketbankslip.TicketBankSlipViewModel
import br.com.daldadex.iti.addmoney.tracker.AddMoneyTracker
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import com.daldadex.ids.components.errors.GlobalErrorConnectionFailure
import com.daldadex.ids.components.errors.GlobalErrorLoadingFailure
import com.google.gson.Gson
import br.com.daldadex.iti.sdk.itiktxcore.extensions.PDFAction
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BankSlipTest {

    /**
     * Constructed before koin is first read, so the context is started with this test's fakes.
     */
    private val feature = AddMoneyTestFeature()
    /**
     * A getter, so each read goes to the context current at that moment; the !! throws if no
     * context was started.
     */
    private val koin get() = AddMoneyKoinContext.koinApplication!!.koin

    @After
    fun tearDown() = feature.close()

    @Test
    fun `generating a slip goes out on the Charon service and stops at its hidden path separator before sending`() {
        val viewModel = koin.get<GeneratorBarcodeViewModel>()
        viewModel.generate(50.0, SourceHolderDTO("Ana", "11144477735"))
        // Waits for the state to leave loading; the wait ends quietly at its time limit and leaves
        // the assertion to report.
        waitFor { viewModel.state().value !is GeneratorBarcodeState.GeneratorBarcodeLoading }

        assertTrue(viewModel.state().value is GeneratorBarcodeErrorState.GenericError)
        assertEquals(0, feature.server.requestCount)
    }

    @Test
    fun `downloading the PDF stops at the same place and answers an error, with no PDF kept`() {
        val viewModel = koin.get<TicketBankSlipViewModel>()
        viewModel.downloadPdf("bankslips/7/pdf")
        // pdfResponse starts null, so any value, success or error, ends the wait.
        waitFor { viewModel.pdfResponse().value != null }

        assertTrue(viewModel.pdfResponse().value is StateError)
        // No PDF is left in the cache after the failure, so no share intent can be built.
        assertEquals(false, viewModel.hasDownloadedPdf())
        assertNull(viewModel.getPdfIntent(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication().packageManager,
            PDFAction.SHARE))
        assertEquals(0, feature.server.requestCount)
    }

    @Test
    fun `only a downloaded PDF is offered for sharing`() {
        val app = RuntimeEnvironment.getApplication()
        val viewModel = koin.get<TicketBankSlipViewModel>()
        assertEquals(false, viewModel.hasDownloadedPdf())
        assertNull(viewModel.getPdfIntent(app, app.packageManager, PDFAction.SHARE))

        // hasDownloadedPdf looks at this file in the cache dir, so writing it directly is enough
        // to turn the check true.
        File(app.cacheDir, "addmoney_bankslip.pdf").writeText("%PDF-1.4")
        assertTrue(viewModel.hasDownloadedPdf())
    }

    @Test
    fun `a download cut short keeps no PDF to share`() {
        // Yields eight '%' bytes and then throws, like a connection dropped mid-download.
        val cut = object : InputStream() {
            var left = 8
            // left-- compares before it decrements, so reads one to eight succeed and the ninth
            // throws.
            override fun read(): Int = if (left-- > 0) '%'.code else throw IOException("connection reset")
        }
        assertThrows(IOException::class.java) { CacheDataSource(RuntimeEnvironment.getApplication()).savePdf(cut) }
        // Once the stream fails, savePdf leaves no file the view model counts as a download.
        assertEquals(false, koin.get<TicketBankSlipViewModel>().hasDownloadedPdf())
    }

    @Test
    fun `the server's answer becomes the slip the ticket shows`() {
        val answer = Gson().fromJson(
            """{"amount":50.5,"barcode":"2379338128","creation_date":"2026-12-14T10:00:00","due_date":"2026-12-17","id":42,
               "source_holder":{"name":"Ana","document":"11144477735"},"status":"CREATED","type":"CASH_IN"}""",
            GenerateBankslipResponse::class.java
        )
        // The mapper keeps the id, amount, barcode and due date, and builds pdfUrl from the id: 42
        // gives bankslips/42/pdf.
        val slip = BankSlipMapper().map(answer)

        assertEquals(42, slip.id)
        assertEquals(50.5, slip.amount, 0.0)
        assertEquals("2379338128", slip.barcode)
        // A fixed pattern and Locale.US compare only the date part, whatever the device's locale.
        assertEquals("2026-12-17", SimpleDateFormat("yyyy-MM-dd", Locale.US).format(slip.dueDate))
        assertEquals("bankslips/42/pdf", slip.pdfUrl)
    }

    @Test
    fun `a generation error is a network error when the connection fails and generic otherwise`() {
        // UnknownHostException counts as a connection failure; other throwables fall to the
        // generic error.
        assertTrue(GeneratorBarcodeErrorState.fromThrowable(UnknownHostException()) is GeneratorBarcodeErrorState.NetworkError)
        assertTrue(GeneratorBarcodeErrorState.fromThrowable(IllegalStateException()) is GeneratorBarcodeErrorState.GenericError)
    }

    @Test
    fun `the error factory picks the screen by failure and tracks it`() {
        val tracker = koin.get<AddMoneyTracker>()
        val app = RuntimeEnvironment.getApplication()
        // Builds one factory per failure, with no-op button callbacks and the context's tracker,
        // which reports to the feature's recording analytics.
        fun error(failure: AddMoneyFailure) = AddMoneyErrorFactory(app, {}, {}, failure, tracker).createError()

        assertTrue(error(AddMoneyFailure.NoInternetConnection) is GlobalErrorConnectionFailure)
        assertTrue(error(AddMoneyFailure.NoActionFailure) is GlobalErrorLoadingFailure)
        // ErrorVO fields go in order. The fifth, ErroBackend, is tracked as the page, and the
        // fourth, true, is the flag that gives the custom error its main button text.
        val vo = ErrorVO("GENERIC", "Oops", "Try again later", true, "ErroBackend", "Tentar", "Fechar")
        val custom = error(AddMoneyFailure.BackendFailure(vo)) as AddMoneyCustomError
        assertEquals("Try again later", custom.message)
        assertEquals(R.string.addmoney_custom_error_button_title, custom.secondaryButtonTextRes)
        assertNull((error(AddMoneyFailure.BackendFailure(ErrorVO("X", "t", "m", false, "c", "s", "a"))) as AddMoneyCustomError).buttonTextRes)
        // One page per createError, in call order. No connection tracks ColocarDinheiroErro2, no
        // action tracks ColocarDinheiroErro1, and each backend failure tracks its ErrorVO's fifth
        // field.
        assertEquals(listOf("page:ColocarDinheiroErro2", "page:ColocarDinheiroErro1", "page:ErroBackend", "page:c"), feature.tracked)
    }

    private fun waitFor(done: () -> Boolean) {
        // Ten seconds at most; on timeout the loop ends without failing.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
    }
}
