/*
 * Opens the chargeback screens the way the app reaches them: through the routes object's
 * how-to-defend flow or through a not-sent deep link. A mock server answers by path, and detail
 * and notSent are mutable so a test can swap their answers before opening a screen. Each test
 * waits with waitUntil for the expected fragment and text, clicks, and then checks dialogs, the
 * clipboard, started activities or the requests drained by requests(). Several clicks are expected
 * to throw, so the assertions after a throw check what the click had already done.
 */
package br.com.daldadex.iti.mybusinesschargeback

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import java.io.File
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import br.com.daldadex.iti.mybusinesschargeback.ChargebackTestFeature.Companion.current
import br.com.daldadex.iti.mybusinesschargeback.ChargebackTestFeature.Companion.json
import br.com.daldadex.iti.mybusinesschargeback.ChargebackTestFeature.Companion.waitUntil
import br.com.daldadex.iti.mybusinesschargeback.data.model.ButtonVO
import br.com.daldadex.iti.mybusinesschargeback.data.model.CallToActionVO
import br.com.daldadex.iti.mybusinesschargeback.navigation.routes.MyBusinessChargebackInternalRoutesImpl
import br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.defend.ChargeBackDefenderContestationFragment
import br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.defend.notsent.ChargeBackDefenderNotSentFragment
import br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.deprecateddefense.ChargeBackDefendFragment
import br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.detail.ChargeBackDetailFragment
import br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.OnSelectButton
import br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.makeButtonView
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog

/** The detail, defence and not-sent screens, reached the way the app and the flow reach them. */
@RunWith(RobolectricTestRunner::class)
class ChargebackScreensTest {

    /**
     * The detail's button points at defendupload, which the first test follows into the defence
     * upload screen.
     */
    private var detail = json("""{"title":{"main":"Contestacao 9"},"button":{"enabled":true,"call_to_action":{"label":"Defender","destination":"mybusiness/chargeback/defendupload"}}}""")

    private var notSent = json("""{"title":"Defesa nao enviada","state":"NaoEnviada","button":{"enabled":true,"call_to_action":{"text":"Enviar de novo","destination":"mybusiness/chargeback/defendupload"}}}""")

    /**
     * when takes the first match, so /contestation/files must come before /contestation; otherwise
     * the upload would get the screen's JSON instead of a plain 200. Unknown paths get 404.
     */
    private val feature = ChargebackTestFeature { request ->
        val path = request.path.orEmpty()
        when {
            path.contains("/detail") -> detail
            path.contains("/notsent") -> notSent
            path.contains("/howtodefend") -> json("""{"title":"Como defender","descriptions":["Junte a nota"],"card_email":{"email":"docs@loja.com","description":"Envie"}}""")
            path.contains("/contestation/files") -> MockResponse().setResponseCode(200)
            path.contains("/contestation") -> json("""{"title":"Defenda a venda","comment":{"character_quantity":200}}""")
            else -> MockResponse().setResponseCode(404)
        }
    }

    @After
    fun tearDown() = feature.close()

    /**
     * Drains every recorded request without waiting: a zero timeout returns null once none are
     * left, which ends the sequence. Each call consumes the requests it returns.
     */
    private fun requests(): List<RecordedRequest> = generateSequence { feature.server.takeRequest(0, TimeUnit.SECONDS) }.toList()

    /**
     * Starts the how-to-defend flow for chargeback 9 from the host activity. launch() then finds
     * the intent on the host, because the application has started none.
     */
    private fun openChargeback() = run {
        MyBusinessChargebackInternalRoutesImpl().startMyBusinessHowToDefendFlow(feature.host, "9")
        feature.launch()
    }

