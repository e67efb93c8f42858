/*
 * Sends the user from a loading screen to the right Pix destination once two view models have
 * answered. onCreate subscribes to both view models' state flows, then asks the redirection view
 * model to check the Pix toggle. A toggle that is not disabled starts loading the user's keys, and
 * each key outcome feeds back into the redirection view model's allow-list check. The allow-list
 * result then reaches a redirection strategy, which decides where to go from the keys it found, or
 * from having none.
 */
package br.com.daldadex.iti.pixhub.presentation.redirection

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.pix.core.domain.entity.PixKeyListVO
import br.com.daldadex.iti.pixhub.R
import br.com.daldadex.iti.pixhub.base.BaseInjectActivity
import br.com.daldadex.iti.pixhub.databinding.PixHubRedirectionActivityBinding
import br.com.daldadex.iti.pixhub.extensions.showToggleDisabledDialog
import br.com.daldadex.iti.pixhub.presentation.redirection.strategy.PixKeyRedirectionStrategy
import br.com.daldadex.iti.pixhub.presentation.toggle.PixToggleVerificationState
import br.com.daldadex.iti.pixhub.presentation.userkeys.PixUserKeysState
import br.com.daldadex.iti.pixhub.presentation.userkeys.PixUserKeysViewModel
import br.com.daldadex.iti.pixhub.routes.params.PixRedirectionParams
import br.com.daldadex.iti.pixhub.tracker.PixHubTracker
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setStatusBarColor
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import kotlinx.coroutines.flow.collect

internal class PixRedirectionActivity : BaseInjectActivity() {

    private val redirectionViewModel: PixRedirectionViewModel by viewModel()
    private val userKeysViewModel: PixUserKeysViewModel by viewModel()
    private val tracker: PixHubTracker by inject()
    /**
     * Parsed from the launching intent on first access, not at construction.
     */
    private val params by lazy { PixRedirectionParams.fromIntent(intent) }

    // O strategy é obtido via get<>() passando 'this' (Activity) e o openReceivePix dos parâmetros (params)
    private val redirectionStrategy: PixKeyRedirectionStrategy by lazy {
        // Resolved on first use, inside handleAllowList, so params.openReceivePix is read only once a
        // redirection state arrives.
        get { parametersOf(this@PixRedirectionActivity, params.openReceivePix) }
    }

    /**
     * showLoading casts the inherited binding back to this type, so the two must match.
     */
    override fun inflateBinding(inflater: LayoutInflater): PixHubRedirectionActivityBinding {
        return PixHubRedirectionActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both collectors are started before verifyTogglePix, so the states it triggers have
        // subscribers. launchWhenCreated runs each collection only while the activity is at least
        // CREATED.
        observeState()
        observeUserKeysState()
        redirectionViewModel.verifyTogglePix()
        setupStatusBar()
    }

    private fun observeUserKeysState() {
        lifecycleScope.launchWhenCreated {
            userKeysViewModel.state.collect {
                handleUserKeysState(it)
            }
        }
    }

    private fun setupStatusBar() {
        setStatusBarColor(R.color.itimalia_white_off)
        showLoading()
    }

    private fun observeState() {
        lifecycleScope.launchWhenCreated {
            redirectionViewModel.state.collect {
                renderState(it)
            }
        }
    }

    private fun renderState(state: PixRedirectionState) {
        when (state) {
            PixRedirectionState.PixRedirectionIdle -> Unit
            is PixRedirectionState.PixRedirectionToggleState -> handleToggleState(state)
            is PixRedirectionState.PixRedirectionWithAllowListState -> handleAllowList(state.pixKeyList, true)
            is PixRedirectionState.PixRedirectionNoAllowListState -> handleAllowList(state.pixKeyList, false)
        }
    }

    private fun handleAllowList(vo: PixKeyListVO?, withAllowList: Boolean) {
        // A null list and an empty list are treated alike and both take the no-keys path.
        // withAllowList tells the strategy which allow-list state produced the call.
        if (vo == null || vo.isEmpty()) {
            redirectionStrategy.handleRedirectionWithNoKeys(withAllowList)
        } else {
            redirectionStrategy.redirectWithKeys(vo, withAllowList)
        }
    }

    private fun handleToggleState(state: PixRedirectionState.PixRedirectionToggleState) {
        when (state.pixToggleVerificationState) {
            is PixToggleVerificationState.Disabled -> {
                // A disabled toggle ends the chain here: loadKeys is not called, so this activity
                // starts no allow-list check from this path.
                showToggleDisabledDialog(this, tracker, externalRoutes)
            }
            else -> {
                // Any toggle result other than Disabled proceeds to loading keys, not only an
                // explicitly enabled one.
                userKeysViewModel.loadKeys()
            }
        }
    }

    private fun handleUserKeysState(state: PixUserKeysState) {
        when (state) {
            PixUserKeysState.Idle -> Unit
            PixUserKeysState.Loading -> showLoading()
            is PixUserKeysState.Error -> {
                // A key-loading error does not stop the flow. The hub is marked as shown, and the
                // allow-list check runs without keys, as it does for HasNoKeysPix.
                redirectionViewModel.markPixHubAsShowed()
                redirectionViewModel.validateUserAllowList()
            }
            is PixUserKeysState.HasKeysPix -> {
                // Only this branch passes the loaded keys into the allow-list check.
                redirectionViewModel.validateUserAllowList(state.keys)
            }
            PixUserKeysState.HasNoKeysPix -> {
                redirectionViewModel.validateUserAllowList()
            }
        }
    }

    /**
     * Shows the loader over a transparent background. It is called once at start from
     * setupStatusBar and again for every Loading state from key loading.
     */
    private fun showLoading() {
        (binding as PixHubRedirectionActivityBinding).loadingView.show(true)
        (binding as PixHubRedirectionActivityBinding).loadingView
            .setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.pix_hub_transparent
                )
            )
    }
}
