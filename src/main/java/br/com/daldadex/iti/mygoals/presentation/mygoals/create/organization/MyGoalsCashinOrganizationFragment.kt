/*
 * Shows the cash-in organization step of goal creation, where the user picks an automatic deposit,
 * a reminder, or deciding later. Its view models come from Koin's sharedViewModel, so they are
 * scoped to the host activity, and the goalData changed here is the same object later screens
 * read. Each list click first resets goalData.goalScheduler. It then sets the scheduler type for
 * the chosen option, except for deciding later, and navigates on with a Bundle keyed "view_state".
 * When the screen resumes, arguments and fragment results left over from earlier navigation are
 * discarded.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.create.organization

import android.os.Bundle
import android.view.View
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.clearFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.analytics.organization.MyGoalsCashinOrganizationAnalytics
import br.com.daldadex.iti.mygoals.analytics.organization.MyGoalsOrganizationValueAnalytics
import br.com.daldadex.iti.mygoals.analytics.reminderDay.MyGoalsReminderDayToKeepAnalyticsCreated
import br.com.daldadex.iti.mygoals.data.enumerador.SchedulerType
import br.com.daldadex.iti.mygoals.data.mapper.toGoalV0
import br.com.daldadex.iti.mygoals.domain.vo.GoalSchedulersVO
import br.com.daldadex.iti.mygoals.presentation.MyGoalsComponent
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.organization.adapter.CashInOrganizationAdapterModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.organization.adapter.CashInOrganizationAdapterType
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.organization.viewmodel.MyGoalsCashInOrganizationViewModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.remindersave.daytokeep.MyGoalsReminderDayToKeepFragment
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.remindersave.daytokeep.data.MyGoalsReminderDayToKeepFragmentData
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.viewmodel.MyGoalsCreateActivityViewModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.viewmodel.MyGoalsToggleActiveViewModel
import br.com.daldadex.iti.mygoals.presentation.state.MyGoalsFragmentState
import br.com.daldadex.iti.sdk.analytics.core.getAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.makeAccessible
import com.daldadex.ids.components.IdsActionListAdapter
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MyGoalsCashinOrganizationFragment : BaseComponentCoreFragment(R.layout.fragment_mygoals_cashin_organization),
    MyGoalsComponent {

    /**
     * These view references and analytics stay null until onViewCreated fills them, so every use
     * goes through a safe call and silently does nothing if they are missing.
     */
    private var recyclerView: RecyclerView? = null
    private var navigationHeader: IdsNavigationHeader? = null
    private var analytics: ItauAnalytics? = null

    private val cashInViewModel: MyGoalsCashInOrganizationViewModel by sharedViewModel()
    private val createActivityViewModel: MyGoalsCreateActivityViewModel by sharedViewModel()
    private val toggleActiveViewModel: MyGoalsToggleActiveViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the activity is detached or provides no analytics, analytics stays null and every
        // track call below is skipped.
        this.activity?.getAnalytics()?.let {
            analytics = it
        }
        analytics?.track(MyGoalsCashinOrganizationAnalytics.state)
        bindViews(view)
        setupHeader()
        // bindViews must run first, because setupHeader and bindAdapter read the fields it
        // assigns.
        bindAdapter()
    }

    override fun onResume() {
        super.onResume()
        // Discard arguments and pending fragment results left from earlier navigation
        arguments?.clear()
        // Both the stored result and the listener are removed for this key, so a stale result
        // cannot be delivered once the user comes back here.
        clearFragmentResult("data_result_fragment")
        clearFragmentResultListener("data_result_fragment")
        // The result key is the reminder fragment's simple class name, which is nullable in
        // Kotlin, so clearing only happens when a name exists.
        MyGoalsReminderDayToKeepFragment::class.simpleName?.let {
            clearFragmentResultListener(it)
            clearFragmentResult(it)
        }
    }

    private fun bindViews(view: View) = view.apply {
        navigationHeader = findViewById(R.id.mygoals_cashin_organization_header)
        recyclerView = findViewById(R.id.mygoals_cashin_organization_recycler)
    }

    private fun setupHeader() {
        navigationHeader?.apply {
            setOnBackClick {
                // The back button is made accessible before the screen is tracked and the back
                // stack is popped.
                findViewById<View>(R.id.backButton).makeAccessible()
                analytics?.track(MyGoalsCashinOrganizationAnalytics.backAction)
                findNavController().popBackStack()
            }
        }
    }

    private fun bindAdapter() {
        // Items are taken from cashInViewModel.adapterModels, and clicks on items that are not
        // CashInOrganizationAdapterModel are ignored.
        recyclerView?.adapter = IdsActionListAdapter(
            cashInViewModel.adapterModels,
            onClick = { item, _ ->
                (item as? CashInOrganizationAdapterModel)?.let {
                    // Resetting first keeps an earlier choice from carrying over, for example
                    // after returning from the deposit screen and then picking a reminder, the
                    // scheduler goes CASHINSCHEDULER to null to NOTIFICATION.
                    clearSchedulers()
                    when (it.type) {
                        CashInOrganizationAdapterType.CREATE_AUTOMATIC_DEPOSIT -> createAutomaticDeposit()
                        CashInOrganizationAdapterType.SET_REMINDER -> setReminder()
                        // Deciding later, like any unmatched type, leaves the scheduler null after
                        // the reset above.
                        CashInOrganizationAdapterType.DECIDER_LATER -> decideLater()
                        else -> {}
                    }
                }
            }
        )
    }

    private fun createAutomaticDeposit() {
        analytics?.track(MyGoalsCashinOrganizationAnalytics.createDepositAction)
        // Only schedulerType is given, so every other GoalSchedulersVO field keeps its default
        // value.
        createActivityViewModel.goalData.goalScheduler = GoalSchedulersVO(
            schedulerType = SchedulerType.CASHINSCHEDULER
        )
        findNavController().navigate(
            R.id.myGoalsAutomaticDeposit,
            Bundle().apply {
                // The destination receives a ShowCreatedFlow state that carries the analytics
                // object for the organization-value screen.
                putParcelable(
                    "view_state",
                    MyGoalsFragmentState.ShowCreatedFlow(
                        MyGoalsOrganizationValueAnalytics
                    )
                )
            }
        )
    }

    private fun setReminder() {
        analytics?.track(MyGoalsCashinOrganizationAnalytics.setReminderAction)
        createActivityViewModel.goalData.goalScheduler = GoalSchedulersVO(
            schedulerType = SchedulerType.NOTIFICATION
        )
        findNavController().navigate(
            R.id.myGoalsReminderDayToKeepFragment,
            Bundle().apply {
                putParcelable(
                    "view_state",
                    MyGoalsFragmentState.ShowCreatedFlow(
                        MyGoalsReminderDayToKeepAnalyticsCreated
                    )
                )
                // The reminder screen gets the deposit flag and the current goalData mapped by
                // toGoalV0 twice, so both goal arguments reflect the same current state.
                putParcelable(
                    "my_goals_reminder_day_to_keep_fragment",
                    MyGoalsReminderDayToKeepFragmentData(
                        createActivityViewModel.isDepositEnabled(),
                        createActivityViewModel.goalData.toGoalV0(),
                        createActivityViewModel.goalData.toGoalV0()
                    )
                )
            }
        )
    }

    private fun decideLater() {
        analytics?.track(MyGoalsCashinOrganizationAnalytics.decideLaterAction)
        // Both conditions must hold to go to save-now, so a goal with deposit enabled but the
        // toggle inactive goes to the revision screen.
        if (createActivityViewModel.isDepositEnabled() && toggleActiveViewModel.isToggleActive()) {
            findNavController().navigate(R.id.myGoalsSaveNowFragment)
        } else {
            findNavController().navigate(R.id.myGoalsRevisionFragment)
        }
    }

    private fun clearSchedulers() {
        // A null scheduler means no cash-in option is recorded on the goal being created.
        createActivityViewModel.goalData.goalScheduler = null
    }

}
