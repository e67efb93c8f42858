/*
 * Lets the user pick a day from a grid and, on continue, does what the current flow needs. That is
 * one of three things: keep the day in the goal and go back, create a scheduler, or edit one. The
 * flow comes from the "view_state" argument; its mapped value is collected, and the setup matched
 * to it in setups fills onBackAction and continueAction. The view model holds the draft goal, the
 * chosen day and the scheduler results, which are collected while the view lives. Loading,
 * finishing with a result and going back are public so that code given this fragment can call
 * them.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.create.remindersave.daytokeep

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.analytics.base.MyGoalsOneActionAnalytics
import br.com.daldadex.iti.mygoals.customview.MyGoalsModalLoading
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0
import br.com.daldadex.iti.mygoals.presentation.MyGoalsComponent
import br.com.daldadex.iti.mygoals.presentation.extensions.safeNavigate
import br.com.daldadex.iti.mygoals.presentation.mygoals.base.MyGoalsBaseFragment
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.remindersave.daytokeep.adapter.MyGoalsReminderDayToKeepAdapter
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.remindersave.daytokeep.data.MyGoalsReminderDayToKeepFragmentData
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.remindersave.daytokeep.viewmodel.MyGoalsReminderDayToKeepViewModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.viewmodel.MyGoalsToggleActiveViewModel
import br.com.daldadex.iti.mygoals.presentation.state.MyGoalsFragmentState
import br.com.daldadex.iti.mygoals.presentation.state.MyGoalsStateFlow
import br.com.daldadex.iti.mygoals.presentation.state.mapper.mapToFlow
import br.com.daldadex.iti.mygoals.presentation.statemachine.ViewStateMachine
import br.com.daldadex.iti.mygoals.presentation.statemachine.controller.CreateFlowController
import br.com.daldadex.iti.mygoals.presentation.statemachine.controller.CreatedEditFlowController
import br.com.daldadex.iti.mygoals.presentation.statemachine.controller.CreatedFlowAfterDecidingLaterController
import br.com.daldadex.iti.mygoals.presentation.statemachine.controller.CreatedFlowAfterDecidingLaterDebitAutomaticController
import br.com.daldadex.iti.mygoals.presentation.statemachine.controller.CreatedInUpdateFlowController
import br.com.daldadex.iti.mygoals.presentation.statemachine.controller.EditAutomaticDebFlowController
import br.com.daldadex.iti.mygoals.presentation.statemachine.controller.EditCreatedAutomaticDebFlowController
import br.com.daldadex.iti.mygoals.presentation.statemachine.controller.EditTypeInUpdateFlowController
import br.com.daldadex.iti.mygoals.presentation.statemachine.controller.UpdateAutomaticDebFlowController
import br.com.daldadex.iti.mygoals.presentation.statemachine.controller.UpdateFlowController
import br.com.daldadex.iti.mygoals.presentation.statemachine.view.StateMachineViewSetup
import br.com.daldadex.iti.mygoals.presentation.statemachine.view.ViewStateListener
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * Picks the day of the month of a goal's reminder or automatic deposit. Its flow (create, edit,
 * update…) comes in the "view_state" argument; the state machine sets up what continue and back do.
 */
