package br.com.daldadex.it

import android.content.Intent
import br.com.daldadex.it.features.splashscreen.SplashPageActivity
import br.com.daldadex.iti.sdk.tetris2.Tetris
import com.daldadex.iti.core.router.ModularizationRouter
import org.junit.After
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

/**
 * The program's start: Android creates the manifest's application, ItApplication, and opens the launcher,
 * SplashPageActivity. Both run through the first commit's code until its string decoders meet their empty data.
 */
@RunWith(RobolectricTestRunner::class)
class ItApplicationStartTest {

    private val started = lazy { AppGraph() }
    private val graph by started

    @After
    fun tearDown() {
        if (started.isInitialized()) graph.shutdown()
    }

    @Test
    @Config(application = ItApplication::class)
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun `Android's start of ItApplication stops in initAppDynamics' decoder`() {
        AppGraph.resetBackendClient()
        val stop = assertThrows(Throwable::class.java) { RuntimeEnvironment.getApplication() }

        val cause = generateSequence(stop) { it.cause }.last()
        assertTrue(cause.toString(), cause is ArrayIndexOutOfBoundsException)
        assertTrue(cause.stackTrace.any { it.methodName == "initAppDynamics" })
    }

    @Test
    fun `before that stop the component has injected the application and Tetris is up`() {
        val application = graph.application
        AppGraph.resetBackendClient()
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { application.onCreate() }

        assertTrue(application.router is ModularizationRouter)
        assertNotNull(application.component)
        assertNotNull(Tetris.apiBuilder)
    }

    @Test
    fun `the splash's injection through the component stops where the app's repository meets sdk-core's TLS pin table`() {
        val splash = graph.onGraph(Robolectric.buildActivity(SplashPageActivity::class.java, Intent(Intent.ACTION_MAIN)))

        val stop = assertThrows(LinkageError::class.java) { splash.create() }

        assertTrue(stop.toString(), stop is ExceptionInInitializerError || stop is NoClassDefFoundError)
        val trace = generateSequence<Throwable>(stop) { it.cause }.flatMap { it.stackTrace.asSequence() }.map { it.className }.toList()
        assertTrue(trace.contains("br.com.daldadex.it.di.DaggerAppComponent\$SplashPageActivitySubcomponentImpl"))
        assertTrue(trace.any { it.startsWith("pelnevio.TlsConfigurer") || it.endsWith("ClientConfigurator") })
    }
}
