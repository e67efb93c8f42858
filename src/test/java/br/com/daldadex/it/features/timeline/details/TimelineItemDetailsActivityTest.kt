package br.com.daldadex.it.features.timeline.details

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.presentation.timeline.TimeLineItemItiAdjustment
import br.com.daldadex.it.model.presentation.timeline.TimelineItemDisburse
import br.com.daldadex.it.model.presentation.timeline.TimelineItemDomicile
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsDisburse
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsDomicile
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineDetailsAdjustmentView
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimelineItemDetailsActivityTest {

    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            setContentView(R.layout.activity_timeline_item_details)
            val details = TimeLineItemItiAdjustment(vo()).getDetails()
            supportFragmentManager.beginTransaction()
                .replace(R.id.timelineItemDetailsContainer, TimelineItemDetailsActivity.detailsFragmentFor(details))
                .commitNow()
        }
    }

    @Test
    fun `the details screen shows the fragment of the item's kind`() {
        val pick = { details: TimelineItemDetails? -> TimelineItemDetailsActivity.detailsFragmentFor(details)::class.java }
        assertEquals(TimelineItemDetailsItiAdjustmentFragment::class.java, pick(TimeLineItemItiAdjustment(vo()).getDetails()))
        assertEquals(TimelineItemDetailsDisburseFragment::class.java, pick(TimelineItemDetailsDisburse(TimelineItemDisburse(vo()))))
        assertEquals(TimelineItemDetailsDomicileFragment::class.java, pick(TimelineItemDetailsDomicile(TimelineItemDomicile(vo()))))
        assertEquals(androidx.fragment.app.Fragment::class.java, pick(null))
    }

    @Test
    fun `the adjustment details show their view, then stop reading their details, which no bundle carries yet`() {
        val controller = Robolectric.buildActivity(HostActivity::class.java)
        assertThrows(NullPointerException::class.java) { controller.setup() }
        assertNotNull(controller.get().findViewById<TimelineDetailsAdjustmentView>(R.id.timelineDetailsAdjustmentView))
        assertTrue(controller.get().supportFragmentManager.fragments.single() is TimelineItemDetailsItiAdjustmentFragment)
    }

    companion object {
        fun vo(): TimelineItemVO = Gson().fromJson("""{"transaction":{"type":"TRANSFER_DEBIT","details":{}}}""", TimelineItemVO::class.java)
    }
}
