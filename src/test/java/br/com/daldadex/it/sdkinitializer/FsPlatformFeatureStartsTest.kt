/*
 * Checks under Robolectric that, once Tetris and the features are initialized, each feature's Koin
 * context hands out the app's implementations and that their routes start the expected screens.
 * Each test gets the same setUp. A MockWebServer is bound to the port of the unprotected base URL,
 * BackendClient's static singleton state is cleared by reflection, and then initializeTetris and
 * initializeFeatures run in that order. Routes are driven from a plain Activity, and the next
 * started intent is popped from its shadow so its class name can be compared.
 */
package br.com.daldadex.it.sdkinitializer

import android.app.Activity
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.it.R
import br.com.daldadex.it.features.profile.ProfileActivity
import br.com.daldadex.it.modularization.session.ItiContactsSessionProvider
import br.com.daldadex.it.router.DeleteAccountRouterImpl
import br.com.daldadex.it.router.ModularizationRouterImpl
import br.com.daldadex.it.sdkinitializer.features.initializeFeatures
import br.com.daldadex.it.sdkinitializer.features.menu.MenuExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.tetris.initializeTetris
import br.com.daldadex.iti.addmoney.presentation.AddMoneyRoutesInitializerActivity
import br.com.daldadex.iti.coach.di.CoachKoinComponent
import br.com.daldadex.iti.coach.routes.CoachExternalRoutes
import br.com.daldadex.iti.contacts.ui.AttendanceContactActivity
import br.com.daldadex.iti.contacts.util.ContactsKoinComponent
import br.com.daldadex.iti.contacts.util.ContactsSessionProvider
import br.com.daldadex.iti.deleteaccount.di.DeleteAccountKoinContext
import br.com.daldadex.iti.deleteaccount.routes.DeleteAccountRouter
import br.com.daldadex.iti.feature.presentation.MenuComponent
import br.com.daldadex.iti.feature.routes.MenuExternalRoutes
import br.com.daldadex.iti.migration.di.MigrationKoinComponent
import br.com.daldadex.iti.migration.domain.vo.MultiAccountVO
import br.com.daldadex.iti.migration.presentation.multiaccount.MultiAccountActivity
import br.com.daldadex.iti.migration.routes.MigrationRoutes
import br.com.daldadex.iti.mygoals.di.MyGoalsKoinContext
import br.com.daldadex.iti.mygoals.routes.MyGoalsExternalRoutes
import br.com.daldadex.iti.personupdate.di.FeatureKoinContext
import br.com.daldadex.iti.personupdate.routes.PersonUpdateDialogRouter
import br.com.daldadex.sdk.android.core.BackendClient
import java.net.InetAddress
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** fs-platform's starts at the end of initializeFeatures: each feature's route reaches the app's implementation. */
@RunWith(RobolectricTestRunner::class)
class FsPlatformFeatureStartsTest {

