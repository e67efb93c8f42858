/*
 * Drives the way-out screen through viewState, which holds the current step, and actions, which
 * carry one-off events. start must run first: it stores the source that sendCapture later reads,
 * loads the tips and chooses between Success and the Camera state. onCameraFinished turns the
 * camera's path map into a Loading state and sends it. sendCapture encodes the three files off the
 * main thread, sends them, records the send on success and reports LoadingSuccess or
 * LoadingFailure. The activity passes these on to the loading screen, which answers with
 * onLoadingFinished or retry.
 */
package com.daldadex.iti.features.wayout.capture

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.common.domain.onboard.usecase.tips.GetLocalTipsUseCase
import com.daldadex.iti.common.domain.onboard.usecase.wayout.EncodeImageUseCase
import com.daldadex.iti.common.navigate.wayout.NavigateWayout
import com.daldadex.iti.features.wayout.WayoutCapture
import com.daldadex.iti.features.wayout.data.repository.WayoutLocalRepository
import com.daldadex.iti.features.wayout.domain.SendWayoutCaptureUseCase
import com.daldadex.iti.features.wayout.domain.WayoutCaptureParams
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.daldadex.iti.core.base.BaseViewModel

/**
 * The way-out flow: the camera takes the selfie and both sides of the document, the pictures are
 * sent (Base64) while the loading screen shows the tips, then the success screen. Documents sent
 * within the resubmission period (when the toggle is on) go straight to the success screen.
 */
class WayoutViewModel(
    private val viewStateMapper: WayoutViewStateMapper,
    private val sendWayoutCaptureUseCase: SendWayoutCaptureUseCase,
    private val encodeImageUseCase: EncodeImageUseCase,
    private val getLocalTipsUseCase: GetLocalTipsUseCase,
    private val localRepository: WayoutLocalRepository,
    private val sendDocumentsToggle: Boolean
) : BaseViewModel() {

    private val mutableViewState = MutableLiveData<WayoutViewState>()
    val viewState: LiveData<WayoutViewState>
        get() = mutableViewState

    /**
     * Events are held in LiveData, so an observer attached later still receives the last action
     * once more.
     */
    private val mutableActions = MutableLiveData<WayoutAction>()
    val actions: LiveData<WayoutAction>
        get() = mutableActions

    /**
     * lateinit: if sendCapture reads it before start has run, UninitializedPropertyAccessException
     * is thrown.
     */
    private lateinit var source: NavigateWayout.Source
    /**
     * Stays empty if the tips query fails, or has not delivered yet, when the camera finishes.
     */
    private var tips: List<String> = emptyList()
    /**
     * Null until the camera finishes, so a retry before then does nothing.
     */
    private var capture: WayoutCapture? = null

    fun start(source: NavigateWayout.Source) {
        this.source = source
        disposables.add(getLocalTipsUseCase.execute(null).subscribe({ tips = it }, { tips = emptyList() }))
        // Success is shown straight away only when the toggle is on, a send was recorded and
        // resubmission is not yet due; any other combination opens the camera.
        mutableViewState.value =
            if (sendDocumentsToggle && localRepository.isDocumentsSent() && !localRepository.isResubmissionDue()) {
                WayoutViewState.Success
            } else {
                // The same three identifiers are given to createLoadingState, so the loading state
                // finds each picture in the camera's result map under its key.
                viewStateMapper.createCameraState(
                    IDENTIFIER_SELFIE, IDENTIFIER_DOCUMENT_FRONT, IDENTIFIER_DOCUMENT_BACK, FOLDER_NAME, source, false
                )
            }
    }

    fun onCameraFinished(cameraResultMap: Map<String, String>) {
        val loading = viewStateMapper.createLoadingState(
            cameraResultMap, IDENTIFIER_SELFIE, IDENTIFIER_DOCUMENT_FRONT, IDENTIFIER_DOCUMENT_BACK, tips, false
        )
        // Kept so that retry can resend the same files without reopening the camera.
        capture = loading.capture
        mutableViewState.value = loading
        sendCapture()
    }

    /** The loading screen's retry: the same pictures are sent again. */
    fun retry() = sendCapture()

    fun onCameraClosed() {
        mutableActions.value = WayoutAction.CameraAbandon
    }

    fun onLoadingFinished() {
        mutableViewState.value = WayoutViewState.Success
    }

    fun onClose() {
        mutableActions.value = WayoutAction.Close
    }

    fun onConfirmClose() {
        mutableActions.value = WayoutAction.ConfirmClose
    }

    fun onDismissDialog() {
        mutableActions.value = WayoutAction.DismissDialog
    }

    private fun sendCapture() {
        val capture = capture ?: return
        disposables.add(
            Single.fromCallable {
                WayoutCaptureParams(
                    selfie = encodeImageUseCase.encodeFileToBase64(capture.selfiePath),
                    documentFront = encodeImageUseCase.encodeFileToBase64(capture.documentFrontPath),
                    documentBack = encodeImageUseCase.encodeFileToBase64(capture.documentBackPath),
                    requestOrigin = source.name
                )
            }
                .flatMap(sendWayoutCaptureUseCase::sendCapture)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Recorded only after a successful send; this record is what lets a later
                        // start jump straight to Success.
                        localRepository.recordDocumentsSent()
                        mutableActions.value = WayoutAction.LoadingSuccess
                    },
                    { mutableActions.value = WayoutAction.LoadingFailure(it) }
                )
        )
    }

    companion object {
        const val IDENTIFIER_SELFIE = "IDENTIFIER_SELFIE"
        const val IDENTIFIER_DOCUMENT_FRONT = "IDENTIFIER_DOCUMENT_FRONT"
        const val IDENTIFIER_DOCUMENT_BACK = "IDENTIFIER_DOCUMENT_BACK"
        /**
         * Passed only to createCameraState.
         */
        private const val FOLDER_NAME = "wayout"
    }
}
