package br.com.daldadex.it.features.timeline.details

import android.os.Bundle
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
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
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
            val details = reversal()
            val fragment = TimelineItemDetailsActivity.detailsFragmentFor(details)
            fragment.arguments = bundleOf(TimelineItemDetailsActivity.EXTRA_DETAILS to details)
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
    fun `the withdrawal refund details show their view, then stop at the hidden name of their argument`() {
        val controller = Robolectric.buildActivity(HostActivity::class.java)
        assertThrows(StringIndexOutOfBoundsException::class.java) { controller.setup() }
        assertNotNull(controller.get().findViewById<TimelineDetailsAdjustmentView>(R.id.timelineDetailsAdjustmentView))
    }

    companion object {
        fun vo(): TimelineItemVO = Gson().fromJson("""{"transaction":{"type":"WITHDRAWAL_REVERSAL","details":{}}}""", TimelineItemVO::class.java)
        fun reversal() = TimelineItemDetailsWithdrawalReversal(TimelineItemWithdrawalReversal(vo()))
    }
}
