/*
 * Shows a confirmation screen for deleting one goal and sends the deletion through a view model
 * shared with the host activity. onViewCreated records a screen event and binds the header and two
 * buttons. It then wires their clicks, reads the goal from the arguments into the title and
 * finally starts collecting the view model's state. The confirm button asks the view model to
 * delete by the goal's id. The result comes back only through the collected state, which turns
 * loading on or off, opens the success screen, or shows a retry or error screen.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.delete

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.analytics.MyGoalsDeleteAnalytics
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsDeleteV0
import br.com.daldadex.iti.mygoals.presentation.MyGoalsComponent
import br.com.daldadex.iti.mygoals.presentation.error.ErrorIdsParameter
import br.com.daldadex.iti.mygoals.presentation.error.ErrorType
import br.com.daldadex.iti.mygoals.presentation.extensions.createErrorModel
import br.com.daldadex.iti.mygoals.presentation.extensions.setBackgroundAttr
import br.com.daldadex.iti.mygoals.presentation.extensions.setFragmentEnabled
import br.com.daldadex.iti.mygoals.presentation.extensions.showErrorModel
import br.com.daldadex.iti.mygoals.presentation.extensions.showError
import br.com.daldadex.iti.mygoals.presentation.mygoals.base.MyGoalsBaseFragment
import br.com.daldadex.iti.mygoals.presentation.mygoals.delete.viewmodel.MyGoalsDeleteViewModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.retry.showRetryError
import br.com.daldadex.iti.mygoals.utils.StateEmptyData
import br.com.daldadex.iti.mygoals.utils.StateError
import br.com.daldadex.iti.mygoals.utils.StateLoading
import br.com.daldadex.iti.mygoals.utils.StateSuccess
import br.com.daldadex.iti.sdk.analytics.core.getAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setDebouncedClick
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MyGoalsDeleteFragment :
    MyGoalsBaseFragment(R.layout.fragment_mygoals_delete),
    MyGoalsComponent {

    /**
     * Stays null when the activity gives no analytics instance; every track call uses a safe call,
     * so events are then skipped.
     */
    private var analytics: ItauAnalytics? = null
    /**
     * Koin's sharedViewModel takes the instance from the activity's scope, not this fragment's, so
     * it is shared with other fragments of the same activity.
     */
    private val viewModel: MyGoalsDeleteViewModel by sharedViewModel()
    /**
     * Null when the argument is missing or of another type; delete and retry calls then pass a
     * null id.
     */
    private var goal: MyGoalsDeleteV0? = null
    private var confirmButton: IdsMainButton? = null
    private var backButton: IdsMainButton? = null
    private var header: IdsNavigationHeader? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBackgroundAttr(R.attr.ids_color_bg_base)
        activity?.getAnalytics()?.let {
            analytics = it
            it.track(MyGoalsDeleteAnalytics.getDeleteState())
        }

        // bindViews must run first: the later steps reach the views through safe calls and would
        // silently do nothing if the fields were still null.
        bindViews(view)
        setListeners()
        setupHeader()
        handleArguments()
        setObservers()
    }

    private fun setObservers() {
        // This collects in the view's lifecycle scope and only while it is at least
        // CREATED.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // Loading disables the screen. Success and Error re-enable it before navigating or
            // showing retry. EmptyData leaves the screen unchanged.
            viewModel.state.collect { state ->
                when (state) {
                    is StateLoading -> showLoading()
                    is StateSuccess -> {
                        hideLoading()
                        navigateToSuccess()
                    }
                    is StateError -> {
                        hideLoading()
                        // The retry action repeats the same deleteGoal call with the current goal
                        // id. The other action leaves through goBack.
                        showRetryError(
                            viewModel,
                            state.failure,
                            { viewModel.deleteGoal(goal?.goalId) },
                            { goBack() }
                        )
                    }
                    is StateEmptyData -> Unit
                    else -> {
                        // Any other state falls back to a generic error screen
                        hideLoading()
                        // The error model needs a context, so nothing is shown once the fragment
                        // is detached.
                        context?.let {
                            showErrorModel(
                                createErrorModel(
                                    context = it,
                                    primaryActionClick = {
                                        findNavController().navigateUp()
                                    },
                                    secondaryActionClick = { findNavController().navigateUp() }
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    private fun navigateToSuccess() {
        findNavController().navigate(R.id.action_myGoalsDeleteFragment_to_myGoalsDeleteSuccessFragment)
    }

    /**
     * The safe cast treats a parcelable of the wrong type the same as a missing argument and shows
     * the unexpected-error screen instead of setting a title.
     */
    private fun handleArguments() {
        (arguments?.getParcelable<Parcelable>("mygoals_goal_delete") as? MyGoalsDeleteV0)?.let {
            goal = it
            updateTitle()
        } ?: navigateToUnexpectedError()
    }

    /**
     * The goal name fills the placeholder in the title string; with a null goal, null is passed as
     * the argument.
     */
    private fun updateTitle() {
        header?.setTitleLarge(
            getString(
                R.string.mygoals_delete_title,
                goal?.goalName
            )
        )
    }

    private fun setupHeader() {
        header?.apply {
            setBackIconContentDescription(getString(R.string.mygoals_accessibility_back_button))
            setOnBackClick {
                analytics?.track(MyGoalsDeleteAnalytics.getBackArrowAction())
                goBack()
            }
        }
    }

    /**
     * with(view) makes each findViewById search the inflated layout. The lookups return null if an
     * id is absent.
     */
    private fun bindViews(view: View) = with(view) {
        confirmButton = findViewById(R.id.mygoals_delete_button_confirm)
        backButton = findViewById(R.id.mygoals_delete_button_back)
        header = findViewById(R.id.header_mygoals_header_delete)
    }

    private fun setListeners() {
        // Only asks for the deletion; navigation or errors follow from the state collected in
        // setObservers.
        confirmButton?.setDebouncedClick {
            analytics?.track(MyGoalsDeleteAnalytics.getDeleteAction())
            viewModel.deleteGoal(goal?.goalId)
        }
        backButton?.setDebouncedClick {
            analytics?.track(MyGoalsDeleteAnalytics.getBackButtonAction())
            goBack()
        }
    }

    /**
     * Undoes showLoading, so every branch that ends loading must call it, or the screen stays
     * disabled.
     */
    private fun hideLoading() {
        setFragmentEnabled(enabled = true)
        confirmButton?.isLoading = false
    }

    private fun showLoading() {
        setFragmentEnabled(enabled = false)
        confirmButton?.isLoading = true
    }

    /**
     * The header arrow, the back button and retry's second action all end here, so they behave
     * like the system back key.
     */
    private fun goBack() {
        activity?.onBackPressed()
    }

    /**
     * requireActivity throws if the fragment is detached. Both error actions simply press back.
     */
    private fun navigateToUnexpectedError() {
        requireActivity().apply {
            showError(
                ErrorType.UNEXPECTED,
                ErrorIdsParameter(
                    requireActivity(),
                    primaryActionClick = { onBackPressed() },
                    secondaryActionClick = { onBackPressed() }
                )
            )
        }
    }
}
