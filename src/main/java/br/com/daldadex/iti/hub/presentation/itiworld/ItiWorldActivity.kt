/*
 * Shows a screen whose content arrives from the view model as server-driven JSON, with a shimmer
 * placeholder while loading and full-screen error dialogs when something fails. onCreate inflates
 * the binding, calls loadContent, and then observes viewState, sending each state to showLoading,
 * showLoadingFailure or showServerDrivenView. loadContent checks connectivity first: when
 * connected it asks the view model to load, and when offline it shows a connection or system
 * failure depending on hasFailed. Retry buttons remove their dialog by fragment tag before calling
 * loadContent again, and every dialog click and failure screen is reported to the tracker.
 */
package br.com.daldadex.iti.hub.presentation.itiworld

import android.os.Bundle
import br.com.daldadex.iti.hub.R
import br.com.daldadex.iti.hub.databinding.HubItiworldActivityBinding
import br.com.daldadex.iti.hub.domain.constants.connectionFailureName
import br.com.daldadex.iti.hub.domain.constants.loadingFailureName
import br.com.daldadex.iti.hub.domain.constants.systemFailureName
import br.com.daldadex.iti.hub.domain.exception.EngagementConnectionException
import br.com.daldadex.iti.hub.domain.exception.EngagementUnexpectedException
import br.com.daldadex.iti.hub.extension.isConnected
import br.com.daldadex.iti.hub.presentation.BaseInjectActivity
import br.com.daldadex.iti.hub.tracker.HubTracker
import br.com.daldadex.iti.hub.tracker.log.HubLog
import br.com.daldadex.iti.sdk.itiktxcore.extensions.accessibilityAnnounce
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import com.daldadex.ids.components.IdsTemplateError
import com.daldadex.ids.components.errors.GlobalErrorConnectionFailure
import com.daldadex.ids.components.errors.GlobalErrorLoadingFailure
import com.daldadex.ids.components.errors.GlobalErrorSystemFailure
import com.daldadex.ids.components.extension.gone
import com.daldadex.ids.components.extension.visible
import com.daldadex.ids.serverdriven.extensions.loadJsonView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

class ItiWorldActivity : BaseInjectActivity() {

    private val viewModel: ItiWorldViewModel by viewModel()

    private val tracker: HubTracker by inject()

    private val logger: HubLog by inject()

    private lateinit var binding: HubItiworldActivityBinding

    /**
     * Built lazily on first use, after the binding and view model are available. Retry calls
     * registerRetry before reloading, so the next offline check in loadContent can see hasFailed
     * and pick the system failure instead.
     */
    private val globalErrorConnectionFailure by lazy {
        IdsTemplateError.create(
            GlobalErrorConnectionFailure(
                baseContext,
                {
                    tracker.trackClick("SairFalhaConexao", "MundoIti:FalhaConexao")
                    finish()
                },
                {
                    tracker.trackClick("TentarDeNovoConexao", "MundoIti:FalhaConexao")
                    viewModel.registerRetry()
                    removeFragment(connectionFailureName)
                    loadContent()
                }
            )
        )
    }

    /**
     * This dialog gets only an exit callback, so it offers no path back into loading.
     */
    private val globalErrorSystemFailure by lazy {
        IdsTemplateError.create(
            GlobalErrorSystemFailure(
                baseContext,
                {
                    tracker.trackClick("SairFalhaSistema", "MundoIti:FalhaSistema")
                    finish()
                }
            )
        )
    }

    /**
     * The first and third callbacks track the same exit click and finish. Unlike the connection
     * retry, this retry does not call registerRetry.
     */
    private val globalErrorLoadingFailure by lazy {
        IdsTemplateError.create(
            GlobalErrorLoadingFailure(
                baseContext,
                {
                    tracker.trackClick(
                        "SairFalhaCarregamento",
                        "MundoIti:FalhaCarregamento"
                    )
                    finish()
                },
                {
                    tracker.trackClick(
                        "TentarDeNovoCarregamento",
                        "MundoIti:FalhaCarregamento"
                    )
                    removeFragment(loadingFailureName)
                    loadContent()
                },
                {
                    tracker.trackClick(
                        "SairFalhaCarregamento",
                        "MundoIti:FalhaCarregamento"
                    )
                    finish()
                }
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = HubItiworldActivityBinding.inflate(this.layoutInflater)

        setContentView(binding.root)

        // Loading starts before the observer is attached, so states emitted during load reach
        // applyViewState only after observeViewState runs below.
        loadContent()

        observeViewState()
    }

    private fun loadContent() {
        if (isConnected()) {
            viewModel.load()
        } else {
            // Example: first offline attempt shows the connection failure; after a retry tap and
            // still offline, if hasFailed returns true the system failure is shown instead.
            if (viewModel.hasFailed()) {
                showSystemFailure()
            } else {
                showConnectionFailure()
            }
        }
    }

    private fun showLoading() {
        binding.hubEngageShimmerContent.visible()

        accessibilityAnnounce(this, R.string.hub_iti_world_loading_description)
    }

    private fun showLoadingFailure(error: Throwable) {
        // The tag lets removeFragment find and drop this dialog when retry is tapped.
        globalErrorLoadingFailure.show(supportFragmentManager, loadingFailureName)
        binding.hubEngageShimmerContent.gone()
        tracker.trackScreen("MundoIti:FalhaCarregamento")

        logger.logError(
            EngagementUnexpectedException("MundoIti:FalhaCarregamento", error)
        )
    }

    private fun showConnectionFailure() {
        globalErrorConnectionFailure.show(supportFragmentManager, connectionFailureName)
        binding.hubEngageShimmerContent.gone()
        tracker.trackScreen("MundoIti:FalhaConexao")

        // The request id and the connectivity at logging time go along with the exception.
        logger.logFailure(
            EngagementConnectionException("MundoIti:FalhaConexao"),
            viewModel.requestId(),
            isConnected()
        )
    }

    private fun showSystemFailure() {
        globalErrorSystemFailure.show(supportFragmentManager, systemFailureName)
        binding.hubEngageShimmerContent.gone()
        tracker.trackScreen("MundoIti:FalhaSistema")

        logger.logError(
            EngagementUnexpectedException("MundoIti:FalhaSistema")
        )
    }

    private fun showServerDrivenView(json: String) {
        // The JSON is rendered into its own view, and both the container and the shimmer are
        // hidden so only that rendered content is visible.
        loadJsonView(binding.contentViewServerDriven, json)
        binding.hubEngageContainer.gone()
        binding.hubEngageShimmerContent.gone()
    }

    private fun removeFragment(tag: String?) {
        // If no fragment has the tag, nothing is committed and the call does nothing.
        supportFragmentManager.findFragmentByTag(tag)?.let { fragment ->
            supportFragmentManager
                .beginTransaction()
                .remove(fragment)
                .commit()
        }
    }

    private fun observeViewState() {
        viewModel.viewState.observeNonNull(this) { state ->
            applyViewState(state)
        }
    }

    private fun applyViewState(viewState: ItiWorldViewState) {
        // Each view model state maps to exactly one screen update.
        when (viewState) {
            is ItiWorldViewState.OnLoading -> showLoading()
            is ItiWorldViewState.OnError -> showLoadingFailure(viewState.error)
            is ItiWorldViewState.OnSuccess -> showServerDrivenView(viewState.content)
        }
    }

}
