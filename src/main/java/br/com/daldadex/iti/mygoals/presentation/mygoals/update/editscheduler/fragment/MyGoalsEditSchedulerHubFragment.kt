/*
 * Shows a menu of schedule-editing options for a goal held in a view model shared with the host
 * activity, and sends each tapped item to the value, format or reminder-day screen. When the view
 * is created, the fragment picks up analytics from the activity, registers a result listener,
 * binds the views and builds the menu from the view model. When a child screen returns a goal,
 * that goal replaces viewModel.goal and the menu is rebuilt. The reminder-day route passes a view
 * state and the goal data in a bundle.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.update.editscheduler.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.analytics.reminderDay.MyGoalsReminderDayAutomaticDebitUpdateFlowAnalytics
import br.com.daldadex.iti.mygoals.analytics.schedulersflow.MyGoalsEditSchedulerHubAnalytics
import br.com.daldadex.iti.mygoals.data.enumerador.SchedulerType
import br.com.daldadex.iti.mygoals.data.mapper.copyGoalWithSchedulers
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0
import br.com.daldadex.iti.mygoals.presentation.MyGoalsComponent
import br.com.daldadex.iti.mygoals.presentation.extensions.navigateSafe
import br.com.daldadex.iti.mygoals.presentation.mygoals.base.MyGoalsBaseFragment
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.remindersave.daytokeep.data.MyGoalsReminderDayToKeepFragmentData
import br.com.daldadex.iti.mygoals.presentation.mygoals.update.editscheduler.adpter.EditSchedulerAdapterModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.update.editscheduler.adpter.StateEditSchedulerType
import br.com.daldadex.iti.mygoals.presentation.mygoals.update.editscheduler.viewmodel.MyGoalsEditSchedulerViewModel
import br.com.daldadex.iti.mygoals.presentation.state.MyGoalsFragmentState
import br.com.daldadex.iti.sdk.analytics.core.getItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import com.daldadex.ids.components.IdsActionListAdapter
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MyGoalsEditSchedulerHubFragment :
    MyGoalsBaseFragment(
        R.layout.fragment_mygoals_edit_scheduler_hub
    ),
    MyGoalsComponent {

    /**
     * Koin's sharedViewModel scopes this view model to the activity, so the goal stored here is
     * the same instance that other fragments in that activity see.
     */
    private val viewModel: MyGoalsEditSchedulerViewModel by sharedViewModel()

    /**
     * These view references are filled by bindViews. Every use goes through a safe call, so calls
     * made before binding do nothing.
     */
    private var recyclerView: RecyclerView? = null
    private var adapter: IdsActionListAdapter? = null
    private var navigationHeader: IdsNavigationHeader? = null
    /**
     * Stays null when there is no activity or the activity provides no analytics; every track call
     * is then skipped.
     */
    private var analytics: ItauAnalytics? = null
    private var descriptionText: IdsText? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            it.getItauAnalytics()?.apply {
                analytics = this
            }
        }
        // The listener is registered again each time the view is created, and this replaces any
        // earlier listener under the same key, so only one stays active.
        registerResultListener()
        // setupViews needs the header and list fields, so it must run only after bindViews has
        // assigned them.
        bindViews(view).apply {
            setupViews()
        }
        analytics?.track(MyGoalsEditSchedulerHubAnalytics.state)
    }

    // Rebuilds the menu when an updated goal comes back from a child screen
    private fun registerResultListener() {
        setFragmentResultListener("data_result_fragment") { _, bundle ->
            val result = bundle.getParcelable<MyGoalsGoalV0>("data_result_fragment")
            // A missing entry reads as null, and that null is stored as the goal as is.
            viewModel.goal = result
            // Rebuilding creates a new adapter from the updated goal, so the menu shows the
            // returned schedule.
            setupViews()
        }
    }

    private fun bindViews(view: View) = view.apply {
        navigationHeader = findViewById(R.id.ids_hub_scheduler_header)
        descriptionText = findViewById(R.id.ids_label_description)
        recyclerView = findViewById(R.id.rv_menu)
    }

    /**
     * Runs both at creation and after every result. Each run creates a new adapter and layout
     * manager and sets the back handler again.
     */
    private fun setupViews() {
        initAdapter()
        navigationHeader?.setOnBackClick {
            onBackClicked()
        }
        recyclerView?.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )
        recyclerView?.adapter = adapter
    }

    private fun onBackClicked() {
        analytics?.track(MyGoalsEditSchedulerHubAnalytics.backAction)
        // The back event is tracked first, then the activity's normal back handling runs.
        requireActivity().onBackPressed()
    }

    private fun initAdapter() {
        // The click handler ignores any item that is not an EditSchedulerAdapterModel.
        adapter = IdsActionListAdapter(
            viewModel.buildSchedulerMenu()
        ) { item, _ ->
            (item as? EditSchedulerAdapterModel)?.let { adapterModel ->
                when (adapterModel.type) {
                    StateEditSchedulerType.VALUE -> {
                        analytics?.track(MyGoalsEditSchedulerHubAnalytics.decideLaterAction)
                        findNavController().navigate(R.id.action_myGoalsEditSchedulerHubFragment_to_myGoalsUpdateValueFragment)
                    }
                    StateEditSchedulerType.FORMAT -> {
                        analytics?.track(MyGoalsEditSchedulerHubAnalytics.formatAction())
                        findNavController().navigate(R.id.action_myGoalsEditSchedulerHubFragment_to_myGoalsOrganizationFormatEditingFragment)
                    }
                    else -> {
                        // Any type other than VALUE or FORMAT ends up here. The CASHINSCHEDULER
                        // scheduler opens the automatic-debit update flow with its own analytics,
                        // and every other scheduler opens the plain update flow.
                        val state = if (viewModel.getSchedulerType() == SchedulerType.CASHINSCHEDULER) {
                            MyGoalsFragmentState.ShowUpdateAutomaticDebitFlow(MyGoalsReminderDayAutomaticDebitUpdateFlowAnalytics)
                        } else {
                            MyGoalsFragmentState.ShowUpdateFlow()
                        }
                        navigateToReminderDayToKeep(state)
                    }
                }
            }
        }
    }

    private fun navigateToReminderDayToKeep(state: MyGoalsFragmentState) {
        analytics?.track(MyGoalsEditSchedulerHubAnalytics.continueAction)
        findNavController().navigateSafe(
            R.id.action_myGoalsEditSchedulerHubFragment_to_myGoalsReminderDayToKeepFragment3,
            Bundle().apply {
                putParcelable("view_state", state)
                // The data passes null first, then the current goal, then a copy of loadGoal's
                // result made by copyGoalWithSchedulers, or null when loadGoal returns null.
                putParcelable(
                    "my_goals_reminder_day_to_keep_fragment",
                    MyGoalsReminderDayToKeepFragmentData(
                        null,
                        viewModel.goal,
                        viewModel.loadGoal()?.copyGoalWithSchedulers()
                    )
                )
            }
        )
    }
}
