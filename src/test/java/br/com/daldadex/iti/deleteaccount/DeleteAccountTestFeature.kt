/*
 * Sets up the delete-account feature for tests against a MockWebServer and records what the
 * feature does to the host app. On construction the server starts, a Retrofit client is pointed at
 * the server's root URL, and recorder objects for the router, session and analytics are passed to
 * DeleteAccountKoinContext.initialize. A test creates one instance before using the feature, calls
 * idle to let main-looper work finish, and reads calls, events and balances. It must then call
 * close, because the scheduler override and the running server outlive the instance.
 */
package br.com.daldadex.iti.deleteaccount

import android.content.Context
import android.os.Looper
import br.com.daldadex.iti.deleteaccount.di.DeleteAccountKoinContext
import br.com.daldadex.iti.deleteaccount.provider.DeleteAccountSessionProvider
import br.com.daldadex.iti.deleteaccount.routes.DeleteAccountRouter
import br.com.daldadex.iti.deleteaccount.tracker.DeleteAccountAnalytics
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Starts the feature by its entry call, with the host app's router, analytics and session as recorders. */
class DeleteAccountTestFeature(enabled: Boolean = true) {

    /**
     * Started eagerly because init needs server.url to build Retrofit's base URL.
     */
    val server = MockWebServer().apply { start() }
    /**
     * Router navigations and session resets share one ordered log, so a test can check their
     * relative order, e.g. a "reset" entry followed by "main".
     */
    val calls = mutableListOf<String>()
    val events = mutableListOf<String>()
    /**
     * Each value the feature hands to setSessionValue, in call order.
     */
    val balances = mutableListOf<Double>()

    val router = object : DeleteAccountRouter {
        override fun navigateToStart(context: Context) { calls += "start" }
        override fun navigateToPendencies(context: Context) { calls += "pendencies" }
        override fun navigateToConfirmation(context: Context) { calls += "confirmation" }
        override fun navigateToMain(context: Context) { calls += "main" }
        override fun navigateToWebView(context: Context, url: String) { calls += "web:$url" }
    }
    val session = object : DeleteAccountSessionProvider {
        override fun setSessionValue(value: Double) { balances += value }
        override fun resetSession() { calls += "reset" }
        override fun getAcquireUser() = "11144477735"
    }

    init {
        // The network runs on the calling thread; answers still come back through the main looper.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val retrofit = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        // Only the label is recorded and the action is dropped, so assertions on events compare
        // labels alone.
        val analytics = object : DeleteAccountAnalytics {
            override fun trackEvent(action: String, label: String) { events += label }
        }
        // The trailing lambda returns the constructor's enabled flag, so a test can start the
        // feature with it turned off by passing false.
        DeleteAccountKoinContext.initialize(RuntimeEnvironment.getApplication(), retrofit, router, analytics, session) { enabled }
    }

    /**
     * RxJavaPlugins.reset clears every global hook, not only the IO handler set in init; without
     * it the trampoline scheduler would stay in place for later tests.
     */
    fun close() {
        RxJavaPlugins.reset()
        server.shutdown()
    }

    companion object {
        /**
         * Runs the tasks queued on Robolectric's paused main looper, so results posted there reach
         * the recorders before a test asserts.
         */
        fun idle() = shadowOf(Looper.getMainLooper()).idle()
    }
}
