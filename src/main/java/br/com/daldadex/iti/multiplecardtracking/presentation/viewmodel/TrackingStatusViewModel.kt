/*
 * Runs the card-tracking use cases and publishes each outcome as a Result state flow. Each state
 * starts at Idle, moves to Loading when its use-case flow starts, then ends in Success or Error.
 * Each public action launches one coroutine in viewModelScope that collects one use-case flow, and
 * the reset methods put states back to Idle. Some calls depend on earlier ones: getTrackingStatus
 * stores deliveryDetails and the migration flag, which simulateTrackingCourier reads. fetchAddress
 * stores addressResource, which confirmAddress needs. simulateTrackingCustody needs
 * trackingStatusFlow to already hold Success.
 */
package br.com.daldadex.iti.multiplecardtracking.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.multiplecard.result.Result
import br.com.daldadex.iti.multiplecardtracking.domain.entity.CheckAddressBO
import br.com.daldadex.iti.multiplecardtracking.domain.entity.RequestInProgressBO
import br.com.daldadex.iti.multiplecardtracking.domain.entity.TrackingAddressBO
import br.com.daldadex.iti.multiplecardtracking.domain.entity.TrackingAddressResourceBO
import br.com.daldadex.iti.multiplecardtracking.domain.entity.TrackingStatusBO
import br.com.daldadex.iti.multiplecardtracking.domain.usecase.ConfirmAddressUseCase
import br.com.daldadex.iti.multiplecardtracking.domain.usecase.GetAddressToCheckUseCase
import br.com.daldadex.iti.multiplecardtracking.domain.usecase.GetNewDeliveryAddressToCheck
import br.com.daldadex.iti.multiplecardtracking.domain.usecase.RequestInProgressStatusUseCase
import br.com.daldadex.iti.multiplecardtracking.domain.usecase.SimulateTrackingCourierUseCase
import br.com.daldadex.iti.multiplecardtracking.domain.usecase.SimulateTrackingCustodyUseCase
import br.com.daldadex.iti.multiplecardtracking.domain.usecase.TrackingStatusUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.zip

