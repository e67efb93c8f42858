package br.com.daldadex.it

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import br.com.daldadex.it.sdkinitializer.tetris.initializeTetris
import br.com.daldadex.sdk.android.core.BackendClient
import java.net.InetAddress
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers

/**
 * The program's own graph for screen tests: an ItApplication (not started: its onCreate stops at
 * initAppDynamics) whose injector is the real DaggerAppComponent, on the test's context. A screen handed to it
 * ([onGraph]) is injected by AndroidInjection through the component's binding. Tetris is started from the app's
 * settings, which point at this machine, where [server] listens.
 */
class AppGraph {

    private val context = RuntimeEnvironment.getApplication()
    val server = MockWebServer()
    val application = ItApplication()

    init {
        server.start(InetAddress.getByName("localhost"), Uri.parse(context.getString(R.string.tetris_unprotected_base_url)).port)
        resetBackendClient()
        initializeTetris(context)
        ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
            .apply { isAccessible = true }.invoke(application, context)
    }

    /** The screen's application is the ItApplication, so that its injection goes through the component. */
    fun <T : Activity> onGraph(controller: ActivityController<T>): ActivityController<T> = controller.apply {
        ReflectionHelpers.setField(Activity::class.java, get(), "mApplication", application)
    }

    fun answer(code: Int, body: String) = server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    fun shutdown() = server.shutdown()

    companion object {
        /** BackendClient starts once per process; each test starts Tetris anew. */
        fun resetBackendClient() {
            BackendClient::class.java.getDeclaredField("INITIALIZED").apply { isAccessible = true }
                .let { (it.get(null) as AtomicBoolean).set(false) }
            BackendClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
    }
}
