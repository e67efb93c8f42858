/*
 * Shows a loading screen while the view model checks the key from the navigation arguments against
 * the account, then moves on according to the state it emits. onViewCreated sets up the state
 * observer first and then calls validatePixKey with accountId and key. HasPixKey opens the
 * confirmation screen and NotPixKey opens the no-key screen, and both routes pass accountId along.
 * Error states show a dialog through SafeListErrorHandler, where dismissing goes back and the
 * retryable cases repeat the same validation.
 */
package br.com.daldadex.iti.safelist.presentation.validation

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import br.com.daldadex.iti.safelist.R
import br.com.daldadex.iti.safelist.domain.bo.validation.KeyPageBO
import br.com.daldadex.iti.safelist.domain.bo.validation.ValidationBO
import br.com.daldadex.iti.safelist.domain.state.SafeListState
import br.com.daldadex.iti.safelist.domain.state.ValidatePixState
import br.com.daldadex.iti.safelist.extensions.navigateSafely
import br.com.daldadex.iti.safelist.presentation.SafeListComponents
import br.com.daldadex.iti.safelist.presentation.SafeListFragment
import br.com.daldadex.iti.safelist.presentation.error.safelist.SafeListErrorHandler
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityFocus
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class ValidatePixKeyLoadingFragment: SafeListFragment(R.layout.safelist_fragment_information_loading), SafeListComponents {

    private val viewModel: ValidatePixKeyViewModel by viewModel()

    /**
     * Supplies accountId and key, which are used for the first request, every retry and both
     * onward routes.
     */
    private val args by navArgs<ValidatePixKeyLoadingFragmentArgs>()

    // region lifecycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is set up before the request starts, so the states that validatePixKey
        // produces have a handler ready.
        setupObserver()
        // This runs on every view creation, so a fragment whose view is rebuilt starts the
        // validation again.
        viewModel.validatePixKey(args.accountId, args.key)
        setupAccessibility(view)
    }

    // endregion

    // region setup

    private fun setupAccessibility(view: View) {
        // Only registers the action that moves accessibility focus to the loading title; it runs
        // when setFocusAction's owner calls it, not here.
        setFocusAction {
            view.findViewById<View>(R.id.safe_list_loading_screen_title).setAccessibilityFocus()
        }
    }

    // endregion

    private fun navigateToKeyPage(bo: KeyPageBO) {
        // accountId is forwarded so the next screen works on the same account that was validated.
        navigateSafely(
            ValidatePixKeyLoadingFragmentDirections.actionCallConfirmationKeyFragment(bo, args.accountId)
        )
    }

    private fun navigateToValidation(bo: ValidationBO) {
        navigateSafely(
            ValidatePixKeyLoadingFragmentDirections.actionCallNoKeyFragment(bo, args.accountId)
        )
    }

    private fun setupObserver() {
        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed.
        // ErrorRetry and ErrorConnection open the same network-error dialog with a retry button,
        // while ErrorNotRetry offers only dismissal.
        viewModel.state.observeNonNull(viewLifecycleOwner) { state ->
            when (state) {
                is ValidatePixState.HasPixKey -> navigateToKeyPage(state.keyPageBO)
                is ValidatePixState.NotPixKey -> navigateToValidation(state.validationBO)
                is ValidatePixState.ErrorRetry -> SafeListErrorHandler()
                    .handler(
                        SafeListState.SafeListNetworkError,
                        requireActivity(),
                        onDismissClickListener = { navigateBack() },
                        onPrimaryButtonClickListener = {
                            viewModel.validatePixKey(args.accountId, args.key)
                        }
                    )
                is ValidatePixState.ErrorNotRetry -> SafeListErrorHandler()
                    .handler(
                        SafeListState.SafeListUnexpectedError,
                        requireActivity(),
                        onDismissClickListener = { navigateBack() }
                    )
                is ValidatePixState.ErrorConnection -> SafeListErrorHandler()
                    .handler(
                        SafeListState.SafeListNetworkError,
                        requireActivity(),
                        onDismissClickListener = { navigateBack() },
                        onPrimaryButtonClickListener = {
                            viewModel.validatePixKey(args.accountId, args.key)
                        }
                    )
            }
        }
    }

}
