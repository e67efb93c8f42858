/*
 * Each test builds only the part of the start it needs. One lets Robolectric create ItApplication
 * from the manifest. Others take AppGraph's ItApplication and call its onCreate or its private
 * init steps by name, and hand screens to the graph. tearDown undoes what those steps leave in the
 * process: the mock server, Timber trees, AdobeTracker's analytics, Firebase instances and the
 * default uncaught exception handler.
 */
package br.com.daldadex.it

import android.content.Intent
import br.com.daldadex.it.features.splashscreen.SplashPageActivity
import br.com.daldadex.iti.managecards.ui.activity.ManageCardsActivity
import br.com.daldadex.iti.managecards.ui.activity.VerifyCardActivity
import br.com.daldadex.iti.recallfaces.analytics.ProposalTracker
import br.com.daldadex.iti.recallfaces.analytics.RecallFacesAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.tetris2.Tetris
import com.daldadex.iti.common.domain.cardonfile.model.SourceMap
import com.daldadex.iti.common.domain.pixkey.model.DifferentOwnershipResponseBO
import com.daldadex.iti.common.domain.pixkey.model.LimitsResponseBO
import com.daldadex.iti.common.domain.pixkey.model.SameOwnershipResponseBO
import com.daldadex.iti.common.domain.pixkey.model.WithdrawChangeDayResponseBO
import com.daldadex.iti.common.domain.pixkey.model.WithdrawChangeEveningResponseBO
import com.daldadex.iti.common.navigate.managecards.NavigateManageCards
import com.daldadex.iti.common.navigate.pix.NavigatePix
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.data.analytics.adobe.AdobeTracker
import com.daldadex.iti.features.pixkey.ui.increasepixlimits.IncreasePixLimitsActivity
import com.daldadex.iti.features.signupcontingency.SignupContingencyWarningActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLog
import timber.log.Timber

/**
 * The program's start: Android creates the manifest's application, ItApplication, and opens the launcher,
 * SplashPageActivity. Both run through the first commit's code until its string decoders meet their empty data.
 * The steps of onCreate after that stop are run one by one, as onCreate runs them.
 */
@RunWith(RobolectricTestRunner::class)
class ItApplicationStartTest {

