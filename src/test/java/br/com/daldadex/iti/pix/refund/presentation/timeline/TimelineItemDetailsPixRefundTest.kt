/*
 * Checks how a Pix refund timeline entry is shown on its details screen. A TimelineItemVO is
 * parsed from inline JSON with Gson, wrapped in TimelineItemPixRefund and then
 * TimelineItemDetailsPixRefund. Each getter is compared with strings resolved from the app's real
 * resources.
 */
package br.com.daldadex.iti.pix.refund.presentation.timeline

import android.content.Context
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.presentation.timeline.TimelineItemPixRefund
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsCreditCard
import br.com.daldadex.iti.pix.refund.R
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Robolectric supplies the application context, so getString returns the module's real resource
 * strings and formats.
 */
@RunWith(RobolectricTestRunner::class)
class TimelineItemDetailsPixRefundTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun `a refund sent to a company shows its trade name, cnpj, bank, message and history`() {
        // Person type "J" with a 14-digit document is the company case; the expected trade name
        // and formatted document below depend on both.
        val details = TimelineItemDetailsPixRefund(TimelineItemPixRefund(Gson().fromJson("""{"counterpartyPersonType":"J",
            "transaction":{"type":"PIX_REFOUND_DEBIT","date":"2024-03-01","details":{"receiverName":"Loja SA",
            "receiverTradeName":"Loja","document":"12345678000199","accountBank":"Banco X","message":"oi",
            "paymentDate":"2024-02-28"}}}""", TimelineItemVO::class.java)))

        assertEquals(context.getString(R.string.payment_pix_refund_send_title), details.getTitle(context))
        assertEquals(context.getString(R.string.to_name, "Loja"), details.getSubtitle(context))
        // The 14 raw digits "12345678000199" are expected grouped as 2.3.3/4-2 digits, giving
        // "12.345.678/0001-99".
        assertEquals("12.345.678/0001-99", details.getAccountNumber())
        assertEquals("Banco X", details.bankName)
        assertEquals(context.getString(R.string.double_quotes, "oi"), details.getQuotedDescription(context))
        // History holds the transaction date and then the payment date, each turned from
        // yyyy-MM-dd into dd/MM/yyyy: "2024-03-01" becomes "01/03/2024".
        assertEquals(listOf("01/03/2024", "28/02/2024"), details.getHistory(context).map { it.date })
        // A refund carries no card data, so an all-default TimelineItemDetailsCreditCard is
        // expected.
        assertEquals(TimelineItemDetailsCreditCard(), details.getCreditCardInfo(context))
    }
}
