/*
 * Shows the reminder-day options from MyGoalsReminderSaveViewModel and records the user's choice
 * in the goal data held by the activity-scoped MyGoalsCreateActivityViewModel. Choosing a date or
 * "save later" changes goalData.goalScheduler and then opens either the save-now screen or the
 * revision screen, depending on isSaveNow(). Any other item type opens the day-to-keep screen,
 * with the current goal passed in a bundle. Analytics comes from the host activity and may be
 * absent, in which case every track call is skipped.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.create.remindersave

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.analytics.reminderDay.MyGoalsReminderDayToKeepAnalyticsCreated
import br.com.daldadex.iti.mygoals.analytics.schedulersflow.MyGoalsStartReminderSaveAnalytics
import br.com.daldadex.iti.mygoals.data.mapper.toGoalV0
import br.com.daldadex.iti.mygoals.domain.entity.ReminderSimpleListEntity
import br.com.daldadex.iti.mygoals.domain.entity.ReminderSimpleListType
import br.com.daldadex.iti.mygoals.domain.vo.GoalSchedulersVO
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsSchedulerNotificationDayVO
import br.com.daldadex.iti.mygoals.presentation.MyGoalsComponent
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.remindersave.daytokeep.data.MyGoalsReminderDayToKeepFragmentData
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.viewmodel.MyGoalsCreateActivityViewModel
import br.com.daldadex.iti.mygoals.presentation.state.MyGoalsFragmentState
import br.com.daldadex.iti.sdk.analytics.core.getItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.onThrottledClick
import com.daldadex.ids.components.IdsActionListAdapter
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyGoalsStartReminderSaveFragment :
    BaseComponentCoreFragment(R.layout.fragment_mygoals_start_reminder_save),
    MyGoalsComponent {
    private val reminderSaveViewModel by viewModel<MyGoalsReminderSaveViewModel>()
    /**
     * The view model is scoped to the activity, so goalData edits made here remain visible to the
     * other screens of the creation flow.
     */
    private val createActivityViewModel by sharedViewModel<MyGoalsCreateActivityViewModel>(
        owner = { ViewModelOwner.from(requireActivity()) }
    )

    /**
     * The adapter is built once per view in initRecyclerView and is then attached to dateList.
     */
    private var adapter: IdsActionListAdapter? = null

    private var infoLabel: IdsText? = null
    private var saveLaterButton: IdsMainButton? = null
    private var header: IdsNavigationHeader? = null
    private var dateList: RecyclerView? = null

    private var analytics: ItauAnalytics? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This assignment runs before the state event on the next lines is tracked; if it had not
        // run, that event would be skipped by the safe call.
        activity?.getItauAnalytics()?.let { this.analytics = it }
        // The views must be bound before populateView, because populateView attaches listeners
        // through these nullable references; an unbound view is skipped without an error.
        bindViews(view)
        populateView()

        analytics?.track(MyGoalsStartReminderSaveAnalytics.state)
    }

    private fun bindViews(view: View) = view.apply {
        header = findViewById(R.id.start_reminder_header)
        infoLabel = findViewById(R.id.start_reminder_info_label)
        saveLaterButton = findViewById(R.id.start_reminder_btn_save_later)
        dateList = findViewById(R.id.start_reminder_recy_date_list)
    }

    private fun populateView() {
        initRecyclerView()
        header?.setOnBackClick(::onBackClicked)

        saveLaterButton?.onThrottledClick {
            analytics?.track(MyGoalsStartReminderSaveAnalytics.decideLaterAction)
            // Clearing schedulers drops any reminder for this goal; a later date choice starts a new
            // one.
            createActivityViewModel.goalData.goalScheduler = null
            // Navigation happens after the scheduler is cleared, so the next screen sees the goal
            // without a reminder.
            navigateToNextScreen()
        }
    }

    private fun onBackClicked(view: View) {
        analytics?.track(MyGoalsStartReminderSaveAnalytics.backAction)
        findNavController().navigateUp()
    }

    private fun initRecyclerView() {
        val reminderSaveList = reminderSaveViewModel.reminderEntities

        adapter = IdsActionListAdapter(
            reminderSaveList,
            onClick = { item, _ ->
                if (item is ReminderSimpleListEntity) {
                    onReminderItemSelected(item)
                }
            }
        )

        dateList?.let {
            // The list scrolls vertically and in its normal order, not reversed.
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
            it.adapter = adapter
        }
    }

    private fun navigateToNextScreen() {
        // The same isSaveNow() flag also goes into the day-to-keep arguments, so both paths branch
        // on the same shared state.
        val actionId = if (createActivityViewModel.isSaveNow()) {
            R.id.action_myGoalsStartReminderSaveFragment_to_myGoalsSaveNowFragment
        } else {
            R.id.action_myGoalsStartReminderSaveFragment_to_myGoalsRevisionFragment
        }

        findNavController().navigate(actionId)
    }

    private fun onReminderItemSelected(entity: ReminderSimpleListEntity) {
        // Only DATE_VALUE stores a day and moves on; every other type opens the day-to-keep
        // screen, which decides the reminder itself.
        when (entity.type) {
            ReminderSimpleListType.DATE_VALUE -> {
                // The schedulerDay stored below is the date property of a
                // MyGoalsSchedulerNotificationDayVO built from entity.date, not entity.date
                // assigned directly.
                analytics?.track(MyGoalsStartReminderSaveAnalytics.reminderDayAction(entity.date))

                // When "decide later" cleared schedulers, a new one takes the chosen day.
                (createActivityViewModel.goalData.goalScheduler
                    ?: GoalSchedulersVO().also { createActivityViewModel.goalData.goalScheduler = it }).schedulerDay =
                    MyGoalsSchedulerNotificationDayVO(
                        date = entity.date
                    ).date

                // Navigation happens only after schedulerDay has been set on the shared goal data.
                navigateToNextScreen()
            }
            else -> {
                analytics?.track(MyGoalsStartReminderSaveAnalytics.continueAction)

                // The created-flow state passed in the bundle carries the day-to-keep analytics
                // object for the next screen.
                val analyticsData = MyGoalsFragmentState
                    .ShowCreatedFlow(MyGoalsReminderDayToKeepAnalyticsCreated)

                // The receiving fragment reads these arguments by the same string keys, so
                // renaming a key breaks that lookup. The goal is passed as the result of
                // toGoalV0() at this moment, so later edits to goalData here do not change what
                // was passed.
                val args = bundleOf(
                    "view_state" to analyticsData,
                    "my_goals_reminder_day_to_keep_fragment" to MyGoalsReminderDayToKeepFragmentData(
                        createActivityViewModel.isSaveNow(),
                        createActivityViewModel.goalData.toGoalV0()
                    )
                )

                findNavController().navigate(
                    R.id.action_myGoalsStartReminderSaveFragment_to_myGoalsReminderDayToKeepFragment,
                    args
                )
            }
        }
    }
}