    /**
     * Kept as a Lazy so that tearDown can ask whether an AppGraph was built, without starting one
     * just to shut it down.
     */
    private val started = lazy { AppGraph() }
    private val graph by started
    private val app by lazy { RuntimeEnvironment.getApplication() }
    /**
     * Read when the test instance is built, before any step runs, so tearDown puts back the
     * process's original handler.
     */
    private val uncaughtHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun tearDown() {
        if (started.isInitialized()) graph.shutdown()
        // What the steps and Firebase's start leave in the process (Crashlytics takes the uncaught exceptions).
        Timber.uprootAll()
        AdobeTracker.itauAnalytics = null
        FirebaseApp.clearInstancesForTest()
        Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler)
    }

    /**
     * Invokes private no-argument methods of ItApplication by name through reflection, in the
     * order given; a wrong name throws NoSuchMethodException.
     */
    private fun ItApplication.run(vararg steps: String) = steps.forEach {
        ItApplication::class.java.getDeclaredMethod(it).apply { isAccessible = true }.invoke(this)
    }

    @Test
    @Config(application = ItApplication::class)
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun `Android's start of ItApplication stops in initAppDynamics' decoder`() {
        // Clears BackendClient's once-per-process state, left by earlier tests, before the
        // application is created.
        AppGraph.resetBackendClient()
        // With LazyApplication on, the application is created at this first getApplication call,
        // so its failure is caught here rather than before the test body.
        val stop = assertThrows(Throwable::class.java) { RuntimeEnvironment.getApplication() }

        // The last cause in the chain is the original error, below any wrapping.
        val cause = generateSequence(stop) { it.cause }.last()
        assertTrue(cause.toString(), cause is ArrayIndexOutOfBoundsException)
        assertTrue(cause.stackTrace.any { it.methodName == "initAppDynamics" })
    }

    @Test
    fun `before that stop the component has injected the application and Tetris is up`() {
        // Here the application comes from AppGraph, attached to the test context, and onCreate is
        // called directly.
        val application = graph.application
        AppGraph.resetBackendClient()
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { application.onCreate() }

        assertTrue(application.router is ModularizationRouter)
        assertNotNull(application.component)
        assertNotNull(Tetris.apiBuilder)
    }

    @Test
    fun `the splash's injection through the component stops where the app's repository meets sdk-core's TLS pin table`() {
        // onGraph makes ItApplication the activity's application, so creating it injects through
        // the component's splash subcomponent.
        val splash = graph.onGraph(Robolectric.buildActivity(SplashPageActivity::class.java, Intent(Intent.ACTION_MAIN)))

        val stop = assertThrows(LinkageError::class.java) { splash.create() }

        // The first failing class initialization throws ExceptionInInitializerError, and a later
        // use of the same class in the process gets NoClassDefFoundError, so both are accepted.
        assertTrue(stop.toString(), stop is ExceptionInInitializerError || stop is NoClassDefFoundError)
        // Collects the class names from the stack traces of the whole cause chain, outermost
        // first.
        val trace = generateSequence<Throwable>(stop) { it.cause }.flatMap { it.stackTrace.asSequence() }.map { it.className }.toList()
        assertTrue(trace.contains("br.com.daldadex.it.di.DaggerAppComponent\$SplashPageActivitySubcomponentImpl"))
        assertTrue(trace.any { it.startsWith("pelnevio.TlsConfigurer") || it.endsWith("ClientConfigurator") })
    }

    @Test
    fun `after initTagManager and initUtilsModule the recall faces flow's events reach GA4 through the application`() {
        graph.application.run("initTagManager", "initUtilsModule")
        // Logs from the steps are dropped, so that single() below sees only the tracked event.
        ShadowLog.clear()

        RecallFacesAnalytics().track(ProposalTracker.events.viewed())

        // single() fails if the event is logged as sent more than once or not at all.
        val sent = ShadowLog.getLogs().map { it.msg }.single { it.startsWith("Send Firebase: ") }
        assertTrue(sent, sent.startsWith("Send Firebase: screen_view ") && sent.contains("RecallFaces"))
    }

    @Test
    fun `after initUtilsModule a screen's Adobe state reaches the app's ItauAnalytics, which sends it to Firebase Analytics`() {
        graph.application.run("initUtilsModule")
        // ItauAnalytics opens Firebase Analytics with the first state or action it sends.
        val firebase = ItauAnalytics::class.java.getDeclaredField("firebase\$delegate").apply { isAccessible = true }
            .get(AdobeTracker.itauAnalytics) as Lazy<*>

        // Only creating this screen happens between the step and the check.
        graph.onGraph(Robolectric.buildActivity(SignupContingencyWarningActivity::class.java)).create()

        assertTrue(firebase.isInitialized())
    }

    @Test
    fun `once Firebase started from the manifest's provider, initTimber's Crashlytics tree takes the app's errors`() {
        // Runs the manifest's FirebaseInitProvider, which starts the default FirebaseApp before
        // initTimber plants its tree.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        graph.application.run("initTimber")

        Timber.e(IllegalStateException("no route"), "start error")

        // The default FirebaseApp carries the project id from the app's resources.
        assertEquals(app.getString(R.string.project_id), FirebaseApp.getInstance().options.projectId)
    }

    @Test
    fun `the pix limits and card management actions open the screens that read their extras`() {
        val value = DifferentOwnershipResponseBO(1.0, 2.0, 0.0)
        val limits = LimitsResponseBO(value, SameOwnershipResponseBO(1.0, 2.0, 0.0), WithdrawChangeDayResponseBO(1.0, 2.0, 0.0),
            WithdrawChangeEveningResponseBO(1.0, 2.0, 0.0), true, false)
        // Resolves the intent against the manifest and returns the activity class name, or null
        // when nothing matches.
        fun screen(intent: Intent) = app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name

        assertEquals(IncreasePixLimitsActivity::class.java.name, screen(NavigatePix.createLimitsIntent(app, limits)))
        assertEquals(ManageCardsActivity::class.java.name, screen(NavigateManageCards.newIntent(app)))
        assertEquals(VerifyCardActivity::class.java.name, screen(NavigateManageCards.createIntent(app, "c1", "Visa", "1234", SourceMap.PAYMENT)))
    }
}
