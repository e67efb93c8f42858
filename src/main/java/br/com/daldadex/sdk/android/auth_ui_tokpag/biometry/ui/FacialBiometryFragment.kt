package br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.face.compare.FaceLivenessImpl
import br.com.daldadex.sdk.android.auth_ui_tokpag.R
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.BottomErrorDialog
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.HeaderView
import com.aware.face_liveness.api.FaceLiveness
import com.aware.face_liveness.api.exceptions.FaceLivenessException
import com.aware.face_liveness.api.interfaces.CanvasUpdateCallback

/**
 * The capture of the user's face: the feedback view draws the face area and the engine's hints,
 * the liveness engine (face-liveness) captures. An engine that cannot start shows an error, whose
 * buttons end the flow.
 */
class FacialBiometryFragment : Fragment(R.layout.itausdkauth_fragment_facial_biometry) {

    private var canvasUpdateCallback: CanvasUpdateCallback? = null
    private lateinit var header: HeaderView
    private lateinit var feedbackText: TextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        header = view.findViewById(R.id.header)
        feedbackText = view.findViewById(R.id.tv_feedback)
        header.updateHeader(parentFragment as? FacialBiometryDialog)
        LivenessFeedbackView(requireActivity(), this)
        // An error dialog restored after a configuration change gets its listener again.
        (childFragmentManager.findFragmentByTag(ERROR_TAG) as? BottomErrorDialog)?.let { it.setListener(FacialBiometryErrorListener(this, it)) }
        startEngine()
    }

    private fun startEngine() {
        try {
            FaceLivenessImpl(requireContext()).initialize { error ->
                if (error != FaceLiveness.InitializationError.NO_ERROR) {
                    activity?.runOnUiThread { showError() }
                }
            }
        } catch (e: FaceLivenessException) {
            showError()
        }
    }

    private fun showError() {
        if (!isAdded) return
        val dialog = BottomErrorDialog()
        dialog.arguments = Bundle().apply {
            putString(BottomErrorDialog.KEY_TITLE, getString(R.string.facial_biometry_error_title))
            putString(BottomErrorDialog.KEY_SUBTITLE, getString(R.string.facial_biometry_error_message))
        }
        dialog.setListener(FacialBiometryErrorListener(this, dialog))
        dialog.show(childFragmentManager, ERROR_TAG)
    }

    fun setCanvasUpdateCallback(callback: CanvasUpdateCallback) {
        canvasUpdateCallback = callback
    }

    /** Shows the engine's hint about the face's position. */
    fun reportFeedback(feedback: FaceLiveness.AutoFeedback) {
        feedbackText.text = feedback.name
    }

    fun setBackButtonFocus() {
        header.btnHeaderBack.requestFocus()
    }

    /** Ends the capture flow. */
    fun finish() {
        (parentFragment as? FacialBiometryDialog)?.finishWithError()
    }

    companion object {
        private const val ERROR_TAG = "FacialBiometryError"

        @JvmStatic
        fun newInstance() = FacialBiometryFragment()
    }
}
