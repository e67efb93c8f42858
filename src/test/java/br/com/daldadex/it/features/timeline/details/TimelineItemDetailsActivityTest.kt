package br.com.daldadex.it.features.timeline.details

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.presentation.timeline.TimeLineItemItiAdjustment
import br.com.daldadex.it.model.presentation.timeline.TimelineItemDisburse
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
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            setContentView(R.layout.activity_timeline_item_details)
            val fragment = TimelineItemDetailsActivity.detailsFragmentFor(shown)
            fragment.arguments = bundleOf(TimelineItemDetailsActivity.EXTRA_DETAILS to shown)
            (fragment as? TimelineItemDetailsPaymentOrderFragment)?.let {
                TimelineItemDetailsPaymentOrderFragment_MembersInjector.injectViewModelDetail(it, viewModel())
            }
            supportFragmentManager.beginTransaction().replace(R.id.timelineItemDetailsContainer, fragment).commitNow()
        }
    }

    @Test
    fun `the details screen shows the fragment of the item's kind`() {
        val pick = { details: TimelineItemDetails? -> TimelineItemDetailsActivity.detailsFragmentFor(details)::class.java }
        assertEquals(TimelineItemDetailsItiAdjustmentFragment::class.java, pick(TimelineItemDetailsItiAdjustment(TimeLineItemItiAdjustment(vo()))))
        assertEquals(TimelineItemDetailsDisburseFragment::class.java, pick(TimelineItemDetailsDisburse(TimelineItemDisburse(vo()))))
        assertEquals(TimelineItemDetailsDomicileFragment::class.java, pick(TimelineItemDetailsDomicile(TimelineItemDomicile(vo()))))
        assertEquals(TimelineItemDetailsWithdrawalRefundFragment::class.java, pick(reversal()))
        assertEquals(Fragment::class.java, pick(null))
    }

    @Test
    fun `a payment order shows its header from the details in its extras, and its chat opens the messenger about it`() {
        val order = TimelineItemDetailsPaymentOrder(TimelineItemPaymentOrder(vo()))
        shown = order
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        assertTrue(order.getDate().isNotEmpty())
        assertEquals(order.getDate(), activity.findViewById<TextView>(R.id.tvTimelineDetailTransactionDate).text.toString())

        activity.findViewById<View>(R.id.btTimelineChat).performClick()
        val chat = shadowOf(activity).nextStartedActivity
        assertEquals(ChatMessengerActivity::class.java.name, chat.component?.className)
        assertEquals(order.getHelpInfo(activity)?.message, chat.getStringExtra(ModularizationRouterImpl.KEY_MESSAGE))
    }

    @Test
    fun `the withdrawal refund details show their view, then stop at the hidden name of their argument`() {
        shown = reversal()
        val controller = Robolectric.buildActivity(HostActivity::class.java)
        assertThrows(StringIndexOutOfBoundsException::class.java) { controller.setup() }
        assertNotNull(controller.get().findViewById<TimelineDetailsAdjustmentView>(R.id.timelineDetailsAdjustmentView))
    }

    companion object {
        var shown: TimelineItemDetails? = null

        private inline fun <reified T> proxy(): T =
            Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

        /** The details view model as TimelineModule builds it (no backend call is made here). */
        fun viewModel(): TimeLineItemDetailsViewModel {
            val module = TimelineModule()
            return module.provideTimeLineItemDetailViewModel(
                module.provideDownloadPdfBankSlipUseCase(proxy<BankSlipRepository>()),
                module.providePaymentBarcodeCancelScheduleUseCase(proxy<PaymentBarcodeRepository>()),
                module.provideAttendanceUseCase(proxy<ApiRepository>()), true, true, true, true,
                module.provideTimeLineDetailsCancelCharge(proxy<ApiRepository>()), false
            )
        }

        fun vo(): TimelineItemVO = Gson().fromJson("""{"timestamp":"2024-05-02T10:30:00","transaction":{"type":"WITHDRAWAL_REVERSAL","createdAt":"2024-05-02T10:30:00","details":{}}}""", TimelineItemVO::class.java)
        fun reversal() = TimelineItemDetailsWithdrawalReversal(TimelineItemWithdrawalReversal(vo()))
    }
}
