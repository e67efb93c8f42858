package br.com.daldadex.iti.mybusiness

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusiness.MyBusinessTestFeature.Companion.json
import br.com.daldadex.iti.mybusiness.MyBusinessTestFeature.Companion.waitUntil
import br.com.daldadex.iti.mybusiness.data.model.StatementTimelineItemVO
import br.com.daldadex.iti.mybusiness.domain.exceptions.StatementEmptyException
import br.com.daldadex.iti.mybusiness.navigation.NavigationActivity
import br.com.daldadex.iti.mybusiness.navigation.data.AccreditationOrdersNavParams
import br.com.daldadex.iti.mybusiness.navigation.data.AccreditationTrackingFlow
import br.com.daldadex.iti.mybusiness.navigation.hosts.ExternalNavigationHost
import br.com.daldadex.iti.mybusiness.presentation.customviews.lastsales.LastSalesView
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

    private fun activity(uri: String? = null): NavigationActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), NavigationActivity::class.java)
        uri?.let { intent.data = Uri.parse(it) }
        return Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()
    }

    @Test
    fun `the card machine entry asks where its workflow leads and opens that route`() {
        val activity = activity("iti://mybusiness/cardmachine?workflow=machine")
        activity.navHostFragment.navController.navigate(R.id.cardMachineFragment)

        waitUntil { feature.routes.isNotEmpty() }
        assertEquals(listOf("openAccreditationOrders:m1,false"), feature.routes)
    }

    @Test
    fun `the navigation handler hands typed params to the app's routes and defaults others`() {
        val handler = activity().getNavigationHandler()
        handler.navigate(
            ExternalNavigationHost.ACCREDITATION_ORDERS,
            AccreditationOrdersNavParams("m2", AccreditationTrackingFlow.ENABLED)
        )
        handler.navigate(ExternalNavigationHost.MY_BUSINESS_CHARGE_BACK_CANCELLATION, null)
        handler.navigate(ExternalNavigationHost.TAP_ON_PHONE_CAPTURE_VERSIONS, null)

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
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        assertEquals(1, list.adapter?.itemCount)

        view.showError(StatementEmptyException())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.view_empty).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.view_error).visibility)
    }
}
