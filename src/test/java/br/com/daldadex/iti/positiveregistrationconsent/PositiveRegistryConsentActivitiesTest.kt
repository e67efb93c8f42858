/*
 * Runs the three consent screens under Robolectric against the harness's mock server. Each test
 * builds the screen's intent with a callback that appends to results, clicks a button, and waits
 * until the receipt view shows the name from the answer body. The result list is checked before
 * and after the controller destroys the activity, which shows when the screen reports its outcome.
 * The receipt screen test passes its receipt object in directly, so no request is made.
 */
package br.com.daldadex.iti.positiveregistrationconsent

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import br.com.daldadex.iti.consent.support.result.ConsentFailure
import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess
import br.com.daldadex.iti.positiveregistrationconsent.PositiveRegistrationConsentTestFeature.Companion.waitUntil
import br.com.daldadex.iti.positiveregistrationconsent.data.PositiveRegistryReceiptVO
import br.com.daldadex.iti.positiveregistrationconsent.init.PositiveRegistrationConsent
import br.com.daldadex.iti.positiveregistrationconsent.ui.positiveCreditRegistry.PositiveCreditRegistryActivity
import br.com.daldadex.iti.positiveregistrationconsent.ui.positiveRegistryOptout.PositiveRegistryOptoutActivity
import br.com.daldadex.iti.positiveregistrationconsent.ui.positiveRegistryReceipt.PositiveRegistryReceiptActivity
import br.com.daldadex.iti.sdk.customviews.receipt.ui.ReceiptView
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PositiveRegistryConsentActivitiesTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh server and empty
     * answers, requests and routeCalls.
     */
    private val feature = PositiveRegistrationConsentTestFeature()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Written only by the callbacks passed to the intent builders; one entry per reported outcome.
     */
    private val results = mutableListOf<ConsentResult<ConsentSuccess>>()

    @After
    fun tearDown() = feature.close()

    /**
     * Walks the tree depth first, so texts come back in layout order; buttons count because Button
     * extends TextView.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Gives an empty list while the receipt view isn't in the layout yet, so waitUntil conditions
     * stay false instead of throwing.
     */
    private fun receiptTexts(activity: android.app.Activity) =
        activity.findViewById<ReceiptView>(R.id.receiptView)?.let(::texts).orEmpty()

    @Test
    fun `authorizing posts the consent, shows its receipt and reports it consented`() {
        feature.answer(isAuthorized = true, method = "POST")
        // The callback is the only way the screen's outcome reaches the test.
        val intent = PositiveRegistrationConsent.getRoutes().createCreditRegistryIntent(app, "CPF") { results += it }
        val controller = Robolectric.buildActivity(PositiveCreditRegistryActivity::class.java, intent).setup()
        val activity = controller.get()

        activity.findViewById<View>(R.id.authorizeButton).performClick()
        // The name appears only after the POST answer has been parsed and the receipt bound, so
        // this wait covers the whole round trip.
        waitUntil { "Maria Silva" in receiptTexts(activity) }

        // single() also fails if the click sent more than one request.
        assertEquals("POST", feature.requests.single().method)
        // The raw eleven digits "12345678909" from the answer must appear grouped as
        // 123.456.789-09.
        assertTrue(receiptTexts(activity).containsAll(listOf("Autorização do cadastro positivo", "123.456.789-09", "PRT-1")))
        // Nothing is reported before this point; the Complete(Consented) result only reaches
        // results once the activity is torn down.
        controller.pause().stop().destroy()
        assertEquals(listOf(ConsentResult.Complete(ConsentSuccess.Consented)), results)
    }

    @Test
    fun `a rotation on the receipt reports nothing yet and keeps one receipt`() {
        feature.answer(isAuthorized = true, method = "POST")
        val intent = PositiveRegistrationConsent.getRoutes().createCreditRegistryIntent(app, "CPF") { results += it }
        val controller = Robolectric.buildActivity(PositiveCreditRegistryActivity::class.java, intent).setup()
        controller.get().findViewById<View>(R.id.authorizeButton).performClick()
        waitUntil { "Maria Silva" in receiptTexts(controller.get()) }

        // Recreating replaces the activity instance, so each later check calls controller.get()
        // again instead of holding the old activity.
        controller.recreate()
        waitUntil { "Maria Silva" in receiptTexts(controller.get()) }

        // The recreation alone must not report an outcome.
        assertTrue(results.isEmpty())
        // One back-stack entry means the receipt was restored once, not added a second time on
        // recreation.
        assertEquals(1, controller.get().supportFragmentManager.backStackEntryCount)
        // Finishing before destroy is what makes this destroy a real exit rather than a
        // configuration change, so the result is reported now.
        controller.get().finish()
        controller.pause().stop().destroy()
        assertEquals(listOf(ConsentResult.Complete(ConsentSuccess.Consented)), results)
    }

    @Test
    fun `the terms open from the authorization screen`() {
        // A null callback is accepted; this test only looks at the screen.
        val intent = PositiveRegistrationConsent.getRoutes().createCreditRegistryIntent(app, "CPF", null)
        val activity = Robolectric.buildActivity(PositiveCreditRegistryActivity::class.java, intent).setup().get()

        activity.findViewById<View>(R.id.termsLink).performClick()
        // Commits the terms fragment right away instead of waiting for the looper.
        activity.supportFragmentManager.executePendingTransactions()

        assertEquals("Termos de autorização do cadastro positivo", activity.findViewById<TextView>(R.id.tvTermsHeading).text.toString())
        // drop(1) skips the first text in the container, so the title must also appear again among
        // the texts after it.
        assertTrue("Termos de autorização do cadastro positivo" in texts(activity.findViewById(R.id.termsContainer)).drop(1))
    }

    @Test
    fun `a refused authorization opens the generic error route and reports a consent error`() {
        // The POST gets a 500 with no body, and the test expects the screen to go to the generic
        // error route.
        feature.answers["POST /charon/consposi"] = MockResponse().setResponseCode(500)
        val intent = PositiveRegistrationConsent.getRoutes().createCreditRegistryIntent(app, "CPF") { results += it }
        val controller = Robolectric.buildActivity(PositiveCreditRegistryActivity::class.java, intent).setup()

        controller.get().findViewById<View>(R.id.authorizeButton).performClick()
        // The route call is the first visible sign that the failed response was handled.
        waitUntil { feature.routeCalls.isNotEmpty() }

        assertEquals(listOf("genericError"), feature.routeCalls)
        controller.pause().stop().destroy()
        // A failed write is reported as ConsentError, again only after destroy.
        assertEquals(listOf(ConsentResult.Error(ConsentFailure.ConsentError)), results)
    }

    @Test
    fun `cancelling patches the consent and shows the cancellation receipt`() {
        // The PATCH answer carries isAuthorized false, the state after the opt-out.
        feature.answer(isAuthorized = false, method = "PATCH")
        // The opt-out screen builds its own intent rather than going through getRoutes.
        val intent = PositiveRegistryOptoutActivity.newIntent(app, "CPF") { results += it }
        val controller = Robolectric.buildActivity(PositiveRegistryOptoutActivity::class.java, intent).setup()
        val activity = controller.get()

        activity.findViewById<View>(R.id.cancelButton).performClick()
        waitUntil { "Maria Silva" in receiptTexts(activity) }

        assertEquals("PATCH", feature.requests.single().method)
        // The receipt title changes with the action, so this tells the cancellation receipt apart
        // from the authorization one.
        assertTrue("Cancelamento do cadastro positivo" in receiptTexts(activity))
        controller.pause().stop().destroy()
        // A successful cancellation is reported as Error(NotConsented), not as a Complete.
        assertEquals(listOf(ConsentResult.Error(ConsentFailure.NotConsented)), results)
    }

    @Test
    fun `the receipt screen shows the receipt it is given`() {
        // The arguments are in the same order as the JSON fields in the harness answer, so this
        // screen shows the same values a fetched receipt would.
        val receipt = PositiveRegistryReceiptVO(true, "2024-03-05T14:30:00", "Maria Silva", "12345678909", "PRT-1")
        val intent = PositiveRegistryReceiptActivity.createIntent(app, receipt)
        val activity = Robolectric.buildActivity(PositiveRegistryReceiptActivity::class.java, intent).setup().get()

        assertTrue(receiptTexts(activity).containsAll(listOf("Maria Silva", "123.456.789-09", "PRT-1")))
        assertTrue("Comprovante de autorização" in texts(activity.findViewById(R.id.headerReceipt)))
    }
}
