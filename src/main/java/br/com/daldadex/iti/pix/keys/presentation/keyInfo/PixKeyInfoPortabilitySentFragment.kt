/*
 * Shows a sent-portability key screen whose primary button opens a confirmation action sheet and,
 * once confirmed, asks the shared AcquireCancelViewModel to cancel the portability for the key
 * held by PixKeyInfoViewModel. The cancel view model's state flow drives the rest. Loading toggles
 * the button spinner and clickability, success opens the user keys screen, and errors open an
 * error screen. Both navigations finish the current activity.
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
import br.com.daldadex.iti.pix.keys.databinding.PixMyKeysFragmentPixKeyInfoPortabilitySentBinding
import br.com.daldadex.iti.pix.keys.extensions.showActionSheet
import br.com.daldadex.iti.pix.keys.presentation.PixMyKeysComponent
import br.com.daldadex.iti.pix.keys.presentation.acquire.AcquireCancelState
import br.com.daldadex.iti.pix.keys.presentation.acquire.AcquireCancelViewModel
import br.com.daldadex.iti.pix.keys.routes.PixMyKeysRoutes
import br.com.daldadex.iti.pix.keys.routes.params.PixKeyErrorRouteType
import br.com.daldadex.iti.sdk.itiktxcore.extensions.clickWithDebounce
import com.daldadex.ids.components.IdsMainButton
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PixKeyInfoPortabilitySentFragment : Fragment(), PixMyKeysComponent {
    private val routes: PixMyKeysRoutes by inject()
    private val pixKeyInfoViewModel: PixKeyInfoViewModel by sharedViewModel()
    private val acquireCancelViewModel: AcquireCancelViewModel by sharedViewModel()
    /**
     * Built from requireView(), so the first access must come after onCreateView has returned a
     * view; onViewCreated is the earliest use.
     */
    private val binding: PixMyKeysFragmentPixKeyInfoPortabilitySentBinding by lazy {
        PixMyKeysFragmentPixKeyInfoPortabilitySentBinding.bind(requireView())
    }
    /**
     * Stays null until the user confirms in the action sheet, so the safe calls show the spinner
     * only for a confirmed cancellation.
     */
    private var mainButton: IdsMainButton? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(
        R.layout.pix_my_keys_fragment_pix_key_info_portability_sent,
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState()

        with(binding) {
            rootLayout.run {
                primaryButton.clickWithDebounce {
                    showPortabilityCancellationConfirmationWarning()
                }
            }
        }
    }

    /**
     * Blocks repeated taps on the primary button while a cancellation request is running.
     */
    private fun startLoading() = with(binding) {
        pixKeyInfoViewModel.startLoading()
        mainButton?.isLoading = true
        rootLayout.primaryButton.isClickable = false
    }

    /**
     * Runs for every non-Loading state, Idle included. It restores the button and drops the
     * captured reference, so a later Loading state shows no spinner unless bindViews runs again.
     */
    private fun stopLoading() = with(binding) {
        pixKeyInfoViewModel.resetState()
        mainButton?.isLoading = false
        rootLayout.primaryButton.isClickable = true
        mainButton = null
    }

    private fun showPortabilityCancellationConfirmationWarning() = showActionSheet(
        ActionSheetOptions(
            title = ActionSheetOptions.ActionSheetTitle.Title(
                getString(
                    R.string.pix_my_keys_cancel_confirmation_title
                )
            ),
            description = getString(
                R.string.pix_my_keys_portability_cancellation_confirmation_message,
                pixKeyInfoViewModel.keyInfo.key.value
            ),
            primaryButton = ActionSheetOptions.ActionSheetButton(
                text = getString(R.string.pix_my_keys_cancel_portability),
                clickListener = {
                    bindViews()
                }
            )

        )
    )

    /**
     * The button reference has to be set before loadKeyInfo. The resulting Loading emission calls
     * startLoading, which reads mainButton.
     */
    private fun bindViews() {
        with(binding) {
            mainButton = rootLayout.primaryButton
        }
        acquireCancelViewModel.loadKeyInfo(pixKeyInfoViewModel.keyInfo)
    }

    /**
     * Collection starts once the lifecycle reaches CREATED. The order of checks matters:
     * stopLoading runs before the Idle early return, so even Idle resets the loading UI.
     */
    private fun observeState() {
        lifecycleScope.launchWhenCreated {
            acquireCancelViewModel.state.collect { state ->
                if (state != AcquireCancelState.Loading) {
                    stopLoading()
                }
                if (state is AcquireCancelState.Idle) return@collect

                when (state) {
                    is AcquireCancelState.Success -> navigateToHome()
                    is AcquireCancelState.Error -> navigateToErrorOf(PixKeyErrorRouteType.PIX_GENERIC_ERROR)
                    is AcquireCancelState.ErrorPixDisable -> navigateToErrorOf(
                        PixKeyErrorRouteType.PIX_PORTABILITY_ERROR
                    )
                    is AcquireCancelState.Loading -> startLoading()
                    is AcquireCancelState.Cancelled -> Unit
                    else -> Unit

                }
            }
        }
    }

    private fun navigateToHome() {
        // Finishing the activity means Back does not return to this portability screen after the
        // user keys screen opens.
        startActivity(routes.userKeysIntent(requireContext()))
        requireActivity().finish()
    }

    private fun navigateToErrorOf(errorType: PixKeyErrorRouteType) {
        startActivity(routes.genericErrorIntent(requireContext(), errorType, false))
        requireActivity().finish()
    }
}
