/*
 * Shows a Pix key that has a received portability request and lets the user answer it through a
 * release-key view model, then leaves the screen once an outcome arrives. The key being answered
 * comes from a view model shared with the host activity, while the release-key view model belongs
 * to this fragment. Button taps only call into the release-key view model, and its state flow,
 * collected from view creation, drives the loading indicator and navigation. Every error or
 * success state starts another activity and finishes the current one.
 */
package br.com.daldadex.iti.pix.keys.presentation.keyInfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import br.com.daldadex.iti.pix.keys.R
import br.com.daldadex.iti.pix.keys.customviews.ActionSheetOptions
import br.com.daldadex.iti.pix.keys.databinding.PixMyKeysFragmentPixKeyInfoPortabilityReceivedBinding
import br.com.daldadex.iti.pix.keys.domain.entity.PixKeyInfo
import br.com.daldadex.iti.pix.keys.extensions.hideLoading
import br.com.daldadex.iti.pix.keys.extensions.showActionSheet
import br.com.daldadex.iti.pix.keys.extensions.showLoading
import br.com.daldadex.iti.pix.keys.presentation.PixMyKeysComponent
import br.com.daldadex.iti.pix.keys.presentation.mapper.toFeedbackParams
import br.com.daldadex.iti.pix.keys.presentation.pixkeyfeedback.PixKeyFeedbackType
import br.com.daldadex.iti.pix.keys.routes.PixMyKeysRoutes
import br.com.daldadex.iti.pix.keys.routes.params.PixKeyErrorRouteType

import kotlinx.coroutines.flow.collect

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PixKeyInfoPortabilityReceivedFragment : Fragment(), PixMyKeysComponent {

    // Shared with the hosting activity
    private val keyInfoViewModel: PixKeyInfoViewModel by sharedViewModel()

    /**
     * Scoped to this fragment, so its state does not outlive the fragment, unlike the shared key
     * view model.
     */
    private val releaseKeyViewModel: ReleaseKeyViewModel by viewModel()

    private val routes: PixMyKeysRoutes by inject()

    /**
     * Binds through requireView, so it must not be read before onCreateView has returned a view,
     * or it throws.
     */
    private val binding: PixMyKeysFragmentPixKeyInfoPortabilityReceivedBinding by lazy {
        PixMyKeysFragmentPixKeyInfoPortabilityReceivedBinding.bind(requireView())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.pix_my_keys_fragment_pix_key_info_portability_received, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts before the listeners are attached, so states caused by a tap always
        // have a collector.
        observePortabilityRejection()
        with(binding.rootLayout) {
            // The primary button calls rejectReleaseKey at once with no confirmation, while the
            // secondary button goes through the confirmation sheet first.
            primaryButton.setOnClickListener { acceptPortability() }
            secondaryButton.setOnClickListener { showAcceptConfirmation() }
        }
    }

    private fun acceptPortability() {
        releaseKeyViewModel.rejectReleaseKey(keyInfoViewModel.keyInfo)
    }

    private fun observePortabilityRejection() {
        // Tied to the fragment's lifecycle scope, so collection stops when the fragment is
        // destroyed.
        lifecycleScope.launchWhenCreated {
            releaseKeyViewModel.state.collect { state ->
                val context = requireActivity()
                // Idle changes nothing, and Cancelled only hides loading, so the user stays on
                // this screen and can choose again.
                when (state) {
                    is ReleaseKeyState.Idle -> Unit
                    is ReleaseKeyState.Loading -> showLoading()
                    is ReleaseKeyState.Cancelled -> hideLoading()
                    is ReleaseKeyState.Error -> {
                        // A generic error leads to the error screen; navigation starts before
                        // loading is hidden.
                        navigateToError(PixKeyErrorRouteType.PIX_GENERIC_ERROR)
                        hideLoading()
                    }

                    is ReleaseKeyState.ErrorPixDisable -> {
                        navigateToError(PixKeyErrorRouteType.PIX_PORTABILITY_ERROR)
                        hideLoading()
                    }

                    is ReleaseKeyState.SuccessAccept -> {
                        // Uses the key from the response when present, otherwise falls back to the
                        // shared key info.
                        navigateToFeedback(state.data.pixKeyInfo ?: keyInfoViewModel.keyInfo, PixKeyFeedbackType.AUTHORIZED_PORTABILITY)
                        hideLoading()
                    }

                    is ReleaseKeyState.SuccessReject -> {
                        // The reject outcome always shows the shared key info, since no response
                        // data is read here.
                        navigateToFeedback(keyInfoViewModel.keyInfo, PixKeyFeedbackType.DENIED_PORTABILITY)
                        hideLoading()
                    }
                }
            }
        }
    }

    private fun navigateToError(type: PixKeyErrorRouteType) {
        val intent = routes.genericErrorIntent(requireContext(), type, false)
        startActivity(intent)
        // Finishing the activity keeps Back from returning to this screen after the outcome.
        requireActivity().finish()
    }

    private fun navigateToFeedback(keyInfo: PixKeyInfo, feedbackType: PixKeyFeedbackType) {
        val intent = routes.keyFeedbackIntent(
            context = requireContext(),
            pixKeyFeedbackParams = keyInfo.toFeedbackParams(feedbackType, isShareKey = false)
        )
        startActivity(intent)
        requireActivity().finish()
    }

    private fun showAcceptConfirmation() {
        // A null account or bank name gives an empty string in the message instead of failing.
        showActionSheet(
            options = ActionSheetOptions(
                title = ActionSheetOptions.ActionSheetTitle.Title(getString(R.string.pix_my_keys_authorize_portability_confirmation_title)),
                description = getString(
                    R.string.pix_my_keys_authorize_portability_confirmation_message,
                    keyInfoViewModel.keyInfo.keyAccount?.bankName.orEmpty()
                ),
                primaryButton = ActionSheetOptions.ActionSheetButton(
                    text = getString(R.string.pix_my_keys_authorize_portability),
                    clickListener = { releaseKeyViewModel.acceptReleaseKey(keyInfoViewModel.keyInfo) }
                )
            )
        )
    }
}
