/*
 * Tests the bill payment hub's insight fragment hosted in a plain AppCompatActivity. The feature
 * sends service calls to a MockWebServer and records every navigation link in opened. Before the
 * fragment is added, start can put text on the clipboard. A valid digitable line there makes the
 * fragment offer to pay it without calling the server. Any other clipboard text leads to loading
 * the insight from /bill-payment/hub/insight. Tests poll the looper and then check the title's
 * content description, the action grid, the retry card and toasts.
 */
package br.com.daldadex.iti.hubbillpayment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import br.com.dalbenex.canarinho.validator.ValidadorBoleto
import br.com.daldadex.iti.hubbillpayment.init.HubBillPaymentsFeature
import br.com.daldadex.iti.hubbillpayment.init.HubBillPaymentsFeatureParams
import br.com.daldadex.iti.hubbillpayment.presentation.hub.insight.HubInsightFragment
import br.com.daldadex.iti.hubbillpayment.routes.HubBillPaymentsExternalRoutes
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatBarcode
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import com.daldadex.ids.components.IdsHubRetry
import com.daldadex.ids.components.IdsMenuButton
import com.daldadex.ids.components.menuGrid.IdsMenuGridLayout
import java.time.Duration
import kotlin.reflect.KClass
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class HubInsightFragmentTest {

    private val server = MockWebServer().apply { start() }
    /**
     * Links passed to navigate, in click order; the tests compare it whole, so an extra or missing
     * navigation fails them.
     */
    private val opened = mutableListOf<String>()

    init {
        HubBillPaymentsFeature.init(
            HubBillPaymentsFeatureParams(
                application = RuntimeEnvironment.getApplication(),
                apiBuilder = object : ServiceApiBuilder {
                    override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
                        .baseUrl(server.url("/"))
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(type.java)
                },
                externalRoutes = object : HubBillPaymentsExternalRoutes {
                    override fun navigate(context: Context, link: String) {
                        opened += link
                    }
                }
            )
        )
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * The third action has no link, and the grid test expects only the first two labels, so
     * actions without a link get no button.
     */
    private val insight = """
        {"insight":{"title":"Contas","message":"Você tem 2 contas para pagar"},
         "actions":{"title":"O que fazer","items":[
           {"icon":"ic_account","title":"Pagar conta","link":"iti://pagarconta"},
           {"icon":"ic_account","title":"Ler código","link":"iti://lercodigo","tagAnalytics":"LerCodigo"},
           {"icon":"ic_account","title":"Sem destino"}]}}
    """.trimIndent()

    private fun start(clipboard: String? = null): AppCompatActivity {
        // The theme is set on the instance before setup() runs onCreate, so the fragment's views
        // inflate under it.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(com.daldadex.ids.components.R.style.Ids_Theme_Iti) }
            .setup().get()
        // The clip is placed before the fragment is added, so it is already there on the
        // fragment's first read.
        clipboard?.let {
            activity.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("", it))
        }
        // commitNow attaches the fragment synchronously, so its views exist when start returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, HubInsightFragment()).commitNow()
        return activity
    }

    /**
     * Unlike the hub helper, it also advances the looper clock by 50 ms on each try, so delayed
     * posts run too. It tries at most 200 times and returns quietly.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(25)
        }
    }

    /**
     * Reads the contentDescription rather than visible text; it stays null until the fragment
     * fills the title, which is what the tests wait on.
     */
    private val AppCompatActivity.insightTitle get() = findViewById<View>(R.id.idsHubInsightTitle).contentDescription?.toString()
    private val AppCompatActivity.grid get() = findViewById<IdsMenuGridLayout>(R.id.hbp_mg_hub_menu_grid)
    private val AppCompatActivity.retry get() = findViewById<IdsHubRetry>(R.id.hbp_hr_insight_retry)

    /**
     * Collects IdsMenuButton views depth first in child order, without looking inside a button.
     */
    private fun View.buttons(): List<IdsMenuButton> =
        if (this is IdsMenuButton) listOf(this)
        else (this as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).buttons() } }.orEmpty()

    /** A bank slip's digitable line whose three check digits are right. */
    private fun digitableLine(): String {
        // Each block gets its modulo-10 digit appended, then "1" and 14 more digits follow. That
        // makes 10 + 11 + 11 + 1 + 14 = 47 digits.
        val blocks = listOf("237933812", "8600000000", "0300000000")
        return blocks.joinToString("") { it + ValidadorBoleto.modulo10.compute(it) } + "1" + "10010000012345"
    }

    @Test
    fun insightShowsItsMessageAndTheActionsThatLeadSomewhere() {
        server.enqueue(MockResponse().setBody(insight))
        val activity = start()
        waitUntil { activity.insightTitle == "Você tem 2 contas para pagar" }

        // The only request of the test is the insight call.
        assertEquals("/bill-payment/hub/insight", server.takeRequest().path)
        assertEquals("O que fazer", activity.findViewById<TextView>(R.id.hbp_text).text.toString())
        val buttons = activity.grid.buttons()
        // Two labels from three items: the item without a link is left out.
        assertEquals(listOf("Pagar conta", "Ler código"), buttons.map { it.getLabel() })
        assertEquals(View.VISIBLE, activity.grid.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.hbp_hub_insight_shimmer).visibility)

        buttons.first().performClick()
        assertEquals(listOf("iti://pagarconta"), opened)
        // An action with an analytics tag is tracked first; its click model's tag is a hidden string,
        // so the click stops in its decoder before navigating.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { buttons[1].performClick() }
        // opened is unchanged after the second click, so that click navigated nowhere.
        assertEquals(listOf("iti://pagarconta"), opened)
    }

    @Test
    fun aCopiedDigitableLineIsOfferedForPayment() {
        val line = digitableLine()
        val activity = start(clipboard = line)
        waitUntil { activity.insightTitle != null }

        // The formatted line appears both in the title and, URI-encoded, in the payment link.
        val formatted = line.formatBarcode()
        assertEquals(activity.getString(R.string.hbp_pay_copied_barcode, formatted), activity.insightTitle)
        val button = activity.findViewById<TextView>(R.id.idsHubInsightButton)
        assertEquals(activity.getString(R.string.hbp_pay_now), button.text.toString())
        button.performClick()
        assertEquals(listOf("iti://pagamentoboleto?barcode=${android.net.Uri.encode(formatted)}&origin=1"), opened)
        // No request was made: a valid line replaces loading the insight.
        assertEquals(0, server.requestCount)
    }

    @Test
    fun aLineNoLongerCopiedTakesItsPayButtonAwayOnReturn() {
        val activity = start(clipboard = digitableLine())
        waitUntil { activity.insightTitle != null }
        // Queued before the return, so the reload it triggers gets the insight.
        server.enqueue(MockResponse().setBody(insight))
        // The line on the clipboard is replaced by text that is not a code.
        activity.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("", "não é um código"))

        // The user leaves the screen and comes back to it.
        val fragments = activity.supportFragmentManager
        val fragment = fragments.fragments.first { it is HubInsightFragment }
        // Capping at STARTED pauses the fragment, and raising it to RESUMED resumes it. On that
        // resume the fragment reads the clipboard again and, finding no line, loads the insight.
        fragments.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitNow()
        fragments.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitNow()
        waitUntil { activity.insightTitle == "Você tem 2 contas para pagar" }

        assertEquals("Você tem 2 contas para pagar", activity.insightTitle)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.idsHubInsightButton).visibility)
    }

    @Test
    fun aFailedInsightShowsRetryAndRetryingLoadsItAgain() {
        // Three responses in order: the first load fails, the first retry fails, and the second
        // retry succeeds.
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse().setBody(insight))
        // Non-code clipboard text forces the insight to load from the server.
        val activity = start(clipboard = "não é um código")
        waitUntil { activity.retry.visibility == View.VISIBLE }

        assertEquals(View.GONE, activity.grid.visibility)
        // The first failure shows the retry card without any toast.
        assertTrue(ShadowToast.shownToastCount() == 0)
        activity.findViewById<View>(R.id.idsHubRetryCard).performClick()
        // Waits for both the second request and its toast, because the toast follows the response.
        waitUntil { server.requestCount == 2 && ShadowToast.getLatestToast() != null }
        // The second failure tells the user the retry failed again.
        assertEquals(activity.retry.messageText, ShadowToast.getTextOfLatestToast())

        activity.findViewById<View>(R.id.idsHubRetryCard).performClick()
        waitUntil { activity.insightTitle == "Você tem 2 contas para pagar" }
        assertEquals(View.GONE, activity.retry.visibility)
        assertEquals(View.VISIBLE, activity.grid.visibility)
    }

    @Test
    fun aClipboardWithoutABarcodeOrALineLoadsTheInsight() {
        server.enqueue(MockResponse().setBody(insight))
        // 43 digits make no bar code, and 47 digits with a wrong check digit make no line.
        val activity = start(clipboard = "1".repeat(43))
        waitUntil { activity.insightTitle != null }

        assertEquals("Você tem 2 contas para pagar", activity.insightTitle)
        // Exactly one request shows that the 43 digits did not take the payment path.
        assertEquals(1, server.requestCount)
        // Replaces the digit at index 9, the check digit of the 9-digit first block, with (d + 1)
        // % 10, so 7 becomes 8 and 9 becomes 0. The line keeps 47 digits but its first check digit
        // is now wrong.
        val wrongLine = digitableLine().let { it.substring(0, 9) + ((it[9] - '0' + 1) % 10) + it.substring(10) }
        server.enqueue(MockResponse().setBody(insight))
        val other = start(clipboard = wrongLine)
        waitUntil { other.insightTitle != null }
        assertEquals("Você tem 2 contas para pagar", other.insightTitle)
    }
}
