/*
 * Starts individual features by hand with their params objects and checks what their Koin contexts
 * and routes give back. The params carry the app, a ServiceApiBuilder that creates Retrofit
 * services against a local MockWebServer, and the app's route, analytics and session
 * implementations. There is no setUp: each test initializes only the feature it checks, then
 * resolves bindings from that feature's context and asserts started intents, built components,
 * provider types or expected exceptions. tearDown logs the session out, resets the theme and shuts
 * the server down, because the help test changes the session theme.
 */
package br.com.daldadex.it.sdkinitializer

import android.app.Activity
import android.net.Uri
import br.com.daldadex.it.modularization.session.ItiHelpSessionProvider
import br.com.daldadex.it.modularization.session.ItiPixMyKeysSessionProvider
import br.com.daldadex.it.sdkinitializer.features.pix.myKeys.PixMyKeysAnalyticsImpl
import br.com.daldadex.it.sdkinitializer.features.pix.myKeys.PixMyKeysExternalRoutesImpl
import br.com.daldadex.iti.pix.keys.init.PixMyKeys
import br.com.daldadex.iti.pix.keys.routes.PixMyKeysRoutesImpl
import br.com.daldadex.it.modularization.session.ItiSetupSessionProvider
import br.com.daldadex.it.router.ModularizationRouterImpl
import br.com.daldadex.it.sdkinitializer.features.attendance.*
import br.com.daldadex.it.sdkinitializer.features.geolocationconsent.GeolocationConsentAnalyticsImpl
import br.com.daldadex.it.sdkinitializer.features.paymentcheckout.PaymentCheckoutAnalyticsImpl
import br.com.daldadex.it.sdkinitializer.features.paymentcheckout.PaymentCheckoutExternalRoutesImpl
import br.com.daldadex.iti.paymentcheckout.di.PaymentCheckoutKoinContext
import br.com.daldadex.iti.paymentcheckout.domain.entity.PerformPaymentCredentials
import br.com.daldadex.iti.paymentcheckout.init.PaymentCheckoutFeature
import br.com.daldadex.iti.paymentcheckout.init.PaymentCheckoutFeatureParams
import br.com.daldadex.iti.paymentcheckout.presentation.routes.PaymentCheckoutExternalRoutes
import br.com.daldadex.iti.pix.core.data.dto.PaymentEntryMode
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState
import com.daldadex.iti.features.payment.PaymentRouter
import com.daldadex.iti.features.pixkey.ui.mypixlimits.MyPixLimitsActivity
import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationActivity
import java.lang.reflect.Proxy
import br.com.daldadex.it.sdkinitializer.features.hubengage.HubEngageAnalyticsImpl
import br.com.daldadex.it.sdkinitializer.features.hubengage.HubEngageExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.hubengage.HubSessionProviderImpl
import br.com.daldadex.iti.hub.di.FeatureKoinContext
import br.com.daldadex.iti.hub.init.HubFeatureInitializer
import br.com.daldadex.iti.hub.init.HubFeatureParams
import br.com.daldadex.iti.hub.routes.HubExternalRoutes
import br.com.daldadex.it.sdkinitializer.features.geolocationconsent.GeolocationConsentExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.pix.myKeys.resolveDeepLink
import br.com.daldadex.it.sdkinitializer.features.positiveregistrationconsent.PositiveRegistrationConsentAnalyticsImpl
import br.com.daldadex.it.sdkinitializer.features.positiveregistrationconsent.PositiveRegistrationConsentExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.reinsertionaftersales.ReinsertionAfterSalesAnalyticsProviderImpl
import br.com.daldadex.it.sdkinitializer.features.reinsertionaftersales.ReinsertionAfterSalesErroResponseMapper
import br.com.daldadex.it.sdkinitializer.features.reinsertionaftersales.ReinsertionAfterSalesExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.salesimulator.SaleSimulatorAnalyticsImpl
import br.com.daldadex.it.sdkinitializer.features.salesimulator.SaleSimulatorExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.setup.SetupAnalyticsImpl
import br.com.daldadex.it.sdkinitializer.features.setup.SetupExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.setup.pix.SetupCreatePixKeyServiceImpl
import br.com.daldadex.it.sdkinitializer.features.setup.service.ServicesProviderImpl
import br.com.daldadex.iti.feature.di.AttendanceKoinContext
import br.com.daldadex.iti.feature.init.AttendanceInitializer
import br.com.daldadex.iti.feature.init.AttendanceParams
import br.com.daldadex.iti.feature.providers.AttendanceDeepLinkHostProvider
import br.com.daldadex.iti.feature.routes.AttendanceExternalRoutes
import br.com.daldadex.iti.feature.ui.router.ErrorScreens
import br.com.daldadex.iti.geolocationconsent.di.GeolocationConsentKoinContext
import br.com.daldadex.iti.geolocationconsent.init.GeolocationConsent
import br.com.daldadex.iti.geolocationconsent.init.GeolocationConsentParams
import br.com.daldadex.iti.geolocationconsent.routes.GeolocationConsentExternalRoutes
import br.com.daldadex.iti.help.domain.HelpEntityType
import br.com.daldadex.it.sdkinitializer.features.help.HelpConfigProviderImpl
import br.com.daldadex.it.sdkinitializer.features.help.HelpExternalRouteImpl
import br.com.daldadex.iti.help.di.HelpKoinContext
import br.com.daldadex.iti.help.init.HelpInitializer
import br.com.daldadex.iti.help.init.HelpParams
import br.com.daldadex.iti.help.util.HelpSessionProvider
import com.daldadex.iti.features.onboarding.router.OnboardRouter
import br.com.daldadex.iti.positiveregistrationconsent.init.PositiveRegistrationConsent
import br.com.daldadex.iti.positiveregistrationconsent.init.PositiveRegistrationConsentParams
import br.com.daldadex.iti.reinsertion.init.ReinsertionFeature
import br.com.daldadex.iti.reinsertionaftersales.data.provider.ReinsertionAfterSalesSessionProvider
import br.com.daldadex.iti.reinsertionaftersales.init.ReinsertionAfterSalesFeature
import br.com.daldadex.iti.reinsertionaftersales.init.ReinsertionAfterSalesParams
import br.com.daldadex.iti.salesimulator.init.SaleSimulatorInitializer
import br.com.daldadex.iti.salesimulator.init.SaleSimulatorParams
import br.com.daldadex.iti.sdk.customviews.error.DisabledFeatureActivity
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import br.com.daldadex.iti.setup.data.pix.service.ServicesProvider
import br.com.daldadex.iti.setup.di.SetupKoinContext
import br.com.daldadex.iti.setup.init.Setup
import br.com.daldadex.iti.setup.init.SetupParams
import com.daldadex.iti.common.navigate.paymentbarcode.navigation.ModulePaymentBarcodeNavigation
import com.daldadex.iti.data.analytics.adobe.AdobeTracker
import com.daldadex.iti.data.datasource.LocalDeviceDataSource
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.consent.ui.geolocation.geolocationaware.GeolocationAwareActivity
import com.daldadex.iti.flows.onboarduserdata.analytics.AnalyticsUtils
import com.daldadex.iti.flows.onboarduserdata.data.OnboardInMemorySession
import kotlin.reflect.KClass
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The sdkinitializer modules' starts (their modules wait for the app component), each reaching the app's impls. */
@RunWith(RobolectricTestRunner::class)
class RemainingFeatureStartsTest {

