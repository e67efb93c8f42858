/*
 * Checks the after-sales entry screens under Robolectric, with ReinsertionAfterSalesTestFeature
 * supplying the server, recorded pages and routes. The loading and follow-up screens are expected
 * to throw during setup; stopsAtHiddenAction checks the exception's type and stack frames. The
 * empty screen is built fully and its texts, tracked page and two buttons are checked. The error
 * contract is checked for the intent it builds and how it reads result codes.
 */
package br.com.daldadex.iti.reinsertionaftersales

import android.content.Intent
import android.view.View
import android.widget.TextView
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.AgreementsAndMessageResponse
import br.com.daldadex.iti.reinsertionaftersales.init.ReinsertionAfterSalesFeature
import br.com.daldadex.iti.reinsertionaftersales.routes.external.ReinsertionAfterSalesExternalRoutes
import br.com.daldadex.iti.reinsertionaftersales.ui.agreementsfollowup.AgreementsFollowUpActivity
import br.com.daldadex.iti.reinsertionaftersales.ui.base.loading.ErrorLoadingResultContract
import br.com.daldadex.iti.reinsertionaftersales.ui.emptyagreements.EmptyAgreementsActivity
import br.com.daldadex.iti.reinsertionaftersales.ui.getagreement.GetAgreementAfterSalesLoadingActivity
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The feature's entry screens. The loading and follow-up screens track their page with the analytics
 * Action, whose names are hidden strings: they run up to that call (pinned here); the empty screen runs
 * through.
 */
@RunWith(RobolectricTestRunner::class)
class ReinsertionAfterSalesEntryTest {

    /**
     * A new one per test, closed in tearDown; tests read its server and pages.
     */
    private val feature = ReinsertionAfterSalesTestFeature()

    @After
    fun tearDown() = feature.close()

    /**
     * True only when all three hold: it is an ArrayIndexOutOfBoundsException, some frame's class
     * ends with the Action companion's name, and some frame's class ends with tracker. A null
     * receiver fails the first check, so a screen that builds without throwing gives false.
     */
    private fun Throwable?.stopsAtHiddenAction(tracker: String): Boolean =
        this is ArrayIndexOutOfBoundsException &&
            stackTrace.any { it.className.endsWith("itau.Action\$Companion") } &&
            stackTrace.any { it.className.endsWith(tracker) }

    @Test
    fun `the feature's loading route opens the agreements loading, which stops at its hidden page tracking`() {
        // The route gives an explicit intent whose component is the loading activity.
        val intent = ReinsertionAfterSalesFeature.getRoutes().createLoadingIntent(RuntimeEnvironment.getApplication())
        assertEquals(GetAgreementAfterSalesLoadingActivity::class.java.name, intent.component?.className)

        // runCatching keeps the throw from failing the test; exceptionOrNull is null if setup
        // completes.
        val stop = runCatching {
            Robolectric.buildActivity(GetAgreementAfterSalesLoadingActivity::class.java, intent).setup()
        }.exceptionOrNull()
        assertTrue(stop.stopsAtHiddenAction("GetAgreementLoadingTrackerImpl"))
        // By the time setup threw, no request had reached the server.
        assertEquals(0, feature.server.requestCount)
    }

    @Test
    fun `the follow-up list, opened with the agreements answer, stops at its hidden page tracking`() {
        // Parses one sample agreement into the response model that the screen receives as an
        // extra.
        val response = Gson().fromJson(
            """{"agreements":[${ReinsertionAfterSalesTestFeature.agreement()}]}""",
            AgreementsAndMessageResponse::class.java
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), AgreementsFollowUpActivity::class.java)
            .putExtra("agreementsResponseExtra", response)
        val stop = runCatching {
            Robolectric.buildActivity(AgreementsFollowUpActivity::class.java, intent).setup()
        }.exceptionOrNull()
        assertTrue(stop.stopsAtHiddenAction("AgreementFollowUpTrackerImpl"))
    }

    @Test
    fun `the empty screen shows its texts, tracks the page and leaves through the app's back route`() {
        // setup carries the activity through create, start and resume before any check.
        val empty = Robolectric.buildActivity(EmptyAgreementsActivity::class.java).setup().get()
        assertEquals(
            empty.getString(R.string.activity_empty_agreements_screen_title),
            empty.findViewById<TextView>(R.id.text_view_empty_agreements_or_debts_title).text.toString()
        )
        // The page name reached the analytics provider while the screen was set up.
        assertTrue(feature.pages.contains("SemAcordos"))

        // The right icon starts the activity returned by the back route, whose action is BACK.
        // nextStartedActivity takes it off the queue.
        empty.findViewById<View>(R.id.right_iti_icon).performClick()
        assertEquals(ReinsertionAfterSalesTestFeature.BACK, shadowOf(empty).nextStartedActivity?.action)
        empty.findViewById<View>(R.id.left_iti_icon).performClick()
        assertTrue(empty.isFinishing)
    }

    @Test
    fun `the error contract opens the app's error screen and reads its try-again answer`() {
        // Taken from the feature's Koin container, so the contract uses the same routes instance
        // the screens get.
        val routes: ReinsertionAfterSalesExternalRoutes =
            br.com.daldadex.iti.reinsertionaftersales.di.ReinsertionAfterSalesKoinContext.koinApp.koin.get()
        val contract = ErrorLoadingResultContract(routes)
        // Gives the ERROR action with the enum name "NETWORK" under ERROR_TYPE.
        val intent = contract.createIntent(RuntimeEnvironment.getApplication(), ErrorLoadingResultContract.ErrorResultType.NETWORK)
        assertEquals(ReinsertionAfterSalesTestFeature.ERROR, intent.action)
        assertEquals("NETWORK", intent.getStringExtra(ReinsertionAfterSalesTestFeature.ERROR_TYPE))

        // The API and NETWORK result codes both parse to true and RESULT_CANCELED to false; the
        // result intent is null in each case.
        assertTrue(contract.parseResult(ErrorLoadingResultContract.ErrorResultType.API.resultCode, null))
        assertTrue(contract.parseResult(ErrorLoadingResultContract.ErrorResultType.NETWORK.resultCode, null))
        assertFalse(contract.parseResult(android.app.Activity.RESULT_CANCELED, null))
    }
}
