/*
 * Opens screens the app reaches through its route implementations and checks what each first
 * shows. It then calls the same feature's first request directly and expects a LinkageError whose
 * stack passes through the TLS configuration classes. The application comes from a lazily built
 * AppGraph, and setUp only runs initializeFeatures with a shared ModularizationRouterImpl.
 * Asynchronous screens are waited for by settle, which repeatedly idles the main looper. tearDown
 * shuts the graph down, logs the session out and stops Koin, so the next test starts from an empty
 * Koin state.
 */
package br.com.daldadex.it.sdkinitializer

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import br.com.daldadex.it.AppGraph
import br.com.daldadex.it.router.CreditCardRoutesImpl
import br.com.daldadex.it.router.ModularizationRouterImpl
import br.com.daldadex.it.router.PaymentRouterImpl
import br.com.daldadex.it.router.PixKeyRoutesImpl
import br.com.daldadex.it.router.PixQrCodeRouteImpl
import br.com.daldadex.it.sdkinitializer.features.initializeFeatures
import br.com.daldadex.it.sdkinitializer.features.mybusiness.MyBusinessExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.paymentcheckout.PaymentCheckoutExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.pix.pixhub.PixHubExternalRoutesImpl
import br.com.daldadex.iti.benefitsstore.injection.BenefitsStoreKoinContext
import br.com.daldadex.iti.benefitsstore.injection.init.BenefitsStoreUserAuthentication
import br.com.daldadex.iti.benefitsstore.presentation.BenefitsStoreActivity
import br.com.daldadex.iti.limits.di.LimitsKoinContext
import br.com.daldadex.iti.limits.domain.repository.LimitsRepository
import br.com.daldadex.iti.limits.presentation.LimitsActivity
import br.com.daldadex.iti.safelist.di.SafeListKoinContext
import br.com.daldadex.iti.safelist.domain.repository.SafeListRepository
import br.com.daldadex.iti.safelist.routes.internal.SafeListInternalRouterImpl
import com.daldadex.ids.components.IdsTemplateError
import com.daldadex.iti.cards.concession.core.di.SdkLimitContext
import com.daldadex.iti.cards.concession.data.GamificationConcessionApi
import com.daldadex.iti.cards.concession.presentation.component.error.IdsTemplateErrorActivity
import com.daldadex.iti.cards.concession.presentation.view.GamificationConcessionActivity
import com.daldadex.iti.data.session.SessionUtil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The features the app opens that initializeFeatures starts last, on the app's graph: each screen opened
 * from the app's caller shows, and its first request stops where the app's protected services stop (the service
 * Tetris makes through sdk-core, whose TLS pin table fails its class init).
 */
@RunWith(RobolectricTestRunner::class)
class OpenedFeatureStartsTest {

    /**
     * Built on first use, which is setUp's read of app. tearDown's shutdown therefore acts on that
     * same graph.
     */
    private val graph by lazy { AppGraph() }
    /**
     * A getter, so every read goes through the one lazy graph rather than holding a copy.
     */
    private val app get() = graph.application
    /**
     * One router instance is shared by setUp's initializeFeatures and the route implementations
     * built in tests.
     */
    private val router = ModularizationRouterImpl()
    private val screen by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    @Before
    fun setUp() = initializeFeatures(app, router)

    @After
    fun tearDown() {
        graph.shutdown()
        SessionUtil.logout()
        stopKoin()
    }

