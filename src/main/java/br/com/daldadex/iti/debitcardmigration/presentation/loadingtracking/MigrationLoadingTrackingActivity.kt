/*
 * Shows a loading screen while the view model fetches an on-demand status, then opens a generic
 * information screen picked by the LOADING_TYPE extra and that status. onCreate wires the
 * observer, requests the status once and sets up one launcher per status value. A success result
 * picks the launcher, builds content from the matching use case and launches it. The launcher
 * callbacks either open an external route built with the same flag or just finish. An error shows
 * an error view whose retry refetches.
 */
package br.com.daldadex.iti.debitcardmigration.presentation.loadingtracking

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.debitcardmigration.extension.launchGenericInformation
import br.com.daldadex.iti.debitcardmigration.extension.registerActivityResultLauncher
import br.com.daldadex.iti.debitcardmigration.extension.startIntent
import br.com.daldadex.iti.debitcardmigration.presentation.base.BaseInjectActivity
import br.com.daldadex.iti.debitcardmigration.presentation.base.viewstate.ViewState
import br.com.daldadex.iti.debitcardmigration.routes.DebitCardExternalRoutes
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecard.databinding.ActivityMigrationLoadingBinding
import br.com.daldadex.iti.multiplecard.presentation.errorview.showErrorType
import com.elrerix.core.extensions.isConnected
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

internal class MigrationLoadingTrackingActivity :
    BaseInjectActivity(R.layout.activity_migration_loading) {

    private lateinit var binding: ActivityMigrationLoadingBinding

    private val viewModel: MigrationLoadingTrackingViewModel by viewModel()
    private val routes: DebitCardExternalRoutes by inject()

    private lateinit var launcherOnDemandEnabled: ActivityResultLauncher<Intent>
    private lateinit var launcherOnDemandDisabled: ActivityResultLauncher<Intent>

    /**
     * A missing or non-String extra gives "", which matches no branch in updateLauncher or
     * setupInformationActivity.
     */
    private val loadingType by lazy {
        intent.extras?.get("LOADING_TYPE") as? String ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMigrationLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The observer is attached on every creation, but the fetch is skipped after a recreation.
        observerOnDemandStatus()

        // The status is only requested on the first creation, not after a recreation
        if (savedInstanceState?.getBoolean(RECREATED) != true) {
            requestOnDemandStatus()
        }

        // Both launchers are set up on every creation, unlike the status request, so either status
        // value finds its launcher; a type with no branch gives null and leaves them unset.
        setupInformationActivity(true)?.let { launcherOnDemandEnabled = it }
        setupInformationActivity(false)?.let { launcherOnDemandDisabled = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The flag makes the next onCreate after a recreation skip the fetch.
        outState.putBoolean(RECREATED, true)
        super.onSaveInstanceState(outState)
    }

    private fun requestOnDemandStatus() {
        lifecycleScope.launch {
            // The 3000 ms wait applies only when connected; offline, the fetch runs at once so the
            // error appears without a wait.
            if (this@MigrationLoadingTrackingActivity.isConnected()) delay(3000)
            viewModel.fetchOnDemandStatus()
        }
    }

    private fun observerOnDemandStatus() {
        viewModel.viewState.observe(this) { state ->
            when (state) {
                is ViewState.OnSuccess -> {
                    // Example: OnSuccess(true) with "CARD_DELIVERED" launches
                    // launcherOnDemandEnabled with the unblock-card content built for true.
                    requireLauncher(state.data).run {
                        updateLauncher(this, state.data)
                    }
                }
                is ViewState.OnError -> {
                    setupError(state.throwable)
                }
                else -> {
                    /* Do nothing */
                }
            }
        }
    }

    private fun requireLauncher(isOnDemandActive: Boolean) =
        if (isOnDemandActive) launcherOnDemandEnabled
        else launcherOnDemandDisabled

    private fun updateLauncher(resultLauncher: ActivityResultLauncher<Intent>, onDemandStatus: Boolean) {
        // Any other type launches nothing.
        when (loadingType) {
            "CARD_DELIVERED" -> resultLauncher.launchGenericInformation(this, viewModel.getUnblockCardInformationUseCase.execute(onDemandStatus))
            "CARD_NOT_DELIVERED" -> resultLauncher.launchGenericInformation(this, viewModel.getSecondCopyCardInformationUseCase.execute(onDemandStatus))
            "CEP_OUT_OF_DELIVERY_ROUTE" -> resultLauncher.launchGenericInformation(this, viewModel.getOutOfDeliveryRouteInformationUseCase.execute(onDemandStatus))
        }
    }

    /**
     * Cancel closes the screen; retry fetches again without the initial delay.
     */
    private fun setupError(throwable: Throwable) {
        showErrorType(
            this, throwable,
            analytics = null,
            onCancel = {
                finish()
            },
            onRetry = {
                viewModel.fetchOnDemandStatus()
            }
        )
    }

    private fun setupInformationActivity(isOnDemandEnabled: Boolean): ActivityResultLauncher<Intent>? = when (loadingType) {
        "CARD_DELIVERED", "CARD_NOT_DELIVERED" -> registerActivityResultLauncher({
            // The route intent carries the same on-demand flag this launcher was built for.
            routes.createIntent(this, isOnDemandEnabled).startIntent(this)
            finish()
        }, actionCancelled = {
            finish()
        })
        "CEP_OUT_OF_DELIVERY_ROUTE" -> registerActivityResultLauncher({
            finish()
        }, {
            routes.createIntent(this, isOnDemandEnabled).startIntent(this)
            finish()
        }, actionCancelled = {
            finish()
        })
        else -> null
    }

    companion object {
        /**
         * Key in the saved-state bundle read by onCreate.
         */
        const val RECREATED = "RECREATED"
    }
}
