/*
 * Tests which fragment TimelineItemDetailsActivity.detailsFragmentFor picks for each kind of
 * details. It also starts the chosen fragment inside HostActivity, which inflates the details
 * screen's layout and injects a TimelineModule-built view model through the generated members
 * injectors. A test chooses the item by setting the companion's shown before building
 * HostActivity, because onCreate reads it. Several fragments are expected to throw during setup;
 * those tests then look up the fragment's view, which proves it was inflated before the throw. One
 * test also round-trips withdrawal details through a Parcel.
 */
package br.com.daldadex.it.features.timeline.details

import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.presentation.timeline.TimeLineItemItiAdjustment
import br.com.daldadex.it.model.presentation.timeline.TimelineItemDisburse
import br.com.daldadex.it.model.presentation.timeline.TimelineItemTefTedCashout
import br.com.daldadex.it.model.presentation.timeline.TimelineItemDiscount
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsDiscount
import br.com.daldadex.it.model.presentation.timeline.TimelineItemBarcodeCreditCard
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsBarcodeCreditCard
import br.com.daldadex.it.features.timeline.details.paymentbarcode.TimelineDetailsBarcodeCreditCardFragment
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsTefTedCashout
import br.com.daldadex.it.model.presentation.timeline.TimelineItemPixCreditCardTax
import br.com.daldadex.it.model.presentation.timeline.TimelineItemWithdrawal
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsPixCreditCardTax
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsWithdrawal
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineDetailsView
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineDetailsDiscountView
import br.com.daldadex.it.model.presentation.timeline.TimelineItemDomicile
import br.com.daldadex.it.model.presentation.timeline.TimelineItemWithdrawalReversal
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsDisburse
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsDomicile
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsItiAdjustment
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsWithdrawalReversal
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineDetailsAdjustmentView
import br.com.daldadex.it.features.timeline.di.TimelineModule
import br.com.daldadex.it.model.presentation.timeline.TimelineItemPaymentOrder
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsPaymentOrder
import br.com.daldadex.it.model.repositories.ApiRepository
import br.com.daldadex.it.router.ModularizationRouterImpl
import br.com.daldadex.iti.addmoney.domain.repository.BankSlipRepository
import br.com.daldadex.iti.feature.ui.activity.ChatMessengerActivity
import com.daldadex.iti.common.domain.paymentbarcode.repository.PaymentBarcodeRepository
import com.google.gson.Gson
import java.lang.reflect.Proxy
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The details screen's choice of fragment (the screen itself needs the app component), and a chosen fragment started on its layout. */
@RunWith(RobolectricTestRunner::class)
class TimelineItemDetailsActivityTest {

