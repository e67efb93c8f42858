/*
 * Each instance starts its own MockWebServer and at once initializes CoachFeature with two things:
 * a ServiceApiBuilder whose Retrofit services point at that server, and external routes that only
 * append "home" to routes. Tests then set the server's dispatcher, start CoachActivity and read
 * routes to learn whether the coach left for home. The companion holds the main-looper helpers and
 * the accessors for the nav host's controller and current fragment. close has to run after each
 * test to shut the server down.
 */
package br.com.daldadex.iti.coach

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import br.com.daldadex.iti.coach.init.CoachFeature
import br.com.daldadex.iti.coach.init.CoachParams
import br.com.daldadex.iti.coach.presentation.home.CoachActivity
import br.com.daldadex.iti.coach.routes.CoachExternalRoutes
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import kotlin.reflect.KClass
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Starts the coach by its entry call, with its service on MockWebServer and the app's routes as a recorder. */
class CoachTestFeature {

    /**
     * Started at construction so that its URL exists before initialize and coachJson use it.
     */
    val server = MockWebServer().apply { start() }
    val routes = mutableListOf<String>()

    init {
        CoachFeature.initialize(
            CoachParams(
                context = RuntimeEnvironment.getApplication(),
                serviceApiBuilder = object : ServiceApiBuilder {
                    // Every request for a service builds a fresh Retrofit on the server's root URL
                    // with Gson conversion, so each interface the coach asks for talks to this
                    // test's server.
                    override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
                        .baseUrl(server.url("/"))
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(type.java)
                },
                externalRoutes = object : CoachExternalRoutes {
                    override fun goToHome(activity: Activity) {
                        // Only records the call, so tests can check that home was asked for
                        // without any other screen being opened.
                        routes += "home"
                    }
                }
            )
        )
    }

    /** A coach whose animations are served by [server] ([animation] is their body). */
    fun coachJson(screens: Int = 2) = """
        {"startScreen":{"title":"Meet your account","animation":${animation("start")},"button":{"title":"Start"}},
         "screens":[${(screens downTo 1).joinToString(",") { """{"order":$it,"title":"Step $it","animation":${animation("step$it")}}""" }}],
         "finalScreen":{"title":"All set","animation":${animation("final")},"button":{"title":"Done"}}}
    """

    /**
     * Builds a remote animation reference whose path is an absolute URL under /anim/ on this
     * server; for example, "step2" gives <server>/anim/step2.json.
     */
    private fun animation(name: String) = """{"path":"${server.url("/anim/$name.json")}","source":"remote"}"""

    /**
     * Always asks for account-coach, the one coach path that CoachScreensTest's dispatcher answers
     * with a body.
     */
    fun start(showError: Boolean = false): CoachActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CoachActivity::class.java)
            .putExtra("name", "account-coach")
            .putExtra("showError", showError)
        return Robolectric.buildActivity(CoachActivity::class.java, intent).setup().get()
    }

    fun close() = server.shutdown()

    companion object {
        // A minimal animation document with an empty layer list, served as the default /anim/
        // response.
        const val LOTTIE = """{"v":"5.5.0","fr":30,"ip":0,"op":60,"w":100,"h":100,"layers":[]}"""

        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        // Tries up to 200 times, running the main looper and then sleeping 25 ms, so about five
        // seconds. It returns quietly on timeout, which leaves the test's own assertions to show
        // what did not happen.
        fun waitUntil(condition: () -> Boolean) {
            repeat(200) {
                idle()
                if (condition()) return
                Thread.sleep(25)
            }
        }

        fun CoachActivity.navController() =
            (supportFragmentManager.findFragmentById(R.id.coach_nav_host) as NavHostFragment).navController

        // The nav host's primaryNavigationFragment is the fragment of the destination currently
        // shown.
        fun CoachActivity.currentFragment() =
            (supportFragmentManager.findFragmentById(R.id.coach_nav_host) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment
    }
}
