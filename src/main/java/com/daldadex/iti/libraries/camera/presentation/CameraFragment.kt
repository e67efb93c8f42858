/*
 * Hosts the camera flow in a fragment. It is injected on attach, and on first creation only it
 * starts the view model with the CameraFlow list from its arguments. It then paints each view
 * state and carries out each one-shot action. The capture state starts ItiCameraView while the
 * explanation and confirmation states stop it, and onStart and onStop restart and release it, with
 * isResumedCamera recording whether this fragment started it. Finished and close actions reach the
 * host activity only if that activity implements CameraResultListener.
 */
package com.daldadex.iti.libraries.camera.presentation

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.daldadex.iti.libraries.camera.R
import com.daldadex.iti.libraries.camera.presentation.dialog.ExitCameraDialog
import com.daldadex.iti.libraries.camera.presentation.dialog.ExitDialogListener
import com.daldadex.iti.libraries.camera.presentation.view.ItiCameraView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The library camera screen: shows the state its view model gives (explanation, capture,
 * confirmation) and hands the confirmed pictures to its host through [CameraResultListener].
 */
class CameraFragment : Fragment(R.layout.fragment_camera) {

    @Inject
    lateinit var viewModel: CameraViewModel

    private lateinit var itiCameraView: ItiCameraView
    /**
     * Created with the fragment and reused for every state; each state gives it its own exit
     * dialog content, and its listener is set in onViewCreated.
     */
    private val exitDialog = ExitCameraDialog()

    /**
     * Implemented by the host activity to receive the confirmed pictures or the closing; a host
     * that does not implement it is never told.
     */
    interface CameraResultListener {
        fun onCameraFinished(imagePaths: Map<String, String>)
        fun onCameraClosed()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModel is already set when onViewCreated
        // uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        itiCameraView = view.findViewById(R.id.itiCameraView)
        view.findViewById<Button>(R.id.btnExplanationContinue).setOnClickListener { viewModel.onExplanationContinue() }
        // The view flips the flash first, and then the view model is told the resulting state.
        view.findViewById<Button>(R.id.btnToggleFlash).setOnClickListener {
            itiCameraView.toggleFlash()
            viewModel.onToggleFlash(itiCameraView.isFlashOn)
        }
        view.findViewById<Button>(R.id.btnCapture).setOnClickListener { viewModel.capturePhoto() }
        view.findViewById<Button>(R.id.btnBack).setOnClickListener { viewModel.onBack() }
        view.findViewById<Button>(R.id.btnConfirmationContinue).setOnClickListener { viewModel.onConfirm() }
        view.findViewById<Button>(R.id.btnConfirmationRetry).setOnClickListener { viewModel.onRetry() }
        view.findViewById<Button>(R.id.btnClose).setOnClickListener { viewModel.onClose() }
        // Confirming exit dismisses the dialog before telling the view model; any other dismissal
        // only closes it.
        exitDialog.setListener(object : ExitDialogListener {
            override fun onExitConfirmed() {
                exitDialog.dismiss()
                viewModel.onExitConfirmed()
            }

            override fun onDismissed() {
                exitDialog.dismiss()
            }
        })
        // Both observers are tied to the view's lifecycle, so they stop with the view rather than
        // with the fragment.
        viewModel.viewState.observe(viewLifecycleOwner) { bindState(view, it) }
        viewModel.actions.observe(viewLifecycleOwner) { handleAction(it) }
        // The flow is started only when there is no saved state, so recreation does not start it
        // over; a missing argument list starts it with an empty one.
        if (savedInstanceState == null) {
            viewModel.start(requireArguments().getParcelableArrayList<CameraFlow>(ARGUMENT_CAMERA_FLOWS).orEmpty())
        }
    }

    override fun onStart() {
        super.onStart()
        val state = viewModel.viewState.value
        // Restarts the preview that onStop released, but only while in capture; the explanation
        // and confirmation states keep it off.
        if (state is CameraViewState.LoadCapture && !isResumedCamera) {
            itiCameraView.start(state.loadBackCamera)
            isResumedCamera = true
        }
    }

    override fun onStop() {
        super.onStop()
        // Releases the camera whenever the fragment stops and clears the flag, so onStart or the
        // next capture state starts it again.
        itiCameraView.stop()
        isResumedCamera = false
    }

