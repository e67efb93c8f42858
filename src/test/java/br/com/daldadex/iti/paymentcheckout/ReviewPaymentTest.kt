/*
 * Covers the review step of a dynamic QR code payment. It checks the detail rows that one
 * Koin-named strategy produces, and how ReviewViewModel builds the perform-payment request from
 * parameters, card, message and date. It also checks the icon of the list row view holder when a
 * row is rebound. ReviewViewModel and PaymentCheckoutViewModel come from the same Koin container,
 * and the test itself passes the date chosen on the checkout model to the review.
 */
package br.com.daldadex.iti.paymentcheckout

import android.view.View
import android.widget.FrameLayout
import br.com.daldadex.iti.paymentcheckout.PaymentCheckoutTestFeature.Companion.idle
import br.com.daldadex.iti.paymentcheckout.core.RawOrResourceString
import br.com.daldadex.iti.paymentcheckout.core.customviews.listitem.adapter.PaymentCheckoutPlainListItemAdapter
import br.com.daldadex.iti.paymentcheckout.core.customviews.listitem.model.PaymentCheckoutClickablePlainListItemModel
import br.com.daldadex.iti.paymentcheckout.di.PaymentCheckoutKoinContext
import br.com.daldadex.iti.paymentcheckout.domain.entity.DestinationHolder
import br.com.daldadex.iti.paymentcheckout.domain.entity.EntryMode
import br.com.daldadex.iti.paymentcheckout.domain.entity.Fee
import br.com.daldadex.iti.paymentcheckout.domain.entity.PaymentCheckoutParameters
import br.com.daldadex.iti.paymentcheckout.domain.entity.PixKey
import br.com.daldadex.iti.paymentcheckout.domain.entity.QrCodeDetails
import br.com.daldadex.iti.paymentcheckout.domain.entity.RegisteredCard
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.DateModel
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.PaymentCheckoutViewModel
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.ReviewViewModel
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.utils.PaymentDetailListManagementStrategy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReviewPaymentTest {

    private val feature = PaymentCheckoutTestFeature()
    private val koin = PaymentCheckoutKoinContext.koinApp.koin
    private val review: ReviewViewModel = koin.get()

    @After
    fun tearDown() = feature.close()

    /**
     * Dynamic QR code parameters: an original amount of 50.0 plus a fine of 5.5 gives the total
     * and amount of 55.5.
     */
    private val params = PaymentCheckoutParameters(
        amount = 55.5,
        destinationHolder = DestinationHolder(name = "Loja", key = PixKey(PixKey.KeyType.EVP, "abc-123")),
        entryMode = EntryMode.QRCODE_PIX_D,
        endToEndId = "E2E1",
        qrCodeDetails = QrCodeDetails(qrCodeDebtorName = "Ana", originalAmount = 50.0, fine = 5.5, total = 55.5)
    )

    /**
     * Looks up the strategy by its Koin name and loads it into the review with no message. Returns
     * each row as its label, resolved against the application, paired with its value.
     */
    private fun texts(strategy: String) = koin.get<PaymentDetailListManagementStrategy>(named(strategy)).let {
        review.load(it, params, null)
        // paymentDetails is read right after load without draining the looper, so the rows are
        // expected to be set synchronously.
        review.paymentDetails.value.map { detail ->
            detail.label.toDisplayString(RuntimeEnvironment.getApplication()) to detail.value
        }
    }

    @Test
    fun `a dynamic QR code's review lists the debtor and the due-date amounts after the receiver`() {
        assertEquals(
            listOf(
                "Receiver" to "Loja", "Pix key" to "abc-123", "Debtor" to "Ana",
                "Original amount" to "R$ 50,00", "Fine" to "R$ 5,50", "Total" to "R$ 55,50"
            ),
            texts("DYNAMIC_QR_CODE_PIX_DETAIL_MANAGEMENT_STRATEGY")
        )
        // Loading tracks exactly one review screen event. single() fails if there are none or
        // several.
        assertEquals("screen/Revisao/PagarPessoas", feature.events.single())
    }

    @Test
    fun `a later date picked on the checkout schedules the card payment for that date, with the message`() {
        val checkout: PaymentCheckoutViewModel = koin.get()
        // The month is passed as 2 and DateModel keeps 2, while the request below carries
        // 2030-03-05. The model's month is therefore zero-based, as with Calendar, and is shifted
        // by one when formatted.
        checkout.onDateSelected(2030, 2, 5)
        idle()
        val date = checkout.paymentDateModel.value.currentDate
        assertEquals(DateModel(2030, 2, 5), date)

        // A registered card with a fee. The request should carry type CARD, the card's uuid c1 and
        // the fee 1.5.
        val card = RegisteredCard(uuid = "c1", fee = Fee(1.5))
        val payment = review.buildPerformPaymentCredentials(params, card, "aluguel", date)

        assertEquals("2030-03-05", payment.scheduleDate)
        assertEquals("CARD", payment.paymentDetailsPerformPayment!!.type)
        assertEquals("c1", payment.paymentDetailsPerformPayment!!.cardUuid)
        assertEquals(1.5, payment.paymentDetailsPerformPayment!!.feeAmount!!, 0.0)
        assertEquals("aluguel", payment.paymentDetailsPerformPayment!!.message)
        // The QR code's fine of 5.5 appears in the request's qrCodeDetails as fineAmount.
        assertEquals(5.5, payment.paymentDetailsPerformPayment!!.qrCodeDetails!!.fineAmount!!, 0.0)
        assertEquals("abc-123", payment.destinationHolderPerformPayment!!.keyValue)
        assertEquals("QRCODE_PIX_D", payment.entryMode)
    }

    @Test
    fun `a payment for today is not scheduled`() {
        // A default DateModel counts as today, so no scheduleDate is set. An empty message becomes
        // null rather than an empty string.
        val payment = review.buildPerformPaymentCredentials(params, null, "", DateModel())

        assertNull(payment.scheduleDate)
        assertNull(payment.paymentDetailsPerformPayment!!.message)
    }

    @Test
    fun `a detail row rebound to a clickable item without an icon hides the earlier item's icon`() {
        // Creates a view holder of view type 0 on a bare FrameLayout parent.
        val holder = PaymentCheckoutPlainListItemAdapter().createItemViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        fun item(icon: Int?) =
            PaymentCheckoutClickablePlainListItemModel(RawOrResourceString.RawString("Key"), true, true, icon, "", emptyList())

        // The first bind has an icon and the second has none. The end-aligned icon must then be
        // GONE rather than still visible from the earlier item.
        holder.bind(item(android.R.attr.label))
        holder.bind(item(null))

        assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.payment_checkout_list_item_end_aligned_icon).visibility)
    }
}