    /**
     * Polls up to 200 times: idle the main looper, check the condition, otherwise sleep 10 ms. The
     * wait is about two seconds plus idle time. On timeout it returns quietly and leaves the
     * failure to the assertion that follows.
     */
    private fun settle(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    private fun assertStopsAtTlsPin(call: suspend () -> Any) {
        // runBlocking runs the suspend call on the test thread. Matching LinkageError also accepts
        // subclasses such as ExceptionInInitializerError and NoClassDefFoundError.
        val stop = assertThrows(LinkageError::class.java) { runBlocking { call() } }
        // Walks the cause chain until a null cause and flattens every frame into its class name,
        // so a frame deep inside a wrapped cause still counts.
        val trace = generateSequence<Throwable>(stop) { it.cause }.flatMap { it.stackTrace.asSequence() }.map { it.className }
        // Passes if any frame's class matches either name pattern. The thrown error's toString is
        // the failure message.
        assertTrue(stop.toString(), trace.any { it.startsWith("pelnevio.TlsConfigurer") || it.endsWith("ClientConfigurator") })
    }

    /**
     * Starts the activity named by the intent, with that intent, through the full lifecycle.
     * asSubclass throws ClassCastException if the target is not an AppCompatActivity.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(
        Class.forName(intent.component!!.className).asSubclass(AppCompatActivity::class.java), intent
    ).setup().get()

    @Test
    fun `the credit card's concession route opens the game, whose request stops at the TLS pin table and shows the error screen`() {
        // The credit card route's intent is built from the app and opened for real, so the
        // activity runs its own startup.
        val game = open(CreditCardRoutesImpl().intentCreditCardsFrom(app))
        assertTrue(game is GamificationConcessionActivity)

        // Waits until the game activity has started another activity. peek leaves the intent
        // queued for the next line to consume.
        settle { shadowOf(game).peekNextStartedActivity() != null }
        assertEquals(IdsTemplateErrorActivity::class.java.name, shadowOf(game).nextStartedActivity.component!!.className)
        assertStopsAtTlsPin { SdkLimitContext.koinApplication!!.koin.get<GamificationConcessionApi>().fetchConcession() }
    }

    @Test
    fun `the Pix hub's limits open the limits home loading, whose request stops at the TLS pin table`() {
        // The route opens the limits for a kept session whose hidden name decodes empty in this tree.
        SessionUtil.saveSession("")
        // The Pix hub routes are built from the app's Pix key, router and QR code implementations,
        // and the limits intent they return is opened directly.
        val limits = open(PixHubExternalRoutesImpl(PixKeyRoutesImpl(), router, PixQrCodeRouteImpl()).getPixLimitsIntent(app))

        // The NavHostFragment sits in the container with this id. Its current destination is
        // expected to be the destination with the same id.
        val host = limits.supportFragmentManager.findFragmentById(br.com.daldadex.iti.limits.R.id.limitsHomeLoadingFragment)
        assertEquals(br.com.daldadex.iti.limits.R.id.limitsHomeLoadingFragment, (host as NavHostFragment).navController.currentDestination?.id)
        assertStopsAtTlsPin { LimitsKoinContext.koinApplication.koin.get<LimitsRepository>().fetchLimitsHomeScreen() }
    }

    @Test
    fun `the checkout's safe list opens the limits' ownership list, whose request stops at the TLS pin table like the safe list's home`() {
        // The checkout's error route starts the limits activity with the LIMITS extra set to
        // "SAFE_LIST", which the next asserts check before opening it.
        PaymentCheckoutExternalRoutesImpl(router, PaymentRouterImpl()).openErrorScreen(screen)
        val limits = shadowOf(screen).nextStartedActivity
        assertEquals(LimitsActivity::class.java.name, limits.component!!.className)
        assertEquals("SAFE_LIST", limits.getStringExtra("LIMITS"))
        val list = open(limits)
        val listHost = list.supportFragmentManager.findFragmentById(br.com.daldadex.iti.limits.R.id.limitsHomeLoadingFragment) as NavHostFragment
        // With that extra, the navigation graph sits on the shimmer destination instead of the
        // home loading one.
        assertEquals(br.com.daldadex.iti.limits.R.id.limitsShimmerFragment, listHost.navController.currentDestination?.id)
        assertStopsAtTlsPin { LimitsKoinContext.koinApplication.koin.get<LimitsRepository>().fetchLimitCardsScreen("SAFE_LIST") }

        // Nothing else in the tree opens the safe list: its screen by its own router.
        val safeList = open(SafeListInternalRouterImpl().buildIntent(app))
        // The safe list activity hosts its own NavHostFragment, whose first destination is the
        // home loading screen.
        val host = safeList.supportFragmentManager.findFragmentById(br.com.daldadex.iti.safelist.R.id.safeListFragment) as NavHostFragment
        assertEquals(br.com.daldadex.iti.safelist.R.id.safeListHomeLoadingFragment, host.navController.currentDestination?.id)
        assertStopsAtTlsPin { SafeListKoinContext.getKoinApp().koin.get<SafeListRepository>().fetchHome() }
    }

    @Test
    fun `my business' benefits open the store, whose signed address stops at the TLS pin table and shows the communication error`() {
        // The store's toggle is switched on in the session features before the route is used, so
        // the store screen is the one opened.
        SessionUtil.features[BenefitsStoreActivity.TOGGLE_BENEFITS_STORE] = true
        // The benefits route starts an intent on screen, and that intent is popped and opened as a
        // real activity.
        MyBusinessExternalRoutesImpl(router).openItiBenefits(screen)
        val store = open(shadowOf(screen).nextStartedActivity)
        assertTrue(store is BenefitsStoreActivity)

        settle { store.supportFragmentManager.fragments.isNotEmpty() }
        // single() fails unless exactly one fragment is attached, and that fragment must be the
        // error template.
        assertTrue(store.supportFragmentManager.fragments.single() is IdsTemplateError)
        assertStopsAtTlsPin { BenefitsStoreKoinContext.koinApp.koin.get<BenefitsStoreUserAuthentication>().getStoreUrl() }
    }
}
