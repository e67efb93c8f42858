/*
 * Starts add money, credit profile, custom views, notifications and the notification center with
 * the app's implementations, then checks that their routes go through the app's router. Services
 * come from a MockWebServer-backed apiBuilder. One shared router supplies both the routes'
 * delegate and the expected intents. A lazily built activity records the screens the routes start.
 * tearDown logs out, shuts the server down and stops the global Koin, which the notification
 * center test starts through NotificationCenterModule.
 */
package br.com.daldadex.it.sdkinitializer

import android.app.Activity
import br.com.daldadex.it.router.ModularizationRouterImpl
import br.com.daldadex.it.sdkinitializer.features.addmoney.AddMoneyAnalyticsImpl
import br.com.daldadex.it.sdkinitializer.features.addmoney.AddMoneyRouterImpl
import br.com.daldadex.it.sdkinitializer.features.addmoney.ItiAddMoneySessionProvider
import br.com.daldadex.it.sdkinitializer.features.creditprofile.CreditProfileAnalyticsImpl
import br.com.daldadex.it.sdkinitializer.features.creditprofile.CreditProfileExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.customviews.CustomViewAnalyticsImpl
import br.com.daldadex.it.sdkinitializer.features.customviews.CustomViewRouterImpl
import br.com.daldadex.it.sdkinitializer.features.notificationcenter.NotificationCenterExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.notificationcenter.NotificationCenterModule
import br.com.daldadex.it.sdkinitializer.features.notificationcenter.NotificationExternalRoutesImpl
import br.com.daldadex.iti.addmoney.di.AddMoneyKoinContext
import br.com.daldadex.iti.addmoney.routes.AddMoneyRouter
import br.com.daldadex.iti.creditprofile.injection.CreditProfileKoinContext
import br.com.daldadex.iti.creditprofile.injection.init.CreditProfileApp
import br.com.daldadex.iti.creditprofile.injection.init.CreditProfileParams
import br.com.daldadex.iti.creditprofile.routes.CreditProfileExternalRoutes
import br.com.daldadex.iti.home.ui.HomeActivity
import br.com.daldadex.iti.notification.init.NotificationFeature
import br.com.daldadex.iti.notification.presentation.PushRedirectionActivity
import br.com.daldadex.iti.notificationcenter.feature.activity.base.BaseNotificationActivity
import br.com.daldadex.iti.sdk.customviews.InitCustomViews
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import com.daldadex.iti.data.session.SessionUtil
import kotlin.reflect.KClass
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** fs-money's starts in initializeFeatures: each feature's route reaches the app's implementation. */
@RunWith(RobolectricTestRunner::class)
class FsMoneyFeatureStartsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Started at construction, so server.url("/") works both in apiBuilder and as the notification
     * base URL.
     */
    private val server = MockWebServer().apply { start() }
    private val apiBuilder = object : ServiceApiBuilder {
        // Each call builds a new Retrofit with a Gson converter, pointed at the server root.
        override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create()).build().create(type.java)
    }
    /**
     * The same router instance is passed to the routes and used to compute expected intents.
     */
    private val router = ModularizationRouterImpl()
    /**
     * Lazy, so tests that only build intents never create an activity.
     */
    private val screen by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    @After
    fun tearDown() {
        SessionUtil.logout()
        server.shutdown()
        // Without this, the Koin started by NotificationCenterModule would stay running for the
        // next test.
        stopKoin()
    }

    @Test
    fun `add money's actions open the app's deep links and its end goes back to the app's home`() {
        // Add money is started by passing its collaborators straight to its Koin context, with no
        // params object.
        AddMoneyKoinContext.start(app, apiBuilder, AddMoneyAnalyticsImpl(), ItiAddMoneySessionProvider(), AddMoneyRouterImpl(router))
        // koinApplication is nullable; !! fails the test at once if start did not set it.
        val routes: AddMoneyRouter = AddMoneyKoinContext.koinApplication!!.koin.get()

        routes.openDeepLink("iti://pixhub", screen)
        val link = shadowOf(screen).nextStartedActivity
        assertEquals("iti://pixhub", link.dataString)
        // The deep-link intent is limited to the app's own package, so only the app resolves it.
        assertEquals(app.packageName, link.`package`)
        // Each started intent is read off the queue once, so the home intent checked next is the
        // one backToHome started.
        routes.backToHome(screen)
        assertEquals(router.homeIntent(app).component, shadowOf(screen).nextStartedActivity.component)
    }

    @Test
    fun `the credit profile's profile route opens the app's profile screen`() {
        CreditProfileApp.init(
            CreditProfileParams(
                app, apiBuilder, CreditProfileExternalRoutesImpl(router), CreditProfileAnalyticsImpl(),
                app.getSharedPreferences("credit-profile", 0)
            )
        )
        val routes: CreditProfileExternalRoutes = CreditProfileKoinContext.getKoin().get()
        // PROFILE holds a class name, and it is compared with the component's class name.
        assertEquals(ModularizationRouterImpl.PROFILE, routes.getProfileIntent(app).component!!.className)
    }

    @Test
    fun `the custom views close to the app's home and open the app's deep links`() {
        // InitCustomViews keeps the router passed here, and router() hands it back.
        InitCustomViews.init(CustomViewAnalyticsImpl(), CustomViewRouterImpl(router))

        // The close destination is a class, not an intent: the app's HomeActivity.
        assertEquals(HomeActivity::class.java, InitCustomViews.router().defaultCloseDestination(app))
        assertEquals("iti://faq", InitCustomViews.router().createDeeplinkIntent(app, "iti://faq").dataString)
    }

    @Test
    fun `a push with no link opens the app's home deep link`() {
        // The notification feature gets the server root as its base URL.
        NotificationFeature.init(app, NotificationExternalRoutesImpl(router), server.url("/").toString())
        // A second, separate instance is queried directly for its fixed answers.
        val routes = NotificationExternalRoutesImpl(router)
        // canNavigate is false here, and the fallback URL is the home deep link.
        assertFalse(routes.canNavigate())
        assertEquals("iti://homelg", routes.getDefaultUrl())

        // Starting the redirect activity with no link in its intent makes it start the default
        // URL.
        val push = Robolectric.buildActivity(PushRedirectionActivity::class.java).setup().get()
        assertEquals("iti://homelg", shadowOf(push).nextStartedActivity.dataString)
    }

    @Test
    fun `the notification center's screens take the app's routes from the app's Koin`() {
        // Building the module starts the app's Koin with the notification center's routes.
        NotificationCenterModule(app)
        // The empty subclass gives Robolectric a concrete activity to build from
        // BaseNotificationActivity.
        val center = Robolectric.buildActivity(CenterScreen::class.java).setup().get()

        // routes is filled from the app's Koin while the activity is built.
        assertTrue(center.routes is NotificationCenterExternalRoutesImpl)
        // Robolectric enables no accessibility service, so the route reports false.
        assertFalse(center.routes.isAccessibilityActive())
    }

    /**
     * A nested class, so that only the notification center test uses it.
     */
    class CenterScreen : BaseNotificationActivity()
}
