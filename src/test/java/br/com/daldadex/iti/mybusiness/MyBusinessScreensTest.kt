/*
 * Checks single screens, views and adapters of the feature in Robolectric, each on a
 * NavigationActivity built directly from an intent rather than through the flow. The shared
 * MyBusinessTestFeature answers a workflow=machine query with a call to action that leads to
 * accreditation orders with a merchantId, and answers every other request with an empty JSON
 * object. External routes are recorded as text in feature.routes. Adapter checks either lay a
 * RecyclerView out in a fixed box and count the child views it created, or count rows from the
 * adapter's observer notifications.
 */
package br.com.daldadex.iti.mybusiness

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusiness.MyBusinessTestFeature.Companion.json
import br.com.daldadex.iti.mybusiness.MyBusinessTestFeature.Companion.waitUntil
import br.com.daldadex.iti.mybusiness.data.model.BenefitsItemVO
import br.com.daldadex.iti.mybusiness.data.model.CardStatusListDetailVO
import br.com.daldadex.iti.mybusiness.data.model.InsightItem
import br.com.daldadex.iti.mybusiness.data.model.ReceivementInformationVO
import br.com.daldadex.iti.mybusiness.data.model.ReceivementItemVO
import br.com.daldadex.iti.mybusiness.data.model.StatementTimelineItemVO
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response.InformationType
import br.com.daldadex.iti.mybusiness.domain.exceptions.StatementEmptyException
import br.com.daldadex.iti.mybusiness.navigation.NavigationActivity
import br.com.daldadex.iti.mybusiness.navigation.data.AccreditationOrdersNavParams
import br.com.daldadex.iti.mybusiness.navigation.data.AccreditationTrackingFlow
import br.com.daldadex.iti.mybusiness.navigation.hosts.ExternalNavigationHost
import br.com.daldadex.iti.mybusiness.presentation.customviews.cards.receipts.CardReceivementAdapter
import br.com.daldadex.iti.mybusiness.presentation.customviews.cards.statuslist.CardStatusListItemAdapter
import br.com.daldadex.iti.mybusiness.presentation.customviews.insights.InsightsItemAdapter
import br.com.daldadex.iti.mybusiness.presentation.customviews.lastsales.LastSalesView
import br.com.daldadex.iti.mybusiness.presentation.walkthrough.pixtraceability.WalkThroughItemAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MyBusinessScreensTest {

    private val feature = MyBusinessTestFeature { request ->
        if (request.path.orEmpty().contains("workflow=machine")) {
            json("""{"name":"Pedir","segue":"accreditation/orders","data":[{"name":"merchantId","value":"m1"}]}""")
        } else {
            json("{}")
        }
    }

    @After
    fun tearDown() = feature.close()

    /**
     * Builds the activity from an explicit intent. When a uri is given, it becomes the intent's
     * data, which is how the card machine check passes its workflow query.
     */
    private fun activity(uri: String? = null): NavigationActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), NavigationActivity::class.java)
        uri?.let { intent.data = Uri.parse(it) }
        return Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()
    }

    @Test
    fun `the card machine entry asks where its workflow leads and opens that route`() {
        val activity = activity("iti://mybusiness/cardmachine?workflow=machine")
        // Navigates straight to the card machine destination. The screen then makes its workflow
        // call, and the answer leads to a recorded route, so the test waits for the first route to
        // appear.
        activity.navHostFragment.navController.navigate(R.id.cardMachineFragment)

        waitUntil { feature.routes.isNotEmpty() }
        // The recorded arguments are the merchantId from the answer's data, followed by a second
        // argument that renders as false.
        assertEquals(listOf("openAccreditationOrders:m1,false"), feature.routes)
    }

    @Test
    fun `the navigation handler hands typed params to the app's routes and defaults others`() {
        // The handler comes from a bare activity with no flow running, so each navigate call goes
        // straight to the recorded external routes.
        val handler = activity().getNavigationHandler()
        handler.navigate(
            ExternalNavigationHost.ACCREDITATION_ORDERS,
            AccreditationOrdersNavParams("m2", AccreditationTrackingFlow.ENABLED)
        )
        // Hosts navigated with null params still reach their routes. Since the recorder drops the
        // Context, their entries end right after the colon.
        handler.navigate(ExternalNavigationHost.MY_BUSINESS_CHARGE_BACK_CANCELLATION, null)
        handler.navigate(ExternalNavigationHost.TAP_ON_PHONE_CAPTURE_VERSIONS, null)

        // Entries follow call order because the recorder appends.
        // AccreditationTrackingFlow.ENABLED is passed on as true.
        assertEquals(
            listOf("openAccreditationOrders:m2,true", "openChargeBackCancellation:", "openTapOnPhoneCaptureVersions:"),
            feature.routes
        )
    }

    @Test
    fun `the last sales view lists the sales, and an empty statement shows its empty message`() {
        val view = LastSalesView(activity())
        view.setData(listOf(StatementTimelineItemVO(id = "1", title = "Venda 1", value = "R$ 1")))
        val list = view.findViewById<RecyclerView>(R.id.rv_list_last_sales)
        // A layout pass in a fixed 1000 by 1000 box lets the list attach its adapter. One sale in
        // means an item count of one.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        assertEquals(1, list.adapter?.itemCount)

        // StatementEmptyException must show the empty view while the error view stays gone.
        view.showError(StatementEmptyException())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.view_empty).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.view_error).visibility)
    }

    @Test
    fun `a receipt row rebound to a receipt without information or date hides the previous receipt's`() {
        val adapter = CardReceivementAdapter().apply {
            submitList(
                listOf(
                    ReceivementItemVO(date = "01/02", value = "R$ 1", information = ReceivementInformationVO(InformationType.BOTTOM_SHEET, title = "Saiba")),
                    ReceivementItemVO(value = "R$ 2")
                )
            )
        }
        // One holder of view type 0 is created against a laid-out parent, then bound at both
        // positions, the same way a recycled row is rebound.
        val holder = adapter.onCreateViewHolder(RecyclerView(activity()).apply { layoutManager = LinearLayoutManager(context) }, 0)
        adapter.onBindViewHolder(holder, 0)
        // The second receipt has no date and no information. Binding it over the same holder must
        // hide the icon and date views that the first bind made visible.
        adapter.onBindViewHolder(holder, 1)

        assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.iti_item_icon_information).visibility)
        assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.tv_item_date_receivement).visibility)
        assertEquals("R$ 2", holder.itemView.findViewById<TextView>(R.id.tv_item_value_receivement).text.toString())
    }

    @Test
    fun `the card status list shows a row per detail`() {
        // Two default details must lay out as two child views.
        assertEquals(2, rows(CardStatusListItemAdapter(listOf(CardStatusListDetailVO(), CardStatusListDetailVO()))))
    }

    @Test
    fun `the walk-through benefits show a row per benefit`() {
        // The benefit takes two string resources. Only the row count is checked, not what they
        // show.
        val benefit = BenefitsItemVO(R.string.itimalia_icon_arrow_up_fill, R.string.itimalia_icon_arrow_down_fill)
        assertEquals(1, rows(WalkThroughItemAdapter(listOf(benefit))))
    }

    @Test
    fun `a list told of the insights set on the shown, empty adapter counts a row for each`() {
        val insights = InsightsItemAdapter()
        var rows = 0
        // Counts the rows as RecyclerView does, from what the adapter tells its observers.
        insights.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { rows = insights.itemCount }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { rows += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { rows -= itemCount }
        })
        // From an empty adapter, either an onChanged (which reads itemCount) or an insertion of
        // two brings the counter to 2. If no notification is sent, the counter stays at 0.
        insights.setItems(listOf(InsightItem("Vendas"), InsightItem("Pix")))
        assertEquals(2, rows)
    }

    /** The rows [adapter] lays out in a list. */
    private fun rows(adapter: RecyclerView.Adapter<*>): Int {
        val list = RecyclerView(activity()).apply { layoutManager = LinearLayoutManager(context) }
        list.adapter = adapter
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        return list.childCount
    }
}
