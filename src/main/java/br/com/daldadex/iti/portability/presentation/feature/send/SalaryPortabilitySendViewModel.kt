/*
 * Holds the data for a salary portability send: shipping origin, client document and last GPS
 * location. It turns them into one request and runs it through the use case, either as a
 * simulation or as a real submission. Each kind of call publishes its progress on its own
 * read-only StateFlow. Callers must set data through setShippingData before simulating or
 * submitting; otherwise both calls report a BackendError without reaching the use case.
 * updateLastLocation is optional, and without it the request carries coordinates of "0.0".
 */
package br.com.daldadex.iti.portability.presentation.feature.send

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.portability.SalaryPortabilitySessionProvider
import br.com.daldadex.iti.portability.data.dto.request.ClientInfo
import br.com.daldadex.iti.portability.data.dto.request.Geolocation
import br.com.daldadex.iti.portability.data.dto.request.Origin
import br.com.daldadex.iti.portability.data.dto.request.SendData
import br.com.daldadex.iti.portability.data.dto.request.ShippingSalaryPortabilityRequest
import br.com.daldadex.iti.portability.data.source.remote.SalaryPortabilityFailure
import br.com.daldadex.iti.portability.data.source.remote.toSalaryPortabilityFailure
import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilitySendUseCase
import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilitySendUseCaseImpl
import br.com.daldadex.iti.portability.domain.vo.start.SalaryPortabilityClientDocumentV0
import br.com.daldadex.iti.portability.presentation.feature.send.state.SimulateSendUiState
import br.com.daldadex.iti.portability.presentation.feature.send.state.SubmitSendUiState
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hasPermission
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * FEATURE: Send Params ViewModel
 **/
internal class SalaryPortabilitySendViewModel(
    private val salaryPortabilitySendUseCase: SalaryPortabilitySendUseCase,
    private val sessionProviderSalary: SalaryPortabilitySessionProvider,
) : ViewModel() {
    /**
     * Gates both calls: while null, neither simulate nor submit invokes the use case.
     */
    private var shippingOrigin: Origin? = null
    /**
     * Written only by updateLastLocation and read only when a request is built.
     */
    private var lastLocation: Location? = null
    private var clientDocument: SalaryPortabilityClientDocumentV0? = null
    /**
     * The mutable backing flow stays private so that only this class can change the simulation
     * state.
     */
    private val simulateStateFlow = MutableStateFlow<SimulateSendUiState>(SimulateSendUiState.Idle)
    val simulateState: StateFlow<SimulateSendUiState> get() = simulateStateFlow
    private val submitStateFlow = MutableStateFlow<SubmitSendUiState>(SubmitSendUiState.Idle)
    val submitState: StateFlow<SubmitSendUiState> get() = submitStateFlow

    /**
     * Overwrites both values on every call, so passing a null origin blocks later calls until a
     * non-null one is set.
     */
    fun setShippingData(
        origin: Origin?,
        clientDocumentV0: SalaryPortabilityClientDocumentV0?,
    ) {
        shippingOrigin = origin
        clientDocument = clientDocumentV0
    }

    /**
     * Returns the launched Job, and the request is built when the coroutine runs, from the field
     * values at that moment.
     */
    fun simulateShippingSalaryPortability() =
        viewModelScope.launch {
            if (shippingOrigin != null) {
                salaryPortabilitySendUseCase
                    .observe(
                        params = buildRequestParams(),
                    ).onStart {
                        // Resets to Idle on start so that a Success or error from an earlier run
                        // is not shown while the new flow runs.
                        simulateStateFlow.value = SimulateSendUiState.Idle
                    }.catch { error ->
                        simulateStateFlow.value = SimulateSendUiState.GenericError(error.toSalaryPortabilityFailure())
                    }.collect {
                        // The emitted value is ignored: every emission maps to Success.
                        simulateStateFlow.value = SimulateSendUiState.Success
                    }
            } else {
                simulateStateFlow.value = SimulateSendUiState.GenericError(SalaryPortabilityFailure.BackendError)
            }
        }

    /**
     * Works like the simulation, except that the use case already emits SubmitSendUiState values,
     * so they are forwarded as they are.
     */
    fun submitShippingSalaryPortability() =
        viewModelScope.launch {
            if (shippingOrigin != null) {
                salaryPortabilitySendUseCase
                    .submit(
                        params = buildRequestParams(),
                    ).onStart {
                        submitStateFlow.value = SubmitSendUiState.Idle
                    }.catch { error ->
                        submitStateFlow.value = SubmitSendUiState.GenericError(error.toSalaryPortabilityFailure())
                    }.collect {
                        submitStateFlow.value = it
                    }
            } else {
                submitStateFlow.value = SubmitSendUiState.GenericError(SalaryPortabilityFailure.BackendError)
            }
        }

    /**
     * Null fields fall back to defaults. A missing document gives defaultString() for both number
     * and type. With no location, both coordinates are "0.0"; a latitude of -23.5 is sent as
     * "-23.5" through Double.toString.
     */
    private fun buildRequestParams(): SalaryPortabilitySendUseCaseImpl.Params {
        val passValidClientInfo = ClientInfo(
            affiliateCode = getSessionValue(),
            documentNumber = clientDocument?.number ?: defaultString(),
            documentType = clientDocument?.type ?: defaultString(),
        )
        val passValidGeoLocation = Geolocation(
            latitude = lastLocation?.latitude?.toString() ?: "0.0",
            longitude = lastLocation?.longitude?.toString() ?: "0.0",
        )
        // Read again here although the callers already checked it for null, so the request carries
        // whatever value the field holds when it is built.
        val requestOrigin = shippingOrigin

        val shippingSalaryPortabilityRequest = ShippingSalaryPortabilityRequest(
            data = SendData(
                clientInfo = passValidClientInfo,
                geolocation = passValidGeoLocation,
                origin = requestOrigin,
            ),
        )

        return SalaryPortabilitySendUseCaseImpl.Params(
            shippingSalaryPortabilityRequest = shippingSalaryPortabilityRequest,
        )
    }

    /**
     * The affiliate code is the session's salary account number, replaced by a fixed constant when
     * that number is an empty string.
     */
    private fun getSessionValue() = sessionProviderSalary.getAccountInfo().salaryPortabilityBankAccount.accountNumber.ifEmpty { "999999999" }

    fun updateLastLocation(context: Context) {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE)
            as LocationManager

        // The GPS fix is only read when either location permission is granted
        if (context.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) ||
            context.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
        ) {
            // Null when the GPS provider has no cached fix or refuses a coarse-only read, which
            // overwrites any earlier location. Without either permission the previous value is kept.
            lastLocation = try {
                // Only the GPS provider's cached fix is read; no fresh fix is requested and no
                // other provider is tried.
                locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            } catch (e: SecurityException) {
                null
            }
        }
    }
}
