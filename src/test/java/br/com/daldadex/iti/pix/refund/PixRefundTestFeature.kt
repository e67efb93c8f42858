/*
 * Builds the Pix refund feature for Robolectric tests. Construction starts a MockWebServer, points
 * every Retrofit service at it and initializes the refund's Koin context with host routes that
 * record names in call order instead of navigating. A test creates the feature before starting any
 * refund screen, then queues server replies with enqueueRefund before the screen sends its
 * request. It drives the main looper with idle or await and finally calls close to stop the
 * server.
 */
package br.com.daldadex.iti.pix.refund

import android.content.Context
import android.content.Intent
import android.os.Looper
import br.com.daldadex.iti.pix.refund.di.PixRefundKoinContext
import br.com.daldadex.iti.pix.refund.domain.model.BankAccountBO
import br.com.daldadex.iti.pix.refund.domain.model.HolderBO
import br.com.daldadex.iti.pix.refund.domain.model.PixDTO
import br.com.daldadex.iti.pix.refund.init.PixRefundParams
import br.com.daldadex.iti.pix.refund.routes.PixRefundExternalRoutes
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import br.com.daldadex.iti.timeline.domain.entity.PixReceipt
import kotlin.reflect.KClass
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Starts the refund by its entry call, with its service on MockWebServer and the app's routes as a recorder. */
class PixRefundTestFeature {

    /**
     * The server is started inside apply, so server.url is usable by the Retrofit builder as soon
     * as the instance exists; each instance gets its own port.
     */
    val server = MockWebServer().apply { start() }
    /**
     * Route names in the order the screens called them, duplicates kept, so tests can check both
     * presence and sequence.
     */
    val routes = mutableListOf<String>()
    /**
     * The receipt handed to the last receiptIntent call; it stays null until that route runs, or
     * if the screen passed null.
     */
    var receipt: PixReceipt? = null

    private val apiBuilder = object : ServiceApiBuilder {
        // Each service gets a fresh Retrofit on the server's root URL, so every endpoint path the
        // service declares is served by this one MockWebServer.
        override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(type.java)
    }

    init {
        // Runs during construction, so the refund's dependencies already point at this server and
        // these routes before any screen is built.
        PixRefundKoinContext.initialize(
            PixRefundParams(
                RuntimeEnvironment.getApplication(),
                object : PixRefundExternalRoutes {
                    override fun close(context: Context) { routes += "close" }
                    override fun backToHome(context: Context) { routes += "home" }
                    // Stores the receipt and records the route; isFromTimeline is not looked at.
                    // The returned Intent carries only an action string.
                    override fun receiptIntent(context: Context, receipt: PixReceipt?, isFromTimeline: Boolean): Intent {
                        this@PixRefundTestFeature.receipt = receipt
                        routes += "receipt"
                        return Intent("pix_refund_receipt")
                    }
                },
                apiBuilder
            )
        )
    }

    /**
     * MockWebServer hands out queued replies first in, first out, one per request, with status 200
     * by default, so queue one reply for each refund request the test expects.
     */
    fun enqueueRefund(authorization: String) = server.enqueue(MockResponse().setBody(refundJson(authorization)))

    fun close() = server.shutdown()

    companion object {
        // Runs every task queued on Robolectric's main looper, which otherwise holds posted work
        // until it is idled.
        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        // Polls up to 150 times, sleeping 20 ms and idling the main looper after each failed
        // check, so about 3 seconds plus idle time. One last check throws IllegalStateException
        // with the message if the condition never became true.
        fun await(done: () -> Boolean) {
            repeat(150) { if (!done()) { Thread.sleep(20); idle() } }
            check(done()) { "the screen never got there" }
        }

        private fun holder(name: String, document: String) =
            HolderBO(BankAccountBO("18236120", "CC", "0500", "12345", "6"), name, document)

        // originalAmount is always set to amount, while refundValue is passed separately, so
        // pixDto(50.0, 20.5) yields amount 50.0, originalAmount 50.0 and refundValue 20.5.
        fun pixDto(amount: Double, refundValue: Double) = PixDTO(
            pixTransactionId = "tx-1",
            pixEndToEndId = "E2E-1",
            amount = amount,
            refundValue = refundValue,
            sourceHolder = holder("Ana Lima", "12345678909"),
            destinationHolder = holder("Bruno Reis", "98765432100"),
            latitude = 0.0,
            longitude = 0.0,
            uuid = "uuid-1",
            originalAmount = amount
        )

        // Only authorization_id varies; every other field is fixed, so each queued reply has the
        // same amounts, holders and reason.
        fun refundJson(authorization: String) = """
            {"authorization_id":"$authorization","event_date":"2026-12-15T10:00:00","type":"PIX_REFOUND_DEBIT",
             "amount":20.5,"authentication":"AUTH-9",
             "source_holder":{"bank_account":{"ispb":"1","type":"CC","branch":"1","account_number":"1","check_digit":"1"},"name":"Ana Lima","document_number":"12345678909"},
             "destination_holder":{"bank_account":{"ispb":"2","type":"CC","branch":"2","account_number":"2","check_digit":"2"},"name":"Bruno Reis","document_number":"98765432100"},
             "refund_details":{"available_return_amount":29.5,"return_reason":"Engano"}}
        """.trimIndent()
    }
}
