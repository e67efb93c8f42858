/*
 * Tests the Pix refund details. The transaction type and counterpartyPersonType pick the shown
 * name, the card info and the lock and MED flags. refund() wraps a Gson-parsed posting in a
 * TimelineItemPixRefund. The details come either from that row's getDetails() or from a
 * TimelineItemDetailsPixRefund built on the row. The second case also round-trips the details
 * through a Parcel.
 */
package br.com.daldadex.it.model.presentation.timeline.detail

import android.content.Context
import android.os.Parcel
import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.presentation.timeline.TimelineItemPixRefund
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TimelineItemDetailsPixRefundTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private fun refund(json: String) = TimelineItemPixRefund(Gson().fromJson(json, TimelineItemVO::class.java))

    @Test
    fun `a refund received on the credit card shows who sent it and the card`() {
        // Type PIX_REFOUND_CREDITCARD with a credit card under paymentMethod: the name comes from
        // senderName, and the card info must equal a TimelineItemDetailsCreditCard built from
        // number, brand, amount and false.
        val details = refund("""{"counterpartyPersonType":"F","transaction":{"type":"PIX_REFOUND_CREDITCARD","details":
            {"senderName":"Ana","paymentMethod":{"creditCard":{"number":"1234","brand":"visa","amount":"10,00"}}}}}""")
            .getDetails() as TimelineItemDetailsPixRefund

        assertEquals(context.getString(R.string.payment_pix_refund), details.getCategoryName(context))
        assertEquals(context.getString(R.string.from_name, "Ana"), details.getLocalizedName(context))
        assertEquals(TimelineItemDetailsCreditCard("1234", "visa", "10,00", false), details.getCreditCardInfo(context))
        // A credit card refund is locked and is not a MED debit.
        assertTrue(details.isLocked())
        assertFalse(details.isMedDebit())
    }

    @Test
    fun `a MED debit to a company names its trade name, and travels in a parcel`() {
        // With person type J and both receiverName and receiverTradeName present, the trade name
        // is the one shown.
        val details = TimelineItemDetailsPixRefund(refund("""{"counterpartyPersonType":"J","transaction":
            {"type":"PIX_REFOUND_DEBIT_CTL","details":{"receiverName":"Loja SA","receiverTradeName":"Loja"}}}"""))

        assertTrue(details.isMedDebit())
        assertEquals(context.getString(R.string.to_name, "Loja"), details.getLocalizedName(context))
        // With no payment method, the card info must equal a TimelineItemDetailsCreditCard built
        // with its default values.
        assertEquals(TimelineItemDetailsCreditCard(), details.getCreditCardInfo(context))

        val parcel = Parcel.obtain()
        details.writeToParcel(parcel, 0)
        // Rewinds before reading, so the CREATOR reads from the first written byte.
        parcel.setDataPosition(0)
        val back = TimelineItemDetailsPixRefund.CREATOR.createFromParcel(parcel)
        // The restored copy must still name the trade name, so the data it needs travels in the
        // parcel.
        assertEquals(context.getString(R.string.to_name, "Loja"), back.getLocalizedName(context))
    }
}
