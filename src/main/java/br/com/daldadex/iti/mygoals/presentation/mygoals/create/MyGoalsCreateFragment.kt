/*
 * Final step of the create flow: as soon as its view exists, it sends the goal held by the
 * activity-scoped view model and reacts to the result. Success or partial success changes the
 * title. It then goes to the cash-in screen when the hub's toggle is on, or to the start screen
 * with the created deep-link route when it is off, and either way the activity finishes. An error
 * offers a retry dialog that resends the same goal. The maximum-retry state shows the unexpected
 * error screen.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.create

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.analytics.MyGoalsCreateAnalytics
import br.com.daldadex.iti.mygoals.presentation.MyGoalsComponent
import br.com.daldadex.iti.mygoals.presentation.error.ErrorIdsParameter
import br.com.daldadex.iti.mygoals.presentation.error.ErrorType
import br.com.daldadex.iti.mygoals.presentation.extensions.createDialog
import br.com.daldadex.iti.mygoals.presentation.extensions.setBackground
import br.com.daldadex.iti.mygoals.presentation.extensions.showDialog
import br.com.daldadex.iti.mygoals.presentation.extensions.showError
import br.com.daldadex.iti.mygoals.presentation.mygoals.base.MyGoalsBaseFragment
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.viewmodel.MyGoalsCreateActivityViewModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.viewmodel.MyGoalsCreateViewModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.viewmodel.MyGoalsToggleActiveViewModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.savemoney.MyGoalsSaveMoneyActivity
import br.com.daldadex.iti.mygoals.presentation.mygoals.start.MyGoalsStartActivity
import br.com.daldadex.iti.mygoals.presentation.state.MyGoalsCreate
import br.com.daldadex.iti.mygoals.routes.deeplinkrouter.DeepLinkRoutes
import br.com.daldadex.iti.sdk.analytics.core.getAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics

import com.daldadex.ids.components.IdsText

import kotlinx.coroutines.flow.collect

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Sends the goal of the create flow (held by [MyGoalsCreateActivityViewModel]). Once created, the
 * flow goes on to the cash-in after creation when the hub switched it on, else to the goals' hub.
 */
class MyGoalsCreateFragment : MyGoalsBaseFragment(R.layout.fragment_mygoals_create), MyGoalsComponent {

    /**
     * Shared with the activity, so goalData here is the goal the earlier screens filled.
     */
    private val createActivityViewModel: MyGoalsCreateActivityViewModel by sharedViewModel()
    private val toggleActiveViewModel: MyGoalsToggleActiveViewModel by sharedViewModel()
    /**
     * Scoped to this fragment; holds the request state and the goal that was created.
     */
    private val viewModel: MyGoalsCreateViewModel by viewModel()

    private lateinit var txtTitle: IdsText
    /**
     * Null when the activity provides no analytics; every track call is then skipped.
     */
    private var analytics: ItauAnalytics? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBackground(R.attr.ids_color_bg_base)

        activity?.getAnalytics()?.apply {
            analytics = this
        }

        // Looked up before observeState starts, because showSuccess writes to it.
        txtTitle = view.findViewById(R.id.txt_mygoals_create_title)

        analytics?.track(MyGoalsCreateAnalytics.getAnimationState())

        observeState()
        createGoal()
    }

    private fun observeState() {
        // Runs in the view's lifecycle scope, so collection pauses below CREATED and ends when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.state.collect { state ->
                when (state) {
                    MyGoalsCreate.Success, MyGoalsCreate.PartialSuccess -> showSuccess()
                    MyGoalsCreate.Error -> showRetry()
                    MyGoalsCreate.MaxRetry -> navigateToUnexpectedError()
                    // A null state means there is no result yet and is ignored.
                    null -> Unit
                }
            }
        }
    }

    private fun createGoal() {
        // Sends the shared goalData as it stands; a retry sends the same object again.
        viewModel.createGoal(createActivityViewModel.goalData)
    }

    private fun showSuccess() {
        analytics?.track(MyGoalsCreateAnalytics.getSuccessState())
        txtTitle.text = getString(R.string.mygoals_create_success_title)
        // Reads the toggle the activity copied from the hub data.
        if (toggleActiveViewModel.isToggleActive()) navigateToCashin() else navigateToHub()
    }

    private fun showRetry() {
        // createDialog is called on a nullable context, so no dialog shows while the fragment is
        // detached.
        context?.createDialog(
            retryAction = { createGoal() },
            cancelAction = { activity?.onBackPressed() }
        )?.also {
            showDialog(it)
        }
    }

    private fun navigateToCashin() {
        startActivity(
            Intent(requireActivity(), MyGoalsSaveMoneyActivity::class.java)
                .putExtra("hub_data", viewModel.createdGoal)
        )
        // Finishing the activity after the start removes the create flow, so back from cash-in
        // does not return here.
        requireActivity().finish()
    }

    private fun navigateToHub() {
        startActivity(
            Intent(requireActivity(), MyGoalsStartActivity::class.java)
                .putExtra("deepllink_navigation_extra", DeepLinkRoutes.MYGOALS_CREATED)
        )
        // Same as for cash-in: the create activity closes once the start screen is opened.
        requireActivity().finish()
    }

    /**
     * Both buttons of the error screen press back on the activity.
     */
    private fun navigateToUnexpectedError() {
        requireActivity().apply {
            showError(
                ErrorType.UNEXPECTED,
                ErrorIdsParameter(
                    this,
                    primaryActionClick = { onBackPressed() },
                    secondaryActionClick = { onBackPressed() }
                )
            )
        }
    }
}
