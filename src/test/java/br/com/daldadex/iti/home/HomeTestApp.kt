/*
 * Gives the home feature the app-side providers it needs and records what the home asks of them,
 * so tests can check calls in order. start() initializes Beagle with the home's custom actions and
 * widgets, then the home feature, both pointed at the mock server's root. As a result, Beagle
 * fetches and home API calls all reach the queued answers. The session's isPj flag decides the
 * entity type, which keys both the backend query and the stored screen. waitUntil and View.tree
 * are shared helpers for polling the main looper and walking view hierarchies.
 */
package br.com.daldadex.iti.home

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.home.common.providers.HomeAnalyticsProvider
import br.com.daldadex.iti.home.common.providers.HomeDelegateProvider
import br.com.daldadex.iti.home.common.providers.HomeNavigationExternalRoutesProvider
import br.com.daldadex.iti.home.common.providers.HomeSessionProvider
import br.com.daldadex.iti.home.presentation.home.component.temp.action.HomeTrackAction
import br.com.daldadex.iti.home.presentation.home.component.temp.action.RedirectToDeeplinkAction
import br.com.daldadex.iti.home.presentation.home.component.temp.action.ToggleValueOnLocalStorageAction
import br.com.daldadex.iti.home.presentation.home.component.temp.widgets.containercard.ContainerViewWidget
import br.com.daldadex.iti.home.presentation.home.component.temp.widgets.userbalance.ProfileBalanceStateComponent
import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.setup.BeagleConfig
import br.com.zup.beagle.android.setup.Environment
import br.com.zup.beagle.android.widget.WidgetView
import com.daldadex.ids.serverdriven.IDSServerDrivenConfig
import com.daldadex.ids.serverdriven.IdsServerDrivenSetup
import com.datadog.android.log.Logger
import com.datadog.android.rum.GlobalRum
import com.datadog.android.rum.RumMonitor
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.time.Duration

/** The app's side of the home, as the app hands it in: its services record what the home asks of them. */
class HomeTestApp(val application: Application, val server: MockWebServer, isPj: Boolean = false) {
    /**
     * Page names and action names go into the same list, in the order they are sent.
     */
    val pages = mutableListOf<String>()
    /**
     * Delegate and route calls, in call order, so tests can check the sequence.
     */
    val calls = mutableListOf<String>()
    /**
     * When set, this intent is handed to the home through getIntentToRedirect. While it is null,
     * the callback is not called.
     */
    var redirect: Intent? = null

    val analytics = object : HomeAnalyticsProvider {
        override fun sendPage(pageName: String, sectionName: String?) { pages += pageName }
        override fun sendAction(actionName: String, pageName: String, sectionName: String?) { pages += actionName }
        // The provider returns Datadog types, so a plain Logger and the global RUM monitor are
        // supplied.
        override val dataDogLogger: Logger = Logger()
        override val dataDogGlobalRum: RumMonitor = GlobalRum.get()
    }

    val session = object : HomeSessionProvider {
        // isPj chooses the entity type, PJ or PF, which the home puts in its requests and in the
        // stored screen's key.
        override fun isPj() = isPj
        override fun getUserDocument() = "11144477735"
        override fun getUserEntityType() = if (isPj) "PJ" else "PF"
    }

    val delegate = object : HomeDelegateProvider {
        override fun getIntentToRedirect(callback: (Intent) -> Unit) { redirect?.let(callback) }
        override fun onCreate(activity: AppCompatActivity) { calls += "onCreate" }
        override fun onInitExternalServices(activity: AppCompatActivity) { calls += "onInitExternalServices" }
        override fun showExternalModal(context: Context, shouldShowModal: Boolean) = Unit
    }

    val routes = object : HomeNavigationExternalRoutesProvider {
        override fun navigateToQrCodeActivity(context: Context) { calls += "qrCode" }
        override fun navigateToNotificationActivity(context: Context) { calls += "notifications" }
    }

    /** Starts Beagle with the home's widgets and actions, then the home, as the app does. */
    @Suppress("UNCHECKED_CAST")
    fun start() {
        // Beagle is initialized first, so the home's actions and widgets are registered before any
        // screen is parsed. The unchecked casts fit the class lists to the element types the
        // config declares.
        IdsServerDrivenSetup.initialize(
            IDSServerDrivenConfig(
                application = application,
                config = object : BeagleConfig {
                    override val environment = Environment.DEBUG
                    // Beagle's base URL is the server root, in the DEBUG environment.
                    override val baseUrl = server.url("/").toString()
                },
                actions = listOf(
                    RedirectToDeeplinkAction::class.java,
                    ToggleValueOnLocalStorageAction::class.java,
                    HomeTrackAction::class.java
                ) as List<Class<Action>>,
                widgets = listOf(
                    ContainerViewWidget::class.java,
                    ProfileBalanceStateComponent::class.java
                ) as List<Class<WidgetView>>
            )
        )
        // A Retrofit client on the same server root, so the home's API calls hit the queued
        // answers.
        val retrofit = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        // Hands every provider to the home feature, which also registers the HOME_MAIN route the
        // tests launch through.
        HomeInitializer.initialize(HomeInitializeParams(application, retrofit, analytics, session, delegate, routes))
    }
}

/** Runs the main looper (and its clock) until [done], while the server answers on its own threads. */
fun waitUntil(done: () -> Boolean) {
    // Each round advances the looper clock by 100 ms and then sleeps 10 ms of real time. After 300
    // rounds, about 30 s of looper time and 3 s of sleep, the test fails.
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return
        Thread.sleep(10)
    }
    fail("condition not reached")
}

/**
 * Lists a view and all its descendants depth first, each view before its children, so first { }
 * finds the outermost match.
 */
fun View.tree(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).tree() } } ?: emptyList())
