/*
 * Hosts a navigation graph for a goal's schedulers and picks its start screen from the first
 * scheduler type of the goal being edited. The intent extras supply a saved view state, the
 * current goal and a temporary edited goal, which are copied into the view model. The view model's
 * goal, edited goal and state are then packed into the start arguments of whichever screen is
 * chosen. setupNavHost must run before the extras are read, because every navigation step goes
 * through the inflated graph. On back, the current goal is returned to the caller as the result.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.schedulers

import android.content.Intent
import android.os.Bundle

import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment

import br.com.daldadex.iti.mygoals.R.id
import br.com.daldadex.iti.mygoals.R.layout
import br.com.daldadex.iti.mygoals.R.navigation
import br.com.daldadex.iti.mygoals.analytics.reminderDay.MyGoalsAutomaticDebitBaseFragmentAnalytics
import br.com.daldadex.iti.mygoals.analytics.reminderDay.MyGoalsUpdateBaseFragmentAnalytics
import br.com.daldadex.iti.mygoals.data.enumerador.SchedulerType
import br.com.daldadex.iti.mygoals.data.mapper.copyGoalWithSchedulers
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0
import br.com.daldadex.iti.mygoals.presentation.MyGoalsComponent
import br.com.daldadex.iti.mygoals.presentation.error.ErrorIdsParameter
import br.com.daldadex.iti.mygoals.presentation.error.ErrorType
import br.com.daldadex.iti.mygoals.presentation.extensions.firstScheduler
import br.com.daldadex.iti.mygoals.presentation.extensions.showError
import br.com.daldadex.iti.mygoals.presentation.mygoals.base.MyGoalsBaseActivity
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.remindersave.daytokeep.data.MyGoalsReminderDayToKeepFragmentData
import br.com.daldadex.iti.mygoals.presentation.mygoals.schedulers.viewmodel.MyGoalsSchedulerFlowViewModel
import br.com.daldadex.iti.mygoals.presentation.state.MyGoalsFragmentState

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Host do fluxo de agendadores. Uma única activity com NavHost que define a tela inicial
 * conforme o tipo de agendador (NOTIFICATION → dia do lembrete, CASHINSCHEDULER → valor do débito automático).
 */
class MyGoalsSchedulerFlowActivity : MyGoalsBaseActivity(layout.activity_mygoals_scheduler_flow), MyGoalsComponent {

