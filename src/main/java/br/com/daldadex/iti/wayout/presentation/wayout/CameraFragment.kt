/*
 * Runs a multi-step camera flow inside one fragment: an explanation screen, a live capture screen
 * with flash, lens and shutter controls over a mask, a confirmation screen that previews the saved
 * photo, and a take-photo-document screen. User input is forwarded to CameraViewModel, which
 * answers through two streams. The viewState stream decides which roots are visible and how they
 * are filled. The actions stream carries one-off commands such as capturing, switching lens,
 * showing dialogs or finishing. Results leave through the host activity, which must implement
 * CameraFlowResultListener, either directly or by opening an external capture whose
 * documentCaptureCallbacks feed back into the view model. Views must be bound in onViewCreated
 * before any listener or observer touches them, and the camera view runs only between onStart and
 * onStop.
 */
package br.com.daldadex.iti.wayout.presentation.wayout

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import br.com.daldadex.iti.sdk.documentcapture.DocumentCaptureCallbacks
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.empty
import br.com.daldadex.iti.sdk.itiktxcore.extensions.fit
import br.com.daldadex.iti.sdk.itiktxcore.extensions.ignore
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isFirstLaunch
import br.com.daldadex.iti.sdk.itiktxcore.extensions.normalize
import br.com.daldadex.iti.sdk.itiktxcore.extensions.performHaptic
import br.com.daldadex.iti.sdk.itiktxcore.extensions.requestAccessibilityFocus
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setButton
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setDebouncedClickListener
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setGone
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setStatusBarColor
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import br.com.daldadex.iti.wayout.R
import br.com.daldadex.iti.wayout.di.WayoutComponent
import br.com.daldadex.iti.wayout.presentation.cameraview.ItiCameraView
import br.com.daldadex.iti.wayout.presentation.cameraview.ItiMaskView
import br.com.daldadex.iti.wayout.presentation.cameraview.MaskType
import br.com.daldadex.iti.wayout.presentation.dialog.ExitCameraDialog
import br.com.daldadex.iti.wayout.presentation.dialog.ExplanationCameraDialog
import br.com.daldadex.iti.wayout.presentation.vo.CameraFlow
import com.elrerix.headerview.ItiHeaderView
import com.elrerix.ititextviewicon.ItiTextViewIcon
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Inflates wt_fragment_camera through the base fragment and receives host back presses through
 * onCameraFlowBackPressed, which it hands to the view model together with the current lens facing.
 */
class CameraFragment : BaseComponentCoreFragment(R.layout.wt_fragment_camera), CameraFlowBackPressedCallback, WayoutComponent {

    /**
     * Obtained through Koin's viewModel() delegate, so it is scoped to this fragment and survives
     * view recreation.
     */
    private val viewModel: CameraViewModel by viewModel()

    /**
     * Captured in onViewCreated and used as the manager for the exit and explanation dialogs, so
     * no dialog can be shown before the view exists.
     */
    private lateinit var _childFragmentManager: FragmentManager

    // explanation root
    private lateinit var explanationHeader: ItiHeaderView
    private lateinit var explanationImage: ImageView
    private lateinit var tvInfoPhotoDocumentTitle: TextView
    private lateinit var explanationSectionTitle: TextView
    private lateinit var explanationDescription: TextView
    private lateinit var explanationContinueButton: TextView
    /**
     * Shown or hidden only from state flags in bindRoots, or directly by the take-photo-document
     * handlers.
     */
    private lateinit var explanationRoot: ConstraintLayout

    // confirmation root
    private lateinit var confirmationHeader: ItiHeaderView
    private lateinit var confirmationDescription: TextView
    private lateinit var confirmationImagePreview: ImageView
    private lateinit var confirmPictureButton: Button
    private lateinit var retryButton: Button
    private lateinit var confirmationRoot: ConstraintLayout
    /**
     * Bound from the id view2; bindConfirmationBackground recolours it for selfie versus document
     * previews.
     */
    private lateinit var viewPreviewPhotoShadow: View

    /* camera root */
    private lateinit var captureRoot: ConstraintLayout

    // controls
    private lateinit var clToggleFlash: ConstraintLayout
    private lateinit var toggleFlashTitle: TextView
    private lateinit var clSwitchCamera: ConstraintLayout
    private lateinit var switchCameraTitle: TextView
    /**
     * Toggled as a whole by the showCaptureButtons flag of each non-external state.
     */
    private lateinit var groupCaptureButtons: Group
    private lateinit var itiCameraView: ItiCameraView

