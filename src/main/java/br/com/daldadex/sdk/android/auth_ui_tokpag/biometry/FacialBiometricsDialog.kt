/*
 * Runs a facial biometry capture in a container dialog and turns the result into a token action.
 * The view model starts the capture. A capture Success sends its authentication id to the backend
 * double check, whose Success gives VALID and whose Error gives INVALID. A capture Failure gives
 * INVALID at once. finishWith reports the action before calling onCaptureFinished.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.biometry

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import br.com.daldadex.sdk.android.auth_ui_tokpag.R
import br.com.daldadex.sdk.android.auth_ui_tokpag.analytics.TrackerServiceApp
import br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.presentation.base.InitFacialBiometryDialog
import br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.presentation.ui.DoubleCheckFragment
import br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.presentation.ui.DoubleCheckState
import br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.util.FacialBiometryResult
import br.com.daldadex.sdk.android.authcore.BaseDialog

/**
 * The facial biometry authentication: it starts the biometry of [biometricId], has the backend
 * check the authentication (the double check screen) and tells the token listener VALID or INVALID.
 */
class FacialBiometricsDialog : InitFacialBiometryDialog(R.layout.itausdkauth_dialog_container) {

    /**
     * A hand-written factory is needed because the view model takes a BiometryRepositoryProvider.
     * viewModels keeps the same instance when the fragment is recreated after a configuration
     * change.
     */
    private val viewModel: FacialBiometryViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                FacialBiometryViewModel(BiometryRepositoryProvider()) as T
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only on first creation: after a recreation the fragment manager restores
        // DoubleCheckFragment itself, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.fragment_container, DoubleCheckFragment.newInstance())
                .commitNow()
        }
        viewModel.facialBiometryResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                is FacialBiometryResult.Success -> viewModel.validateDoubleCheck(result.authenticationId)
                is FacialBiometryResult.Failure -> finishWith(BaseDialog.INVALID)
            }
        }
        viewModel.doubleCheckBiometrics.observe(viewLifecycleOwner) { state ->
            when (state) {
                // Loading changes nothing; the dialog waits for Success or Error.
                DoubleCheckState.Loading -> Unit
                DoubleCheckState.Success -> finishWith(BaseDialog.VALID)
                is DoubleCheckState.Error -> finishWith(BaseDialog.INVALID)
            }
        }
        // Runs on every onViewCreated, including after a recreation, once both observers are in
        // place.
        viewModel.initFacialBiometryAuthentication(
            requireContext(), biometricId, TrackerServiceApp.biometry.getTrackerWithoutScreen()
        )
    }

    private fun finishWith(action: Int) {
        onTokenAction(action)
        onCaptureFinished()
    }

    companion object {
        @JvmStatic
        fun newInstance(biometricId: String?, flow: br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.ui.states.FlowBiometry) =
            FacialBiometricsDialog().apply {
                // Passed as arguments so they survive the fragment being recreated.
                arguments = Bundle().apply {
                    putString(EXTRA_BIOMETRIC_ID, biometricId)
                    putSerializable(EXTRA_SCREEN_BIOMETRY_FLOW, flow)
                }
            }
    }
}