    /**
     * Holds the state, goal and editedGoal that every navigation step reads and that the
     * start-screen arguments are built from.
     */
    private val viewModel: MyGoalsSchedulerFlowViewModel by viewModel()
    /**
     * Stays null if the container fragment is missing or not a NavHostFragment;
     * navigateToDestination then does nothing.
     */
    private var navHostFragment: NavHostFragment? = null
    private var navGraph: NavGraph? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first so navGraph exists when initFlowState navigates.
        setupNavHost()
        initFlowState()
    }

    private fun initFlowState() {
        // Runs before the extras check, so it is called even when the activity starts without
        // extras.
        viewModel.fetchMyGoalsToSimuSaveMonthly()

        // Without extras no graph is ever set, so the host shows no screen.
        val bundle = intent.extras ?: return

        // A passed-in view state wins over the state derived from the scheduler type below.
        val savedState = bundle.getParcelable<MyGoalsFragmentState>("view_state")
        if (savedState != null) {
            viewModel.state = savedState
            loadGoalsFromBundle(bundle)
        } else {
            // Sem estado salvo: define o estado de "criado em update" conforme o tipo do agendador.
            val goal = bundle.getParcelable<MyGoalsGoalV0>("extra_mygoals_temp")
                ?: bundle.getParcelable<MyGoalsGoalV0>("extra_mygoals")
            // The goal is read from the same extras loadGoalsFromBundle uses. A null goal or
            // scheduler type selects ShowCreatedInUpdate.
            val schedulerType = goal?.goalSchedulers.firstScheduler()?.schedulerType
            // For example, a first scheduler of CASHINSCHEDULER gives the automatic-debit state,
            // while NOTIFICATION gives ShowCreatedInUpdate.
            viewModel.state = if (schedulerType == SchedulerType.CASHINSCHEDULER) {
                MyGoalsFragmentState.ShowCreatedInUpdateAutomaticDebitFlow(
                    MyGoalsAutomaticDebitBaseFragmentAnalytics
                )
            } else {
                MyGoalsFragmentState.ShowCreatedInUpdate(
                    MyGoalsUpdateBaseFragmentAnalytics
                )
            }
            loadGoalsFromBundle(bundle)
        }
    }

    private fun loadGoalsFromBundle(bundle: Bundle) {
        // The view model's goal is replaced only when this extra is present.
        bundle.getParcelable<MyGoalsGoalV0>("extra_mygoals")?.let {
            viewModel.goal = it.copyGoalWithSchedulers()
        }
        // Always overwritten, and becomes null when the temporary extra is absent.
        viewModel.editedGoal = bundle.getParcelable<MyGoalsGoalV0>(
            "extra_mygoals_temp"
        )?.copyGoalWithSchedulers()

        // A temporary goal takes priority over the current goal for choosing the screen.
        if (viewModel.editedGoal != null) {
            navigateBySchedulerType()
        } else {
            // Sem meta temporária: começa da meta atual e navega pelo tipo dela.
            resetGoalAndNavigate()
        }
    }

    private fun resetGoalAndNavigate() {
        // If goal is also null, editedGoal stays null and the next call shows the unexpected-error
        // dialog.
        viewModel.editedGoal = viewModel.goal?.copyGoalWithSchedulers()
        navigateBySchedulerType()
    }

    private fun navigateBySchedulerType() {
        // Both dialog actions call onBackPressed, so the error also returns the current goal as
        // the result.
        val goal = viewModel.editedGoal ?: run {
            showUnexpectedError()
            return
        }
        val goalSchedulers = goal.goalSchedulers
        if (goalSchedulers == null) {
            // Sem agendadores: abre o hub de agendadores.
            navigateToHubCreated()
            return
        }
        // Any other type, or a null result from firstScheduler, falls back to the hub screen.
        when (goalSchedulers.firstScheduler()?.schedulerType) {
            SchedulerType.NOTIFICATION -> navigateToReminderDay()
            SchedulerType.CASHINSCHEDULER -> navigateToAutomaticDebitValue()
            else -> navigateToHubCreated()
        }
    }

    private fun setupNavHost() {
        // The safe cast leaves the field null instead of throwing when the fragment is not a
        // NavHostFragment.
        navHostFragment = supportFragmentManager.findFragmentById(id.nav_host_scheduler_flow) as? NavHostFragment
        navHostFragment?.navController?.navInflater?.inflate(
            navigation.mygoals_nav_scheduler_flow
        )?.let { navGraph = it }
    }

    private fun navigateToHubCreated() {
        navigateToDestination(id.myGoalsHubCreatedSchedulerFragment)
    }

    private fun navigateToAutomaticDebitValue() {
        navigateToDestination(id.myGoalsSchedulerAutomaticDebitValueFragment)
    }

    private fun navigateToReminderDay() {
        // Runs before navigateToDestination, so any change it makes to the view model state is
        // carried in the bundle built there.
        viewModel.editedGoal?.goalSchedulers.firstScheduler()?.schedulerType?.let {
            viewModel.applySchedulerFlow(viewModel.state, it)
        }
        navigateToDestination(id.myGoalsReminderDayToKeepFragment5)
    }

    private fun navigateToDestination(destinationId: Int) {
        // The start destination must be set before setGraph, because setGraph opens the start
        // destination with the bundle as its arguments.
        navGraph?.setStartDestination(destinationId)
        navGraph?.let { graph ->
            navHostFragment?.navController?.let { navController ->
                val bundle = Bundle().apply {
                    // Every destination receives this same argument object, including the hub and
                    // automatic-debit screens.
                    putParcelable(
                        "my_goals_reminder_day_to_keep_fragment",
                        MyGoalsReminderDayToKeepFragmentData(
                            false,
                            viewModel.editedGoal,
                            viewModel.goal
                        )
                    )
                    putParcelable("view_state", viewModel.state)
                }
                navController.setGraph(graph, bundle)
            }
        }
    }

    private fun showUnexpectedError() {
        showError(
            ErrorType.UNEXPECTED,
            ErrorIdsParameter(
                this,
                { onBackPressed() },
                { onBackPressed() }
            )
        )
    }

    override fun onBackPressed() {
        // Result code 100 carries the view model's current goal, which may be null if none was
        // loaded.
        setResult(100, Intent().putExtra("extra_mygoals", viewModel.goal))
        super.onBackPressed()
    }
}