    // buttons
    private lateinit var toggleFlash: ItiTextViewIcon
    private lateinit var switchCamera: ItiTextViewIcon
    /**
     * Disabled on tap and re-enabled only when a later LoadCapture state runs bindCapture.
     */
    private lateinit var capture: ImageView

    // mask root
    private lateinit var captureHeader: ItiHeaderView
    private lateinit var itiMaskView: ItiMaskView
    /**
     * The bottom edge of vMaskTop and the top edge of vMaskBottom give the vertical band that the
     * mask is drawn in.
     */
    private lateinit var vMaskTop: View
    private lateinit var vMaskBottom: View

    // take photo document root
    private lateinit var takePhotoDocumentRoot: ConstraintLayout
    /**
     * Its left icon leads back from the take-photo-document screen to the explanation screen.
     */
    private lateinit var takeFrontDocumentHeader: ItiHeaderView
    private lateinit var takePhotoButton: Button

    /**
     * Single dialog instances are reused across states; every bound state replaces their content,
     * and isAdded checks keep each one from being shown twice.
     */
    private val exitDialog = ExitCameraDialog()
    /**
     * Shown at once when a LoadExplanation state carries an explanationDialog; its confirm button
     * dismisses it and advances the flow.
     */
    private val explanationDialog = ExplanationCameraDialog()

    /**
     * Handed to the host in returnResultToHost so the external capture screen can report back.
     * Clicks are tracked in the view model, and a positive click reopens the external camera
     * through returnResultToHost. A saved image passes its file path to onExternalCaptureReady and
     * restores the system UI. Showing the capture screen switches to fullscreen. Every failure
     * ends in showError, which falls back to a fixed text when the throwable has no localized
     * message.
     */
    private val documentCaptureCallbacks = DocumentCaptureCallbacks(
        onPositiveClicked = {
            viewModel.trackConfirmationClick()
            returnResultToHost()
        },
        onNegativeClicked = {
            viewModel.trackConfirmationClick()
        },
        onClickForceTakePicture = {viewModel.trackCaptureClick()},
        onCameraInitializationFailed = { showError(it) },
        onImageOutError = {
            showError(it.localizedMessage)
        },
        onImageProcessError = {
            showError(it.localizedMessage)
        },
        onImageReviewError = {
            showError(it.localizedMessage)
        },
        onSaveCapturedImage = {
            viewModel.onExternalCaptureReady(it.filePath)
            showSystemUi()
        },
        onSaveCapturedImageError = {
            showError(it.localizedMessage)
        },
        onShowCaptureScreen = { hideSystemUi() },
        onShowReviewImageScreen = {
            viewModel.trackConfirmationShown()
        }
    )

    /**
     * Rebuilt by bindExplanationDialog on every LoadExplanation state. It stays null when the
     * state has no continueExplanationAccessibilityDialog, and an OpenAccessibilityDialog action
     * then shows nothing.
     */
    private var currentExplanationDialog: ExplanationCameraDialog? = null

