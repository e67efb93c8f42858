package br.com.daldadex.iti.recallfaces.presentation.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.recallfaces.R
import br.com.daldadex.iti.recallfaces.presentation.viewmodels.RecallFacesViewModel
import br.com.daldadex.iti.recallfaces.utils.navigateTo
import br.com.daldadex.sdk.auth_bio.ui.start.BiometricLetsStartActivity
import com.daldadex.ids.components.IdsMainButton
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * A screen that starts the capture with its recall_faces_start_capture_button and follows the flow's state:
 * it opens the biometry SDK, checks the risk of the uploaded capture, and goes on to success, retry or error.
 */
abstract class BiometryCaptureStarterFagment(layout: Int) : ListFragment(layout) {

    internal val viewModel: RecallFacesViewModel by sharedViewModel()

    private var pendingRetry: (() -> Unit)? = null

    /** Called once the SDK's capture screen was opened. */
    abstract fun onCaptureReady()

    /** Called when the SDK gave no capture and the user is offered another try. */
    open fun trackRetryView() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<IdsMainButton>(R.id.recall_faces_start_capture_button)
            .setOnClickListener { viewModel.capture() }
        setFragmentResultListener("performClickMainButton") { _, _ -> pendingRetry?.invoke() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect(::render)
        }
    }

    private fun render(state: RecallFaceState) {
        when (state) {
            is RecallFaceState.OnCaptureReady -> {
                startActivity(Intent(requireContext(), BiometricLetsStartActivity::class.java))
                onCaptureReady()
            }
            is RecallFaceState.OnCaptured -> viewModel.checkRisk()
            is RecallFaceState.OnCaptureFailed -> {
                viewModel.resetState()
                trackRetryView()
                findNavController().navigateTo(R.id.action_orientations_to_retry)
            }
            is RecallFaceState.OnSuccess -> findNavController().navigateTo(R.id.action_global_success)
            is RecallFaceState.OnError -> {
                pendingRetry = state.error.retry
                viewModel.resetState()
                findNavController().navigateTo(R.id.action_global_error, state.error.toBundle())
            }
            else -> Unit
        }
    }
}
