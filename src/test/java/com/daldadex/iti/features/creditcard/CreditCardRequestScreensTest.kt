/*
 * Robolectric tests for the card request screens. Three screens are checked to stop while their
 * injection is built. The approved flow is then followed from the approved screen to the limit
 * information screen, whose enable button fails because the card feature was never initialized.
 * The same test then checks two things: the local repository already reports the card as set up,
 * and building InitCreditCardModule on a fresh app component throws a LinkageError.
 */
package com.daldadex.iti.features.creditcard

import android.widget.Button
import br.com.daldadex.it.AppGraph
import br.com.daldadex.it.di.DaggerAppComponent
import br.com.daldadex.it.sdkinitializer.features.InitCreditCardModule
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContractImpl
import br.com.daldadex.security.securestorage.SecureStorage
import com.daldadex.iti.features.creditcard.injection.CreditCardModule
import com.daldadex.iti.features.creditcard.ui.views.campaign.CreditCardCampaignActivity
import com.daldadex.iti.features.creditcard.ui.views.duedatesetup.CreditCardDueDateSetupActivity
import com.daldadex.iti.features.creditcard.ui.views.referral.CreditCardReferralCheckActivity
import com.daldadex.iti.features.creditcard.ui.views.request.approved.CreditCardApprovedLimitInformationActivity
import com.daldadex.iti.features.creditcard.ui.views.request.approved.CreditCardRequestApprovedActivity
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CreditCardRequestScreensTest {

    private val graph by lazy { AppGraph() }

    @After
    fun tearDown() = graph.shutdown()

    @Test
    fun `the referral check, campaign and due date setup stop in their injection at the card repository's TLS pin`() {
        graph.assertInjectionStopsAtTlsPin(
            CreditCardReferralCheckActivity::class.java,
            CreditCardCampaignActivity::class.java,
            CreditCardDueDateSetupActivity::class.java
        )
    }

    @Test
    fun `an approved request shows the limit, whose enable stops at the card's home route of the card feature never started`() {
        val approved = graph.onGraph(Robolectric.buildActivity(CreditCardRequestApprovedActivity::class.java)).setup().get()
        approved.findViewById<Button>(R.id.btnRequestApprovedContinue).performClick()
        // Robolectric only records a started intent, so the limit screen is built separately on
        // the next line rather than reached through this one.
        assertEquals(CreditCardApprovedLimitInformationActivity::class.java.name, shadowOf(approved).nextStartedActivity.component?.className)

        val limit = graph.onGraph(Robolectric.buildActivity(CreditCardApprovedLimitInformationActivity::class.java)).setup().get()
        // CreditCardFeature.init runs in InitCreditCardModule, which the app's start doesn't reach (initAppDynamics'
        // decoder) and whose own injection stops at the card repository's TLS pin.
        val stop = assertThrows(UninitializedPropertyAccessException::class.java) {
            // Kotlin throws UninitializedPropertyAccessException when a lateinit property is read
            // before it is assigned, so the click must reach such a read.
            limit.findViewById<Button>(R.id.btnApprovedLimitInformationEnable).performClick()
        }

        // A frame named intentHome places that read on the route to the card's home screen.
        assertTrue(stop.stackTrace.any { it.methodName == "intentHome" })
        val storage = SecureStorageContractImpl(SecureStorage(RuntimeEnvironment.getApplication()), Gson())
        // Built directly on a new secure storage, the local repository already answers true for
        // isSetupCreditCard in this test.
        assertTrue(CreditCardModule.ProvidingModule().provideCreditCardLocalRepository(storage).isSetupCreditCard().blockingGet())
        // Building the module that would start the feature throws a LinkageError, so the feature
        // cannot be started from the test either.
        assertThrows(LinkageError::class.java) { InitCreditCardModule(graph.application, DaggerAppComponent.factory().create(graph.application)) }
    }
}
