/*
 * Shows a Pix key whose claim has been sent and lets the user keep or cancel that claim. Keeping
 * asks the shared key-info view model to validate ownership, and its ValidateOwnershipFinished
 * event then leads to key details or a generic error. Cancelling opens a confirmation action sheet
 * and then calls the fragment's own cancel view model, whose state drives the loading display and
 * the move to success, claim error or generic error. The loadingButton field records which button
 * started a request, so only that button shows loading. Every navigation starts an activity and
 * finishes the host activity.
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
import br.com.daldadex.iti.pix.keys.databinding.PixMyKeysFragmentPixKeyInfoClaimSentBinding
import br.com.daldadex.iti.pix.keys.domain.entity.KeyStatus
import br.com.daldadex.iti.pix.keys.extensions.showActionSheet
import br.com.daldadex.iti.pix.keys.presentation.PixMyKeysComponent
import br.com.daldadex.iti.pix.keys.presentation.acquire.AcquireCancelState
import br.com.daldadex.iti.pix.keys.presentation.acquire.AcquireCancelViewModel
import br.com.daldadex.iti.pix.keys.presentation.mapper.toKeyDetailsParams
import br.com.daldadex.iti.pix.keys.routes.PixMyKeysRoutes
import br.com.daldadex.iti.pix.keys.routes.params.PixKeyErrorRouteType
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setDebouncedClickListener
import com.daldadex.ids.components.IdsMainButton
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class PixKeyInfoClaimSentFragment :
    Fragment(),
    PixMyKeysComponent {

    /**
     * Built from requireView(), so it may only be read once onCreateView has returned a view; its
     * first read is in onViewCreated.
     */
    private val binding by lazy { PixMyKeysFragmentPixKeyInfoClaimSentBinding.bind(requireView()) }
    /**
     * Set by keepClaim or cancelClaim just before a request and cleared in hideLoading; null means
     * no button shows a spinner.
     */
    private var loadingButton: IdsMainButton? = null

    /**
     * Koin's sharedViewModel scopes this to the host activity, so key info and ownership results
     * come from the activity-level instance.
     */
    private val keyInfoViewModel by sharedViewModel<PixKeyInfoViewModel>()
    private val acquireCancelViewModel by viewModel<AcquireCancelViewModel>()
    private val routes by inject<PixMyKeysRoutes>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.pix_my_keys_fragment_pix_key_info_claim_sent, container, false)

    /**
     * The observers are started before the buttons get their listeners and visibility.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState()
        observeEvents()
        binding.rootLayout.apply {
            updateKeepButtonVisibility()
            updateCancelButtonVisibility()
            secondaryButton.setDebouncedClickListener { showCancelConfirmation() }
            primaryButton.setDebouncedClickListener { keepClaim() }
        }
    }

    private fun updateKeepButtonVisibility() {
        val buttonLayout = binding.rootLayout
        if (keyInfoViewModel.isOwnershipOpen()) {
            buttonLayout.primaryButton.hide()
        }
    }

    private fun updateCancelButtonVisibility() {
        val buttonLayout = binding.rootLayout
        if (keyInfoViewModel.canTransferOwnership()) {
            buttonLayout.secondaryButton.hide()
        }
    }

    private fun observeEvents() {
        // Collects on the view's lifecycle, so collection ends when the view is destroyed; only
        // ValidateOwnershipFinished is acted on.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            keyInfoViewModel.eventFlow.collect { event ->
                if (event is KeyInfoEvents.ValidateOwnershipFinished) {
                    handleOwnershipResult(event.isOwner)
                }
            }
        }
    }

    private fun handleOwnershipResult(isOwner: Boolean) {
        when (isOwner) {
            true -> navigateToKeyDetails()
            false -> navigateToGenericError()
        }
    }

    private fun keepClaim() {
        loadingButton = binding.rootLayout.primaryButton
        keyInfoViewModel.validateOwnership()
    }

    private fun observeState() {
        // Uses the fragment's lifecycleScope rather than the view's, unlike observeEvents.
        lifecycleScope.launchWhenCreated {
            // For example, Loading calls showLoading and then makes no navigation, while Success
            // first calls hideLoading and then navigates.
            acquireCancelViewModel.state.collect { state ->
                when (state) {
                    is AcquireCancelState.Loading -> showLoading()
                    else -> hideLoading()
                }
                // Navigation runs only after the loading display has been updated; Idle, Loading
                // and Cancelled cause no navigation.
                when (state) {
                    is AcquireCancelState.Idle -> {}
                    is AcquireCancelState.Success -> navigateToSuccess()
                    is AcquireCancelState.Error -> navigateToGenericError()
                    is AcquireCancelState.ErrorPixDisable -> navigateToClaimError()
                    is AcquireCancelState.Loading -> {}
                    is AcquireCancelState.Cancelled -> {}
                }
            }
        }
    }

    private fun showLoading() =
        binding.run {
            // Loading is also flagged on the shared key-info view model, and hideLoading resets
            // its state.
            keyInfoViewModel.startLoading()
            loadingButton?.setLoading(true)
            // Both buttons stop taking clicks while a request runs, whichever button started it.
            rootLayout.primaryButton.isClickable = false
            rootLayout.secondaryButton.isClickable = false
        }

    private fun hideLoading() =
        binding.run {
            keyInfoViewModel.resetState()
            loadingButton?.setLoading(false)
            rootLayout.primaryButton.isClickable = true
            rootLayout.secondaryButton.isClickable = true
            // Clearing the field means a later state change spins no button until keepClaim or
            // cancelClaim sets it again.
            loadingButton = null
        }

    private fun navigateToSuccess() =
        startActivity(routes.userKeysIntent(requireContext()))
            .also { requireActivity().finish() }

    private fun showCancelConfirmation() {
        val title = ActionSheetOptions.ActionSheetTitle.Title(
            getString(R.string.pix_my_keys_cancel_confirmation_title)
        )
        // A key in OWNERSHIP_CONFIRMED status gets the claim-confirmed wording, and any other
        // status gets the general wording.
        val message = when (keyInfoViewModel.keyInfo.status) {
            KeyStatus.OWNERSHIP_CONFIRMED -> {
                R.string.pix_my_keys_cancel_claim_claim_confirmed_confirmation_message
            }
            else -> R.string.pix_my_keys_cancel_claim_confirmation_message
        }
        // The key's value is passed as the format argument of the chosen string.
        val confirmationMessage = getString(message, keyInfoViewModel.keyInfo.key.value)
        showActionSheet(
            ActionSheetOptions(
                title = title,
                description = confirmationMessage,
                primaryButton = ActionSheetOptions.ActionSheetButton(
                    text = getString(R.string.pix_my_keys_cancel_claim),
                    clickListener = { cancelClaim() }
                )
            )
        )
    }

    /**
     * Runs only from the action sheet's confirm button, after the user has seen the confirmation
     * text.
     */
    private fun cancelClaim() {
        loadingButton = binding.rootLayout.secondaryButton
        acquireCancelViewModel.loadKeyInfo(keyInfoViewModel.keyInfo)
    }

    private fun navigateToClaimError() =
        startActivity(
            routes.genericErrorIntent(
                requireContext(),
                PixKeyErrorRouteType.PIX_CLAIM_ERROR,
                false
            )
        ).also { requireActivity().finish() }

    private fun navigateToGenericError() =
        startActivity(
            routes.genericErrorIntent(
                requireContext(),
                PixKeyErrorRouteType.PIX_GENERIC_ERROR,
                false
            )
        ).also { requireActivity().finish() }

    /**
     * The details screen gets its parameters from the current key in the shared key info.
     */
    private fun navigateToKeyDetails() =
        keyInfoViewModel.keyInfo.let { info ->
            val intent = routes.keyInfoIntent(requireContext(), info.key.toKeyDetailsParams())
            startActivity(intent)
                .also { requireActivity().finish() }
        }
}
