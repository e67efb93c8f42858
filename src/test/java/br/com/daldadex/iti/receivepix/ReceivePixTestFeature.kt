/*
 * Builds receive pix for tests. It points every service the feature requests at a local
 * MockWebServer and records each external route call as a short string. Creating the object starts
 * the server and runs the initializer. Tests drive screens, call idle to run posted main-thread
 * work, and call close to stop the server.
 */
package br.com.daldadex.iti.receivepix

import android.content.Context
import android.os.Looper
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import kotlin.reflect.KClass
import okhttp3.mockwebserver.MockWebServer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import br.com.daldadex.iti.receivepix.init.ReceivePixInitializer
import br.com.daldadex.iti.receivepix.init.ReceivePixParams
import br.com.daldadex.iti.receivepix.routes.ReceivePixExternalRoutes

/** Starts receive pix by its entry call with its services on MockWebServer, with the app's routes and session as recorders. */
class ReceivePixTestFeature {

    /**
     * start() runs while the object is built, before the init block, so server.url("/") is already
     * valid when apiBuilder is handed to the initializer.
     */
    val server = MockWebServer().apply { start() }
    /**
     * Strings are appended in call order; for example openReceivePixWithKey(ctx, "abc") followed
     * by openPixRedirect leaves ["key:abc", "pix"].
     */
    val opened = mutableListOf<String>()

    val externalRoutes = object : ReceivePixExternalRoutes {
        override fun openReceivePixHome(context: Context) { opened += "home" }
        override fun openReceivePixWithKey(context: Context, pixKey: String) { opened += "key:$pixKey" }
        override fun openPixRedirect(context: Context) { opened += "pix" }
    }

    val apiBuilder = object : ServiceApiBuilder {
        // A new Retrofit with Gson is built on each call, always on the server's root URL, so
        // every service type the feature asks for sends its requests to this server.
        override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(type.java)
    }

    init {
        // Initialization happens in the constructor, so creating the helper is enough; the session
        // provider always answers session-1.
        ReceivePixInitializer.initialize(
            ReceivePixParams(
                application = RuntimeEnvironment.getApplication(),
                apiBuilder = apiBuilder,
                sessionProvider = object : ReceivePixSessionProvider {
                    override fun getSessionId() = "session-1"
                },
                externalRoutes = externalRoutes
            )
        )
    }

    /**
     * Stops the server; tests should call it after each run so the port is released.
     */
    fun close() = server.shutdown()

    companion object {
        // Runs the tasks queued on the main looper under Robolectric, which is needed after
        // actions that post work instead of running it at once.
        fun idle() = shadowOf(Looper.getMainLooper()).idle()
    }
}
