/*
 * Drives the injected ConsentLocation and ConsentPositiveRegistry directly. The activities are
 * taken from AppGraph and filled in with the application's Android injector. Feature toggles and
 * the session user live in SessionUtil's shared state, which setUp and tearDown reset around every
 * test. Asynchronous results are awaited by polling while idling the main looper. The request
 * count of the graph's server shows whether any call left the resolver.
 */
package com.daldadex.iti.features.consent

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.consent.support.result.ConsentFailure
import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess
import com.daldadex.iti.core.extensions.sharedPreferences
import com.daldadex.iti.data.session.SessionUser
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.consent.resolver.ConsentLocationImpl
import com.daldadex.iti.features.consent.ui.geolocation.geolocationaware.GeolocationAwareActivity
import br.com.daldadex.it.AppGraph
import com.daldadex.iti.features.creditcard.ui.views.request.denied.CreditCardRequestDeniedTipsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The consent feature as other features call it: the ConsentLocation and ConsentPositiveRegistry that the
 * app's component injects into its screens (the geolocation awareness and the card's denied tips).
 */
@RunWith(RobolectricTestRunner::class)
class ConsentResolversTest {

    private val graph = AppGraph()

    /**
     * Takes the activity from the controller that the graph returns, injects its fields and
     * returns it, so the tests can read the injected members.
     */
    private inline fun <reified T : android.app.Activity> injected(): T =
        graph.onGraph(Robolectric.buildActivity(T::class.java)).get().also { graph.application.androidInjector().inject(it) }

    /**
     * Lazy, so each test injects only the activity it uses, and only after setUp has reset the
     * session.
     */
    private val consentLocation by lazy { injected<GeolocationAwareActivity>().consent }
    private val positiveRegistry by lazy { injected<CreditCardRequestDeniedTipsActivity>().positiveRegistry }

    @Before
    fun setUp() {
        SessionUtil.features.clear()
        // Gives the resolvers a user with a document; tearDown restores an empty SessionUser.
        SessionUtil.user = SessionUser(document = "client-1")
    }

    @After
    fun tearDown() {
        SessionUtil.features.clear()
        SessionUtil.user = SessionUser()
        graph.shutdown()
    }

    /**
     * Up to 200 rounds of idling plus a 20 ms sleep, about four seconds in all. It returns without
     * failing, so the assertion that follows catches a result that never came.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun `the awareness screen opens while the permission is missing, until it has been seen`() {
        SessionUtil.features["feat_geo_permission_home"] = true
        val home = activity()

        consentLocation.initialize(home)
        // nextStartedActivity removes the intent it returns, so the later check sees only
        // activities started after this one.
        assertEquals(GeolocationAwareActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)

        // A stored view timestamp marks the awareness screen as seen, so the second initialize
        // starts nothing.
        home.sharedPreferences().edit().putLong("consent_view_geolocation_aware_timestamp", 1L).apply()
        consentLocation.initialize(home)
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun `the location for fraud without a permission has no coordinates, its report to the data lake stops at Charon's hidden path`() {
        SessionUtil.features["feat_consent_location_lake"] = true
        var location: ConsentSuccess.LocationForFraud? = null

        consentLocation.getLocationForFraud("fraud_check") { location = it }
        waitFor { location != null }

        // The test grants no location permission, so both coordinates are null, and no request
        // reaches the graph's server.
        assertEquals(ConsentSuccess.LocationForFraud(null, null), location)
        assertEquals(0, graph.server.requestCount)
    }

    @Test
    fun `the consented location is refused while the consent toggle is off`() {
        val consentLocation = consentLocation as ConsentLocationImpl
        // An activity, created but not started, is attached before the location is asked for.
        consentLocation.attachActivity(Robolectric.buildActivity(AppCompatActivity::class.java).create().get())
        var result: ConsentResult<ConsentSuccess.LocationSuccess>? = null

        consentLocation.getMyConsentedLocation(true, "pix") { result = it }
        waitFor { result != null }

        // setUp cleared every toggle, so the consent is reported as turned off.
        assertEquals(ConsentResult.Error(ConsentFailure.ConsentTurnedOff), result)
    }

    @Test
    fun `the positive registry's status call stops at Charon's hidden path and answers an error`() {
        // With this toggle on, the result is ConsentError, and the graph's server still receives
        // no request.
        SessionUtil.features["feat_consent_cadastro_positivo"] = true
        val registry = positiveRegistry
        registry.bind(activity())
        var result: ConsentResult<ConsentSuccess>? = null

        registry.observeResult { result = it }
        waitFor { result != null }

        assertEquals(ConsentResult.Error(ConsentFailure.ConsentError), result)
        assertEquals(0, graph.server.requestCount)
    }

    @Test
    fun `the positive registry is turned off without its toggle`() {
        val registry = positiveRegistry
        registry.bind(activity())
        var result: ConsentResult<ConsentSuccess>? = null

        registry.observeResult { result = it }
        waitFor { result != null }

        // Without the toggle the result is ConsentTurnedOff, and nothing is sent.
        assertEquals(ConsentResult.Error(ConsentFailure.ConsentTurnedOff), result)
        assertEquals(0, graph.server.requestCount)
    }

    @Test
    fun `the positive registry's result listener hears it is turned off without its toggle`() {
        val registry = positiveRegistry
        registry.bind(activity())
        var result: ConsentResult<ConsentSuccess>? = null

        // The same case as the test above, heard through setResultListener instead of
        // observeResult.
        registry.setResultListener { result = it }
        waitFor { result != null }

        assertEquals(ConsentResult.Error(ConsentFailure.ConsentTurnedOff), result)
    }
}