    /**
     * bindViews must run first because every later setup step reads lateinit views. Listeners and
     * both observers are registered before startViewModel starts the flow.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _childFragmentManager = childFragmentManager

        bindViews(view)
        // The flow opens in the non-fullscreen layout with a white status bar; later capture
        // states switch to fullscreen.
        showSystemUi()
        setupExplanationHeader()
        setupToggleFlash()
        setupSwitchCamera()
        setupCapture()
        setupConfirmImage()
        setupRetry()
        setupAccessibility()
        setupHeaders()
        setupExitDialog()
        setupExplanationDialogListener()
        observeViewState()
        observeActions()
        setupTakePhoto()
        setupCloseTakePhotoFrontDocument()
        startViewModel()
    }

    /**
     * Looks up every lateinit view once per view creation; the ids must exist in
     * wt_fragment_camera.
     */
    private fun bindViews(view: View) {
        explanationHeader = view.findViewById(R.id.explanationHeader)
        takeFrontDocumentHeader = view.findViewById(R.id.takeFrontDocumentHeader)
        explanationImage = view.findViewById(R.id.explanationImage)
        tvInfoPhotoDocumentTitle = view.findViewById(R.id.tvInfoPhotoDocumentTitle)
        explanationSectionTitle = view.findViewById(R.id.explanationSectionTitle)
        explanationDescription = view.findViewById(R.id.explanationDescription)
        explanationContinueButton = view.findViewById(R.id.explanationContinueButton)

        itiCameraView = view.findViewById(R.id.itiCameraView)
        toggleFlash = view.findViewById(R.id.toggleFlash)
        switchCamera = view.findViewById(R.id.switchCamera)
        capture = view.findViewById(R.id.capture)

        confirmPictureButton = view.findViewById(R.id.confirmPictureButton)
        retryButton = view.findViewById(R.id.retryButton)

        itiMaskView = view.findViewById(R.id.itiMaskView)
        vMaskBottom = view.findViewById(R.id.vMaskBottom)
        vMaskTop = view.findViewById(R.id.vMaskTop)

        captureHeader = view.findViewById(R.id.captureHeader)
        toggleFlashTitle = view.findViewById(R.id.toggleFlashTitle)
        switchCameraTitle = view.findViewById(R.id.switchCameraTitle)

        confirmationHeader = view.findViewById(R.id.confirmationHeader)
        confirmationDescription = view.findViewById(R.id.confirmationDescription)
        confirmationImagePreview = view.findViewById(R.id.confirmationImagePreview)
        confirmationRoot = view.findViewById(R.id.confirmationRoot)
        explanationRoot = view.findViewById(R.id.explanationRoot)
        captureRoot = view.findViewById(R.id.captureRoot)
        clToggleFlash = view.findViewById(R.id.clToggleFlash)
        clSwitchCamera = view.findViewById(R.id.clSwitchCamera)
        groupCaptureButtons = view.findViewById(R.id.groupCaptureButtons)
        viewPreviewPhotoShadow = view.findViewById(R.id.view2)

        // take photo document root
        takePhotoDocumentRoot = view.findViewById(R.id.informationPhotoRoot)
        takePhotoButton = view.findViewById(R.id.btnTakeFrontDocument)
    }

    /**
     * Set only in onAttach from the host activity; all final results and dismissals go through it.
     */
    private lateinit var cameraFlowResultListener: CameraFlowResultListener

    /**
     * Rejects any host activity that does not implement CameraFlowResultListener by throwing, so
     * the fragment cannot be attached elsewhere.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CameraFlowResultListener) {
            cameraFlowResultListener = context
        } else {
            throw IllegalArgumentException("Host Activity must implement CameraFlowResultListener.")
        }
    }

    /**
     * Paired with onStop, so the camera preview runs only while the fragment is visible.
     */
    override fun onStart() {
        super.onStart()
        itiCameraView.start()
    }

    /**
     * Also clears the view model, so every stop ends the camera session as well as the view
     * model's work.
     */
    override fun onStop() {
        super.onStop()
        itiCameraView.stop()
        viewModel.clear()
    }

    /**
     * Back handling is decided by the view model, which is told whether the back camera is active.
     */
    override fun onCameraFlowBackPressed() {
        viewModel.handleBack(itiCameraView.isBackCamera())
    }

    /**
     * Both exit-dialog outcomes go to the view model instead of closing anything here; the closing
     * itself comes back as actions.
     */
    private fun setupExitDialog() {
        exitDialog.setListener(object : ExitCameraDialog.ExitDialogListener {
            override fun onDismiss() {
                viewModel.onDismissExitDialog()
            }

            override fun onExitConfirmed() {
                viewModel.onConfirmCloseDialog()
            }
        })
    }

    /**
     * Confirming the shared explanation dialog advances the flow the same way as the continue
     * button, passing lens facing and isFirstLaunch.
     */
    private fun setupExplanationDialogListener() {
        explanationDialog.setListener(object : ExplanationCameraDialog.ExplanationDialogListener {
            override fun onConfirm() {
                explanationDialog.dismiss()
                viewModel.onExplanationContinue(itiCameraView.isBackCamera(), isFirstLaunch)
            }
        })
    }

    /**
     * Unlike the shared dialog, confirming the per-state dialog reports
     * onExplanationDialogDismissed. The listener is read through the nullable property, so if the
     * property is swapped before confirm, the newer dialog is dismissed.
     */
    private fun setupExplanationDialogListenerForCurrent() {
        currentExplanationDialog?.setListener(object : ExplanationCameraDialog.ExplanationDialogListener {
            override fun onConfirm() {
                currentExplanationDialog?.dismiss()
                viewModel.onExplanationDialogDismissed(itiCameraView.isBackCamera())
            }
        })
    }

