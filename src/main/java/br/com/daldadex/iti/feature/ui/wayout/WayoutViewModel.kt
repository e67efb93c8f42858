/*
 * Runs a capture-and-submit flow and publishes each step as a WayoutViewState on LiveData.
 * setOnboarding stores the id and password that go into the capture DTO, so it must run before
 * onCameraResults. onCameraResults encodes three images, builds the DTO and sends it, and
 * submitWayout resends that same DTO. The send collects a stream of status responses, and each one
 * is turned into a success or failure state. Tips load asynchronously, so a Loading state shows
 * whatever tips are held at that moment, which is an empty list before the fetch finishes.
 */
package br.com.daldadex.iti.feature.ui.wayout

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.feature.domain.api.usecases.wayout.EncodeImageUseCase
import br.com.daldadex.iti.feature.domain.api.usecases.wayout.SendWayoutImagesUseCase
import br.com.daldadex.iti.feature.domain.model.WayoutCaptureDTO
import br.com.daldadex.iti.feature.domain.responses.StatusResponse
import br.com.daldadex.iti.feature.domain.type.ResponseTypeWayout
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.SetMinorAgeUserFlowUseCase
import br.com.daldadex.iti.feature.tracker.OnboardTracker
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.extensions.empty
import br.com.daldadex.iti.sdk.itiktxcore.extensions.exhaustive
import java.net.SocketTimeoutException
import kotlinx.coroutines.launch

class WayoutViewModel(
    private val encodeImageUseCase: EncodeImageUseCase,
    private val sendWayoutImagesUseCase: SendWayoutImagesUseCase,
    private val setMinorAgeUserFlowUseCase: SetMinorAgeUserFlowUseCase,
    private val wayoutMapper: WayoutMapper,
    private val onboardTracker: OnboardTracker
) : BaseViewModel() {

    /**
     * This is set only in onCameraResults, so calling submitWayout before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var wayoutCapture: WayoutCaptureDTO
    private var onboardingId: String = empty()
    private var onboardPassword: String = empty()
    private var tips = arrayListOf<String>()

    private val viewStateLiveData = MutableLiveData<WayoutViewState>()

    val viewState: LiveData<WayoutViewState>
        get() = viewStateLiveData

    fun setOnboarding(onboardingId: String, onboardPassword: String, isMinorAge: Boolean) {
        this.onboardPassword = onboardPassword
        this.onboardingId = onboardingId

        setMinorAgeUserFlowUseCase.setMinorAgeUserFlow(isMinorAge)
    }

    fun fetchWayoutTips(defaultTips: ArrayList<String>) {
        viewModelScope.launch {
            runCatching {
                wayoutMapper.mapWayoutLoading()
            }.onSuccess { result ->
                // Falls back to the default tips when the mapper yields none
                tips = result ?: defaultTips
            }.onFailure {
                // Any failure in the mapper also falls back to the caller's defaults, so the tips
                // are never left unset after a fetch completes.
                tips = defaultTips
            }
        }
    }

    fun showCamera(context: Context) {
        val results = wayoutMapper.mapCameraFlows(context)

        viewStateLiveData.value = WayoutViewState.Camera(results)
    }

    fun cancelWayout() {
        viewStateLiveData.value = WayoutViewState.WayoutFlowCanceled
    }

    fun onCameraResults(cameraResultMap: Map<String, String>) {
        // postValue delivers Loading on the main thread after this returns, so observers may see
        // it after later synchronous updates.
        viewStateLiveData.postValue(WayoutViewState.Loading(tips))

        // A missing key gives null, and toString() turns it into the text "null", which is then
        // handed to the encoder.
        wayoutCapture = WayoutCaptureDTO(
            onboardingId = onboardingId,
            selfImageFile = encodeImageUseCase.encodeImage(
                cameraResultMap["IDENTIFIER_SELFIE"].toString()
            ),
            docImageFrontFile = encodeImageUseCase.encodeImage(
                cameraResultMap["IDENTIFIER_DOCUMENT_FRONT"].toString()
            ),
            docImageBackFile = encodeImageUseCase.encodeImage(
                cameraResultMap["IDENTIFIER_DOCUMENT_BACK"].toString()
            ),
            onboardPassword = onboardPassword
        )
        sendWayoutImages(wayoutCapture)
    }

    fun submitWayout() {
        viewStateLiveData.postValue(WayoutViewState.Loading(tips))
        // The DTO built by the last onCameraResults call is resent unchanged, for example to retry
        // after a failure.
        sendWayoutImages(wayoutCapture)
    }

    fun showWayoutSuccess() {
        viewStateLiveData.value = WayoutViewState.WayoutSuccess
    }

    private fun sendWayoutImages(dto: WayoutCaptureDTO) {
        viewModelScope.launch {
            runCatching {
                sendWayoutImagesUseCase.sendWayoutImages(dto)
            }.onSuccess {
                // Every emitted status replaces the current state in order, so observers see the
                // last status as the final state.
                it.collect { statusResponse ->
                    handleStatusResponse(statusResponse)
                }
            }.onFailure { failure ->
                viewStateLiveData.value = WayoutViewState.LoadingFailure(failure)
            }
        }
    }

    private fun handleStatusResponse(response: StatusResponse) {
        when (response.toResponseTypeWayout()) {
            ResponseTypeWayout.ACCOUNT_CREATED -> {
                viewStateLiveData.value = WayoutViewState.LoadingSuccess
            }
            // A connection error is reported as a timeout, so the view treats it like a timed-out
            // request.
            ResponseTypeWayout.CONNECTION_ERROR -> {
                viewStateLiveData.value = WayoutViewState.LoadingFailure(SocketTimeoutException())
            }
            else -> {
                // Any other status becomes a failure whose message is the status text from the
                // response.
                viewStateLiveData.value = WayoutViewState.LoadingFailure(Throwable(response.getStatus()))
            }
        }.exhaustive
    }

    fun trackAccountCreated() {
        // A fixed event label is sent through the onboard tracker.
        onboardTracker.onboardStarted("Conta:Criada")
    }
}
