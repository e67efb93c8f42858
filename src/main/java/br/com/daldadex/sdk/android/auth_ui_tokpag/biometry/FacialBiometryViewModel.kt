/*
 * Runs facial biometry for a screen. One call starts the capture module through the service and
 * sends each result it reports to facialBiometryResult. Another checks an authentication id
 * against the repository and publishes Loading, then Success or Error, on doubleCheckBiometrics.
 * Both run on the IO dispatcher in viewModelScope, which is why values are sent with postValue. A
 * check counts as success only when the response reports success and carries status 200. A
 * BackendException becomes InvalidBiometricsException, while a response that arrives but fails
 * becomes FailureAuthBiometricsException.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.biometry

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.sdk.android.auth_ui_tokpag.analytics.data.TrackerRepositoryImpl
import br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.domain.model.BioFaceValidation
import br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.domain.repository.BiometryRepository
import br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.exceptions.BiometricsException
import br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.presentation.ui.DoubleCheckState
import br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.util.FacialBiometryResult
import br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.util.FacialBiometryService
import br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.util.FacialBiometryServiceImpl
import br.com.daldadex.sdk.android.auth_ui_tokpag.util.SingleLiveEvent
import br.com.daldadex.sdk.android.core.exception.BackendException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class FacialBiometryViewModel (
    private val biometryRepository: BiometryRepository
): ViewModel() {

    private val mutableFacialBiometryResult = SingleLiveEvent<FacialBiometryResult>()
    val facialBiometryResult: LiveData<FacialBiometryResult>
        get() = mutableFacialBiometryResult

    private val mutableDoubleCheckBiometrics = SingleLiveEvent<DoubleCheckState>()
    val doubleCheckBiometrics: LiveData<DoubleCheckState>
        get() = mutableDoubleCheckBiometrics

    /**
     * Built on first use, so the tracker repository is only created once authentication is
     * actually started.
     */
    private val facialBiometryService: FacialBiometryService by lazy {
        FacialBiometryServiceImpl(
            trackerRepository = TrackerRepositoryImpl()
        )
    }

    fun initFacialBiometryAuthentication(
        context: Context,
        biometricId: String?,
        tracker: List<String>
    ) = viewModelScope.launch(Dispatchers.IO) {
        // Each result the service reports is posted to facialBiometryResult, and observers receive
        // it on the main thread.
        facialBiometryService.initFacialBiometryModule(
            context = context,
            biometricId = biometricId,
            tracker = tracker
        ).subscribe(
            onResult = (mutableFacialBiometryResult::postValue)
        )
    }

    fun validateDoubleCheck(authenticationId: String) = viewModelScope.launch(Dispatchers.IO) {
        try {
            // Loading is posted before the network call so the screen can show progress while the
            // repository runs.
            mutableDoubleCheckBiometrics.postValue(DoubleCheckState.Loading)
            biometryRepository.validateUserFacialBiometry(authenticationId).also {
                handleBioFaceValidationSuccess(it)
            }
        } catch (_: BackendException) {
            // Any backend failure maps to InvalidBiometricsException, which keeps it apart from a
            // response that arrives but rejects the face.
            handleBioFaceValidationError(BiometricsException.InvalidBiometricsException)
        }
    }

    private fun handleBioFaceValidationError(biometricsException: BiometricsException) {
        mutableDoubleCheckBiometrics.postValue(DoubleCheckState.Error(biometricsException))
    }

    private fun handleBioFaceValidationSuccess(bioFaceValidation: BioFaceValidation) {
        // Both checks must pass: for example, success true with status 401 still posts
        // FailureAuthBiometricsException.
        if ((!bioFaceValidation.success) || (bioFaceValidation.statusCode != STATUS_CODE_SUCCESS))
            mutableDoubleCheckBiometrics.postValue(
                DoubleCheckState.Error(BiometricsException.FailureAuthBiometricsException)
            )
        else {
            mutableDoubleCheckBiometrics.postValue(DoubleCheckState.Success)
        }
    }

    companion object {
        private const val STATUS_CODE_SUCCESS = 200
    }

}
