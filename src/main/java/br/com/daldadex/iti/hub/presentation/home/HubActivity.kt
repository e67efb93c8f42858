/*
 * Shows a screen whose content is a server-driven JSON view supplied by HubViewModel, with three
 * error dialogs as fallbacks. onCreate starts a load and then observes viewState. Depending on the
 * state, the activity shows the spinner, shows the loading-failure dialog, launches an external
 * flow for a result, or renders the JSON and hides the spinner. Offline, loadContent shows the
 * system-failure dialog if the view model already holds an error, and the connection-failure
 * dialog otherwise. Retry buttons remove their own dialog by tag and call loadContent again, so
 * the same choice is made anew.
 */
package br.com.daldadex.iti.hub.presentation.home

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import br.com.daldadex.iti.hub.databinding.HubEngageActivityBinding
import br.com.daldadex.iti.hub.domain.constants.connectionFailureName
import br.com.daldadex.iti.hub.domain.constants.loadingFailureName
import br.com.daldadex.iti.hub.domain.constants.systemFailureName
import br.com.daldadex.iti.hub.domain.exception.EngagementConnectionException
import br.com.daldadex.iti.hub.domain.exception.EngagementUnexpectedException
import br.com.daldadex.iti.hub.extension.isConnected
import br.com.daldadex.iti.hub.presentation.BaseInjectActivity
import br.com.daldadex.iti.hub.routes.HubExternalRoutes
import br.com.daldadex.iti.hub.tracker.HubTracker
import br.com.daldadex.iti.hub.tracker.log.HubLog
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import com.daldadex.ids.components.IdsTemplateError
import com.daldadex.ids.components.errors.GlobalErrorConnectionFailure
import com.daldadex.ids.components.errors.GlobalErrorLoadingFailure
import com.daldadex.ids.components.errors.GlobalErrorSystemFailure
import com.daldadex.ids.components.extension.hideView
import com.daldadex.ids.components.extension.showView
import com.daldadex.ids.serverdriven.extensions.loadJsonView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

class HubActivity : BaseInjectActivity() {

    private lateinit var binding: HubEngageActivityBinding

    private val viewModel by viewModel<HubViewModel>()
    private val externalRoutes: HubExternalRoutes by inject()
    private val tracker: HubTracker by inject()
    private val log: HubLog by inject()

    /**
     * Built lazily on first show, so baseContext and the injected tracker are ready; the same
     * instance is reused each time the connection error appears. Unlike the loading retry, this
     * retry calls viewModel.reset before reloading.
     */
    private val connectionError by lazy {
        IdsTemplateError.create(
            GlobalErrorConnectionFailure(
                baseContext, {
                    tracker.trackClick("SairFalhaConexao", "HubProntidao:FalhaConexao")
                    finish()
                }, {
                    tracker.trackClick("TentarDeNovoConexao", "HubProntidao:FalhaConexao")
                    viewModel.reset()
                    removeFragment(connectionFailureName)
                    loadContent()
                })
            )
    }

    private val systemError by lazy {
        IdsTemplateError.create(
            GlobalErrorSystemFailure(
                baseContext, {
                    tracker.trackClick("SairFalhaSistema", "HubProntidao:FalhaSistema")
                    finish()
                })
        )
    }

    /**
     * The trailing lambda repeats the exit handler's tracking and finish, so both paths close the
     * activity the same way; the retry here does not reset the view model.
     */
    private val loadingError by lazy {
        IdsTemplateError.create(
            GlobalErrorLoadingFailure(
                baseContext, {
                    tracker.trackClick("SairFalhaCarregamento", "HubProntidao:FalhaCarregamento")
                    finish()
                }, {
                    tracker.trackClick("TentarDeNovoCarregamento", "HubProntidao:FalhaCarregamento")
                    removeFragment(loadingFailureName)
                    loadContent()
                }) {
                tracker.trackClick("SairFalhaCarregamento", "HubProntidao:FalhaCarregamento")
                finish()
            }
        )
    }

    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleActivityResult(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HubEngageActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // loadContent may already show an error dialog before the observer is attached, because
        // the offline branches never go through viewState.
        loadContent()
        observeViewState()
    }

    /**
     * Example: with no connection and an earlier error recorded, the system dialog appears; it has
     * only an exit action, so the user cannot retry from there.
     */
    private fun loadContent() {
        if (isConnected()) {
            viewModel.load()
        } else if (viewModel.hasLastError()) {
            showSystemError()
        } else {
            showConnectionError()
        }
    }

    private fun observeViewState() {
        viewModel.viewState.observeNonNull(this) { state ->
            renderState(state)
        }
    }

    private fun renderState(state: HubViewState) {
        when (state) {
            is HubViewState.OnLoading -> showLoading()
            is HubViewState.OnError -> showLoadingError(state.error)
            is HubViewState.OnRedirect -> resultLauncher.launch(externalRoutes.buildLaunchIntent(this))
            is HubViewState.OnLoadView -> {
                // The spinner is hidden only after the JSON has been handed to the server-driven
                // container.
                loadJsonView(binding.contentViewServerDriven, state.json)
                hideView(binding.hubLoadingCircle)
            }
        }
    }

    private fun showLoading() {
        showView(binding.hubLoadingCircle)
    }

    private fun showLoadingError(e: Throwable) {
        // Each error dialog is shown under a fixed tag, which removeFragment later uses to find
        // and drop it on retry.
        loadingError.show(supportFragmentManager, loadingFailureName)
        hideView(binding.hubLoadingCircle)

        tracker.trackScreen("HubProntidao:FalhaCarregamento")
        log.logError(EngagementUnexpectedException("HubProntidao:FalhaCarregamento", e))
    }

    private fun showConnectionError() {
        connectionError.show(supportFragmentManager, connectionFailureName)
        hideView(binding.hubLoadingCircle)

        tracker.trackScreen("HubProntidao:FalhaConexao")
        // The connection log carries the view model's retryState and a fresh connectivity check
        // taken at logging time.
        log.logConnection(EngagementConnectionException("HubProntidao:FalhaConexao"), viewModel.retryState, isConnected())
    }

    private fun showSystemError() {
        systemError.show(supportFragmentManager, systemFailureName)
        hideView(binding.hubLoadingCircle)

        tracker.trackScreen("HubProntidao:FalhaSistema")
        log.logError(EngagementUnexpectedException("HubProntidao:FalhaSistema"))
    }

    private fun removeFragment(tag: String?) {
        // If no fragment carries the tag, nothing is removed. commit is asynchronous, so the
        // reload that follows starts before the removal is applied.
        supportFragmentManager.findFragmentByTag(tag)?.also {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    // Closes the hub when the launched flow returns result code 20
    private fun handleActivityResult(result: ActivityResult) {
        // Any other result code leaves the activity open on whatever view was last rendered.
        if (result.resultCode == 20) {
            finish()
        }
    }

    companion object
}
