/*
 * Checks that, after initializeTetris and initializeFeatures, the salary portability, my business,
 * recharge and card setup features resolve the app's implementations and reach the expected
 * activities. It also checks two ItiNavigation keys and the rendered recharge menu. setUp binds a
 * MockWebServer to the configured unprotected base URL's port, resets BackendClient's static flag
 * and instance by reflection, then runs both initializers in that order. Routes are driven from a
 * lazily built plain Activity, and started intents are popped from its shadow one by one.
 */
package br.com.daldadex.it.sdkinitializer

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.it.R
import br.com.daldadex.it.router.ModularizationRouterImpl
import br.com.daldadex.it.sdkinitializer.features.initializeFeatures
import br.com.daldadex.it.sdkinitializer.features.mybusiness.ItiMyBusinessSessionProvider
import br.com.daldadex.it.sdkinitializer.tetris.initializeTetris
import br.com.daldadex.iti.addmoney.presentation.AddMoneyRoutesInitializerActivity
import br.com.daldadex.iti.contratacao.presentation.features.cardsale.AccreditationCardSaleActivity
import br.com.daldadex.iti.multiplecard.presentation.address.CardAddressActivity
import br.com.daldadex.iti.multiplecardsetup.di.SetupKoinContext
import br.com.daldadex.iti.multiplecardsetup.route.SetupExternalRoutes
import br.com.daldadex.iti.mybusiness.MyBusinessSessionProvider
import br.com.daldadex.iti.mybusiness.di.MyBusinessKoinContext
import br.com.daldadex.iti.mybusiness.navigation.routes.MyBusinessExternalRoutes
import br.com.daldadex.iti.portability.di.SalaryPortabilityKoinContext
import br.com.daldadex.iti.portability.navigation.SalaryPortabilityExternalRoutes
import br.com.daldadex.iti.portability.presentation.feature.create.base.SalaryPortabilityCreateActivity
import br.com.daldadex.iti.portability.presentation.feature.introduction.SalaryPortabilityIntroductionActivity
import br.com.daldadex.iti.recharge.di.RechargeKoinContext
import br.com.daldadex.iti.recharge.init.Recharge
import br.com.daldadex.iti.recharge.presentation.RechargeMainActivity
import br.com.daldadex.iti.recharge.routes.RechargeExternalRoutes
import br.com.daldadex.iti.sdk.navigation.ItiNavigation
import br.com.daldadex.sdk.android.core.BackendClient
import com.daldadex.ids.components.IdsMenuButton
import com.daldadex.iti.features.recharge.cellphone.RechargeActivity
import java.net.InetAddress
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** fs-rest's starts at the end of initializeFeatures: each feature's route reaches the app's implementation. */
@RunWith(RobolectricTestRunner::class)
class FsRestFeatureStartsTest {

