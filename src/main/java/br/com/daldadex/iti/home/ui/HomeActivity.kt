/*
 * Hosts the home. It wires the QR code and notification buttons, sets the PJ flag for
 * server-driven rendering and lets the delegate and tracker start their services. Then it collects
 * the view model's state: Initial and Loading show the spinner, and Success renders the screen's
 * JSON into the content view. A render error asks the view model for the fallback, which arrives
 * as Failure and is rendered the same way. Only on a fresh start, the extras can open the QR
 * camera or a deep link.
 */
package br.com.daldadex.iti.home.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.home.R
import br.com.daldadex.iti.home.common.providers.HomeDelegateProvider
import br.com.daldadex.iti.home.common.providers.HomeNavigationExternalRoutesProvider
import br.com.daldadex.iti.home.common.providers.HomeSessionProvider
import br.com.daldadex.iti.home.common.tracker.datadog.DDHomeIdlFragmentTracker
import br.com.daldadex.iti.home.common.tracker.datadog.HomeActivityTracker
import br.com.daldadex.iti.home.di.HomeKoinComponent
import br.com.daldadex.iti.home.presentation.home.component.temp.ServerDrivenUtils
import br.com.daldadex.iti.home.presentation.homeidl.HomeIdlViewModel
import br.com.daldadex.iti.home.presentation.homeidl.HomeUiState
import br.com.zup.beagle.android.utils.renderScreen
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import java.net.URISyntaxException

/**
 * The home: the server-driven home screen the view model gives (the stored one, else the fetched
 * one, else the fallback), under a bar with the QR code and notification buttons.
 */
class HomeActivity : AppCompatActivity(), HomeKoinComponent {

    /**
     * These resolve lazily from the home's own Koin through HomeKoinComponent, so HomeContextDI
     * must be initialized before onCreate runs.
     */
    private val viewModel: HomeIdlViewModel by viewModel()
    private val sessionProvider: HomeSessionProvider by inject()
    private val delegateProvider: HomeDelegateProvider by inject()
    private val externalRoutes: HomeNavigationExternalRoutesProvider by inject()
    private val activityTracker: HomeActivityTracker by inject()
    private val renderTracker: DDHomeIdlFragmentTracker by inject()

    /**
     * Both views are set in onCreate before the state collection starts, so showState never sees
     * them unset.
     */
    private lateinit var content: ViewGroup
    private lateinit var loading: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        content = findViewById(R.id.homeContent)
        loading = findViewById(R.id.homeLoading)
        findViewById<View>(R.id.homeQrCodeButton).setOnClickListener { externalRoutes.navigateToQrCodeActivity(this) }
        findViewById<View>(R.id.homeNotificationButton).setOnClickListener {
            externalRoutes.navigateToNotificationActivity(this)
        }

        ServerDrivenUtils.setUserPj(this, sessionProvider.isPj())
        delegateProvider.onCreate(this)
        delegateProvider.onInitExternalServices(this)
        activityTracker.initServices()

        // The collection stops when the activity is destroyed, and states are handled on the main
        // thread.
        lifecycleScope.launch { viewModel.state.collect { showState(it) } }

        // This is skipped on recreation, for example after a rotation, so the extras don't open
        // the camera or the deep link twice.
        if (savedInstanceState == null) handleExtras()
    }

    private fun handleExtras() {
        if (intent.getBooleanExtra(KEY_OPEN_QR_CODE_CAMERA, false)) {
            externalRoutes.navigateToQrCodeActivity(this)
        }
        // An empty or missing deep link is ignored. One that can't be parsed, or that has no
        // activity to handle it, is dropped without any message.
        intent.getStringExtra(KEY_DEEPLINK)?.takeIf { it.isNotEmpty() }?.let { deeplink ->
            try {
                redirect(Intent.parseUri(deeplink, Intent.URI_INTENT_SCHEME))
            } catch (e: URISyntaxException) {
            } catch (e: ActivityNotFoundException) {
            }
        }
        // The delegate may supply an intent to open; it goes through the same redirect and
        // tracking as the deep link.
        delegateProvider.getIntentToRedirect { redirect(it) }
    }

    private fun redirect(intent: Intent) {
        // Only intents with a data host are tracked; for example, a URI with the host example.com
        // reports "example.com".
        intent.data?.host?.let { activityTracker.trackDeeplink(it) }
        startActivity(intent)
    }

    private fun showState(state: HomeUiState) {
        loading.visibility = if (state is HomeUiState.Initial || state is HomeUiState.Loading) View.VISIBLE else View.GONE
        when (state) {
            is HomeUiState.Success -> renderHome(state.content)
            is HomeUiState.Failure -> content.renderScreen(this, state.content, SCREEN_ID)
            else -> Unit
        }
    }

    // A home screen that can't be rendered gives way to the fallback screen.
    private fun renderHome(screen: String) {
        // The tracker brackets the render: it starts before the render and finishes only when
        // renderScreen returns without throwing.
        renderTracker.startCacheRendering()
        try {
            content.renderScreen(this, screen, SCREEN_ID)
            renderTracker.finishRendering()
        } catch (exception: Exception) {
            renderTracker.reportRenderError(exception, screen)
            viewModel.loadFallbackScreen()
        }
    }

    companion object {
        const val KEY_DEEPLINK = "KEY_DEEPLINK"
        const val KEY_OPEN_QR_CODE_CAMERA = "keyOpenQrCodeCamera"
        private const val SCREEN_ID = "home"
    }
}