    /** Holds the chosen fragment in the details screen's layout, with the extras as its arguments. */
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate and setContentView so that it applies to
            // every view inflated afterwards.
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            setContentView(R.layout.activity_timeline_item_details)
            // shown is a static companion field, so it must be set before buildActivity. A null
            // shown still picks TimelineItemDetailsFragment, as the choice test asserts.
            val fragment = TimelineItemDetailsActivity.detailsFragmentFor(shown)
            fragment.arguments = bundleOf(TimelineItemDetailsActivity.EXTRA_DETAILS to shown)
            (fragment as? TimelineItemDetailsPaymentOrderFragment)?.let {
                // Each cast that matches injects a new view model through that class's generated
                // MembersInjector; a fragment matching none of the casts gets no view model from
                // here.
                TimelineItemDetailsPaymentOrderFragment_MembersInjector.injectViewModelDetail(it, viewModel())
            }
            (fragment as? TimelineItemDetailsFragment)?.let {
                TimelineItemDetailsFragment_MembersInjector.injectViewModelDetail(it, viewModel())
            }
            (fragment as? TimelineItemDetailsPixCreditCardTaxFragment)?.let {
                TimelineItemDetailsPixCreditCardTaxFragment_MembersInjector.injectViewModelDetail(it, viewModel())
            }
            // commitNow adds the fragment synchronously instead of queuing the transaction, so the
            // fragment is in place by the time onCreate returns.
            supportFragmentManager.beginTransaction().replace(R.id.timelineItemDetailsContainer, fragment).commitNow()
        }
    }

    @Test
    fun `the details screen shows the fragment of the item's kind`() {
        // pick returns only the runtime class of the chosen fragment, so these asserts check the
        // choice and not the fragment's behaviour.
        val pick = { details: TimelineItemDetails? -> TimelineItemDetailsActivity.detailsFragmentFor(details)::class.java }
        assertEquals(TimelineItemDetailsItiAdjustmentFragment::class.java, pick(TimelineItemDetailsItiAdjustment(TimeLineItemItiAdjustment(vo()))))
        assertEquals(TimelineItemDetailsDisburseFragment::class.java, pick(TimelineItemDetailsDisburse(TimelineItemDisburse(vo()))))
        assertEquals(TimelineItemDetailsDomicileFragment::class.java, pick(TimelineItemDetailsDomicile(TimelineItemDomicile(vo()))))
        assertEquals(TimelineItemDetailsWithdrawalRefundFragment::class.java, pick(reversal()))
        // A null details object and the TEF/TED cashout both fall back to the generic
        // TimelineItemDetailsFragment.
        assertEquals(TimelineItemDetailsFragment::class.java, pick(null))
        assertEquals(TimelineItemDetailsFragment::class.java, pick(cashout()))
        assertEquals(TimelineItemDetailsPixCreditCardTaxFragment::class.java, pick(cardTax()))
        assertEquals(TimelineItemDetailsDiscountFragment::class.java, pick(TimelineItemDetailsDiscount(TimelineItemDiscount(vo()))))
        assertEquals(TimelineDetailsBarcodeCreditCardFragment::class.java, pick(TimelineItemDetailsBarcodeCreditCard(TimelineItemBarcodeCreditCard(vo()))))
    }

    @Test
    fun `a payment order shows its header from the details in its extras, and its chat opens the messenger about it`() {
        val order = TimelineItemDetailsPaymentOrder(TimelineItemPaymentOrder(vo()))
        // Must be assigned before buildActivity, because HostActivity.onCreate reads it during
        // setup.
        shown = order
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // The date is checked to be non-empty first, so the equality below cannot pass on two
        // empty strings.
        assertTrue(order.getDate().isNotEmpty())
        assertEquals(order.getDate(), activity.findViewById<TextView>(R.id.tvTimelineDetailTransactionDate).text.toString())

        activity.findViewById<View>(R.id.btTimelineChat).performClick()
        // Robolectric records the chat intent instead of launching it; nextStartedActivity returns
        // it with the order's help message under KEY_MESSAGE.
        val chat = shadowOf(activity).nextStartedActivity
        assertEquals(ChatMessengerActivity::class.java.name, chat.component?.className)
        assertEquals(order.getHelpInfo(activity)?.message, chat.getStringExtra(ModularizationRouterImpl.KEY_MESSAGE))
    }

    @Test
    fun `the withdrawal refund details show their view, then stop at the hidden name of their argument`() {
        shown = reversal()
        val controller = Robolectric.buildActivity(HostActivity::class.java)
        // setup is expected to throw, yet the controller still holds the activity, and finding the
        // adjustment view afterwards shows the fragment inflated it before the throw.
        assertThrows(StringIndexOutOfBoundsException::class.java) { controller.setup() }
        assertNotNull(controller.get().findViewById<TimelineDetailsAdjustmentView>(R.id.timelineDetailsAdjustmentView))
    }

    @Test
    fun `a plain kind shows the generic details view, then stops at its argument's hidden name (nothing under it)`() {
        shown = cashout()
        val controller = Robolectric.buildActivity(HostActivity::class.java)
        // Here the expected throw is a NullPointerException, and the generic details view is still
        // found afterwards.
        assertThrows(NullPointerException::class.java) { controller.setup() }
        assertNotNull(controller.get().findViewById<TimelineDetailsView>(R.id.timelineDetailsView))
    }

    @Test
    fun `a withdrawal's details travel in the extras and its screen shows them`() {
        val withdrawal = TimelineItemDetailsWithdrawal(TimelineItemWithdrawal(vo()))
        shown = withdrawal
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        assertEquals(withdrawal.getDate(), activity.findViewById<TextView>(R.id.tvTimelineDetailTransactionDate).text.toString())
        // setDataPosition(0) rewinds the parcel after writing, so CREATOR reads from the start;
        // the date surviving the round trip shows it is both written and read back.
        val parcel = Parcel.obtain().apply { withdrawal.writeToParcel(this, 0); setDataPosition(0) }
        assertEquals(withdrawal.getDate(), TimelineItemDetailsWithdrawal.CREATOR.createFromParcel(parcel).getDate())
    }

    @Test
    fun `the Pix credit card fee shows its card view, then stops at its argument's hidden name (nothing under it)`() {
        shown = cardTax()
        val controller = Robolectric.buildActivity(HostActivity::class.java)
        // Same pattern as the cashout: setup throws a NullPointerException, and the Pix credit
        // card fee view is found by its own id.
        assertThrows(NullPointerException::class.java) { controller.setup() }
        assertNotNull(controller.get().findViewById<TimelineDetailsView>(R.id.timelineDetailsPixCreditCardTaxView))
    }

    @Test
    fun `a discount shows its discount view, then stops decoding its argument's hidden name (empty data)`() {
        shown = TimelineItemDetailsDiscount(TimelineItemDiscount(vo()))
        val controller = Robolectric.buildActivity(HostActivity::class.java)
        // The discount fragment throws an ArrayIndexOutOfBoundsException instead, after its
        // discount view has been inflated.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { controller.setup() }
        assertNotNull(controller.get().findViewById<TimelineDetailsDiscountView>(R.id.timelineDetailsDiscountView))
    }

    companion object {
        fun cashout() = TimelineItemDetailsTefTedCashout(TimelineItemTefTedCashout(vo()))
        fun cardTax() = TimelineItemDetailsPixCreditCardTax(TimelineItemPixCreditCardTax(vo()))

        /**
         * Static so that HostActivity, which Robolectric creates with no constructor arguments,
         * can reach the item. Each test overwrites it, and the value carries over from one test to
         * the next.
         */
        var shown: TimelineItemDetails? = null

        /**
         * Implements T through a handler that returns null from every method.
         */
        private inline fun <reified T> proxy(): T =
            Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

        /** The details view model as TimelineModule builds it (no backend call is made here). */
        fun viewModel(): TimeLineItemDetailsViewModel {
            val module = TimelineModule()
            // Unlike TimeLineItemDetailsViewModelTest, this calls the module's provider directly
            // instead of its generated factory, with all four toggles true and the last flag
            // false.
            return module.provideTimeLineItemDetailViewModel(
                module.provideDownloadPdfBankSlipUseCase(proxy<BankSlipRepository>()),
                module.providePaymentBarcodeCancelScheduleUseCase(proxy<PaymentBarcodeRepository>()),
                module.provideAttendanceUseCase(proxy<ApiRepository>()), true, true, true, true,
                module.provideTimeLineDetailsCancelCharge(proxy<ApiRepository>()), false
            )
        }

        /**
         * Every kind of details wraps this same VO, which has type WITHDRAWAL_REVERSAL and empty
         * details. The fragment choice therefore follows the wrapper class, not the transaction
         * type.
         */
        fun vo(): TimelineItemVO = Gson().fromJson("""{"timestamp":"2024-05-02T10:30:00","transaction":{"type":"WITHDRAWAL_REVERSAL","createdAt":"2024-05-02T10:30:00","details":{}}}""", TimelineItemVO::class.java)
        fun reversal() = TimelineItemDetailsWithdrawalReversal(TimelineItemWithdrawalReversal(vo()))
    }
}