    /**
     * Same call as the shared explanation dialog's confirm, so both paths advance the flow
     * identically.
     */
    private fun setupExplanationHeader(){
        explanationContinueButton.setOnClickListener{
            viewModel.onExplanationContinue(itiCameraView.isBackCamera(), isFirstLaunch)
        }
    }

    /**
     * Flash is toggled on the camera view straight away, but its icon and label change only
     * through bindToggleFlash from a LoadCapture state or a ToggleFlash action.
     */
    private fun setupToggleFlash() {
        clToggleFlash.setOnClickListener {
            itiCameraView.toggleFlash()
            viewModel.onCaptureFinished(itiCameraView.isBackCamera())
        }
    }

    /**
     * The lens is never switched here; itiCameraView.switchCamera runs only when the view model
     * emits a SwitchCamera action.
     */
    private fun setupSwitchCamera() {
        clSwitchCamera.setOnClickListener {
            viewModel.onSwitchCameraClick()
        }
    }

    private fun setupCapture() {
        capture.setOnClickListener {
            // Avoid multiple camera capture, disabled instantly after clicking
            capture.isEnabled = false
            // The photo is taken only after the view model answers with a Capture action that
            // carries the target width and height.
            viewModel.capturePhoto()
        }
    }

    /**
     * Debounced so repeated taps cannot send several confirmations.
     */
    private fun setupConfirmImage(){
        confirmPictureButton.setDebouncedClickListener {
            viewModel.onConfirmClick()
        }
    }

    /**
     * Returns to the capture state with the current lens facing and position so the same lens is
     * reopened; the Retry action does the same.
     */
    private fun setupRetry() {
        retryButton.setOnClickListener {
            viewModel.showCaptureState(itiCameraView.isBackCamera(), itiCameraView.currentLensPosition())
        }
    }

    /**
     * Marks section titles as headings and the tappable containers and shutter as buttons, with
     * spoken descriptions for the lens switch and shutter.
     */
    private fun setupAccessibility(){
        tvInfoPhotoDocumentTitle.setHeading()
        explanationSectionTitle.setHeading()
        clToggleFlash.setButton()
        clSwitchCamera.setButton()
        clSwitchCamera.contentDescription = getString(R.string.wt_capture_switch_camera)
        capture.setButton()
        capture.contentDescription = getString(R.string.wt_capture_photo)
    }

    /**
     * The close icons on all three headers and the capture back icon are routed to the view model;
     * the explanation back icon is wired per state in bindExplanationHeaderIcon.
     */
    private fun setupHeaders() {
        explanationHeader.setOnIconRightClickListener { viewModel.onCloseExplanation() }
        confirmationHeader.setOnIconRightClickListener { viewModel.onConfirmationClose() }
        captureHeader.setOnIconRightClickListener { viewModel.onCloseClick() }
        captureHeader.setOnIconLeftClickListener { viewModel.onBackClick() }
    }

    /**
     * Each state first sets root visibility in bindState and is then bound by its own type. The
     * when is used as an expression through ignore(), and any other state type throws.
     */
    private fun observeViewState() {
        viewModel.viewState.observeNonNull(viewLifecycleOwner) { state ->
            bindState(state)
            when (state) {
                is CameraViewState.LoadExplanation -> bindExplanation(state)
                is CameraViewState.LoadCapture -> bindCapture(state)
                is CameraViewState.ExternalCapture -> returnResultToHost()
                is CameraViewState.LoadConfirmation -> bindConfirmation(state)
                else -> throw IllegalArgumentException("$state not implemented")
            }.ignore()
        }
    }

    /**
     * ExternalCapture leaves the roots as they are, since it only hands control to the external
     * camera.
     */
    private fun bindState(state: CameraViewState) {
        if (state !is CameraViewState.ExternalCapture) {
            bindRoots(
                state.showExplained,
                state.showConfirmation,
                state.showCaptureButtons
            )
        }
    }

    /**
     * Each flag maps to exactly one view, so a state with all three false hides explanation,
     * confirmation and capture buttons together.
     */
    private fun bindRoots(
        showExplained: Boolean,
        showConfirmation: Boolean,
        showCaptureButtons: Boolean
    ) {
        if (showExplained) explanationRoot.setVisible() else explanationRoot.setGone()
        if (showConfirmation) confirmationRoot.setVisible() else confirmationRoot.setGone()
        if (showCaptureButtons) groupCaptureButtons.setVisible() else groupCaptureButtons.setGone()
    }