    /**
     * The Robolectric application passed as the context in every feature's params.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Started on a free port as the test instance is built; each test gets its own server, shut
     * down in tearDown.
     */
    private val server = MockWebServer().apply { start() }
    private val apiBuilder = object : ServiceApiBuilder {
        // Builds a Retrofit client for the requested interface against the server's root URL with
        // Gson conversion, so any service a feature creates points at the local server.
        override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create()).build().create(type.java)
    }
    /**
     * One app router shared by the route implementations under test and by the expected intents
     * they are compared with.
     */
    private val router = ModularizationRouterImpl()
    /**
     * AnalyticsUtils backed by an in-memory onboarding session, shared by the analytics
     * implementations that require one.
     */
    private val analyticsUtils = AnalyticsUtils(OnboardInMemorySession())
    private val screen by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /**
     * Pops one started intent from screen's shadow per call. It fails with a NullPointerException
     * if nothing was started or the intent has no component.
     */
    private fun nextScreen() = shadowOf(screen).nextStartedActivity.component!!.className

    @After
    fun tearDown() {
        SessionUtil.logout()
        SessionUtil.resetTheme()
        server.shutdown()
    }

    @Test
    fun `attendance falls back to the app's disabled feature screen and opens only the app's links`() {
        // Attendance takes the full set of app providers. The device provider reads from a
        // LocalDeviceDataSource built on the application.
        AttendanceInitializer.initialize(
            AttendanceParams(
                app, apiBuilder, AttendanceExternalRoutesImpl(app), AttendanceCrashlyticsImpl(),
                AttendanceDeepLinkHostProviderImpl(), AttendanceEnvironmentProviderImpl(), AttendanceAccountProviderImpl(),
                AttendanceConfigProviderImpl(), AttendanceDeviceProviderImpl(LocalDeviceDataSource(app)),
                AttendanceAnalyticsProviderImpl(), AttendanceRemoteConfigProviderImpl()
            )
        )
        // The error screen helper is handed attendance's external routes, and what it starts must
        // be the app's disabled feature screen.
        ErrorScreens.startExternalRoute(screen, AttendanceKoinContext.koinApp.koin.get<AttendanceExternalRoutes>())
        assertEquals(DisabledFeatureActivity::class.java.name, nextScreen())

        val hosts: AttendanceDeepLinkHostProvider = AttendanceKoinContext.koinApp.koin.get()
        // A known host comes back unchanged, and the second assert shows an unknown host comes
        // back empty rather than as itself.
        assertEquals("homelg", hosts.resolveHost("homelg"))
        assertEquals("", hosts.resolveHost("elsewhere"))
    }

    @Test
    fun `turning the geolocation consent on opens the consent's awareness screen`() {
        // Geolocation consent is started through its singleton instance with the shared
        // AnalyticsUtils and the Adobe tracker instance.
        GeolocationConsent.instance.initialize(
            GeolocationConsentParams(
                app, apiBuilder, GeolocationConsentExternalRoutesImpl(),
                GeolocationConsentAnalyticsImpl(analyticsUtils, AdobeTracker.instance)
            )
        )
        // showConsentRequired starts the consent awareness activity from screen, which the shadow
        // records.
        GeolocationConsentKoinContext.koinApplication.koin.get<GeolocationConsentExternalRoutes>().showConsentRequired(screen)
        assertEquals(GeolocationAwareActivity::class.java.name, nextScreen())
    }

    @Test
    fun `the positive registry consent's unavailable service opens the app's screen, its errors stop at hidden extras`() {
        // The same routes object is passed into the params and used for the asserts, so the
        // asserts exercise the instance the feature holds.
        val routes = PositiveRegistrationConsentExternalRoutesImpl()
        PositiveRegistrationConsent.start(
            PositiveRegistrationConsentParams(
                app, apiBuilder, routes, PositiveRegistrationConsentAnalyticsImpl(analyticsUtils, AdobeTracker)
            )
        )
        // The consent intent is only built, and its component must be the disabled feature screen.
        assertEquals(DisabledFeatureActivity::class.java.name, routes.createConsentIntent(app).component!!.className)
        // The error screen's extras are named by hidden strings: building its intent stops there.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { routes.createRegistrationIntent(app) }
    }

    @Test
    fun `setup creates its pix key through the pix keys feature`() {
        // Setup receives the app's session provider and ServicesProviderImpl, which is then
        // resolved back from setup's Koin context.
        Setup.initialize(
            SetupParams(
                app, apiBuilder, SetupExternalRoutesImpl(), SetupAnalyticsImpl(AdobeTracker.instance, analyticsUtils),
                ItiSetupSessionProvider(), ServicesProviderImpl()
            )
        )
        val services: ServicesProvider = SetupKoinContext.koinApplication.koin.get()
        // The pix key service the provider creates must be the app's type that goes through the
        // pix keys feature.
        assertTrue(services.createPixKeyService() is SetupCreatePixKeyServiceImpl)
    }

    @Test
    fun `the sale simulator's faq and chat open the app's screens`() {
        // The params are stored directly with setCurrentParams rather than through a start call,
        // and are read back on the next line.
        SaleSimulatorInitializer.setCurrentParams(
            SaleSimulatorParams(app, apiBuilder, SaleSimulatorExternalRoutesImpl(router), SaleSimulatorAnalyticsImpl(), 0)
        )
        // The double bang fails the test if no params were stored.
        val routes = SaleSimulatorInitializer.getCurrentParams()!!.getExternalRoutes()
        routes.openFaq(screen, "rates")
        // Only components are compared, because the started intent and the router's own intent are
        // separate objects that may differ in extras.
        assertEquals(router.createFaqIntent(app, "rates").component, shadowOf(screen).nextStartedActivity.component)
        routes.openChat(screen)
        assertEquals(router.openChat(app, null).component, shadowOf(screen).nextStartedActivity.component)
    }

    @Test
    fun `reinsertion after sales goes back to the renegotiation home and asks help in the app`() {
        // The routes take the app router, the barcode navigation object, the error mapper object
        // and reinsertion's own routes. Those reinsertion routes are asked again below for the
        // expected back target.
        val routes = ReinsertionAfterSalesExternalRoutesImpl(
            router, ModulePaymentBarcodeNavigation, ReinsertionAfterSalesErroResponseMapper, ReinsertionFeature.reinsertionRoutes()
        )
        // Reinsertion after sales is started with a session provider built from three fixed
        // strings, and the routes object above is passed in.
        ReinsertionAfterSalesFeature.start(
            ReinsertionAfterSalesParams(
                app, apiBuilder, routes, ReinsertionAfterSalesAnalyticsProviderImpl(AdobeTracker.instance),
                ReinsertionAfterSalesSessionProvider("PF", "client", "logged")
            )
        )
        // Help must resolve to the same component as the app router's help intent.
        assertEquals(router.helpIntent(app).component, routes.createHelpIntent(app).component)
        assertEquals(
            ReinsertionFeature.reinsertionRoutes().getHomeIntent(app).component, routes.createBackIntent(app).component
        )
    }

    @Test
    fun `the hub's launch route stops at its hidden toggle key`() {
        // The hub is initialized with the app's engage routes, analytics and session provider
        // before its routes are resolved from its context.
        HubFeatureInitializer.initialize(
            HubFeatureParams(app, apiBuilder, HubEngageExternalRoutesImpl(router), HubEngageAnalyticsImpl(), HubSessionProviderImpl())
        )
        val routes: HubExternalRoutes = FeatureKoinContext.koinApp.koin.get()
        assertThrows(StringIndexOutOfBoundsException::class.java) { routes.buildLaunchIntent(app) }
    }

    @Test
    fun `the pix checkout sends the limits to the app's screen and the payment to the app's confirmation`() {
        // No PaymentRouter implementation is in the tree yet: these routes don't use it.
        val paymentRouter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PaymentRouter::class.java)) { _, _, _ -> null } as PaymentRouter
        // The checkout routes receive the app router and this proxy. The routes are then resolved
        // back from checkout's Koin context.
        PaymentCheckoutFeature.init(
            PaymentCheckoutFeatureParams(app, apiBuilder, PaymentCheckoutExternalRoutesImpl(router, paymentRouter), PaymentCheckoutAnalyticsImpl())
        )
        val routes: PaymentCheckoutExternalRoutes = PaymentCheckoutKoinContext.koinApp.koin.get()
        // openPaymentCheckout starts the app's Pix limits screen, which the next line consumes.
        routes.openPaymentCheckout(screen)
        assertEquals(MyPixLimitsActivity::class.java.name, nextScreen())

        // Amount 10.0 and the string entry mode "DIGI_PIX_KEY" become the transfer state's amount
        // and the PaymentEntryMode constant of that name.
        routes.openCredentials(screen, PerformPaymentCredentials(amount = 10.0, entryMode = "DIGI_PIX_KEY"))
        val confirmation = shadowOf(screen).nextStartedActivity
        assertEquals(TransferConfirmationActivity::class.java.name, confirmation.component!!.className)
        // Reads the state from the extra key the confirmation activity defines. The double bang
        // fails if the extra is missing.
        val state = confirmation.getParcelableExtra<TransferTypeState>(TransferConfirmationActivity.EXTRA_TRANSFER_TYPE_STATE)!!
        assertEquals(10.0, state.paymentDTO.amount)
        assertEquals(PaymentEntryMode.DIGI_PIX_KEY, state.paymentDTO.entryMode)
    }

    @Test
    fun `the help's onboarding session takes the entity type chosen`() {
        // OnboardRouterImpl (features-onboarding) is not built yet; the session doesn't use the router.
        val onboardRouter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OnboardRouter::class.java)) { _, _, _ -> null } as OnboardRouter
        // Help is initialized with the app's session and config providers and a route
        // implementation built on the proxy router.
        HelpInitializer.instance.initialize(
            HelpParams(app, ItiHelpSessionProvider(), HelpConfigProviderImpl(), HelpExternalRouteImpl(onboardRouter))
        )
        val session: HelpSessionProvider = HelpKoinContext.getKoinApp().koin.get()
        // Choosing PJ before startSession makes the started session use the "PJ" theme and not be
        // a PF session. tearDown undoes both with logout and resetTheme.
        session.setEntityType(HelpEntityType.PJ)
        session.startSession()
        assertEquals("PJ", SessionUtil.getTheme())
        assertFalse(SessionUtil.currentSession().isPf())
    }

    @Test
    fun `a pix keys deep link stops at its hidden scheme`() {
        // The pix keys feature gets a shared preferences file named "pix" opened in mode 0, which
        // is Context.MODE_PRIVATE, plus the app's session, analytics and route implementations.
        PixMyKeys.initialize(
            app, apiBuilder, app.getSharedPreferences("pix", 0), ItiPixMyKeysSessionProvider(app),
            PixMyKeysAnalyticsImpl(), PixMyKeysExternalRoutesImpl(), PixMyKeysRoutesImpl()
        )
        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            resolveDeepLink(app, Uri.parse("iti://pixkeyfaq"))
        }
    }
}