    @Test
    fun `the how-to-defend flow opens the chargeback, whose defence sends the comment and a document`() {
        val activity = openChargeback()
        waitUntil { activity.current() is ChargeBackDetailFragment && activity.findViewById<Button>(R.id.bt_detail_chargeback_detail).text.toString() == "Defender" }
        // The click opens the defence, then stops at the hidden strings of its analytics Action.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { activity.findViewById<Button>(R.id.bt_detail_chargeback_detail).performClick() }
        waitUntil { activity.current() is ChargeBackDefenderContestationFragment && activity.findViewById<TextView>(R.id.tvTitle).text.toString() == "Defenda a venda" }
        activity.findViewById<EditText>(R.id.etComment).setText("nota da venda")
        activity.findViewById<Button>(R.id.btnAddFile).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it, 0, 0) }
        // A real temp file with known bytes, so the request body can be checked against their
        // Base64.
        val document = File.createTempFile("nota", ".pdf").apply { writeText("PDF") }
        val picker = shadowOf(activity).peekNextStartedActivityForResult()
        // Answers the picker as if a document was chosen, handing back the file's URI.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(document)))
        // The send button is waited on only after both the comment and the document are in place.
        waitUntil { activity.findViewById<Button>(R.id.btnSendContestation).isEnabled }
        activity.findViewById<Button>(R.id.btnSendContestation).performClick()
        // Sending returns the flow to the detail screen.
        waitUntil { activity.current() is ChargeBackDetailFragment }
        val sent = requests()
        // One POST carries the chargeback id, alongside the upload checked below.
        assertTrue(sent.any { it.method == "POST" && it.path.orEmpty().contains("chargeback_id=9") })
        val defence = sent.first { it.path.orEmpty().endsWith("/contestation/files") }.body.readUtf8()
        // The document travels inside the upload body as NO_WRAP Base64, next to the comment text.
        assertTrue(defence.contains("nota da venda") && defence.contains(Base64.encodeToString("PDF".toByteArray(), Base64.NO_WRAP)))
    }

    @Test
    fun `a chargeback the service keeps closed (406) shows the unavailable notice, other failures offer a retry`() {
        // A 406 must produce the unavailable notice, and it shows as the dialog's title.
        detail = MockResponse().setResponseCode(406)
        val activity = openChargeback()
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals(
            activity.getString(R.string.my_business_chargeback_error_unavailable_contestation),
            org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString()
        )

        // Dismissing and resetting the shadow means the next getLatestAlertDialog cannot return
        // this same dialog and pass the wait early.
        ShadowAlertDialog.getLatestAlertDialog().dismiss()
        ShadowAlertDialog.reset()
        detail = MockResponse().setResponseCode(500)
        // Calling onResume again makes the detail fetch once more, now answered with 500. That
        // failure must show a dialog with a retry button.
        activity.current()!!.onResume()
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals(
            activity.getString(R.string.my_business_chargeback_button_retry),
            ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).text.toString()
        )
    }

    @Test
    fun `the not-sent deep link shows why the defence was not sent, its button stops at the hidden analytics strings`() {
        // The deep link is the resource URL plus the chargeback id and the rejection reason. It is
        // started from the host activity with flags 0 and ACTION_VIEW.
        MyBusinessChargebackInternalRoutesImpl().startMyBusinessChargebackFlow(
            feature.host, 0,
            Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.my_business_chargeback_review_contest) + "?chargebackid=9&apirejectionreason=R1"),
            Intent.ACTION_VIEW
        )
        val activity = feature.launch()
        waitUntil { activity.current() is ChargeBackDefenderNotSentFragment && activity.findViewById<TextView>(R.id.tvTitle).text.toString() == "Defesa nao enviada" }
        assertEquals("Enviar de novo", activity.findViewById<Button>(R.id.btnExplainAction).text.toString())
        // The link's query names are rewritten into the service's own: chargeback_id and
        // api_rejection_reason.
        assertTrue(requests().any { it.path.orEmpty().contains("notsent?chargeback_id=9&api_rejection_reason=R1") })
        // The click tracks an analytics Action before it navigates: the job stops at its hidden strings.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { activity.findViewById<Button>(R.id.btnExplainAction).performClick() }
        // The throw leaves the not-sent screen in place.
        assertTrue(activity.current() is ChargeBackDefenderNotSentFragment)
    }

    @Test
    fun `a not-sent defence without a button shows no action button`() {
        // This answer has no button object at all.
        notSent = json("""{"title":"Defesa nao enviada","state":"NaoEnviada"}""")
        MyBusinessChargebackInternalRoutesImpl().startMyBusinessChargebackFlow(
            feature.host, 0,
            Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.my_business_chargeback_review_contest) + "?chargebackid=9&apirejectionreason=R1"),
            Intent.ACTION_VIEW
        )
        val activity = feature.launch()
        waitUntil { activity.current() is ChargeBackDefenderNotSentFragment && activity.findViewById<TextView>(R.id.tvTitle).text.toString() == "Defesa nao enviada" }
        assertNotEquals(View.VISIBLE, activity.findViewById<Button>(R.id.btnExplainAction).visibility)
    }

    @Test
    fun `the detail's how-to-defend button shows where to send the documents and copies the e-mail`() {
        // The same detail with a button whose destination is defend, which leads to the older
        // how-to-defend screen instead of the upload.
        detail = json("""{"title":{"main":"Contestacao 9"},"button":{"enabled":true,"call_to_action":{"label":"Como defender","destination":"mybusiness/chargeback/defend"}}}""")
        val activity = openChargeback()
        waitUntil { activity.findViewById<Button>(R.id.bt_detail_chargeback_detail)?.text?.toString() == "Como defender" }
        // The click throws, yet the next wait shows that the how-to-defend screen had already
        // opened.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { activity.findViewById<Button>(R.id.bt_detail_chargeback_detail).performClick() }
        waitUntil { activity.current() is ChargeBackDefendFragment && activity.findViewById<TextView>(R.id.tv_send_email).text.toString() == "docs@loja.com" }
        assertEquals("Como defender", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        // The e-mail is copied, then the click's analytics Action stops at its hidden strings.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { activity.findViewById<ImageView>(R.id.button_copy_paste).performClick() }
        // Read back from the system clipboard's first item, which must match the card's e-mail.
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("docs@loja.com", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun `the detail's help icon opens the help and leaves the detail open`() {
        val activity = openChargeback()
        waitUntil { activity.current() is ChargeBackDetailFragment && activity.findViewById<Button>(R.id.bt_detail_chargeback_detail).text.toString() == "Defender" }
        // The help opens, then the click's analytics Action stops at its hidden strings.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { activity.findViewById<View>(R.id.iconRight).performClick() }
        // The help shows as a dialog over the detail, so the activity is not finishing.
        assertFalse(activity.isFinishing)
        // The help dialog's first list item is the FAQ string.
        assertEquals(activity.getString(R.string.my_business_chargeback_help_faq), ShadowAlertDialog.getLatestAlertDialog()?.listView?.adapter?.getItem(0))
    }

    @Test
    fun `a made button runs both its click action and its call to action`() {
        // The button is built directly, without the flow: an OnSelectButton needs only a context.
        val callToAction = CallToActionVO(text = "Defender", destination = "mybusiness/chargeback/defend")
        var clicked = false
        var selected: CallToActionVO? = null
        val screen = object : OnSelectButton { override val context: Context = feature.host }
        // One click must run both callbacks: the plain click action and the selection with the
        // button's call to action.
        screen.makeButtonView(ButtonVO(enabled = true, callToAction = callToAction), { clicked = true }, { selected = it }).performClick()
        assertTrue(clicked)
        assertEquals(callToAction, selected)
    }
}