    /**
     * The Robolectric application: it supplies the base URL string for the server port and is
     * passed to both initializers.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new test instance per test, so each test has its own server, which setUp
     * starts and tearDown shuts down.
     */
    private val server = MockWebServer()
    /**
     * Built lazily, so the activity exists only once a test touches it, after setUp has run.
     * setup() takes it through create, start and resume so it can launch intents.
     */
    private val screen by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    @Before
    fun setUp() {
        // Binding to the configured URL's port on localhost makes calls to that base URL land on
        // this server instead of the network.
        server.start(InetAddress.getByName("localhost"), Uri.parse(app.getString(R.string.tetris_unprotected_base_url)).port)
        // INITIALIZED is a private static flag (hence get(null)). Clearing it lets
        // initializeTetris configure BackendClient again instead of finding it marked done by an
        // earlier test in the same JVM.
        BackendClient::class.java.getDeclaredField("INITIALIZED").apply { isAccessible = true }
            .let { (it.get(null) as AtomicBoolean).set(false) }
        // The static instance is nulled together with the flag, so neither piece of the singleton
        // state survives from a previous test.
        BackendClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Tetris is set up first, then the features start with a new ModularizationRouterImpl
        // standing in as the app's router.
        initializeTetris(app)
        initializeFeatures(app, ModularizationRouterImpl())
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Each call consumes one intent from the shadow's queue, so consecutive calls see starts in
     * order. If no activity was started, or the intent has no component, the test fails with a
     * NullPointerException.
     */
    private fun started() = shadowOf(screen).nextStartedActivity.component!!.className

    @Test
    fun `contacts, the session is the app's and the attendance contact route is registered`() {
        // An anonymous object implementing the feature's KoinComponent interface is enough to
        // resolve from that feature's own Koin context.
        assertTrue(object : ContactsKoinComponent {}.get<ContactsSessionProvider>() is ItiContactsSessionProvider)
        val migration = object : MigrationKoinComponent {}.get<MigrationRoutes>()
        // The key "ATTENDANCE_CONTACTS" is given to the migration routes, and the resulting intent
        // is actually started so the shadow records it.
        screen.startActivity(migration.createIntent(screen, "ATTENDANCE_CONTACTS"))
        assertEquals(AttendanceContactActivity::class.java.name, started())
    }

    @Test
    fun `coach and migration go home, and the migration opens its multi-account screen with the data`() {
        // The expected home class comes from a fresh router rather than a literal, so it follows
        // whatever homeIntent returns.
        val home = ModularizationRouterImpl().homeIntent(screen).component!!.className
        object : CoachKoinComponent {}.get<CoachExternalRoutes>().goToHome(screen)
        assertEquals(home, started())

        val routes = object : MigrationKoinComponent {}.get<MigrationRoutes>()
        // Passing a null key to the migration route yields the same home activity, as asserted
        // here.
        assertEquals(home, routes.createIntent(screen, null).component!!.className)
        val data = MultiAccountVO("title", emptyList(), null, null)
        val intent = routes.createMultiAccountIntent(screen, data)
        assertEquals(MultiAccountActivity::class.java.name, intent.component!!.className)
        // The VO passes through the intent as a Parcelable extra under the activity's own key, and
        // comes back equal to the original.
        assertEquals(data, intent.getParcelableExtra<MultiAccountVO>(MultiAccountActivity.EXTRA_MULTI_ACCOUNT))
    }

    @Test
    fun `person update's dialogs are the app's bottom message dialog`() {
        // Uses an AppCompatActivity because the dialog is found through supportFragmentManager. It
        // is only created, and the app theme is applied before the dialog is shown.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        activity.setTheme(R.style.Ids_Theme_Iti)
        FeatureKoinContext.koinApp.koin.get<PersonUpdateDialogRouter>().showInfoDialog(activity, "title", "message", "ok")
        // Idling the main looper runs pending main-thread work, such as a fragment transaction,
        // before the tag lookup.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("TAG_GENERIC_BOTTOM_DIALOG"))
    }

    @Test
    fun `my goals' add money opens the app's add money screen`() {
        // My goals exposes its Koin through holder(). The intent is only built, not started, so
        // its component is read directly.
        val routes = MyGoalsKoinContext.holder().koin.get<MyGoalsExternalRoutes>()
        assertEquals(AddMoneyRoutesInitializerActivity::class.java.name, routes.addMoneyIntent(screen).component!!.className)
    }

    @Test
    fun `delete account's way back reaches the profile, and the menu holds the app's routes`() {
        // The router is resolved from delete account's context and must be the app's class.
        // Calling navigateToMain then records a start of the profile screen on the shadow.
        val router = DeleteAccountKoinContext.koinApp.koin.get<DeleteAccountRouter>()
        assertTrue(router is DeleteAccountRouterImpl)
        router.navigateToMain(screen)
        assertEquals(ProfileActivity::class.java.name, started())
        // The same test also checks that the menu feature's routes binding is the app's
        // MenuExternalRoutesImpl.
        assertTrue(object : MenuComponent {}.get<MenuExternalRoutes>() is MenuExternalRoutesImpl)
    }
}
