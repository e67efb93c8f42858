package com.daldadex.iti.features.openbankinguserconsent

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.common.navigate.consent.NavigateUserConsentOpenBank
import com.daldadex.iti.features.openbankinguserconsent.ui.OpenBankingUserConsentActivity
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.BaseReceiptDetailsFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.closeconsentdetails.CloseConsentDetailsFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.dialog.PostRevokeOperationFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.renew.RenewConsentRedirectFragment
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = ConsentTestApplication::class)
class ReceiptDetailsScreensTest {

    private val app get() = RuntimeEnvironment.getApplication() as ConsentTestApplication

    @After
    fun stopServer() = app.server.shutdown()

    private fun idle() = repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }

    /** The management graph started at [destination] for consent c-1, its details answered by [details]. */
    private fun openDetails(destination: Int, details: String, code: Int = 200): OpenBankingUserConsentActivity {
        app.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path == "/open-banking/consents/details") MockResponse().setResponseCode(code).setBody(details)
                else MockResponse().setResponseCode(500).setBody("{}")
        }
        app.server.start()
        val activity = Robolectric.buildActivity(OpenBankingUserConsentActivity::class.java,
            NavigateUserConsentOpenBank.createConsentIntent(app, "loan")).setup().get()
        val nav = activity.host().navController
        nav.setGraph(nav.navInflater.inflate(R.navigation.open_banking_management_nav_graph).apply { setStartDestination(destination) },
            BaseReceiptDetailsFragment.createArguments("c-1", "RECEIVED", "Banco Um", "b-1", null, activity))
        idle()
        return activity
    }

    private fun OpenBankingUserConsentActivity.host() =
        supportFragmentManager.findFragmentById(R.id.navHostOpenBankingUserConsent) as NavHostFragment

    private fun OpenBankingUserConsentActivity.screen(): Fragment? = host().childFragmentManager.primaryNavigationFragment

    private fun voucher(allowRenew: Boolean) = """{"brand": "Banco Um", "status": "ACTIVE", "allowRenew": $allowRenew,
        "voucher": [{"section": "Dados", "details": [{"title": "Nome", "value": "Ana"}]}]}"""

    @Test
    fun `an active consent's details show its voucher, and ending its sharing shows the revocation's outcome`() {
        val activity = openDetails(R.id.closeConsentDetailsFragment, voucher(allowRenew = false))
        val screen = activity.screen() as CloseConsentDetailsFragment
        val view = screen.requireView()

        assertEquals("ACTIVE", view.findViewById<TextView>(R.id.tvReceiptDetailsStatus).text.toString())
        assertEquals(1, view.findViewById<RecyclerView>(R.id.rvReceiptSections).adapter?.itemCount)
        assertEquals(View.GONE, view.findViewById<View>(R.id.btnRenewConsent).visibility)
        val body = List(app.server.requestCount) { app.server.takeRequest() }.single { it.path == "/open-banking/consents/details" }.body.readUtf8()
        assertTrue(body, body.contains("c-1") && body.contains("RECEIVED"))

        view.findViewById<View>(R.id.btnEndSharing).performClick()
        idle()
        screen.childFragmentManager.findFragmentByTag(CloseConsentDetailsFragment.TERMINATE_SHARING_TAG)!!
            .requireView().findViewById<View>(R.id.btWithLoading).performClick()
        idle()

        assertEquals(listOf("c-1", "logo b-1"), app.revoked)
        val after = (activity.screen() as PostRevokeOperationFragment).requireView()
        assertEquals(activity.getString(R.string.revoke_completed_success_subtitle, "Banco Um"),
            after.findViewById<TextView>(R.id.description).text.toString())
    }

    @Test
    fun `a renewable consent's details open its renewal, marked as one`() {
        val activity = openDetails(R.id.renewConsentDetailsFragment, voucher(allowRenew = true))
        val view = activity.screen()!!.requireView()
        assertEquals(View.GONE, view.findViewById<View>(R.id.btnEndSharing).visibility)

        view.findViewById<View>(R.id.btnRenewConsent).performClick()
        idle()

        assertTrue(activity.screen() is RenewConsentRedirectFragment)
        assertTrue(app.renew.isFromRenewConsent)
        assertEquals(listOf("c-1"), app.renewed)
    }

    @Test
    fun `when the details service fails the screen says so and the sharing cannot be ended`() {
        val activity = openDetails(R.id.closeConsentDetailsFragment, "{}", code = 500)
        val view = activity.screen()!!.requireView()

        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tvReceiptDetailsError).visibility)
        assertEquals(false, view.findViewById<View>(R.id.btnEndSharing).isEnabled)
    }
}
