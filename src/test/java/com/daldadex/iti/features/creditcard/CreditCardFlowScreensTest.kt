/*
 * Robolectric tests over the credit card flow screens, each run against a fresh AppGraph. Some
 * screens are expected to fail while their injection is built. The physical benefits screen is
 * launched and clicked, a Charon API call is made directly, and the way-out spec's resource ids
 * are checked. The helper at the bottom, assertInjectionStopsAtTlsPin, is shared with the other
 * screen tests in this package. It creates each listed activity on the graph and checks that the
 * thrown LinkageError passes through that screen's Dagger subcomponent and a TLS configurer class.
 */
package com.daldadex.iti.features.creditcard

import android.app.Activity
import android.widget.Button
import br.com.daldadex.it.AppGraph
import br.com.daldadex.iti.sdk.tetris2.Tetris
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.data.repository.CreditCardCharonApi
import com.daldadex.iti.features.creditcard.ui.views.home.CreditCardHomeActivity
import com.daldadex.iti.features.creditcard.ui.views.loading.CreditCardLoadingActivity
import com.daldadex.iti.features.creditcard.ui.views.physical.benefits.CreditCardPhysicalBenefitsActivity
import com.daldadex.iti.features.creditcard.ui.views.physical.setup.address.CreditCardPhysicalAddressConfirmationActivity
import com.daldadex.iti.features.creditcard.ui.views.settings.CreditCardSettingsActivity
import com.daldadex.iti.features.creditcard.ui.views.wayout.creditCardWayout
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
class CreditCardFlowScreensTest {

    /**
     * Lazy, but tearDown always reads it, so every test builds one graph and shuts it down, even a
     * test that never uses it.
     */
    private val graph by lazy { AppGraph() }

    @After
    fun tearDown() = graph.shutdown()

    @Test
    fun `the loading, home, address confirmation and settings stop in their injection at the card repository's TLS pin`() {
        graph.assertInjectionStopsAtTlsPin(
            CreditCardLoadingActivity::class.java,
            CreditCardHomeActivity::class.java,
            CreditCardPhysicalAddressConfirmationActivity::class.java,
            CreditCardSettingsActivity::class.java
        )
    }

    @Test
    fun `the physical card benefits go on to the address confirmation`() {
        // setup() runs create, start and resume, so the layout and its click listeners exist
        // before the button is clicked.
        val benefits = graph.onGraph(Robolectric.buildActivity(CreditCardPhysicalBenefitsActivity::class.java)).setup().get()
        benefits.findViewById<Button>(R.id.btnRequestPhysical).performClick()

        // nextStartedActivity is the intent the click asked to start; only the target class name
        // is compared, not its extras.
        assertEquals(CreditCardPhysicalAddressConfirmationActivity::class.java.name, shadowOf(benefits).nextStartedActivity.component?.className)
    }

    @Test
    fun `the proposal status request that the loading screen makes through Charon stops at its interceptor's hidden path segment`() {
        // The API comes straight from the Tetris Charon client, with no screen or injection in
        // between.
        val call = Tetris.charon.createApi(CreditCardCharonApi::class.java).getProposalStatus()

        // blockingGet rethrows on this thread whatever the request chain threw, so the
        // interceptor's exception reaches assertThrows unchanged.
        val stop = assertThrows(ArrayIndexOutOfBoundsException::class.java) { call.blockingGet() }

        assertTrue(stop.stackTrace.any { it.className.endsWith("CharonRequestInterceptor") })
        // A request count of zero on the graph's server shows the call stopped before anything was
        // sent.
        assertEquals(0, graph.server.requestCount)
    }

    @Test
    fun `the way-out spec carries the credit card's four screens`() {
        val context = RuntimeEnvironment.getApplication()
        val spec = context.creditCardWayout(CreditCardAdobeTracker())

        val config = spec.config
        // These checks compare resource ids, not resolved text, so editing a string's wording
        // keeps the test passing while swapping the resource does not.
        assertEquals(R.string.credit_card_wayout_success_screen_title, config.successConfig?.config?.title)
        assertEquals(R.string.credit_card_wayout_success_description, config.successConfig?.config?.description)
        assertEquals(R.string.credit_card_wayout_success_sub_description, config.successConfig?.config?.subDescription)
        assertEquals(R.string.module_wayout_receive_document_description, config.hasDocumentToAnalyzeConfig?.config?.description)
        assertEquals(R.drawable.wayout_document_erro, config.documentAnalysisExpiredConfig?.config?.imageView)
        assertEquals(R.color.white_FFFFFF, config.documentAnalysisExpiredConfig?.config?.buttonTextColor)
        assertEquals(R.drawable.credit_card_wayout_selfie, config.moreInformationConfig?.config?.imageView)
        // Only the presence of a success tracker is checked, not what it sends.
        assertTrue(spec.trackerConfig.successTracker != null)
    }
}

/**
 * Screens whose injection builds the card's repository stop there: its CreditCardApi is an Itau SDK service
 * (no CloudApi type), made by ItauSdkProvider through BackendClient, whose TLS pin table fails its class init.
 */
internal fun AppGraph.assertInjectionStopsAtTlsPin(vararg screens: Class<out Activity>) = screens.forEach { screen ->
    val stop = assertThrows(LinkageError::class.java) { onGraph(Robolectric.buildActivity(screen)).create() }
    // The first failing static init throws ExceptionInInitializerError, and a later touch of the
    // same class in this JVM throws NoClassDefFoundError. Both are LinkageErrors, so either screen
    // order passes.
    assertTrue(stop.toString(), stop is ExceptionInInitializerError || stop is NoClassDefFoundError)
    // Walks the whole cause chain and flattens every frame's class name, so a frame found only in
    // a wrapped cause still counts.
    val trace = generateSequence<Throwable>(stop) { it.cause }.flatMap { it.stackTrace.asSequence() }.map { it.className }.toList()
    // The expected Dagger class name is built from the screen's simple name. For example,
    // CreditCardHomeActivity gives DaggerAppComponent$CreditCardHomeActivitySubcomponentImpl. The
    // screen's simple name is the assertion message, so a failure names the screen.
    assertTrue(screen.simpleName, trace.contains("br.com.daldadex.it.di.DaggerAppComponent\$${screen.simpleName}SubcomponentImpl"))
    // Either pattern counts: a class starting with pelnevio.TlsConfigurer or one ending in
    // ClientConfigurator.
    assertTrue(trace.any { it.startsWith("pelnevio.TlsConfigurer") || it.endsWith("ClientConfigurator") })
}