    /**
     * The Robolectric application, which gives the server port through its string resource and
     * feeds both initializers.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Each test instance owns its own server, started in setUp and shut down in tearDown.
     */
    private val server = MockWebServer()
    /**
     * Lazily built and resumed, so it exists only after setUp and can start activities.
     */
    private val screen by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    @Before
    fun setUp() {
        // Using the port parsed from the URL resource makes requests aimed at that base URL reach
        // this local server.
        server.start(InetAddress.getByName("localhost"), Uri.parse(app.getString(R.string.tetris_unprotected_base_url)).port)
        // Clears BackendClient's private static INITIALIZED flag, so initializeTetris sets it up
        // afresh rather than seeing an earlier test's state.
        BackendClient::class.java.getDeclaredField("INITIALIZED").apply { isAccessible = true }
            .let { (it.get(null) as AtomicBoolean).set(false) }
        // Nulls the static instance as well, so the flag and the instance are both empty before
        // Tetris starts.
        BackendClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Tetris first, then the features with a fresh ModularizationRouterImpl as the app router.
        initializeTetris(app)
        initializeFeatures(app, ModularizationRouterImpl())
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Pops one started intent per call. It fails with a NullPointerException if nothing was
     * started or the intent has no component.
     */
    private fun started() = shadowOf(screen).nextStartedActivity.component!!.className

    @Test
    fun `salary portability opens its screens and goes home through the app's routes`() {
        // The routes are actually started, so each started() call consumes the intent from the
        // call just before it.
        val routes = SalaryPortabilityKoinContext.koinApp.koin.get<SalaryPortabilityExternalRoutes>()
        routes.openIntroduction(screen)
        assertEquals(SalaryPortabilityIntroductionActivity::class.java.name, started())
        routes.exitToHome(screen)
        // The home class is taken from a new router's homeIntent instead of a fixed name.
        assertEquals(ModularizationRouterImpl().homeIntent(screen).component!!.className, started())
        // ItiNavigation builds an intent from a string key without starting it. This key resolves
        // to the create activity, not the introduction screen.
        val main = ItiNavigation.intentFor(screen, "PORTABILITY_MAIN").component!!.className
        assertEquals(SalaryPortabilityCreateActivity::class.java.name, main)
    }

    @Test
    fun `my business reaches the accreditation's card sales and the app's home`() {
        // Both the session provider and the routes come from the same Koin instance. The session
        // provider must be the app's class.
        val koin = MyBusinessKoinContext.getKoin()
        assertTrue(koin.get<MyBusinessSessionProvider>() is ItiMyBusinessSessionProvider)
        val routes = koin.get<MyBusinessExternalRoutes>()
        routes.openCardSales(screen)
        assertEquals(AccreditationCardSaleActivity::class.java.name, started())
        // openItiHome must land on the same activity the app router gives as home.
        routes.openItiHome(screen)
        assertEquals(ModularizationRouterImpl().homeIntent(screen).component!!.className, started())
    }

    @Test
    fun `recharge's phone button opens the app's cellphone recharge, rentability's add money is routed`() {
        // Recharge exposes its Koin through a koinApp() call on its context holder.
        val routes = RechargeKoinContext.koinContext.koinApp().koin.get<RechargeExternalRoutes>()
        assertEquals(RechargeActivity::class.java.name, routes.phoneRechargeIntent(screen).component!!.className)
        // The key "ADD_MONEY_MAIN" is resolved through ItiNavigation and must point at the add
        // money initializer activity.
        val addMoney = ItiNavigation.intentFor(screen, "ADD_MONEY_MAIN").component!!.className
        assertEquals(AddMoneyRoutesInitializerActivity::class.java.name, addMoney)
    }

    @Test
    fun `recharge's menu shows its title and its three buttons' labels`() {
        // The menu activity is launched with the intent from recharge's own internal routes, and
        // the looper is idled so posted view work finishes before the texts are read.
        val menu = Robolectric.buildActivity(RechargeMainActivity::class.java, Recharge.createInternalRoutes().createMainIntent(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The button order here fixes the order of the expected labels after the title.
        val buttons = listOf(R.id.btn_phone_recharge, R.id.btn_transport_recharge, R.id.btn_subscription_recharge)
        assertEquals(
            listOf("Recharge menu title", "Recharge type phone", "Recharge type transport", "Recharge type subscription"),
            listOf(menu.findViewById<TextView>(R.id.title_text_view).text.toString()) + buttons.map { menu.findViewById<IdsMenuButton>(it).getLabel() }
        )
    }

    @Test
    fun `the card setup's ways out reach the app's home and the card's address screen`() {
        val routes = SetupKoinContext.koinApp.koin.get<SetupExternalRoutes>()
        // Building the setup intent is expected to give the app's home class.
        assertEquals(ModularizationRouterImpl().homeIntent(screen).component!!.className,
            routes.getSetupIntent(screen).component!!.className)
        // launchSetup needs an AppCompatActivity, so a separate created one is used. Its shadow
        // records the start of the card address screen for the two true flags.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        routes.launchSetup(activity, true, true)
        assertEquals(CardAddressActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
