/*
 * Shows the screen where the user chooses how to organise deposits for a goal, as a list whose
 * items either start an automatic deposit or fall back to a notification reminder. On view
 * creation it picks an analytics set from the shared flow state, binds the header and list, tracks
 * the screen event and routes system back to the same exit as the header back button. A click
 * tracks an event, records the scheduler type in the shared flow view model and in the edited
 * goal, and then navigates to the next destination. Flow data lives in the shared view model, so
 * it is carried into the later screens.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.schedulers.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.analytics.base.MyGoalsTwoActionAnalytics
import br.com.daldadex.iti.mygoals.analytics.organization.MyGoalsCashinOrganizationAnalyticsEditFlow
import br.com.daldadex.iti.mygoals.analytics.update.MyGoalsUpdateChooseMonthlyOrganizationAnalytics
import br.com.daldadex.iti.mygoals.data.enumerador.SchedulerType
import br.com.daldadex.iti.mygoals.domain.vo.GoalSchedulersVO
import br.com.daldadex.iti.mygoals.presentation.MyGoalsComponent
import br.com.daldadex.iti.mygoals.presentation.extensions.firstScheduler
import br.com.daldadex.iti.mygoals.presentation.extensions.setupHeader
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.organization.adapter.CashInOrganizationAdapterModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.organization.adapter.CashInOrganizationAdapterType
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.remindersave.daytokeep.data.MyGoalsReminderDayToKeepFragmentData
import br.com.daldadex.iti.mygoals.presentation.mygoals.schedulers.viewmodel.MyGoalsSchedulerFlowViewModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.update.editscheduler.viewmodel.MyGoalsUpdateChooseMonthlyOrganizationViewModel
import br.com.daldadex.iti.mygoals.presentation.state.MyGoalsFragmentState
import br.com.daldadex.iti.sdk.analytics.core.itauAnalyticsOf
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import com.daldadex.ids.components.IdsActionListAdapter
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class MyGoalsHubCreatedSchedulerFragment :
    BaseComponentCoreFragment(R.layout.fragment_mygoals_cashin_organization),
    MyGoalsComponent {

    /**
     * Both stay null until bindViews runs, so every use goes through safe calls.
     */
    private var navigationHeader: IdsNavigationHeader? = null
    private var recyclerView: RecyclerView? = null

    private val updateViewModel: MyGoalsUpdateChooseMonthlyOrganizationViewModel by viewModel()
    /**
     * Shared through Koin's sharedViewModel, so its state, editedGoal and goal are the same
     * instances the neighbouring destinations in the flow read and write.
     */
    private val schedulerFlowViewModel: MyGoalsSchedulerFlowViewModel by sharedViewModel()

    /**
     * Stays null when no activity is attached, and then every track call in this class is skipped.
     */
    private var analytics: ItauAnalytics? = null

    // #region Life cycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { itauAnalyticsOf(it) }?.let { analytics = it }
        // Must be assigned before the screen event below is read from it, and before any click
        // handler reads its continue, decide-later or back actions.
        updateViewModel.analytics = resolveAnalytics(schedulerFlowViewModel.state)
        bindViews(view)

        // Registered with the fragment as lifecycle owner, so the callback is removed with it and
        // system back ends the flow exactly like the header back button.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            finishFlow()
        }

        updateViewModel.analytics?.state?.let {
            analytics?.track(it)
        }
    }
    // #endregion

    // #region Setup
    private fun bindViews(view: View) =
        view.apply {
            navigationHeader = findViewById(R.id.mygoals_cashin_organization_header)
            recyclerView = findViewById(R.id.mygoals_cashin_organization_recycler)
            setupViews()
        }

    private fun setupViews() {
        navigationHeader?.let { header ->
            header.setOnBackClick { finishFlow() }
            header.setupHeader()
        }
        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
            setupAdapter()
        }
    }

    private fun setupAdapter() {
        // The lazy local is read on the first access at the assignment below, so the adapter is
        // built immediately.
        val adapter by lazy {
            IdsActionListAdapter(
                updateViewModel.getCashInOrganizationModels(),
                onClick = { item, _ ->
                    val adapter = item as? CashInOrganizationAdapterModel ?: return@IdsActionListAdapter

                    when (adapter.type) {
                        CashInOrganizationAdapterType.CREATE_AUTOMATIC_DEPOSIT -> {
                            updateViewModel.analytics?.continueAction?.let {
                                analytics?.track(it)
                            }

                            // The flow state is updated before the type is saved and before
                            // navigating, so the next destination sees the new scheduler flow.
                            schedulerFlowViewModel.applySchedulerFlow(
                                schedulerFlowViewModel.state, SchedulerType.CASHINSCHEDULER
                            )

                            saveSchedulerType(SchedulerType.CASHINSCHEDULER)

                            findNavController().navigate(R.id.action_myGoalsHubCreatedSchedulerFragment_to_myGoalsSchedulerAutomaticDebitValueFragment)
                        }

                        else -> {
                            updateViewModel.analytics?.decideLaterAction?.let {
                                analytics?.track(it)
                            }

                            schedulerFlowViewModel.applySchedulerFlow(
                                schedulerFlowViewModel.state, SchedulerType.NOTIFICATION
                            )
                            saveSchedulerType(SchedulerType.NOTIFICATION)
                            findNavController().navigate(
                                R.id.action_myGoalsHubCreatedSchedulerFragment_to_myGoalsReminderDayToKeepFragment5,
                                Bundle().apply {
                                    // The current flow state and the goal data are passed as
                                    // arguments, in addition to being held in the shared view
                                    // model.
                                    putParcelable("view_state", schedulerFlowViewModel.state)
                                    putParcelable(
                                        "my_goals_reminder_day_to_keep_fragment",
                                        MyGoalsReminderDayToKeepFragmentData(
                                            false,
                                            schedulerFlowViewModel.editedGoal,
                                            schedulerFlowViewModel.goal
                                        )
                                    )
                                }
                            )
                        }
                    }
                }
            )
        }

        recyclerView?.adapter = adapter
    }

    /**
     * Method to set schedule type into schedule editable
     */
    private fun saveSchedulerType(schedulerType: SchedulerType) {
        // When editedGoal is null, both branches do nothing. With a null or empty list it becomes
        // a one-element list; otherwise only the scheduler returned by firstScheduler is changed.
        // For example, two existing schedulers plus NOTIFICATION leave the list length at two.
        if (schedulerFlowViewModel.editedGoal?.goalSchedulers.isNullOrEmpty()) {
            schedulerFlowViewModel.editedGoal?.goalSchedulers =
                listOf(GoalSchedulersVO(schedulerType = schedulerType))
        } else {
            schedulerFlowViewModel.editedGoal?.goalSchedulers?.firstScheduler()
                ?.schedulerType = schedulerType
        }
    }

    /**
     * Edit and deciding-later flows use the edit flow analytics,
     * every other state uses the monthly organization analytics
     */
    private fun resolveAnalytics(state: MyGoalsFragmentState?): MyGoalsTwoActionAnalytics = when (state) {
        is MyGoalsFragmentState.ShowEditFlow,
        is MyGoalsFragmentState.ShowEditAutomaticDebitFlow,
        is MyGoalsFragmentState.ShowCreationFlowAfterDecidingLater,
        is MyGoalsFragmentState.ShowCreationFlowAfterDecidingLaterAutomaticDebit -> MyGoalsCashinOrganizationAnalyticsEditFlow

        else -> MyGoalsUpdateChooseMonthlyOrganizationAnalytics
    }

    /**
     * Reached from both the header back button and the system back callback, so the back event is
     * tracked once per exit.
     */
    private fun finishFlow() {
        updateViewModel.analytics?.backAction?.let {
            analytics?.track(it)
        }

        // Result code handed back to the calling activity
        activity?.let {
            // The result is set before finish so the caller receives it; without an attached
            // activity nothing is set or finished.
            it.setResult(23334)
            it.finish()
        }
    }
}
