/*
 * Opens the agreement hub the way the app does. The details loading activity gets an agreement
 * extra, requests the details and starts NavigationHostActivity, and the test builds that activity
 * from the captured intent. It then checks the progress text, the hidden insight, the pay button
 * and that a pay click throws inside the hub tracker. A second test empties the first array in the
 * details and checks the footer button still shows.
 */
package br.com.daldadex.iti.reinsertionaftersales

import android.content.Intent
import android.view.View
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.AgreementResponse
import br.com.daldadex.iti.reinsertionaftersales.ui.agreementdetails.AgreementDetailsAfterSalesLoadingActivity
import br.com.daldadex.iti.reinsertionaftersales.ui.navigation.NavigationHostActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatValueToMonetary
import com.daldadex.ids.components.IdsHubProgress
import com.daldadex.ids.components.IdsMainButton
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import br.com.daldadex.sdk.android.core.SignedInSession

/**
 * The agreement hub, opened as the program opens it: the details loading fetches the agreement's
 * details and hands them to the navigation host, whose graph starts at the hub. Its pay button tracks
 * with the analytics Action, whose name is a hidden string: the click stops there (pinned).
 */
@RunWith(RobolectricTestRunner::class)
class ReinsertionAfterSalesHubTest {

    @get:Rule
    val signedIn = SignedInSession()

    private val feature = ReinsertionAfterSalesTestFeature()

    @After
    fun tearDown() = feature.close()

    @Test
    fun `the details loading opens the hub with the agreement's progress and pay action, whose tracking stops at a hidden string`() {
        // Queued before the loading screen exists, so its first request finds this answer.
        feature.answer(ReinsertionAfterSalesTestFeature.DETAILS)
        val agreement = Gson().fromJson(ReinsertionAfterSalesTestFeature.agreement(), AgreementResponse::class.java)
        val intent = Intent(RuntimeEnvironment.getApplication(), AgreementDetailsAfterSalesLoadingActivity::class.java)
            .putExtra("agreementExtra", agreement)
        val loading = Robolectric.buildActivity(AgreementDetailsAfterSalesLoadingActivity::class.java, intent).setup().get()
        // The request runs off the main thread, so this polls until the loading screen has started
        // something. peek leaves the intent queued for nextStartedActivity below.
        ReinsertionAfterSalesTestFeature.idle { shadowOf(loading).peekNextStartedActivity() != null }
        // The sample agreement's id and owner go as query parameters of the details request.
        assertEquals("/reinsbff?agreementId=42&debtOwner=iti", feature.server.takeRequest().path)
        val next = shadowOf(loading).nextStartedActivity
        assertEquals(NavigationHostActivity::class.java.name, next.component?.className)

        // Built from the intent the loading screen started, so the host gets the fetched details
        // the way the app would pass them.
        val hub = Robolectric.buildActivity(NavigationHostActivity::class.java, next).setup().get()
        val progress = hub.findViewById<IdsHubProgress>(R.id.ids_hub_progress_agreement_hub)
        assertEquals(View.VISIBLE, progress.visibility)
        // The label takes the two amounts formatted by formatValueToMonetary, 90.0 then 100.0, in
        // that order.
        assertEquals(
            hub.getString(R.string.activity_agreement_hub_progress_content_label, 90.0.formatValueToMonetary(), 100.0.formatValueToMonetary()),
            progress.description
        )
        // The insight view is hidden.
        assertEquals(View.GONE, hub.findViewById<View>(R.id.ids_hub_insight_agreement_hub).visibility)
        val pay = hub.findViewById<IdsMainButton>(R.id.footerPrimaryButton)
        assertEquals(hub.getString(R.string.activity_agreement_hub_info_button_title_pay), pay.text.toString())

        // runCatching keeps the click's throw from ending the test.
        val stop = runCatching { pay.performClick() }.exceptionOrNull()
        assertTrue(stop is ArrayIndexOutOfBoundsException)
        assertTrue(stop!!.stackTrace.any { it.className.endsWith("itau.Action\$Companion") })
        // The throw comes from trackGenerateSlip in the hub tracker.
        assertTrue(stop.stackTrace.any { it.className.endsWith("AgreementHubTrackerImpl") && it.methodName == "trackGenerateSlip" })
        // After the throw no current installment has been stored in the provider.
        assertNull(feature.provider.currentInstallment)
    }

    @Test
    fun `an agreement whose installment list is empty still opens the hub`() {
        // The lazy pattern with DOT_MATCHES_ALL replaces only the first span from "[" to the next
        // "]", even across lines, with "[]"; the test name takes that to be the installment list.
        feature.answer(ReinsertionAfterSalesTestFeature.DETAILS.replaceFirst(Regex("\\[.*?]", RegexOption.DOT_MATCHES_ALL), "[]"))
        val agreement = Gson().fromJson(ReinsertionAfterSalesTestFeature.agreement(), AgreementResponse::class.java)
        val intent = Intent(RuntimeEnvironment.getApplication(), AgreementDetailsAfterSalesLoadingActivity::class.java)
            .putExtra("agreementExtra", agreement)
        val loading = Robolectric.buildActivity(AgreementDetailsAfterSalesLoadingActivity::class.java, intent).setup().get()
        ReinsertionAfterSalesTestFeature.idle { shadowOf(loading).peekNextStartedActivity() != null }

        val hub = Robolectric.buildActivity(NavigationHostActivity::class.java, shadowOf(loading).nextStartedActivity).setup().get()
        // The footer button stays visible even with no installments.
        assertEquals(View.VISIBLE, hub.findViewById<View>(R.id.footerPrimaryButton).visibility)
    }
}