    private fun bindState(view: View, state: CameraViewState) {
        // Each section's visibility follows the state's flags before that state's own content is
        // bound.
        view.findViewById<View>(R.id.explanationRoot).visibility = visibleIf(state.showExplained)
        view.findViewById<View>(R.id.captureRoot).visibility = visibleIf(state.showCaptureButtons)
        view.findViewById<View>(R.id.confirmationRoot).visibility = visibleIf(state.showConfirmation)
        view.findViewById<View>(R.id.btnClose).visibility = visibleIf(state.showCloseButton)
        view.findViewById<View>(R.id.btnBack).visibility = visibleIf(state.showBackButton)
        when (state) {
            is CameraViewState.LoadExplanation -> {
                itiCameraView.stop()
                exitDialog.setExitDialog(state.exitDialog)
                view.findViewById<TextView>(R.id.tvExplanationScreenTitle).setText(state.screenTitle)
                view.findViewById<ImageView>(R.id.ivExplanationImage).setImageResource(state.image)
                view.findViewById<TextView>(R.id.tvExplanationSectionTitle).setText(state.sectionTitle)
                // A null description leaves the text empty.
                view.findViewById<TextView>(R.id.tvExplanationDescription).text = state.description?.let(::getString)
                view.findViewById<Button>(R.id.btnExplanationContinue).setText(state.continueButtonText)
            }
            is CameraViewState.LoadCapture -> {
                exitDialog.setExitDialog(state.exitDialog)
                view.findViewById<TextView>(R.id.tvCaptureTitle).setText(state.screenTitle)
                view.findViewById<Button>(R.id.btnToggleFlash).setText(state.toggleFlashText)
                // Starts the camera only when the requested side differs or the preview is not
                // running, so repeated capture states leave a running preview alone; switching
                // from back to front restarts it.
                if (itiCameraView.isBackCamera() != state.loadBackCamera || !isResumedCamera) {
                    itiCameraView.start(state.loadBackCamera)
                    isResumedCamera = true
                }
            }
            is CameraViewState.LoadConfirmation -> {
                // Stops the camera and clears the flag before showing the preview, so the next
                // capture state starts the camera again.
                itiCameraView.stop()
                isResumedCamera = false
                exitDialog.setExitDialog(state.exitDialog)
                view.findViewById<TextView>(R.id.tvConfirmationTitle).setText(state.screenTitle)
                view.findViewById<TextView>(R.id.tvConfirmationSectionTitle).setText(state.sectionTitle)
                // The preview is decoded straight from the file path saved by the capture.
                view.findViewById<ImageView>(R.id.ivConfirmationPreview)
                    .setImageBitmap(BitmapFactory.decodeFile(state.previewImagePath))
                view.findViewById<Button>(R.id.btnConfirmationContinue).setText(state.continueButtonText)
                view.findViewById<Button>(R.id.btnConfirmationRetry).setText(state.retryButtonText)
            }
        }
    }

    /**
     * True after this fragment starts the camera; cleared by onStop and by the confirmation state.
     */
    private var isResumedCamera = false

    private fun handleAction(action: CameraAction) {
        when (action) {
            is CameraAction.Capture -> itiCameraView.captureImage(action.folderName, action.quality) {
                viewModel.onCaptureFinished(it)
            }
            is CameraAction.Finished -> (activity as? CameraResultListener)?.onCameraFinished(action.imagePaths)
            // Skipped if the dialog is already added, so repeated exit requests never show it
            // twice.
            CameraAction.ShowExitDialog -> if (!exitDialog.isAdded) exitDialog.show(childFragmentManager, EXIT_DIALOG_TAG)
            CameraAction.Close -> (activity as? CameraResultListener)?.onCameraClosed()
        }
    }

    private fun visibleIf(visible: Boolean) = if (visible) View.VISIBLE else View.GONE

    companion object {
        private const val ARGUMENT_CAMERA_FLOWS = "ARGUMENT_CAMERA_FLOWS"
        private const val EXIT_DIALOG_TAG = "ExitCameraDialog"

        /**
         * Stores the flows as a parcelable list argument that onViewCreated reads back under the
         * same key.
         */
        fun newInstance(cameraFlows: ArrayList<CameraFlow>) = CameraFragment().apply {
            arguments = Bundle().apply { putParcelableArrayList(ARGUMENT_CAMERA_FLOWS, cameraFlows) }
        }
    }
}
