/*
 * Shows a loading screen while the view model loads the safe list, then moves on according to the
 * state it reports. The fragment observes the view model's state, starts the load, and wires the
 * close icon and accessibility focus. It also keeps the deep link URI from the activity intent. A
 * success state leads to the screen that URI selects, carrying the loaded data. An error state
 * opens an error screen that can retry the load or close the activity.
 */
package br.com.daldadex.iti.safelist.presentation.home

import android.os.Bundle
import android.view.View
import br.com.daldadex.iti.safelist.R
import br.com.daldadex.iti.safelist.domain.bo.HomeBO
import br.com.daldadex.iti.safelist.domain.state.SafeListState
import br.com.daldadex.iti.safelist.extensions.navigate
import br.com.daldadex.iti.safelist.presentation.SafeListComponents
import br.com.daldadex.iti.safelist.presentation.SafeListFragment
import br.com.daldadex.iti.safelist.presentation.error.safelist.SafeListErrorHandler
import br.com.daldadex.iti.safelist.routes.internal.SafeListInternalDeepLinks
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import com.daldadex.ids.components.IdsIcon
import com.daldadex.ids.components.extension.requestFocusForAccessibility
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class HomeLoadingFragment : SafeListFragment(R.layout.safelist_fragment_information_loading), SafeListComponents {
    private val viewModel: HomeLoadingViewModel by viewModel()
    /**
     * Stays null when the intent has no "DEEP_LINK_URI" extra; it is read only when a success
     * state arrives, to pick the destination.
     */
    private var deepLinkUri: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeState()
        viewModel.load()
        view.findViewById<IdsIcon>(R.id.safe_list_loading_screen_close).setOnClickListener { onCloseClicked(it) }
        // Assigns only when the extra is present, so a missing extra leaves the field as it was.
        activity?.intent?.getStringExtra("DEEP_LINK_URI")?.let { deepLinkUri = it }
        setFocusAction { view.findViewById<View>(R.id.safe_list_loading_screen_title).requestFocusForAccessibility() }
    }

    /**
     * The clicked view is ignored; closing just navigates back.
     */
    private fun onCloseClicked(view: View) {
        navigateBack()
    }

    /**
     * Only the two listed links navigate; any other result from fromUri, including one for a null
     * URI, leaves the loading screen showing.
     */
    private fun navigateByLink(bo: HomeBO) {
        when (SafeListInternalDeepLinks.fromUri(deepLinkUri)) {
            SafeListInternalDeepLinks.SAFE_LIST_CONTACTS -> {
                navigate(HomeLoadingFragmentDirections.toCallHomeListFragment(bo))
            }
            // The create flow receives only the account id and input key page taken from the
            // loaded HomeBO, not the whole object.
            SafeListInternalDeepLinks.SAFE_LIST_CREATE -> {
                navigate(
                    HomeLoadingFragmentDirections.toSafeListLoadingToInsertPix(
                        bo.accountId,
                        bo.inputKeyPage
                    )
                )
            }
        }
    }

    private fun observeState() {
        viewModel.stateData().observeNonNull(viewLifecycleOwner) {
            handleState(it)
        }
    }

    /**
     * Each error variant is passed on as its own object, so the error handler can tell network,
     * loading and unexpected failures apart.
     */
    private fun handleState(state: SafeListState) {
        when (state) {
            is SafeListState.Success -> {
                navigateByLink(state.homeBO)
            }
            is SafeListState.SafeListUnexpectedError -> showError(SafeListState.SafeListUnexpectedError)
            is SafeListState.SafeListNetworkError -> showError(SafeListState.SafeListNetworkError)
            is SafeListState.SafeListLoadingFailError -> showError(SafeListState.SafeListLoadingFailError)
        }
    }

    private fun showError(state: SafeListState) {
        // The primary button calls load() again, and its result comes back through the same
        // observer. Dismissing finishes the whole hosting activity, not just this fragment.
        SafeListErrorHandler().handler(state, requireActivity(), onDismissClickListener = { requireActivity().finish() }, onPrimaryButtonClickListener = { viewModel.load() })
    }
}
