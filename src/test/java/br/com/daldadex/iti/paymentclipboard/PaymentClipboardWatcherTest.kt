/*
 * Drives PaymentClipboardWatcher inside a real Robolectric activity. A test puts text on the
 * clipboard and calls watch with the host's error fragment tag. It then inspects the action sheet
 * shown, the error screen added under that tag, and what the recording feature saw. Clicking a
 * sheet button sends a request to the feature's MockWebServer, answered from a queued response.
 * The outcome can arrive after the click returns, so waitUntil alternates looper idling with short
 * sleeps. Helpers walk view trees to read texts, because the error screen's content sits in a
 * dialog window.
 */
package br.com.daldadex.iti.paymentclipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.paymentclipboard.domain.entity.BankAccount
import br.com.daldadex.iti.paymentclipboard.domain.entity.PixKey
import br.com.daldadex.iti.paymentclipboard.domain.entity.PixKeyPaymentData
import br.com.daldadex.iti.paymentclipboard.domain.entity.QRCodePixPaymentData
import br.com.daldadex.iti.paymentclipboard.presentation.paymentclipboard.PaymentClipboardWatcher
import com.daldadex.ids.components.IdsActionSheet
import com.daldadex.ids.components.IdsTemplateError
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PaymentClipboardWatcherTest {

    private lateinit var feature: PaymentClipboardTestFeature
    private lateinit var activity: AppCompatActivity
    private lateinit var watcher: PaymentClipboardWatcher

    @Before
    fun setUp() {
        // A fresh feature and server for each test, so queued responses, pages and sessions never
        // carry over between tests.
        feature = PaymentClipboardTestFeature()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The Ids theme is applied before setup creates the activity.
        controller.get().setTheme(R.style.Ids_Theme_Iti)
        activity = controller.setup().get()
        // Also registered as a lifecycle observer, so the watcher receives the activity's
        // lifecycle events besides the direct watch calls.
        watcher = PaymentClipboardWatcher(activity, activity.lifecycle)
        activity.lifecycle.addObserver(watcher)
    }

    @After
    fun tearDown() = feature.close()

    /**
     * Replaces the primary clip with plain text. Each test calls watch after this so the watcher
     * sees the new clip.
     */
    private fun copy(text: String) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("clip", text))
    }

    /**
     * Polls up to 100 times with 20 ms sleeps, about two seconds at most, idling the main looper
     * before each check. On timeout it returns silently after one more idle, leaving the next
     * assertion to fail.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(100) {
            PaymentClipboardTestFeature.idle()
            if (condition()) return
            Thread.sleep(20)
        }
        PaymentClipboardTestFeature.idle()
    }

    /**
     * Returns the latest dialog only if it is an IdsActionSheet that is still showing, so a
     * dismissed sheet or another kind of dialog reads as no sheet.
     */
    private fun shownSheet(): IdsActionSheet? {
        PaymentClipboardTestFeature.idle()
        return (ShadowDialog.getLatestDialog() as? IdsActionSheet)?.takeIf { it.isShowing }
    }

    /**
     * Looks the error screen up by the same tag that is passed to watch.
     */
    private fun errorScreen() =
        activity.supportFragmentManager.findFragmentByTag(TAG) as? IdsTemplateError

    /**
     * Collects texts depth first in child order. A null view or a non-text leaf yields an empty
     * list.
     */
    private fun texts(view: android.view.View?): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first TextView whose text matches exactly, searching depth first, or null if
     * none does.
     */
    private fun android.view.View.findViewWithText(text: String): android.view.View? = when {
        this is android.widget.TextView && this.text.toString() == text -> this
        this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findViewWithText(text) }
        else -> null
    }

    /**
     * Empty when there is no error screen or no dialog window, so checks such as "title in
     * errorTexts()" stay false while waiting.
     */
    private fun errorTexts() = texts(errorScreen()?.dialog?.window?.decorView)

    /**
     * Wraps a fixed holder and key around the details, which are spliced in as raw JSON. A caller
     * can therefore close the object and append sibling fields, as the notification test does.
     */
    private fun qrAnswer(details: String) = MockResponse().setBody(
        """{"destination_holder":{"name":"Loja","document_number":"11222333000181","key":{"type":"EVP","value":"$EVP"}},""" +
            """"qrcode_emv":"$QR_CODE","qrcode_details":$details}"""
    )

    @Test
    fun `a copied pix key is offered in a sheet and paying it opens the payment to the key's owner`() {
        // The spaces around the key are kept; the sheet's value below shows the key trimmed.
        copy(" ana@iti.com ")
        watcher.watch(TAG)

        val sheet = shownSheet()!!
        assertEquals("ana@iti.com", sheet.contentView.findViewById<android.widget.TextView>(R.id.pix_key_as_value).text.toString())
        assertEquals("You copied a Pix key: email", sheet.contentView.findViewById<android.widget.TextView>(R.id.pix_key_as_title).text.toString())
        // The first page recorded is the sheet's own.
        assertEquals("modal_chave_pix_copiada", feature.pages.first())

        feature.server.enqueue(
            MockResponse().setBody(
                """{"key_name":"ana@iti.com","key_type":"email","is_ispb_iti":true,"owner":{"name":"Ana",""" +
                    """"document":{"type":"CPF","number":"52998224725"},"bank_account":{"bank":"341","branch":"0001",""" +
                    """"account_number":"12345","check_digit":"6","account_type":"CC","bank_name":"Banco"}}}"""
            )
        )
        // The answer is queued before the click because the request is made only once the primary
        // button is pressed.
        sheet.getFixedButtonLayout()!!.primaryButton.performClick()
        waitUntil { feature.routes.isNotEmpty() }

        // takeRequest returns the oldest request, the one this click caused. Its body holds only
        // the trimmed key.
        assertEquals("""{"key":"ana@iti.com"}""", feature.server.takeRequest().body.readUtf8())
        val (route, data) = feature.routes.single()
        assertEquals("details", route)
        data as PixKeyPaymentData
        assertEquals("Ana", data.pixName)
        assertEquals("52998224725", data.document)
        // The server sent key_type "email" and the payment data carries "EMAIL", so the type is
        // upper-cased on the way through.
        assertEquals(PixKey("EMAIL", "ana@iti.com"), data.pixKey)
        assertEquals(BankAccount("12345", "CC", "341", "Banco", "0001", "6"), data.bankAccount)
        assertTrue(data.isIspbIti)
        assertTrue("modal_chave_pix_copiada/botao_continuar" in feature.pages)
    }

    @Test
    fun `a pix key the directory doesn't know opens its error screen instead of the payment`() {
        copy(EVP)
        watcher.watch(TAG)
        // Status 404 on the key lookup, the same status the service test maps to
        // PixKeyNotFoundError.
        feature.server.enqueue(MockResponse().setResponseCode(404))
        shownSheet()!!.getFixedButtonLayout()!!.primaryButton.performClick()
        waitUntil { errorScreen() != null }

        assertTrue(errorTexts().toString(), "Check the key and try again" in errorTexts())
        assertTrue(feature.routes.isEmpty())
        assertTrue("ErroPIX_DICTChaveNaoEncontrada" in feature.pages)
        // The paid clip is not offered again.
        assertTrue(EVP in feature.sessions)
    }

    @Test
    fun `a copied pix QR code is read and a fixed amount goes to the confirmation`() {
        copy(QR_CODE)
        watcher.watch(TAG)
        val sheet = shownSheet()!!
        assertTrue("You copied a Pix copy-and-paste code" in texts(sheet.window?.decorView))

        // A STATIC code that carries a total_amount goes to the confirmation route, as asserted
        // below.
        feature.server.enqueue(qrAnswer("""{"type":"STATIC","total_amount":25.5}"""))
        sheet.getFixedButtonLayout()!!.primaryButton.performClick()
        waitUntil { feature.routes.isNotEmpty() }

        // The request wraps the copied code as emv and sends an empty expected_payment_date.
        assertEquals("""{"qrcode_pix":{"emv":"$QR_CODE"},"expected_payment_date":""}""", feature.server.takeRequest().body.readUtf8())
        val (route, data) = feature.routes.single()
        assertEquals("confirmation", route)
        data as QRCodePixPaymentData
        assertEquals("Loja", data.destinationName)
        assertEquals(PixKey("EVP", EVP), data.destinationPixKey)
        // A zero tolerance works because 25.5 is exact in binary floating point.
        assertEquals(25.5, data.qrCodeDetails.totalAmount!!, 0.0)
    }

    @Test
    fun `a read QR code opens the value, details or credentials screen as its details say`() {
        // A STATIC code without an amount goes to details. A DYNAMIC one with an amount and a due
        // date goes to receipt.
        val cases = listOf(
            """{"type":"STATIC"}""" to "details",
            """{"type":"DYNAMIC","amount":10.0,"charge":{"dates":{"due_date":"2026-12-20"}}}""" to "receipt",
        )
        // Appending the index gives each case its own clip text. A repeated clip could count as
        // already stored, and the not-now test shows a stored clip gets no sheet.
        cases.forEachIndexed { index, (details, expected) ->
            copy(QR_CODE + index)
            watcher.watch(TAG)
            feature.server.enqueue(qrAnswer(details))
            shownSheet()!!.getFixedButtonLayout()!!.primaryButton.performClick()
            // Routes grow by one per case, so index + 1 is the count expected once this case is
            // done.
            waitUntil { feature.routes.size == index + 1 }
            assertEquals(expected, feature.routes.last().first)
        }
        // Suffix 2 continues after the two cases above. This answer carries only the flag and a
        // total amount, and it leads to the credentials route.
        copy(QR_CODE + "2")
        watcher.watch(TAG)
        feature.server.enqueue(
            MockResponse().setBody(
                """{"new_amount_credentials_review_screen_enabled":true,"qrcode_details":{"total_amount":10.0}}"""
            )
        )
        shownSheet()!!.getFixedButtonLayout()!!.primaryButton.performClick()
        waitUntil { feature.routes.size == 3 }
        assertEquals("credentials", feature.routes.last().first)
    }

    @Test
    fun `a dead QR code charge or a refused read opens its error screen`() {
        // Expired and outdated charges arrive as normal answers and are told apart by their dates
        // flags. The 400 and 503 statuses are refused reads.
        val cases = listOf(
            qrAnswer("""{"charge":{"dates":{"expired":true}}}""") to "Ask the receiver for a new QR code",
            qrAnswer("""{"charge":{"dates":{"outdated":true}}}""") to "This charge is past its due date",
            MockResponse().setResponseCode(400) to "This QR code has wrong data",
            MockResponse().setResponseCode(503) to "We could not read the QR code now",
        )
        cases.forEachIndexed { index, (answer, title) ->
            copy(QR_CODE + index)
            watcher.watch(TAG)
            feature.server.enqueue(answer)
            shownSheet()!!.getFixedButtonLayout()!!.primaryButton.performClick()
            waitUntil { title in errorTexts() }
            assertTrue(errorTexts().toString(), title in errorTexts())
            // Dismissed before the next case, so errorScreen does not find the previous screen
            // under the shared tag.
            errorScreen()!!.dismiss(); PaymentClipboardTestFeature.idle()
        }
        assertTrue(feature.routes.isEmpty())
        // One error page is expected per case. containsAll ignores both order and repeats.
        assertTrue(feature.pages.containsAll(listOf("ErroPixQRCodeExpirado", "ErroPixQRCodeVencido", "ErroPixDadosIncorretosQRCode", "ErroPixQRCodeGenerico")))
    }

    @Test
    fun `an amount-updated notification is shown first and its button goes on to the payment`() {
        copy(QR_CODE)
        watcher.watch(TAG)
        // The amount-updated code is a hidden string the file holds empty, so an empty code is that code.
        feature.server.enqueue(
            qrAnswer("""{"total_amount":30.0},"notification":{"code":"","title":"Amount updated","subTitle":"Now 30.00","button":"Go on"}""")
        )
        // The click yields no route at first; the notification is shown through the error screen,
        // and the wait uses its subtitle.
        shownSheet()!!.getFixedButtonLayout()!!.primaryButton.performClick()
        waitUntil { "Now 30.00" in errorTexts() }
        assertTrue(feature.routes.isEmpty())
        assertTrue("QRCodeComValorAtualizado" in feature.pages)

        // The text sits on a child view while the click listener may sit on an ancestor. The loop
        // therefore climbs parents until it finds a view with a listener.
        var button = errorScreen()!!.dialog!!.window!!.decorView.findViewWithText("Continue payment")
        while (button != null && !button.hasOnClickListeners()) button = button.parent as? android.view.View
        button!!.performClick()
        waitUntil { feature.routes.isNotEmpty() }
        // Only after the notification button does the payment reach the confirmation route.
        assertEquals("confirmation", feature.routes.single().first)
        assertTrue("QRCodeComValorAtualizado/ContinuarPagamento" in feature.pages)
    }

    @Test
    fun `not now stores the clip, and a stored clip, an error screen on top or a text that is no payment show no sheet`() {
        copy(EVP)
        watcher.watch(TAG)
        // The secondary button stores the clip in sessions and closes the sheet.
        shownSheet()!!.getFixedButtonLayout()!!.secondaryButton.performClick()
        PaymentClipboardTestFeature.idle()
        assertTrue(EVP in feature.sessions)
        assertNull(shownSheet())

        // The same clip is still on the clipboard and is now in sessions, so no sheet appears.
        watcher.watch(TAG)
        assertNull(shownSheet())

        // A formatted document number, a plain word and a long digit-only line all yield no sheet.
        for (text in listOf("123.456.789-00", "hello", "23793381286000000000300000000401184340000012345")) {
            copy(text)
            watcher.watch(TAG)
            assertNull(text, shownSheet())
        }

        // An error screen already under the host's tag keeps the watcher from offering a sheet,
        // even for a valid key copied afterwards.
        IdsTemplateError.create(null).show(activity.supportFragmentManager, TAG)
        PaymentClipboardTestFeature.idle()
        copy("ana@iti.com")
        watcher.watch(TAG)
        assertNull(shownSheet())
        // No sheet button was clicked in this test, so the server received nothing.
        assertEquals(0, feature.server.requestCount)
    }

    private companion object {
        /**
         * The host's error fragment tag. watch receives it and errorScreen looks it up.
         */
        const val TAG = "Host.IdsTemplateError"
        /**
         * Used both as a copied Pix key and as the destination key inside QR answers.
         */
        const val EVP = "123e4567-e89b-12d3-a456-426614174000"
        /**
         * Appending an index to this text gives each case a distinct clip.
         */
        const val QR_CODE = "00020126580014br.gov.bcb.pix0136123e4567-e89b-12d3-a456-4266141740005204000053039865802BR5904Loja6008BRASILIA62070503***6304"
    }
}
