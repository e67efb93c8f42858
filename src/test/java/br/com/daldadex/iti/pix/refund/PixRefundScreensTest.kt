/*
 * Exercises the refund screens against the mock web server held by PixRefundTestFeature. It covers
 * value entry, reason and confirmation, total-refund confirmation, recreation during a request, a
 * refused refund and the receipt. Replies are queued on the server before a screen acts. A
 * confirmed refund sends two requests in order, a simulation and then the refund fetched by the
 * simulation's id, and takeRequest reads them back. Tests that reach the server wait with await
 * until a started activity or a visible error shows that the reply was handled.
 */
package br.com.daldadex.iti.pix.refund

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import br.com.daldadex.iti.pix.refund.PixRefundTestFeature.Companion.await
import br.com.daldadex.iti.pix.refund.PixRefundTestFeature.Companion.idle
import br.com.daldadex.iti.pix.refund.PixRefundTestFeature.Companion.pixDto
import br.com.daldadex.iti.pix.refund.data.model.mapper.toSuccessfulPixRefund
import br.com.daldadex.iti.pix.refund.domain.model.PixDTO
import br.com.daldadex.iti.pix.refund.domain.model.SuccessfulPixRefundBO
import br.com.daldadex.iti.pix.refund.init.PixRefund
import br.com.daldadex.iti.pix.refund.presentation.RefundReceipt
import br.com.daldadex.iti.pix.refund.presentation.customviews.TotalRefundDialog
import br.com.daldadex.iti.pix.refund.presentation.input.EXTRA_PIX_DTO
import br.com.daldadex.iti.pix.refund.presentation.input.RefundInputActivity
import br.com.daldadex.iti.pix.refund.presentation.reason.RefundReasonActivity
import br.com.daldadex.iti.pix.refund.presentation.receipt.RefundReceiptActivity
import br.com.daldadex.iti.sdk.customviews.insertmoney.InsertMoneyView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PixRefundScreensTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own feature, which
     * tearDown closes.
     */
    private val feature = PixRefundTestFeature()
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = feature.close()

    /**
     * Opens the reason screen straight from an intent that carries the DTO under EXTRA_PIX_DTO,
     * without going through the value screen.
     */
    private fun reasonScreen(dto: PixDTO) = Robolectric.buildActivity(
        RefundReasonActivity::class.java,
        android.content.Intent(context, RefundReasonActivity::class.java).putExtra(EXTRA_PIX_DTO, dto)
    ).setup().get()

    @Test
    fun `the value screen offers the whole amount and hands the chosen value to the reason screen`() {
        val activity = Robolectric.buildActivity(
            RefundInputActivity::class.java,
            PixRefund.init().createIntent(context, pixDto(amount = 50.0, refundValue = 0.0))
        ).setup().get()
        val insertMoney = activity.findViewById<InsertMoneyView>(br.com.daldadex.iti.pix.refund.R.id.insert_money)

        // With refundValue at 0.0 the field starts at the full amount, 50.00.
        assertEquals("50.00", insertMoney.etValueCode.valueString)
        assertTrue(activity.findViewById<TextView>(br.com.daldadex.iti.sdk.customviews.R.id.insert_money_value_label).text.contains("Bruno Reis"))

        insertMoney.etValueCode.setText("R$ 80,00")
        assertEquals("the value is capped at the amount", "50.00", insertMoney.etValueCode.valueString)
        insertMoney.etValueCode.setText("R$ 20,50")
        // The field now holds 20,50, which reaches the reason screen as 20.5 in the DTO's
        // refundValue.
        insertMoney.button.performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(RefundReasonActivity::class.java.name, next.component?.className)
        assertEquals(20.5, next.getParcelableExtra<PixDTO>(EXTRA_PIX_DTO)!!.refundValue, 0.0)
    }

    @Test
    fun `a partial refund is simulated, confirmed and opens its receipt`() {
        // Two replies queued in request order: the simulation with id SIM-1, then the refund with
        // REF-1.
        feature.enqueueRefund("SIM-1")
        feature.enqueueRefund("REF-1")
        val activity = reasonScreen(pixDto(amount = 50.0, refundValue = 20.5))

        activity.findViewById<EditText>(br.com.daldadex.iti.pix.refund.R.id.et_refund_reason).setText("Engano")
        activity.findViewById<Button>(br.com.daldadex.iti.pix.refund.R.id.btn_refund_confirm).performClick()
        // Waits for the next recorded activity start, which in this flow comes after both replies.
        await { shadowOf(activity).peekNextStartedActivity() != null }

        // takeRequest returns requests in the order the server received them, so the first one is
        // the simulation.
        val simulation = feature.server.takeRequest()
        assertEquals("/pix/refunds/simulation", simulation.path)
        val body = simulation.body.readUtf8()
        assertTrue(body, body.contains("\"amount\":20.5") && body.contains("\"reason_description\":\"Engano\"") &&
            body.contains("\"endtoend_id\":\"E2E-1\""))
        // The refund is requested by the simulation's id, SIM-1, taken from the first reply.
        assertEquals("/pix/refunds/SIM-1", feature.server.takeRequest().path)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(RefundReceiptActivity::class.java.name, next.component?.className)
        // The receipt gets the refund whose authorizationId, REF-1, comes from the second reply.
        assertEquals("REF-1", next.getParcelableExtra<SuccessfulPixRefundBO>("EXTRA_PIX_REFUND_BO")!!.authorizationId)
    }

    @Test
    fun `a total refund waits for the user's confirmation`() {
        feature.enqueueRefund("SIM-2")
        feature.enqueueRefund("REF-2")
        val activity = reasonScreen(pixDto(amount = 50.0, refundValue = 50.0))

        // A refundValue equal to the amount (50.0) makes a total refund, so confirm opens
        // TotalRefundDialog and sends nothing yet.
        activity.findViewById<Button>(br.com.daldadex.iti.pix.refund.R.id.btn_refund_confirm).performClick()
        idle()
        assertEquals(0, feature.server.requestCount)
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<TotalRefundDialog>().single()

        // Confirming in the dialog sends both requests, which the request count of 2 checks.
        dialog.requireView().findViewById<Button>(br.com.daldadex.iti.pix.refund.R.id.btn_confirm).performClick()
        await { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(2, feature.server.requestCount)
    }

    @Test
    fun `a refund sent before the reason screen is recreated opens its receipt from the new screen`() {
        // The simulation reply is held back 300 ms, so the screen is recreated while that request
        // is still pending.
        feature.server.enqueue(okhttp3.mockwebserver.MockResponse().setBody(PixRefundTestFeature.refundJson("SIM-4"))
            .setBodyDelay(300, java.util.concurrent.TimeUnit.MILLISECONDS))
        feature.enqueueRefund("REF-4")
        val controller = Robolectric.buildActivity(
            RefundReasonActivity::class.java,
            android.content.Intent(context, RefundReasonActivity::class.java).putExtra(EXTRA_PIX_DTO, pixDto(amount = 50.0, refundValue = 20.5))
        ).setup()

        controller.get().findViewById<Button>(br.com.daldadex.iti.pix.refund.R.id.btn_refund_confirm).performClick()
        // recreate destroys and rebuilds the activity, and the receipt must still open from the
        // new instance, so the pending refund outlives the old screen.
        val activity = controller.recreate().get()
        await { shadowOf(activity).peekNextStartedActivity() != null }

        assertEquals(RefundReceiptActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals(2, feature.server.requestCount)
    }

    @Test
    fun `a refused refund shows the error and stays on the reason screen`() {
        // A 422 reply to the simulation, with nothing else queued.
        feature.server.enqueue(okhttp3.mockwebserver.MockResponse().setResponseCode(422))
        val activity = reasonScreen(pixDto(amount = 50.0, refundValue = 10.0))
        val error = activity.findViewById<TextView>(br.com.daldadex.iti.pix.refund.R.id.tv_refund_error)

        activity.findViewById<Button>(br.com.daldadex.iti.pix.refund.R.id.btn_refund_confirm).performClick()
        // Waits for the error view instead of an activity start, since no start should happen.
        await { error.visibility == android.view.View.VISIBLE }

        assertNull(shadowOf(activity).peekNextStartedActivity())
        // Only the simulation was sent, because the refused reply stops the flow before the refund
        // request.
        assertEquals(1, feature.server.requestCount)
    }

    @Test
    fun `the receipt shows the refund and opens its details through the app`() {
        // Builds the refund the way the data layer does, by parsing the refund JSON with Gson and
        // mapping it through toSuccessfulPixRefund.
        val refund = com.google.gson.Gson().fromJson(
            PixRefundTestFeature.refundJson("REF-3"),
            br.com.daldadex.iti.pix.refund.data.dto.PixRefundResponse::class.java
        ).toSuccessfulPixRefund()
        val activity = Robolectric.buildActivity(
            RefundReceiptActivity::class.java,
            PixRefund.init().createSuccessfulRefundIntent(context, pixDto(50.0, 20.5), refund)
        ).setup().get()
        val receiptView = activity.findViewById<br.com.daldadex.iti.pix.refund.presentation.customviews.RefundReceiptView>(
            br.com.daldadex.iti.pix.refund.R.id.successPaymentView
        )

        assertEquals(activity.getString(br.com.daldadex.iti.pix.refund.R.string.pix_refund_refund_done), receiptView.binding.tvReceiptTitle.text.toString())
        assertTrue(receiptView.binding.recipientTextView.text.contains("Bruno Reis"))
        receiptView.binding.receiptButton.performClick()
        // The receipt button hands a RefundReceipt to the feature's receipt route; its end-to-end
        // and refund ids both come out as E2E-1, and its request id as AUTH-9.
        val receipt = feature.receipt as RefundReceipt
        assertEquals("E2E-1", receipt.endToEndId)
        assertEquals("E2E-1", receipt.refundId)
        assertEquals("AUTH-9", receipt.requestId)

        // Going back from the receipt screen records home after receipt in the feature's routes.
        activity.onBackPressed()
        assertEquals(listOf("receipt", "home"), feature.routes)
    }
}
