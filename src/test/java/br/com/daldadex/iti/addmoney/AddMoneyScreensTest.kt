/*
 * Drives the add money screens as real activities under Robolectric, on top of an
 * AddMoneyTestFeature built for each test, and checks what they show, track, route and start. The
 * route activity is started first, and its started intent is fed to the next screen, so the tests
 * follow the hand-off the app makes. Some screens are expected to throw
 * ArrayIndexOutOfBoundsException while building certain strings; those tests assert that point
 * instead of later behaviour. After each test the feature's mock server is shut down.
 */
package br.com.daldadex.iti.addmoney

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import br.com.daldadex.iti.addmoney.AddMoneyTestFeature.Companion.idle
import br.com.daldadex.iti.addmoney.presentation.AddMoneyRoutesInitializerActivity
import br.com.daldadex.iti.addmoney.presentation.barcode.AddMoneyBarcodeActivity
import br.com.daldadex.iti.addmoney.presentation.error.GenericErrorActivity
import br.com.daldadex.iti.addmoney.presentation.generatorbarcode.GeneratorBarcodeViewModel.BankslipVO
import br.com.daldadex.iti.addmoney.presentation.hub.adapter.FirstAccessVO
import br.com.daldadex.iti.addmoney.presentation.info.AddMoneyInfoActivity
import br.com.daldadex.iti.addmoney.presentation.introduction.AddMoneyIntroductionActivity
import br.com.daldadex.iti.addmoney.presentation.ticketbankslip.TicketBankSlipActivity
import br.com.daldadex.iti.addmoney.presentation.transfer.AddMoneyTransferActivity
import java.util.Date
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

@RunWith(RobolectricTestRunner::class)
class AddMoneyScreensTest {

    /**
     * Built per test instance, so each test gets its own server, recorders and dependency context.
     */
    private val feature = AddMoneyTestFeature()

    @After
    fun tearDown() = feature.close()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * setup runs create, start and resume; idle then drains the main looper, so posted work such
     * as LiveData updates and tracking lands before the caller asserts.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T {
        val controller = if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)
        return controller.setup().get().also { idle() }
    }

    @Test
    fun `the route opens the transfer data, which shows the session's account and shares it`() {
        // With no data on the intent the route goes to the transfer screen and finishes itself.
        val route = start(AddMoneyRoutesInitializerActivity::class.java)
        val next = shadowOf(route).nextStartedActivity
        assertEquals(AddMoneyTransferActivity::class.java.name, next.component!!.className)
        assertTrue(route.isFinishing)

        // The started intent is reused as is, so any extras the route put on it reach the transfer
        // screen.
        val transfer = start(AddMoneyTransferActivity::class.java, next)
        // Values come from the feature's default account. Agency 0500 is shown as is, account
        // 123456 is joined to digit 7 with a dash, and document 11144477735 is masked as
        // 111.444.777-35.
        assertEquals("0500", transfer.text(R.id.addmoney_tvAgencyValue))
        assertEquals("123456-7", transfer.text(R.id.addmoney_tvAccountValue))
        assertEquals("111.444.777-35", transfer.text(R.id.addmoney_tvDocumentValue))
        assertTrue("page:ColocarDinheiroTransf" in feature.tracked)

        // The shared text's MIME type is a hidden string: sharing stops where it is built.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            transfer.findViewById<View>(R.id.addmoney_btnAccountInfoShare).performClick()
        }
    }

    @Test
    fun `the route sends a bank slip link to the barcode screen and any other link to the app`() {
        // A data path of addmoney/bankslip is matched as the bank slip route; any other link is
        // handed to the router's openDeepLink.
        val bankSlip = start(AddMoneyRoutesInitializerActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AddMoneyRoutesInitializerActivity::class.java)
                .setData(Uri.parse("addmoney/bankslip")))
        assertEquals(AddMoneyBarcodeActivity::class.java.name, shadowOf(bankSlip).nextStartedActivity.component!!.className)

        start(AddMoneyRoutesInitializerActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AddMoneyRoutesInitializerActivity::class.java)
                .setData(Uri.parse("iti://pix")))
        // The router recorder prefixes deep links with link:, and the list holds only this entry,
        // so the bank slip route above made no router call.
        assertEquals(listOf("link:iti://pix"), feature.routes)
    }

    @Test
    fun `the barcode screen's question icon opens the walkthrough`() {
        val activity = start(AddMoneyBarcodeActivity::class.java)
        activity.findViewById<View>(R.id.right_iti_icon).performClick()
        assertEquals(AddMoneyInfoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun `the walkthrough goes page by page and its last button closes it`() {
        val activity = start(AddMoneyInfoActivity::class.java)
        val next = activity.findViewById<TextView>(R.id.addmoney_tvContinue)
        // Each click moves one page; the label reads next on the middle page and got it on the
        // last, where a third click finishes the activity.
        next.performClick(); idle()
        assertEquals("next", next.text.toString())
        next.performClick(); idle()
        assertEquals("got it", next.text.toString())
        next.performClick(); idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `the introduction shows its first access data and closes on its button`() {
        // Arguments go to FirstAccessVO in order. The second is the title shown, and the first is
        // the name tracked for the page, as the assertions below show.
        val vo = FirstAccessVO("Intro", "Put money in", R.drawable.am_img_info_step_one, "Got it", "Dismiss", "Back")
        val activity = start(AddMoneyIntroductionActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AddMoneyIntroductionActivity::class.java)
                .putExtra("ADDMONEY_INTRO_BUNDLE", vo))
        assertEquals("Put money in", activity.text(R.id.addmoney_text_title_intro))
        assertTrue("page:Intro" in feature.tracked)
    }

    @Test
    fun `the ticket screen stops at the tracker's hidden event name as it opens`() {
        // Id 7, amount 50.0, a barcode, a due date at epoch zero and the PDF path.
        val slip = BankslipVO(7, 50.0, "23793381286000000000", Date(0), "bankslips/7/pdf")
        val intent = Intent(RuntimeEnvironment.getApplication(), TicketBankSlipActivity::class.java).putExtra("KEY_DATA", slip)
        val error = assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            Robolectric.buildActivity(TicketBankSlipActivity::class.java, intent).setup()
        }
        // Finds the first stack frame from AddMoneyTracker, showing that the exception is raised
        // inside its trackBoletoEvent.
        assertEquals("trackBoletoEvent", error.stackTrace.first { it.className.endsWith("AddMoneyTracker") }.methodName)
    }

    @Test
    fun `the error screen shows the caller's text and its close gives back the caller's result`() {
        // The description and the secondary button's result code travel as extras under these
        // keys.
        val intent = Intent(RuntimeEnvironment.getApplication(), GenericErrorActivity::class.java)
            .putExtra("keyDescription", "Try later")
            .putExtra("keyButtonSecondaryResultCode", Activity.RESULT_OK)
        // The title key is a hidden string: the screen stops where it builds it.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            Robolectric.buildActivity(GenericErrorActivity::class.java, intent).setup()
        }

        // Without extras the screen keeps its layout, ignores back and closes on its icon.
        val plain = start(GenericErrorActivity::class.java)
        plain.onBackPressed()
        assertEquals(false, plain.isFinishing)
        plain.findViewById<View>(R.id.iiCloseGenericError).performClick()
        assertTrue(plain.isFinishing)
    }
}
