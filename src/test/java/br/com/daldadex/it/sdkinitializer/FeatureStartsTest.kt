/*
 * Starts the hub account, household and benefits store features with the app's implementations,
 * then checks the routes and the toggle each feature exposes. apiBuilder builds a Retrofit service
 * for any interface against a local MockWebServer, so feature start-up has a real base URL. No
 * test queues a response. tearDown clears the session's feature map, which the benefits store test
 * writes to, and shuts the server down.
 */
package br.com.daldadex.it.sdkinitializer

import android.app.Activity
import br.com.daldadex.it.router.HouseHoldRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.benefitsstore.BenefitsStoreAnalyticsImpl
import br.com.daldadex.it.sdkinitializer.features.benefitsstore.BenefitsStoreVerifyToggleImpl
import br.com.daldadex.it.sdkinitializer.features.hubaccount.HubAccountExternalRoutesImpl
import br.com.daldadex.iti.benefitsstore.injection.init.BenefitsStoreFeature
import br.com.daldadex.iti.benefitsstore.injection.init.BenefitsStoreFeatureParams
import br.com.daldadex.iti.benefitsstore.injection.init.BenefitsStoreUserAuthentication
import br.com.daldadex.iti.benefitsstore.injection.BenefitsStoreKoinContext
import br.com.daldadex.iti.benefitsstore.presentation.BenefitsStoreActivity
import br.com.daldadex.iti.benefitsstore.toggles.BenefitsStoreVerifyToggle
import br.com.daldadex.iti.household.injection.init.HouseHoldFeature
import br.com.daldadex.iti.household.injection.init.HouseHoldFeatureParams
import br.com.daldadex.iti.household.presentation.informfamilymembers.InformFamilyMembersActivity
import br.com.daldadex.iti.household.tracker.HouseHoldAnalytics
import br.com.daldadex.iti.hubaccount.di.HubAccountKoinContext
import br.com.daldadex.iti.hubaccount.init.HubAccountFeature
import br.com.daldadex.iti.hubaccount.init.HubAccountFeatureParams
import br.com.daldadex.iti.hubaccount.routes.HubAccountExternalRoutes
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import com.daldadex.iti.data.analytics.adobe.AdobeTracker
import com.daldadex.iti.data.session.SessionUtil
import kotlin.reflect.KClass
import okhttp3.mockwebserver.MockWebServer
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
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Features started with the app's sdkinitializer implementations; each route or call reaches them. */
@RunWith(RobolectricTestRunner::class)
class FeatureStartsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The server starts as the instance is built, so server.url("/") is valid whenever apiBuilder
     * is used.
     */
    private val server = MockWebServer().apply { start() }
    private val apiBuilder = object : ServiceApiBuilder {
        // Each call builds a new Retrofit with a Gson converter, pointed at the server root.
        override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create()).build().create(type.java)
    }

    @After
    fun tearDown() {
        // SessionUtil.features is a shared, process-wide map. Clearing it stops the benefits store
        // toggle from staying on in later tests.
        SessionUtil.features.clear()
        server.shutdown()
    }

    @Test
    fun `hub account's deep links open the app's iti link, an unknown one the home`() {
        HubAccountFeature.init(HubAccountFeatureParams(app, apiBuilder, HubAccountExternalRoutesImpl()))
        // The routes are read back from the feature's own Koin context, which init fills.
        val routes: HubAccountExternalRoutes = HubAccountKoinContext.koinApp.koin.get()

        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()

        routes.openDeeplink(screen, "creditcard")
        assertEquals("iti://creditcard", shadowOf(screen).nextStartedActivity.dataString)
        routes.openDeeplink(screen, "nothing")
        assertEquals("iti://homelg", shadowOf(screen).nextStartedActivity.dataString)
    }

    @Test
    fun `the credit card's household route opens the household screen`() {
        // The analytics object overrides nothing; only the route is checked here.
        HouseHoldFeature.init(HouseHoldFeatureParams(app, apiBuilder, object : HouseHoldAnalytics {}))
        // The app's household router is built outside the feature's Koin and called after init.
        val intent = HouseHoldRoutesImpl().intentHouseHold()
        assertEquals(InformFamilyMembersActivity::class.java.name, intent.component!!.className)
    }

    @Test
    fun `the benefits store asks the session's toggles through the app's toggle`() {
        BenefitsStoreFeature.init(
            BenefitsStoreFeatureParams(
                app,
                BenefitsStoreAnalyticsImpl(AdobeTracker.instance),
                BenefitsStoreVerifyToggleImpl(),
                object : BenefitsStoreUserAuthentication { override fun getStoreUrl() = "http://localhost/store" }
            )
        )
        // The toggle is fetched from the benefits store's Koin context, which init fills.
        val toggle: BenefitsStoreVerifyToggle = BenefitsStoreKoinContext.koinApp.koin.get()

        // With the key missing from SessionUtil.features the toggle is false. Setting it true
        // flips the result, which shows the toggle reads that map.
        assertFalse(toggle.isEnabled(BenefitsStoreActivity.TOGGLE_BENEFITS_STORE))
        SessionUtil.features[BenefitsStoreActivity.TOGGLE_BENEFITS_STORE] = true
        assertTrue(toggle.isEnabled(BenefitsStoreActivity.TOGGLE_BENEFITS_STORE))
    }
}