    /**
     * Restores the non-fullscreen UI, drops any previous preview bitmap and turns off the frame
     * processor before filling the dialogs, header and content for this step.
     */
    private fun bindExplanation(explanation: CameraViewState.LoadExplanation) {
        showSystemUi()
        clearConfirmationPreview()
        setupFrameProcessor(false)
        bindExplanationExitDialog(explanation)
        bindExplanationDialog(explanation)
        bindInitialExplanationDialog(explanation)
        bindExplanationHeaderIcon(explanation)
        bindExplanationTitle(explanation)
        bindExplanationImage(explanation)
        bindExplanationSectionTitle(explanation)
        bindExplanationDescription(explanation)
        bindExplanationContinue(explanation)
    }

    private fun bindExplanationExitDialog(explanation: CameraViewState.LoadExplanation) {
        exitDialog.setExitDialog(explanation.exitDialog)
    }

    /**
     * The dialog is shown with its class name as tag, and only if it is not already added, so
     * repeated states do not stack copies.
     */
    private fun bindInitialExplanationDialog(explanation: CameraViewState.LoadExplanation) {
        explanation.explanationDialog?.let {
            explanationDialog.setExplanationDialog(it)
            explanationDialog.let { dialog ->
                if (!dialog.isAdded) dialog.show(_childFragmentManager, dialog.javaClass.name)
            }
        }
    }

    /**
     * Reset to null first so a dialog from an earlier explanation step can never be shown for this
     * one; a fresh instance is built whenever the state provides content.
     */
    private fun bindExplanationDialog(explanation: CameraViewState.LoadExplanation) {
        currentExplanationDialog = null
        explanation.continueExplanationAccessibilityDialog?.let {
            currentExplanationDialog = ExplanationCameraDialog().apply {
                setExplanationDialog(it)
            }
            setupExplanationDialogListenerForCurrent()
        }
    }

    /**
     * With a back button, focus moves to the left icon and back goes to the view model with the
     * lens facing; without one, the left icon is blanked with empty().
     */
    private fun bindExplanationHeaderIcon(explanation: CameraViewState.LoadExplanation) {
        when {
            explanation.showExplanationBackButton -> {
                explanationHeader.findViewById<View>(R.id.left_iti_icon).requestAccessibilityFocus()
                explanationHeader.setOnIconLeftClickListener{ viewModel.handleBack(itiCameraView.isBackCamera()) }
            } else -> {
                explanationHeader.setIconLeft(empty())
            }
        }
    }

    /**
     * LoadExplanation must carry a non-null useDesignSystemTheme, or the !! throws. Focus on the
     * title is requested after the text is set so the new title is announced.
     */
    private fun bindExplanationTitle(explanation: CameraViewState.LoadExplanation) {
        val useDesignSystemTheme = explanation.useDesignSystemTheme!!
        explanationHeader.setHeaderAccessibility(useDesignSystemTheme)
        explanationHeader.setTitle(getString(explanation.screenTitle))
        explanationHeader.applyTitleAccessibility()
    }

    /**
     * Only with the design-system theme: white status bar and accessibility focus on the header
     * title.
     */
    private fun ItiHeaderView.setHeaderAccessibility(isDesignSystemActive: Boolean) {
        if (isDesignSystemActive) {
            setStatusBarWhite()
            applyTitleAccessibility()
        }
    }

    private fun ItiHeaderView.applyTitleAccessibility() {
        findViewById<TextView>(R.id.title_text_view).requestAccessibilityFocus()
    }

    /**
     * Applies the white colour to the host activity's status bar through the core extension.
     */
    private fun setStatusBarWhite() {
        requireActivity().setStatusBarColor(R.color.wt_white_ffffff)
    }

    private fun bindExplanationImage(explanation: CameraViewState.LoadExplanation) {
        explanationImage.setImageResource(explanation.image)
    }

    private fun bindExplanationSectionTitle(explanation: CameraViewState.LoadExplanation) {
        explanationSectionTitle.setHeading()
        explanationSectionTitle.text = getString(explanation.sectionTitle)
    }

    private fun bindExplanationDescription(explanation: CameraViewState.LoadExplanation) {
        // A null description resource clears the text instead of keeping the previous step's text.
        explanationDescription.text = explanation.description?.let { getString(it) }
    }

