/*
 * Shows a loading screen while a sale cancellation runs in two steps. Once the fragment is
 * resumed, it asks the view model to simulate cancelling the statement id from its arguments. When
 * the state flow reports Simulate, it asks the view model to confirm. On Success it navigates to
 * the cancel-success destination with the same id. On Error it resets the view model and opens an
 * error screen whose button retries from the simulate step. While loading, back presses are
 * swallowed and the screen's title and subtitle are announced to accessibility services.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.cancellation.loading

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.data.extensions.toException
import br.com.daldadex.iti.mybusinessmanage.data.model.ErrorActionVO
import br.com.daldadex.iti.mybusinessmanage.data.model.ErrorVO
import br.com.daldadex.iti.mybusinessmanage.di.MyBusinessManageKoinComponent
import br.com.daldadex.iti.mybusinessmanage.navigation.hosts.InternalNavigationHost
import br.com.daldadex.iti.mybusinessmanage.presentation.errors.navigateToErrorFromException
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.announceAccessibility
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.navigateTo
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.observeLiveData
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.onBackPressedOnFragment
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isAccessibilityEnabled
import br.com.daldadex.iti.sdk.itiktxcore.extensions.sendAccessibilityAnnouncement
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading

class CancellationLoadingFragment : BaseComponentCoreFragment(R.layout.my_business_manage_fragment_selling_cancellation_loading), MyBusinessManageKoinComponent {

    private val viewModel: CancellationLoadingViewModel by viewModel()
    /**
     * Read lazily from the "KEY_PARAM_CALL_TO_ACTION" argument. If that argument is missing,
     * neither simulate nor confirm is ever called, and Success passes a null "sellingDetail".
     */
    private val statementId by lazy {
        arguments?.getString("KEY_PARAM_CALL_TO_ACTION")
    }
    private val args: CancellationLoadingFragmentArgs by navArgs()

    init {
        // Registered in the constructor, so it runs before any view exists. The block starts the
        // first time the lifecycle reaches RESUMED and, once it finishes, does not run again on
        // later resumes.
        lifecycleScope.launchWhenResumed {
            statementId?.let { viewModel.simulateCanceling(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureViews(view)
        configureObservables()
    }

    private fun configureViews(view: View) {
        val tvTitle = view.findViewById<AppCompatTextView>(R.id.title)
        val tvSubtitle = view.findViewById<AppCompatTextView>(R.id.subtitle)
        tvTitle.setAccessibilityHeading()

        // The title and subtitle texts fill the format arguments of the announcement string, so
        // both are read aloud as one message.
        if (requireContext().isAccessibilityEnabled()) {
            requireContext().sendAccessibilityAnnouncement(
                getString(
                    R.string.my_business_manage_selling_cancellation_loading_acs,
                    tvTitle.text, tvSubtitle.text,
                )
            )
        }

        // An empty callback still consumes the back press, keeping the user on this screen until a
        // terminal state navigates away.
        onBackPressedOnFragment {
            // Back button does nothing while the cancellation is loading
        }
    }

    private fun configureObservables() {
        observeLiveData {
            // Each emitted state is handled in turn. Loading only triggers an announcement, and
            // the initial state does nothing.
            viewModel.state.collect { state ->
                when (state) {
                    is CancellationLoadingUIState.InitialState -> Unit
                    is CancellationLoadingUIState.Loading ->
                        announceAccessibility(R.string.my_business_manage_accessibility_loading)
                    is CancellationLoadingUIState.Simulate ->
                        statementId?.let {
                            // The Simulate state chains the second step, so confirmation always
                            // follows a simulation reported by the view model rather than being
                            // called directly.
                            viewModel.confirmCanceling(it)
                        }
                    is CancellationLoadingUIState.Success ->
                        navigateTo(
                            InternalNavigationHost.MY_BUSINESS_STATEMENT_CANCEL_SUCCESS,
                            bundleOf("sellingDetail" to statementId)
                        )
                    is CancellationLoadingUIState.Error -> {
                        // The view model is reset before leaving for the error screen.
                        viewModel.resetState()
                        // The error screen's back action goes to the activity's back handling. Its
                        // button restarts the whole flow at simulateCanceling, not at
                        // confirmCanceling.
                        navigateToErrorFromException(
                            "FalhaSolicitacaoCancelamento",
                            exception = state.exception.toException(),
                            error = ErrorVO(
                                tagPageError = "FalhaSolicitacaoCancelamento",
                                title = R.string.my_business_manage_title_error_cancellation,
                                subtitle = R.string.my_business_manage_subtitle_error_cancellation,
                                image = R.drawable.my_business_manage_ic_tranfer_fail,
                                action = ErrorActionVO(
                                    actionTag = "Fechar",
                                    name = R.string.my_business_manage_error_submit_file_button
                                ),
                                hasCloseButton = true,
                            ),
                            onBackPress = {
                                requireActivity().onBackPressed()
                            },
                            onButtonClick = {
                                statementId?.let { viewModel.simulateCanceling(it) }
                            }
                        )
                    }
                }
            }
        }
    }
}