internal class TrackingStatusViewModel(
    private val trackingStatusUseCase: TrackingStatusUseCase,
    private val simulateTrackingCourierUseCase: SimulateTrackingCourierUseCase,
    private val requestInProgressStatusUseCase: RequestInProgressStatusUseCase,
    private val getAddressToCheckUseCase: GetAddressToCheckUseCase,
    private val confirmAddressUseCase: ConfirmAddressUseCase,
    private val getNewDeliveryAddressToCheck: GetNewDeliveryAddressToCheck,
    private val simulateTrackingCustodyUseCase: SimulateTrackingCustodyUseCase
) : ViewModel() {
    /**
     * Replaced on every status emission in getTrackingStatus. simulateTrackingCourier takes
     * courierName from it.
     */
    var deliveryDetails: TrackingStatusBO.DeliveryDetails? = null

    var requestId: Long? = null

    /**
     * Holds onMigration from the latest status that getTrackingStatus collected. Outside code
     * reads it only through isTrackingFlag.
     */
    private var trackingFlag: Boolean = false
    val isTrackingFlag get() = trackingFlag

    /**
     * Built by fetchAddress from the checked address. While it is null, confirmAddress returns
     * without doing anything.
     */
    var addressResource: TrackingAddressResourceBO? = null

    var deeplink: String = ""

    /**
     * Both getTrackingStatus and getTrackingStatusZipNewDeliveryAddress write this state, so
     * whichever runs last decides what observers see.
     */
    private val trackingStatusState: MutableStateFlow<Result<TrackingStatusBO>> = MutableStateFlow(Result.Idle)
    private val courierSimulationState: MutableStateFlow<Result<String>> = MutableStateFlow(Result.Idle)
    private val custodySimulationState: MutableStateFlow<Result<String>> = MutableStateFlow(Result.Idle)
    private val requestInProgressState: MutableStateFlow<Result<RequestInProgressBO>> = MutableStateFlow(Result.Idle)
    private val addressState: MutableStateFlow<Result<CheckAddressBO>> = MutableStateFlow(Result.Idle)
    /**
     * Only the zip call writes this state, and only with Success. Loading and Error for that call
     * appear on trackingStatusState instead.
     */
    private val zipAddressState: MutableStateFlow<Result<CheckAddressBO>> = MutableStateFlow(Result.Idle)

    private val confirmAddressState: MutableStateFlow<Result<RequestInProgressBO>> =
        MutableStateFlow(Result.Idle)

    /**
     * The getter returns the mutable instance typed as StateFlow, so observers get the same live
     * state without a setter.
     */
    val trackingStatusFlow: StateFlow<Result<TrackingStatusBO>>
        get() = trackingStatusState
    val courierSimulationFlow: StateFlow<Result<String>>
        get() = courierSimulationState
    val custodySimulationFlow: StateFlow<Result<String>>
        get() = custodySimulationState
    val requestInProgressFlow: StateFlow<Result<RequestInProgressBO>>
        get() = requestInProgressState
    val addressFlow: StateFlow<Result<CheckAddressBO>>
        get() = addressState
    val zipAddressFlow: StateFlow<Result<CheckAddressBO>>
        get() = zipAddressState
    val confirmAddressFlow: StateFlow<Result<RequestInProgressBO>>
        get() = confirmAddressState

    fun resetAddressState() {
        addressState.value = Result.Idle
    }

    /**
     * Clears both states in one call, so the request check and the custody simulation go back to
     * Idle together.
     */
    fun resetRequestAndCustodyState() {
        requestInProgressState.value = Result.Idle
        custodySimulationState.value = Result.Idle
    }

    fun resetConfirmAddressState() {
        confirmAddressState.value = Result.Idle
    }

    fun resetRequestInProgressState() {
        requestInProgressState.value = Result.Idle
    }

    fun resetCourierSimulationState() {
        courierSimulationState.value = Result.Idle
    }

    fun getTrackingStatus(cardId: String, flag: Boolean) {
        viewModelScope.launch {
            // The catch sits before collect, so it turns failures from the use-case flow into
            // Error but does not guard the collect block itself.
            trackingStatusUseCase.execute(cardId, flag)
                .onStart { trackingStatusState.value = Result.Loading }
                .catch { e -> trackingStatusState.value = Result.Error(e) }
                .collect {
                    // A null onMigration counts as false. For example, a status with onMigration =
                    // null sets trackingFlag to false.
                    trackingFlag = it.onMigration ?: false
                    deliveryDetails = it.deliveryDetails
                    trackingStatusState.value = Result.Success(it)
                }
        }
    }

    fun simulateTrackingCourier(flag: Boolean, cardId: String) {
        viewModelScope.launch {
            // Falls back to an empty courier name when getTrackingStatus has not emitted yet or
            // the details lack a courier.
            val courierName = deliveryDetails?.courierName ?: ""
            simulateTrackingCourierUseCase
                .simulateCourier(flag, cardId, courierName)
                .onStart { courierSimulationState.value = Result.Loading }
                .catch { e -> courierSimulationState.value = Result.Error(e) }
                .collect {
                    // The emitted value is discarded. Success carries an empty string, so
                    // observers learn only that the simulation finished.
                    courierSimulationState.value = Result.Success("")
                }
        }
    }

    fun checkRequestInProgress(flag: Boolean, cardId: String) {
        viewModelScope.launch {
            requestInProgressStatusUseCase
                .execute(flag, cardId)
                .onStart { requestInProgressState.value = Result.Loading }
                .catch { e -> requestInProgressState.value = Result.Error(e) }
                .collect {
                    requestInProgressState.value = Result.Success(it)
                }
        }
    }

    fun simulateTrackingCustody(flag: Boolean, cardId: String) {
        // Precondition: trackingStatusFlow must hold Success. For Idle, Loading or Error the cast
        // throws on the caller's thread before any coroutine starts. The data is captured once, so
        // later status updates do not affect this call.
        val data: TrackingStatusBO = (trackingStatusFlow.value as Result.Success<TrackingStatusBO>).data
        viewModelScope.launch {
            simulateTrackingCustodyUseCase.simulateCustody(flag, cardId, data)
                .onStart { custodySimulationState.value = Result.Loading }
                .catch { e -> custodySimulationState.value = Result.Error(e) }
                .collect {
                    custodySimulationState.value = Result.Success("")
                }
        }
    }

    fun fetchAddress(cardId: String, flag: Boolean) {
        viewModelScope.launch {
            getAddressToCheckUseCase.execute(cardId, flag)
                .onStart {
                    addressState.value = Result.Loading
                }
                .catch { e ->
                    addressState.value = Result.Error(e)
                }
                .collect {
                    // Only the address is passed, and the other fields of
                    // TrackingAddressResourceBO take their constructor defaults. confirmAddress
                    // later sends this address and operationType.
                    addressResource = TrackingAddressResourceBO(trackingAddressBO = it.address)
                    addressState.value = Result.Success(it)
                }
        }
    }

    fun confirmAddress(flag: Boolean, cardId: String) {
        // Reads addressResource once before launching, so a fetchAddress that runs during the
        // request does not change the address that gets sent.
        val trackingAddressResource = addressResource ?: return
        viewModelScope.launch {
            confirmAddressUseCase.confirmAddress(
                flag,
                cardId,
                trackingAddressResource.trackingAddressBO,
                trackingAddressResource.operationType
            )
                .onStart {
                    confirmAddressState.value = Result.Loading
                }
                .catch { e ->
                    confirmAddressState.value = Result.Error(e)
                }
                .collect {
                    confirmAddressState.value = Result.Success(it)
                }
        }
    }

    /**
     * zip pairs the n-th address check with the n-th tracking status and stops when the shorter
     * flow ends. The Job is returned so callers can cancel or join it. A failure in either flow
     * lands on trackingStatusState as Error, while zipAddressState keeps its previous value.
     */
    fun getTrackingStatusZipNewDeliveryAddress(newAddress: TrackingAddressBO, cardId: String, flag: Boolean): Job =
        viewModelScope.launch {
            getNewDeliveryAddressToCheck
            .execute(newAddress, flag)
            .zip(trackingStatusUseCase.execute(cardId, flag)) { checkedAddress, trackingStatus ->
                zipAddressState.value = Result.Success(checkedAddress)
                trackingStatusState.value = Result.Success(trackingStatus)
            }
                .onStart { trackingStatusState.value = Result.Loading }
                .catch { e -> trackingStatusState.value = Result.Error(e) }
                .collect()
    }
}
