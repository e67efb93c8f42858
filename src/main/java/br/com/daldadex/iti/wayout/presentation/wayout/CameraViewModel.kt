/*
 * Runs a capture sequence over a list of CameraFlow steps, each with an optional explanation
 * screen, a capture screen (in-app or external) and a confirmation screen. Screen states go out on
 * viewState, and navigation or camera commands go out on actions. The current step is never
 * stored; it is derived from how many images have been confirmed, so confirming a photo is what
 * moves the sequence forward. start must run before any other call, because every method reads the
 * flow list it sets. Tracker events fire only when the current screen carries analytics.
 */
package br.com.daldadex.iti.wayout.presentation.wayout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.extensions.consume
import br.com.daldadex.iti.sdk.itiktxcore.repository.FeatureToggleRepository
import br.com.daldadex.iti.wayout.R
import br.com.daldadex.iti.wayout.presentation.vo.CameraFlow
import br.com.daldadex.iti.wayout.presentation.vo.ExternalCaptureScreen
import br.com.daldadex.iti.wayout.presentation.vo.ItiCaptureScreen
import br.com.daldadex.iti.wayout.tracker.WayoutTracker

import io.fotoapparat.characteristic.LensPosition

class CameraViewModel(
    private val viewStateMapper: CameraViewStateMapper,
    private val actionStateMapper: CameraActionMapper,
    private val tracker: WayoutTracker,
    private val toggleRepository: FeatureToggleRepository
) : BaseViewModel() {

    /**
     * Reading this before start throws UninitializedPropertyAccessException, and every currentFlow
     * access reads it.
     */
    private lateinit var cameraFlowList: List<CameraFlow>
    /**
     * Maps a flow identifier to its confirmed image path. Its size is also the progress counter,
     * and the whole map is handed to mapToFinished once every flow has an entry.
     */
    private val imagePathsByFlow = mutableMapOf<String, String>()

    /**
     * Holds the last preview or externally captured path; onConfirmClick stores this value under
     * the current flow.
     */
    private var previewImagePath = ""

    private val viewStateLiveData = MutableLiveData<CameraViewState>()
    val viewState: LiveData<CameraViewState> get() = viewStateLiveData

    private val actionLiveData = MutableLiveData<CameraAction>()
    val actions: LiveData<CameraAction> get() = actionLiveData

    private val currentFlow: CameraFlow
        get() = cameraFlowList[currentFlowIndex]

    private val currentViewState: CameraViewState?
        get() = viewStateLiveData.value

    // Stays on the last flow once every flow already has an image.
    private val currentFlowIndex: Int
        get() {
            // Worked example with 3 flows: 0 images gives index 0, 1 image gives index 1, and 3
            // images makes getOrNull(3) return null, so the index falls back to 2.
            return when (cameraFlowList.getOrNull(imagePathsByFlow.size)) {
                null -> imagePathsByFlow.size - 1
                else -> imagePathsByFlow.size
            }
        }

    companion object

    /**
     * Picks the first screen: the explanation if the first flow has one, otherwise capture
     * straight away with auto-capture off.
     */
    fun start(cameraFlowList: List<CameraFlow>, isLoanFlow: Boolean?) {
        applyCameraFlows(cameraFlowList, isLoanFlow)

        when (currentFlow.explanationScreen) {
            null -> showCapture(false)
            else -> showExplanation()
        }
    }

    /**
     * Only the front-document loan title emits TakePhotoFrontDocument; any other section title
     * sends no action here.
     */
    fun onExplanationContinue(isAutoCaptureEnabled: Boolean, isCameraAccessibilityEnabled: Boolean?) {
        currentFlow.explanationScreen?.let {
            when (it.sectionTitle) {
                R.string.wt_loan_wayout_section_document_front_camera_title ->
                    actionLiveData.value = CameraAction.TakePhotoFrontDocument
            }
        }

        currentFlow.explanationScreen?.analytics?.let { tracker.trackExplanationContinue(it) }

        // A null accessibility flag counts as disabled. The dialog opens only when the flow also
        // defines one; otherwise capture opens directly.
        if (isCameraAccessibilityEnabled == true &&
                currentFlow.explanationScreen?.continueExplanationAccessibilityDialog != null) {
            openAccessibilityDialog()
        } else {
            showCapture(isAutoCaptureEnabled)
        }
    }

    /**
     * Behaves like onExplanationContinue but never emits the front-document action.
     */
    fun onExplanationNext(isAutoCaptureEnabled: Boolean, isCameraAccessibilityEnabled: Boolean?) {
        currentFlow.explanationScreen?.analytics?.let { tracker.trackExplanationContinue(it) }

        if (isCameraAccessibilityEnabled == true &&
            currentFlow.explanationScreen?.continueExplanationAccessibilityDialog != null) {
            openAccessibilityDialog()
        } else {
            showCapture(isAutoCaptureEnabled)
        }
    }

    /**
     * Runs after the accessibility dialog closes, tracking its analytics if present and then
     * moving on to capture.
     */
    fun onExplanationDialogDismissed(isAutoCaptureEnabled: Boolean) {
        val trackingData = currentFlow.explanationScreen?.continueExplanationAccessibilityDialog?.dialogAnalytics

        trackingData?.let {
            tracker.trackExplanationDialogContinue(it)
        }

        showCapture(isAutoCaptureEnabled)
    }

    fun capturePhoto() {
        trackCaptureClick()
        // Valid only while the current capture screen is an ItiCaptureScreen; the cast throws
        // ClassCastException for an ExternalCaptureScreen.
        val screen = currentFlow.captureScreen as ItiCaptureScreen
        actionLiveData.value = CameraAction.Capture(screen.folderName, screen.captureQuality)
    }

    fun trackCaptureClick() {
        currentFlow.captureScreen.analytics?.let { tracker.trackCaptureClick(it) }
    }

    /**
     * The path is kept so that a later onConfirmClick can record it for the current flow.
     */
    fun onPreviewReady(previewImagePath: String) {
        showConfirmation(previewImagePath)
        this.previewImagePath = previewImagePath
    }

    fun onSwitchCameraClick() {
        currentFlow.captureScreen.analytics?.let { tracker.trackSwitchCamera(it) }
        actionLiveData.value = CameraAction.SwitchCamera
    }

    fun onCaptureFinished(isAutoCaptureEnabled: Boolean) {
        currentFlow.captureScreen.analytics?.let { tracker.trackCaptureFinished(it) }
        // The mapper alone decides which action follows, based on the auto-capture flag.
        actionLiveData.value = actionStateMapper.mapToCaptureFinished(isAutoCaptureEnabled)
    }

    fun onConfirmClick() {
        trackConfirmationClick()
        // Must run before the size check so the newly confirmed image counts. With 2 flows, the
        // first confirm leaves size 1 < 2 and shows the explanation of flow index 1.
        updateImagePaths()

        // Uses >= so the finish action is still sent when the map already covers every flow.
        when (imagePathsByFlow.size >= cameraFlowList.size) {
            true -> actionLiveData.value = actionStateMapper.mapToFinished(imagePathsByFlow)
            false -> showExplanation()
        }
    }

    fun trackConfirmationClick() {
        currentFlow.confirmationScreen.analytics?.let { tracker.trackConfirmationClick(it) }
    }

    private fun trackConfirmationView() {
        currentFlow.confirmationScreen.analytics?.let { tracker.trackConfirmationView(it) }
    }

    /**
     * Records the external image so that confirming it later stores this path.
     */
    fun onExternalCaptureReady(imageFilePath: String) {
        previewImagePath = imageFilePath
        actionLiveData.value = CameraAction.ExternalCapture(imageFilePath)
    }

    fun showCaptureState(isAutoCaptureEnabled: Boolean, currentLensPosition: LensPosition) {
        trackConfirmationView()

        // Only LensPosition.Back sets the back-camera flag; any other lens position passes false.
        val currentCameraBack = currentLensPosition == LensPosition.Back
        val screen = currentFlow.captureScreen as ItiCaptureScreen
        val viewState = viewStateMapper.mapToCapture(screen, isAutoCaptureEnabled, currentCameraBack)

        viewStateLiveData.value = viewState
    }

    fun onCloseExplanation() {
        currentFlow.explanationScreen?.analytics?.let { tracker.trackExplanationClose(it) }
        actionLiveData.value = CameraAction.Close
    }

    fun onCloseClick() {
        actionLiveData.value = CameraAction.Close
    }

    fun onConfirmationClose() {
        currentFlow.confirmationScreen.analytics?.let { tracker.trackConfirmationClose(it) }
        actionLiveData.value = CameraAction.Close
    }

    fun onBackClick() {
        currentFlow.captureScreen.analytics?.let { tracker.trackCaptureBack(it) }

        // Goes back out of the camera when the flow has no explanation; otherwise it returns to
        // that explanation.
        when (currentFlow.explanationScreen) {
            null -> actionLiveData.value = CameraAction.Back
            else -> showExplanation()
        }
    }

    fun handleBack(isAutoCaptureEnabled: Boolean) {
        // Does nothing when no view state has been published yet.
        currentViewState?.let {
            when (it) {
                is CameraViewState.LoadExplanation -> handleExplanationBack(it)
                CameraViewState.ExternalCapture,
                is CameraViewState.LoadCapture -> {
                    currentFlow.captureScreen.analytics?.let { analytics ->
                        tracker.trackCaptureBack(analytics)
                    }
                    when (currentFlow.explanationScreen) {
                        null -> actionLiveData.setValue(CameraAction.Back)
                        else -> showExplanation()
                    }
                }
                is CameraViewState.LoadConfirmation -> showCapture(isAutoCaptureEnabled)
                else -> throw IllegalArgumentException("$it not implemented")
            }.consume()
        }
    }

    private fun handleExplanationBack(viewState: CameraViewState) {
        // Back is emitted only on the first flow when the state shows a back button. For example,
        // at index 1 the same press emits Close.
        when (currentFlowIndex == 0 && viewState.showBackButton) {
            true -> {
                currentFlow.explanationScreen?.analytics?.let { tracker.trackExplanationBack(it) }
                actionLiveData.value = CameraAction.Back
            }
            false -> actionLiveData.value = CameraAction.Close
        }
    }

    fun onConfirmCloseDialog() {
        actionLiveData.value = CameraAction.ConfirmClose
    }

    fun onDismissExitDialog() {
        actionLiveData.value = CameraAction.DismissExitDialog
    }

    fun clear() {
        onCleared()
    }

    private fun updateImagePaths() {
        // Checks every stored flow, not just the current one, for the same path.
        val imagesPathWithSameValue = imagePathsByFlow.filterValues {
            it == previewImagePath
        }

        // If the preview path is already stored, nothing is added, so the size stays the same and
        // the sequence does not advance. Otherwise the path goes under the current flow, which is
        // always the first one without an image.
        if (imagesPathWithSameValue.isEmpty()) {
            imagePathsByFlow[currentFlow.identifier] = previewImagePath
        }
    }

    private fun showExplanation() {
        val explanationScreen = currentFlow.explanationScreen
        // A flow without an explanation publishes a null view state here.
        val viewState = explanationScreen?.let { viewStateMapper.mapToExplanation(it) }
        viewStateLiveData.value = viewState
        explanationScreen?.analytics?.let { tracker.trackExplanationShown(it) }
    }

    private fun showCapture(isAutoCaptureEnabled: Boolean) {
        val screen = currentFlow.captureScreen
        // Exhaustive over the two capture screen types, so the mapper sees only in-app screens.
        val viewState = when (screen) {
            is ItiCaptureScreen -> viewStateMapper.mapToCapture(screen, isAutoCaptureEnabled)
            is ExternalCaptureScreen -> CameraViewState.ExternalCapture
        }
        viewStateLiveData.value = viewState
        screen.analytics?.let { tracker.trackCaptureShown(it) }
    }

    private fun showConfirmation(previewImagePath: String) {
        val screen = currentFlow.confirmationScreen
        val viewState = viewStateMapper.mapToConfirmation(screen, previewImagePath)

        viewStateLiveData.value = viewState

        trackConfirmationShown()
    }

    fun trackConfirmationShown() {
        currentFlow.confirmationScreen.analytics?.let { tracker.trackConfirmationShown(it) }
    }

    private fun openAccessibilityDialog() {
        val trackingData = currentFlow.explanationScreen?.continueExplanationAccessibilityDialog
        actionLiveData.value = CameraAction.OpenAccessibilityDialog

        trackingData?.dialogAnalytics?.let {
            tracker.trackExplanationDialogShown(it)
        }
    }

    private fun applyCameraFlows(cameraFlowList: List<CameraFlow>, isLoanFlow: Boolean?) {
        // Throws IllegalArgumentException on an empty list, since currentFlowIndex would otherwise
        // point at nothing.
        require(cameraFlowList.isNotEmpty()) { "Failed: CameraFlow list cannot be empty." }

        // A null loan flag is treated as not a loan.
        val isLoan = isLoanFlow ?: false

        // With the toggle on and outside loans, every flow except IDENTIFIER_SELFIE gets an
        // ExternalCaptureScreen that keeps the old capture analytics. Otherwise the list is used
        // unchanged.
        val newCameraFlows = if(isExternalCaptureGridEnabled && !isLoan) {
            cameraFlowList.map {  cameraFlow ->
                val oldAnalytics = cameraFlow.captureScreen.analytics
                if(cameraFlow.identifier != "IDENTIFIER_SELFIE") {
                    cameraFlow.copy(captureScreen = ExternalCaptureScreen(oldAnalytics))
                } else {
                    cameraFlow
                }
            }
        } else cameraFlowList

        this.cameraFlowList = newCameraFlows
    }

    private val isExternalCaptureGridEnabled: Boolean
        get() = toggleRepository.isFeatureEnabled("feat_image_capture_enabled")
}
