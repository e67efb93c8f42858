/*
 * Runs the opening step of the salary portability flow. On creation it records a loading analytics
 * event, starts collecting start states from the create view model shared with the host activity,
 * and asks that view model to fetch start data. A success state routes forward to the bond or CNPJ
 * screen, and an error state opens an error dialog. A dialog action goes through the error action
 * router, whose retry callback fetches start data again; closing the dialog clears cached request
 * lists, opens the introduction route and finishes the host activity.
 */
package br.com.daldadex.iti.portability.presentation.feature.start

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.portability.R
import br.com.daldadex.iti.portability.analytics.SalaryPortabilityLoadingAnalytics
import br.com.daldadex.iti.portability.data.SalaryPortabilityRequestHelper
import br.com.daldadex.iti.portability.data.source.remote.SalaryPortabilityFailure
import br.com.daldadex.iti.portability.di.SalaryPortabilityKoinComponent
import br.com.daldadex.iti.portability.domain.SalaryPortabilityHandleError
import br.com.daldadex.iti.portability.navigation.SalaryPortabilityError
import br.com.daldadex.iti.portability.navigation.SalaryPortabilityExternalRoutes
import br.com.daldadex.iti.portability.presentation.error.SalaryPortabilityErrorActionRouter
import br.com.daldadex.iti.portability.presentation.error.SalaryPortabilityErrorDialog
import br.com.daldadex.iti.portability.presentation.error.navigateToErrorAction
import br.com.daldadex.iti.portability.presentation.extensions.navigateTo as navigateWithDefaults
import br.com.daldadex.iti.portability.presentation.feature.create.base.SalaryPortabilityCreateViewModel
import br.com.daldadex.iti.portability.presentation.feature.start.state.StartUiState
import br.com.daldadex.iti.sdk.analytics.core.itauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import kotlinx.coroutines.flow.collect
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SalaryPortabilityStartFragment : BaseComponentCoreFragment(R.layout.fragment_salary_portability_start),
    SalaryPortabilityKoinComponent {

    /**
     * Scoped to the activity rather than the fragment, so other fragments of the flow in the same
     * activity get this same instance and its state.
     */
    private val createViewModel: SalaryPortabilityCreateViewModel by sharedViewModel(owner = {
        ViewModelOwner.from(requireActivity())
    })

    private val error: SalaryPortabilityError by inject()
    private val externalRoutes: SalaryPortabilityExternalRoutes by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        track()
        // The collector is launched before the fetch is requested, and launchWhenCreated holds it
        // until the lifecycle reaches CREATED.
        setupObservers()
        createViewModel.fetchPortabilityStartData()
    }

    private fun track() {
        // If the fragment has no activity, the event is not recorded.
        activity?.itauAnalytics()?.track(SalaryPortabilityLoadingAnalytics.loadingDataState())
    }

    private fun setupObservers() {
        lifecycleScope.launchWhenCreated {
            // Both error branches retry by calling fetchPortabilityStartData again, so the new
            // result comes back through this same collector. States not matched below are ignored.
            createViewModel.startStateFlow.collect { uiState ->
                when (uiState) {
                    is StartUiState.CustomError -> {
                        // Closing this dialog ends the whole flow through closeFlow instead of
                        // just dismissing it.
                        showHandleError(error.toHandleError(uiState.error), ::closeFlow) { action ->
                            showErrorAction(action) {
                                createViewModel.fetchPortabilityStartData()
                            }
                        }
                    }
                    is StartUiState.GenericError -> {
                        showFailure(uiState.failure, getString(R.string.salary_portability_start_fail_title), ::closeFlow) { action ->
                            showErrorAction(action) {
                                createViewModel.fetchPortabilityStartData()
                            }
                        }
                    }
                    is StartUiState.SuccessWithoutBounds -> navigateToCnpj()
                    is StartUiState.SuccessWithBounds -> navigateToBond()
                    else -> Unit
                }
            }
        }
    }

    private fun showFailure(
        it: SalaryPortabilityFailure,
        titleErrorSimulation: String,
        onClose: () -> Unit,
        onAction: (String) -> Unit) {
        // Only NoInternet gets the connection texts. Any other failure uses the caller's title, a
        // fixed subtitle and a fixed image, with the same button text in both cases.
        if (it is SalaryPortabilityFailure.NoInternet) {
            showHandleError(error.buildNetworkError(
                    title = getString(R.string.salary_portability_error_connection_title),
                    message = getString(R.string.salary_portability_error_connection_subtitle),
                    btnPrimaryText = getString(R.string.salary_portability_error_connection_button_description)
                ), onClose, onAction)
        }
        else {
            showHandleError(error.buildErrorWithImage(
                title = titleErrorSimulation,
                message = getString(R.string.salary_portability_cancel_request_subtitle),
                btnPrimaryText = getString(R.string.salary_portability_error_connection_button_description),
                errorImage = "erro_dinheiro_entrando"), onClose, onAction)
        }
    }

    private fun navigateToBond() {
        findNavController().navigateWithDefaults(R.id.salaryPortability_StartFragment_to_BondFragment)
    }

    private fun navigateToCnpj() {
        findNavController().navigateWithDefaults(R.id.salaryPortability_start_to_cnpj)
    }

    private fun showHandleError(handleErrorModel: SalaryPortabilityHandleError, onClose: () -> Unit, onAction: (String) -> Unit) {
        // A state that arrives while the fragment is not yet resumed waits here, so the dialog is
        // only added to parentFragmentManager once the fragment is resumed.
        lifecycleScope.launchWhenResumed {
            SalaryPortabilityErrorDialog.newInstance(handleErrorModel)
                .withActions(onAction, onClose)
                .show(parentFragmentManager, "ERROR_DIALOG")
        }
    }

    private fun showErrorAction(action: String, onAction: () -> Unit) {
        // If the fragment is detached when the action arrives, the router is built but nothing
        // runs, and the retry callback never fires.
        val router = SalaryPortabilityErrorActionRouter.from(action)
        activity?.let { hostActivity ->
            hostActivity.navigateToErrorAction(actionRouter = router,
                externalRoutes = externalRoutes,
                onRetry = onAction)
        }
    }

    /**
     * The cached lists are cleared before leaving, so a later start does not reuse them.
     * requireContext throws if the fragment is detached, and in that case the activity is not
     * finished.
     */
    private fun closeFlow() {
        SalaryPortabilityRequestHelper.clearCachedLists()
        externalRoutes.openIntroduction(requireContext())
        activity?.finish()
    }
}
