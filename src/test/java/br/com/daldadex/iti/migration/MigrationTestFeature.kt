/*
 * Sets up the migration feature for tests. It starts a MockWebServer and points a Retrofit service
 * builder at the server's root. It then initialises MigrationKoinContext with that builder and
 * with a routes object that records each intent it creates. Tests read server and routes; close
 * shuts the server down, and idle runs the main looper's pending tasks.
 */
package br.com.daldadex.iti.migration

import android.content.Context
import android.content.Intent
import android.os.Looper
import br.com.daldadex.iti.migration.di.MigrationKoinContext
import br.com.daldadex.iti.migration.domain.vo.MultiAccountVO
import br.com.daldadex.iti.migration.init.MigrationParams
import br.com.daldadex.iti.migration.init.MigrationSession
import br.com.daldadex.iti.migration.routes.MigrationRoutes
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import kotlin.reflect.KClass
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Starts the migration by its entry call, with its service on MockWebServer and the app's routes as a recorder. */
class MigrationTestFeature {

    val server = MockWebServer().apply { start() }
    val routes = mutableListOf<String>()

    /**
     * Each createService call builds a new Retrofit on the server's root URL with Gson, so every
     * service the feature asks for talks to this server.
     */
    private val apiBuilder = object : ServiceApiBuilder {
        override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(type.java)
    }

    init {
        MigrationKoinContext.initialize(
            MigrationParams(
                context = RuntimeEnvironment.getApplication(),
                session = object : MigrationSession {},
                apiBuilder = apiBuilder,
                routes = object : MigrationRoutes {
                    // Records route:name and returns an intent with that same string as its
                    // action; a null name gives route:null.
                    override fun createIntent(context: Context, name: String?): Intent =
                        Intent("route:$name").also { routes += "route:$name" }

                    override fun createMultiAccountIntent(context: Context, data: MultiAccountVO): Intent =
                        Intent("multi_account").also { routes += "multi_account:${data.title}" }
                }
            )
        )
    }

    fun close() = server.shutdown()

    companion object {
        // Runs the tasks already queued on the main looper, such as posted view and state updates.
        fun idle() = shadowOf(Looper.getMainLooper()).idle()
    }
}