    /**
     * The pink background is applied only when the theme flag is true; when it is false the
     * current background is not touched. The flag must be non-null.
     */
    private fun bindExplanationContinue(explanation: CameraViewState.LoadExplanation) {
        val isDesignSystemActive = explanation.useDesignSystemTheme!!
        if (isDesignSystemActive) {
            explanationContinueButton.setBackgroundResource(R.drawable.wt_selector_button_background_pink)
        }
        explanationContinueButton.text = getString(explanation.continueButtonText)
    }

    /**
     * Like bindExplanation, it leaves fullscreen and stops frame processing, then fills header,
     * preview, texts and background for the taken photo.
     */
    private fun bindConfirmation(confirmation: CameraViewState.LoadConfirmation) {
        showSystemUi()
        setupFrameProcessor(false)
        bindConfirmationExitDialog(confirmation)
        bindConfirmationHeader(confirmation)
        bindConfirmationTitle(confirmation)
        bindConfirmationPreview(confirmation)
        bindConfirmationDescription(confirmation)
        bindConfirmationButton(confirmation)
        bindConfirmationRetry(confirmation)
        bindConfirmationBackground(confirmation)
    }

    private fun bindConfirmationExitDialog(confirmation: CameraViewState.LoadConfirmation) {
        exitDialog.setExitDialog(confirmation.exitDialog)
    }

    /**
     * Close and back icons are set from the state flags, with empty() hiding either one, then
     * focus moves to the title.
     */
    private fun bindConfirmationHeader(confirmation: CameraViewState.LoadConfirmation) {
        confirmationHeader.setIconRight(
            if (confirmation.showCloseButton) getString(R.string.itimalia_icon_close) else empty()
        )

        confirmationHeader.setIconLeft(
            if (confirmation.showBackButton) getString(R.string.itimalia_icon_back_left) else empty()
        )

        confirmationHeader.findViewById<TextView>(R.id.title_text_view).requestAccessibilityFocus()
    }

    private fun bindConfirmationTitle(confirmation: CameraViewState.LoadConfirmation) {
        // useDesignSystemTheme must be non-null for LoadConfirmation as well.
        val useDesignSystemTheme = confirmation.useDesignSystemTheme!!
        confirmationHeader.setHeaderAccessibility(useDesignSystemTheme)
        confirmationHeader.setTitle(getString(confirmation.screenTitle))
    }

    private fun bindConfirmationPreview(confirmation: CameraViewState.LoadConfirmation) {
        // Posted so the preview has been laid out; the decoded file is scaled to the view's
        // measured height and width, which are zero before layout.
        confirmationImagePreview.post {
            val bitmap = BitmapFactory.decodeFile(confirmation.previewImagePath)
            confirmationImagePreview.setImageBitmap(
                bitmap.fit(
                    canvasHeight = confirmationImagePreview.height,
                    canvasWidth = confirmationImagePreview.width
                ).normalize()
            )
        }
    }

    /**
     * Skipped while detached (null context). A selfie screen gets the pink shadow colour and any
     * other capture the dark grey; isSelfieScreen must be non-null.
     */
    private fun bindConfirmationBackground(confirmation: CameraViewState.LoadConfirmation) {
        context?.let { context ->
            when (confirmation.isSelfieScreen!!) {
                true -> context.setViewBackground(R.color.california_end_FF5592)
                false -> context.setViewBackground(R.color.wt_black_dark_2a2a2a)
            }
        }
    }

    private fun Context.setViewBackground(@ColorRes color: Int) {
        viewPreviewPhotoShadow.setBackgroundColor(ContextCompat.getColor(this, color))
    }

    private fun bindConfirmationDescription(confirmation: CameraViewState.LoadConfirmation) {
        confirmationDescription.text = getString(confirmation.sectionTitle)
    }

    private fun bindConfirmationButton(confirmation: CameraViewState.LoadConfirmation) {
        val isDesignSystemActive = confirmation.useDesignSystemTheme!!
        if (isDesignSystemActive) {
            confirmPictureButton.setBackgroundResource(R.drawable.wt_selector_button_background_pink)
        }

        confirmPictureButton.text = getString(confirmation.continueButtonText)
    }

    private fun bindConfirmationRetry(confirmation: CameraViewState.LoadConfirmation) {
        retryButton.text = getString(confirmation.retryButtonText)
    }

