/*
 * Checks two rules behind the recharge screens. The offer adapter is rendered inside a
 * RecyclerView that the test lays out at a fixed size so it binds real view holders.
 * SearchContactActivity is started through AppGraph without any contacts provider registered, and
 * a search is run against it. Because graph is lazy but tearDown reads it, each test, the adapter
 * one included, creates an AppGraph and shuts it down.
 */
package com.daldadex.iti.features.recharge

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.it.AppGraph
import br.com.daldadex.iti.sdk.customviews.gridview.ItemListener
import com.daldadex.iti.domain.models.business.RechargeCarrierOfferBO
import com.daldadex.iti.features.cellphone.R
import com.daldadex.iti.features.recharge.cellphone.carrieroffers.RechargeCarrierOfferAdapter
import com.daldadex.iti.features.recharge.cellphone.contacts.SearchContactActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The rules the recharge screens rest on: the offer cards and empty searches. */
@RunWith(RobolectricTestRunner::class)
class RechargeRulesTest {

    /**
     * Created on first access, which for the adapter test is tearDown.
     */
    private val graph by lazy { AppGraph() }

    @After
    fun tearDown() = graph.shutdown()

    @Test
    fun `one offer without validity hides the validity of every card, and a disabled offer's card is disabled`() {
        val offers = listOf(
            RechargeCarrierOfferBO(id = "10", amount = "15.00", validity = "30 dias", enable = true),
            RechargeCarrierOfferBO(id = "11", amount = "20.00", validity = null, enable = false)
        )
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val grid = RecyclerView(activity).apply {
            // Two columns, so both offers fit in the first row of the 1080 by 1920 layout.
            layoutManager = GridLayoutManager(activity, 2)
            adapter = RechargeCarrierOfferAdapter(offers, object : ItemListener { override fun <T> onItemClick(item: T) = Unit })
        }
        activity.setContentView(FrameLayout(activity).apply { addView(grid) })
        // Without an explicit measure and layout, the RecyclerView binds no holders,
        // findViewHolderForAdapterPosition returns null, and the !! below throws.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)

        val first = grid.findViewHolderForAdapterPosition(0)!!.itemView
        val second = grid.findViewHolderForAdapterPosition(1)!!.itemView
        // The first offer has "30 dias", yet its description is empty because the other offer's
        // validity is null.
        assertEquals("", first.findViewById<TextView>(R.id.tvDescription).text.toString())
        assertTrue(first.isEnabled)
        // The second offer has enable = false, so its whole card view is disabled.
        assertFalse(second.isEnabled)
    }

    @Test
    fun `a search that matches no contact shows the empty state`() {
        val controller = graph.onGraph(Robolectric.buildActivity(SearchContactActivity::class.java, Intent(graph.application, SearchContactActivity::class.java))).setup()
        val screen = controller.get()
        ShadowLooper.idleMainLooper()
        // The filter is typed, then the activity is paused and resumed before the looper is idled,
        // as in the matching screens test.
        screen.findViewById<EditText>(R.id.etFilter).setText("carla")
        controller.pause().resume()
        ShadowLooper.idleMainLooper()

        // "carla" matches nothing, so the empty state shows and the local results group is hidden.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.gEmptyState).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.gResultLocalContacts).visibility)
    }
}