class MyGoalsReminderDayToKeepFragment :
    MyGoalsBaseFragment(R.layout.fragment_mygoals_reminder_day_to_keep), MyGoalsComponent, ViewStateListener {

    /**
     * Built on first access rather than when the fragment is constructed.
     */
    val viewModel: MyGoalsReminderDayToKeepViewModel by lazy {
        ViewModelProducer(this, null, OwnerProducer(this), null)() as MyGoalsReminderDayToKeepViewModel
    }

    private val toggleActiveViewModel: MyGoalsToggleActiveViewModel by lazy {
        SharedViewModelProducer(this, null, SharedOwnerProducer(this), null)() as MyGoalsToggleActiveViewModel
    }

    val stateMachine = ViewStateMachine(
        listOf(
            CreateFlowController(this),
            CreatedEditFlowController(this),
            CreatedFlowAfterDecidingLaterController(this),
            CreatedFlowAfterDecidingLaterDebitAutomaticController(this),
            CreatedInUpdateFlowController(this),
            EditAutomaticDebFlowController(this),
            EditCreatedAutomaticDebFlowController(this),
            EditTypeInUpdateFlowController(this),
            UpdateAutomaticDebFlowController(this),
            UpdateFlowController(this)
        )
    )

    /** What the back action does once the flow is set up (and after a scheduler is saved). */
    var onBackAction: (() -> Unit)? = null

    /**
     * Does nothing until a setup runs, so continue has no effect before the flow is known.
     */
    private var continueAction: () -> Unit = {}

    private var analytics: ItauAnalytics? = null

    private var screenAnalytics: MyGoalsOneActionAnalytics? = null

    /**
     * Non-null only while a loading modal is shown; showLoading checks it so that at most one is
     * shown.
     */
    private var loading: MyGoalsModalLoading? = null

    /**
     * Null until the view is created, which is why the adapter callback reaches it with ?.
     */
    private var continueButton: IdsMainButton? = null

    /**
     * Picking a day stores it in the view model, where it outlives the view, and enables continue.
     */
    private val adapter = MyGoalsReminderDayToKeepAdapter({ day ->
        viewModel.selectedDay = day
        continueButton?.isEnabled = true
    })

    /**
     * The eleven flows fall into three continue behaviours. The create and edit defaults keep the
     * day and go back. The five created and deciding-later flows create a scheduler. The
     * edit-debit, the two update flows and edit-type-in-update edit the existing scheduler. Each
     * flow also sets its own back action.
     */
    override val setups: Map<MyGoalsStateFlow, StateMachineViewSetup> = mapOf(
        MyGoalsStateFlow.CreateDefaultFlow to StateMachineViewSetup { setupFlow(MapStateView7Action(this), ::keepDayAndReturn) },
        MyGoalsStateFlow.EditDefaultFlow to StateMachineViewSetup { setupFlow(MapStateView7Action(this), ::keepDayAndReturn) },
        MyGoalsStateFlow.CreatedDebitAutomaticFlow to StateMachineViewSetup { setupFlow(MapStateView4Action(this), ::storeSelectedDay) },
        MyGoalsStateFlow.CreationFlowAfterDecidingLater to StateMachineViewSetup { setupFlow(MapStateView9Action(this), ::storeSelectedDay) },
        MyGoalsStateFlow.CreationFlowAfterDebitAutomaticDecidingLater to StateMachineViewSetup { setupFlow(MapStateView9Action(this), ::storeSelectedDay) },
        MyGoalsStateFlow.EditDebitAutomaticFlow to StateMachineViewSetup { setupFlow(MapStateView5Action(this), ::updateSelectedDay) },
        MyGoalsStateFlow.UpdateDefaultFlow to StateMachineViewSetup { setupFlow(MapStateView10Action(this), ::updateSelectedDay) },
        MyGoalsStateFlow.UpdateDebitAutomaticFlow to StateMachineViewSetup { setupFlow(MapStateView10Action(this), ::updateSelectedDay) },
        MyGoalsStateFlow.CreatedInUpdateFlow to StateMachineViewSetup { setupFlow(MapStateView11Action(this), ::storeSelectedDay) },
        MyGoalsStateFlow.CreatedInUpdateDebitAutomaticFlow to StateMachineViewSetup { setupFlow(MapStateView11Action(this), ::storeSelectedDay) },
        MyGoalsStateFlow.EditTypeInUpdate to StateMachineViewSetup { setupFlow(MapStateView10Action(this), ::updateSelectedDay) }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics = activity?.provideAnalytics()
        val data = arguments?.getParcelable<MyGoalsReminderDayToKeepFragmentData>(ARGUMENT_DATA)
        // Set only when the view model has no draft yet, so a recreated view keeps the edited
        // draft; tempGoal wins over savedGoal. With no argument, the draft stays null and continue
        // sends nothing.
        if (viewModel.draft == null) viewModel.updateDraft(data?.tempGoal ?: data?.savedGoal)
        // A missing state falls back to ShowCreatedFlow.
        val fragmentState = arguments?.getParcelable<MyGoalsFragmentState>(ARGUMENT_STATE)
            ?: MyGoalsFragmentState.ShowCreatedFlow()
        // The as? cast leaves screen tracking off when the state's analytics is of another type.
        screenAnalytics = fragmentState.analytics as? MyGoalsOneActionAnalytics
        screenAnalytics?.state?.let { analytics?.track(it) }

        // The header's back only pops the stack; it does not run onBackAction, unlike
        // onBackPressed.
        view.findViewById<IdsNavigationHeader>(R.id.reminder_day_to_keep_header).setOnBackClick {
            screenAnalytics?.backAction?.let { analytics?.track(it) }
            findNavController().popBackStack()
        }
        view.findViewById<RecyclerView>(R.id.reminder_day_to_keep_list).let {
            // Six days per row: a list of 28 days makes four full rows and one row of four.
            it.layoutManager = GridLayoutManager(it.context, DAYS_PER_ROW)
            it.adapter = adapter
        }
        adapter.submitList(viewModel.days)
        continueButton = view.findViewById<IdsMainButton>(R.id.reminder_day_to_keep_btn_continue).apply {
            // Enabled at once when a day was already chosen, for example when the view is
            // recreated.
            isEnabled = viewModel.selectedDay != null
            setOnClickListener {
                screenAnalytics?.continueAction?.let { analytics?.track(it) }
                continueAction()
            }
        }

        // All three collections run in the view's scope and end with it; the mapped state is
        // wrapped in a one-value flow and collected once.
        viewLifecycleOwner.lifecycleScope.launch { flowOf(fragmentState.mapToFlow()).collect(StateViewCollector(this@MyGoalsReminderDayToKeepFragment)) }
        // The scheduler results are StateFlows, so a new view gets the latest result again at
        // once.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.createdScheduler.collect(CreatedSchedulerCollector(this@MyGoalsReminderDayToKeepFragment)) }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.updatedScheduler.collect(UpdateSchedulerCollector(this@MyGoalsReminderDayToKeepFragment)) }
    }

    /**
     * Called by the setup matched in setups; a later call replaces both actions.
     */
    private fun setupFlow(backAction: () -> Unit, onContinue: () -> Unit) {
        onBackAction = backAction
        continueAction = onContinue
    }

    /** Keeps the chosen day in the goal and goes back (create and edit flows: nothing is sent). */
    private fun keepDayAndReturn() {
        // The returned goal is ignored: the day is written into the draft in place, and nothing is
        // sent.
        viewModel.applySelectedDay()
        onBackAction?.invoke()
    }

    private fun storeSelectedDay() {
        // Nothing is sent when there is no draft; without a chosen day, the draft goes out
        // unchanged.
        viewModel.applySelectedDay()?.let { storeGoal(it) }
    }

    private fun updateSelectedDay() {
        viewModel.applySelectedDay()?.let { setupUpdate(it) }
    }

    /** Creates the goal's scheduler with the chosen day. */
    fun storeGoal(goal: MyGoalsGoalV0) {
        viewModel.createScheduler(goal)
    }

    /** Edits the goal's scheduler with the chosen day. */
    fun setupUpdate(goal: MyGoalsGoalV0) {
        viewModel.updateScheduler(goal)
    }

    fun showLoading() {
        // A second call while a modal is up does nothing.
        if (loading == null) loading = MyGoalsModalLoading().also { it.show(childFragmentManager, LOADING_TAG) }
    }

    fun hideLoading() {
        // Allows state loss so the modal can close even after the state was saved; does nothing
        // when no modal is shown.
        loading?.dismissAllowingStateLoss()
        loading = null
    }

    /** Closes the flow, handing the goal with its scheduler to the screen that opened it. */
    fun finishWithResult() {
        requireActivity().apply {
            // The same draft goes under both keys.
            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_GOAL, viewModel.draft).putExtra(EXTRA_GOAL_TEMP, viewModel.draft))
            finish()
        }
    }

    /** Goes back to the scheduler editor. */
    fun openEditScheduler() {
        navigateBack(R.id.myGoalsEditSchedulerHubFragment)
    }

    /** Goes back to [destination], or opens it when it is not on the back stack. */
    fun navigateBack(destination: Int) {
        val navController = findNavController()
        // popBackStack returns false when the destination is not on the stack, and only then is
        // the destination opened anew.
        if (!navController.popBackStack(destination, false)) navController.safeNavigate(destination)
    }

    override fun onBackPressed(): Boolean {
        // Reports the back press as handled only once a flow has set a back action; before that it
        // returns false and the press is not consumed.
        onBackAction?.invoke()
        return onBackAction != null
    }

    private companion object {
        /**
         * These argument and extra keys must match the ones the caller and the opener use.
         */
        const val ARGUMENT_DATA = "my_goals_reminder_day_to_keep_fragment"
        const val ARGUMENT_STATE = "view_state"
        const val EXTRA_GOAL = "extra_mygoals"
        const val EXTRA_GOAL_TEMP = "extra_mygoals_temp"
        const val LOADING_TAG = "mygoals_loading"
        const val DAYS_PER_ROW = 6
    }
}