    /**
     * Switches to fullscreen and re-enables the shutter disabled by the last tap. It then binds
     * the controls, mask and lens, and enables the frame processor only for MaskType.FACE.
     */
    private fun bindCapture(capture: CameraViewState.LoadCapture) {
        hideSystemUi()
        this.capture.isEnabled = true
        bindToggleFlash(capture.toggleFlashIcon, capture.toggleFlashText)
        bindCaptureExitDialog(capture)
        bindCaptureHeader(capture)
        bindCaptureSwitchCamera(capture)
        bindCaptureMask(capture)
        bindCaptureLoad(capture)
        setupFrameProcessor(capture.mask == MaskType.FACE)
    }

    private fun bindCaptureExitDialog(capture: CameraViewState.LoadCapture) {
        exitDialog.setExitDialog(capture.exitDialog)
    }

    /**
     * Setting SYSTEM_UI_FLAG_VISIBLE replaces every earlier flag, which undoes hideSystemUi, and
     * the status bar is then painted white.
     */
    private fun showSystemUi() {
        activity?.window?.decorView?.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_VISIBLE
                        )
        setStatusBarWhite()
    }

    private fun hideSystemUi() {
        // Replaces all system UI flags with fullscreen only; no-op when the fragment has no
        // activity.
        activity?.window?.decorView?.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_FULLSCREEN
                )
    }

    private fun clearConfirmationPreview() {
        confirmationImagePreview.setImageBitmap(null)
    }

    /**
     * Shows only the document-photo root, hiding capture and explanation; confirmation visibility
     * is left as it is.
     */
    private fun showTakePhotoFrontDocument() {
        takePhotoDocumentRoot.setVisible()
        captureRoot.setGone()
        explanationRoot.setGone()
    }

    /**
     * The callback moves accessibility focus to the shutter only when it reports highPerf as true.
     */
    private fun setupFrameProcessor(needToBeVisible: Boolean) {
        itiCameraView.setFrameProcessor(needToBeVisible){
                highPerf: Boolean ->
            if (highPerf) {
                capture.requestAccessibilityFocus()
            }
        }
    }

    /**
     * The CameraFlow list put in by newInstance is required; a fragment created without it throws
     * here during onViewCreated.
     */
    private fun startViewModel() {
        val imagesList = arguments?.getParcelableArrayList<CameraFlow>(ARGUMENTS_IMAGE_SETTINGS_LIST)
            ?: throw IllegalArgumentException("Failed: argument image settings list is required.")
        viewModel.start(imagesList, isFirstLaunch)
    }

    /**
     * Stops the in-fragment camera before asking the host to show the external capture screen,
     * which reports through documentCaptureCallbacks. Reached from the ExternalCapture state and
     * from a positive confirmation click.
     */
    private fun returnResultToHost() {
        itiCameraView.stop()
        cameraFlowResultListener.showExternalCamera(documentCaptureCallbacks)
    }

    /**
     * Leaves fullscreen so the toast and system bars are visible; a null message shows "Camera
     * Failed".
     */
    private fun showError(message: String?) {
        showSystemUi()
        Toast.makeText(context, message ?: "Camera Failed", Toast.LENGTH_SHORT).show()
    }

    private fun bindCaptureMask(capture: CameraViewState.LoadCapture) {
        // Waiting until is fully drawn
        this.capture.post {
            itiMaskView.setMask(capture.mask, vMaskTop.bottom.toFloat(), vMaskBottom.top.toFloat())
        }
    }

    private fun bindCaptureHeader(capture: CameraViewState.LoadCapture) {
        captureHeader.setTitle(getString(capture.screenTitle))
        // Focus goes to the header's left icon so a screen reader user starts on back navigation.
        captureHeader.findViewById<View>(R.id.left_iti_icon).requestAccessibilityFocus()
    }

    private fun bindCaptureSwitchCamera(capture: CameraViewState.LoadCapture) {
        // Icon and title are shown or hidden together, so the switch control never appears without
        // its label.
        if (capture.showSwitchCamera) {
            switchCamera.text = getString(capture.switchCameraIcon)
            switchCamera.setVisible()
            switchCameraTitle.text = getString(capture.switchCameraTitleText)
            switchCameraTitle.setVisible()
        } else {
            switchCamera.setGone()
            switchCameraTitle.setGone()
        }
    }

    private fun bindCaptureLoad(capture: CameraViewState.LoadCapture) {
        // loadBackCamera chooses which lens the camera view opens for this capture step.
        itiCameraView.loadCamera(capture.loadBackCamera)
    }

    /**
     * Icon, visible label and the container's content description are set from the same resources,
     * keeping the spoken label in step with the shown one.
     */
    private fun bindToggleFlash(@StringRes icon: Int, @StringRes text: Int) {
        toggleFlash.text = getString(icon)
        toggleFlashTitle.text = getString(text)
        clToggleFlash.contentDescription = getString(text)
    }

    /**
     * Maps each one-off command to the camera view, a dialog or the host. ExternalCapture and
     * Confirm both reach onConfirmClick, and Retry matches the retry button. Back finishes the
     * activity and ConfirmClose reports dismissal to the host. Any other value, null included,
     * falls to else and throws.
     */
    private fun observeActions() {
        viewModel.actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                is CameraAction.Capture -> captureImage(action)
                is CameraAction.ExternalCapture -> viewModel.onConfirmClick()
                is CameraAction.SwitchCamera -> itiCameraView.switchCamera()
                is CameraAction.ToggleFlash -> { bindToggleFlash(action.icon, action.text)
                    clToggleFlash.contentDescription = getString(action.text)
                }
                CameraAction.Confirm -> viewModel.onConfirmClick()
                CameraAction.Retry -> viewModel.showCaptureState(itiCameraView.isBackCamera(), itiCameraView.currentLensPosition())
                is CameraAction.Finish -> cameraFlowResultListener.onCameraResult(action.result)
                is CameraAction.Close -> {
                    showExitDialog()
                }
                is CameraAction.Back -> {
                    activity?.finish()
                }

                is CameraAction.ConfirmClose -> cameraFlowResultListener.onCameraFlowDismissed()
                is CameraAction.DismissExitDialog -> exitDialog.dismiss()
                is CameraAction.OpenAccessibilityDialog -> showExplanationDialog()
                is CameraAction.TakePhotoFrontDocument -> showTakePhotoFrontDocument()
                else -> throw IllegalArgumentException("Failed: Action $action is not supported.")
            }.ignore()
        }
    }

    /**
     * Back from the document-photo screen returns to the explanation root and moves focus to its
     * title.
     */
    private fun setupCloseTakePhotoFrontDocument() {
        takeFrontDocumentHeader.setOnIconLeftClickListener {
            takePhotoDocumentRoot.setGone()
            captureRoot.setGone()
            explanationRoot.setVisible()
            explanationHeader.findViewById<TextView>(R.id.title_text_view).requestAccessibilityFocus()
        }
    }

    /**
     * Leaves the document-photo screen with both capture and explanation roots visible and asks
     * the view model for the next step with lens facing and isFirstLaunch.
     */
    private fun setupTakePhoto() {
        takePhotoButton.setOnClickListener{
            takePhotoDocumentRoot.setGone()
            captureRoot.setVisible()
            explanationRoot.setVisible()
            viewModel.onExplanationNext(itiCameraView.isBackCamera(), isFirstLaunch)
        }
    }

    /**
     * The isAdded check stops a second show while the dialog is already in the child fragment
     * manager.
     */
    private fun showExitDialog() {
        exitDialog.let {
            if (!it.isAdded) it.show(_childFragmentManager, it.javaClass.name)
        }
    }

    /**
     * Shows nothing when the current state built no dialog; here the tag is this fragment's class
     * name, not the dialog's.
     */
    private fun showExplanationDialog() {
        currentExplanationDialog?.let {
            if (it.isAdded.not()) {
                it.show(_childFragmentManager, javaClass.name)
            }
        }
    }

    /**
     * Captures at the size carried by the action; isFirstLaunch is compared to true, so only a
     * true value triggers the haptic before the file path goes to onPreviewReady.
     */
    private fun captureImage(action: CameraAction.Capture) {
        itiCameraView.captureImage(
            onCaptureCompleted = { filePath ->
                if (isFirstLaunch == true) {
                    context?.performHaptic()
                }
                viewModel.onPreviewReady(filePath)
            },
            width = action.width,
            height = action.height
        )
    }

    companion object {
        /**
         * Key shared by newInstance, which writes the list, and startViewModel, which requires it.
         */
        private const val ARGUMENTS_IMAGE_SETTINGS_LIST = "ARGUMENTS_IMAGE_SETTINGS_LIST"

        /**
         * The only shown way to supply the required CameraFlow list; the list is stored as a
         * Parcelable array list in the fragment arguments.
         */
        fun newInstance(cameraFlowList: ArrayList<CameraFlow>) = CameraFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(ARGUMENTS_IMAGE_SETTINGS_LIST, cameraFlowList)
            }
        }
    }

}
