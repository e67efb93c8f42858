/*
 * Holds the index into the flow list, the flash flag, the latest captured path and the confirmed
 * paths. Each user or camera event becomes either a view state, through CameraViewStateMapper, or
 * a one-off command, through CameraActionMapper, and the tracker is told whenever the screen
 * carries analytics. The host must call start before any handler, because every handler reads
 * currentFlow. A capture runs as capturePhoto, then the host's onCaptureFinished with the saved
 * path, then onConfirm or onRetry.
 */
package com.daldadex.iti.libraries.camera.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daldadex.iti.libraries.camera.analytics.CameraAdobeTracker

/**
 * Walks the camera flows one by one: explanation (when the flow has one), capture, confirmation.
 * Each confirmed picture is kept under its flow's identifier; after the last one the flow finishes.
 */
class CameraViewModel(
    private val viewStateMapper: CameraViewStateMapper,
    private val actionMapper: CameraActionMapper,
    private val tracker: CameraAdobeTracker
) : ViewModel() {

    /**
     * Filled only by start. currentFlow indexes into it, so a handler called before start throws
     * on the empty list.
     */
    private var cameraFlows: List<CameraFlow> = emptyList()
    private var flowIndex = 0
    /**
     * Overwritten by each onCaptureFinished and copied into imagePaths by onConfirm. onRetry
     * leaves the old value until the next capture lands.
     */
    private var previewImagePath = ""
    /**
     * start does not reset this, so the flash choice carries into the next flow's capture screen.
     */
    private var isFlashOn = false
    /**
     * Insertion-ordered, so mapFinished sees paths in confirmation order. A repeated identifier
     * replaces the path but keeps the first entry's place.
     */
    private val imagePaths = linkedMapOf<String, String>()

    private val viewStateLiveData = MutableLiveData<CameraViewState>()
    val viewState: LiveData<CameraViewState> get() = viewStateLiveData

    private val actionLiveData = MutableLiveData<CameraAction>()
    val actions: LiveData<CameraAction> get() = actionLiveData

    /**
     * Throws IndexOutOfBoundsException until start has set a non-empty list.
     */
    private val currentFlow get() = cameraFlows[flowIndex]

    fun start(cameraFlows: List<CameraFlow>) {
        require(cameraFlows.isNotEmpty()) { "CameraFlow list cannot be empty." }
        this.cameraFlows = cameraFlows
        flowIndex = 0
        imagePaths.clear()
        showFlowStart()
    }

    fun onExplanationContinue() {
        currentFlow.explanationScreen?.analytics?.let { tracker.trackAction(it.pageName, it.actionContinue) }
        showCapture()
    }

    /**
     * The capture screen is mapped again so the new flag reaches the view state.
     */
    fun onToggleFlash(isFlashOn: Boolean) {
        this.isFlashOn = isFlashOn
        currentFlow.captureScreen.analytics?.let { tracker.trackAction(it.pageName, it.actionToggleFlash) }
        showCapture()
    }

    fun capturePhoto() {
        currentFlow.captureScreen.analytics?.let { tracker.trackAction(it.pageName, it.actionCapture) }
        // The host takes the picture and reports the saved file back through onCaptureFinished.
        actionLiveData.value = actionMapper.mapCapture(currentFlow.captureScreen)
    }

    fun onCaptureFinished(imagePath: String) {
        previewImagePath = imagePath
        viewStateLiveData.value = viewStateMapper.mapConfirmation(currentFlow.confirmationScreen, imagePath)
        currentFlow.confirmationScreen.analytics?.let { tracker.trackState(it.pageName) }
    }

    fun onRetry() {
        currentFlow.confirmationScreen.analytics?.let { tracker.trackAction(it.pageName, it.actionRetry) }
        showCapture()
    }

    fun onConfirm() {
        currentFlow.confirmationScreen.analytics?.let { tracker.trackAction(it.pageName, it.actionContinue) }
        imagePaths[currentFlow.identifier] = previewImagePath
        // With three flows, confirming at indices 0 and 1 moves to the next flow. At index 2 the
        // three paths are emitted and the index stays.
        if (flowIndex == cameraFlows.lastIndex) {
            actionLiveData.value = actionMapper.mapFinished(imagePaths)
        } else {
            flowIndex++
            showFlowStart()
        }
    }

    fun onBack() {
        val state = viewStateLiveData.value
        when {
            // Back from capture returns to the explanation only if this flow has one. Every other
            // state asks to exit.
            state is CameraViewState.LoadCapture && currentFlow.explanationScreen != null -> showExplanation()
            else -> onClose()
        }
    }

    fun onClose() {
        actionLiveData.value = CameraAction.ShowExitDialog
    }

    /**
     * Reached after the exit dialog, so closing takes two steps: onClose, then this.
     */
    fun onExitConfirmed() {
        actionLiveData.value = CameraAction.Close
    }

    private fun showFlowStart() {
        if (currentFlow.explanationScreen != null) showExplanation() else showCapture()
    }

    private fun showExplanation() {
        // Both callers check for an explanation first, so this return only guards the null type.
        val screen = currentFlow.explanationScreen ?: return
        viewStateLiveData.value = viewStateMapper.mapExplanation(screen)
        screen.analytics?.let { tracker.trackState(it.pageName) }
    }

    private fun showCapture() {
        val screen = currentFlow.captureScreen
        viewStateLiveData.value = viewStateMapper.mapCapture(screen, isFlashOn)
        screen.analytics?.let { tracker.trackState(it.pageName) }
    }
}
