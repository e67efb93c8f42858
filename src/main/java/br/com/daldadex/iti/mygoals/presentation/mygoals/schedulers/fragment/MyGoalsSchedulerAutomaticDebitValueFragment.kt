/*
 * Lets the user type an automatic-debit amount inside a goal scheduler flow, then moves on to the
 * day-to-keep reminder screen. On view creation it picks an analytics set from the shared view
 * model's state, binds the views, wires the listeners and shows or hides a savings simulation
 * banner. onResume refills the input from the edited goal's scheduler. Continue applies the
 * scheduler flow, writes the typed value back to the scheduler and navigates with the state and
 * goal data in a bundle. The view model comes from Koin's sharedViewModel, so edits made here are
 * seen by the other fragments of the flow.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.schedulers.fragment

import android.os.Bundle
import android.view.View

import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController

import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.analytics.base.MyGoalsOneActionAnalytics
import br.com.daldadex.iti.mygoals.analytics.organization.MyGoalsOrganizationEditFlowValueAnalytics
import br.com.daldadex.iti.mygoals.analytics.schedulersflow.MyGoalsUpdateValueSchedulerAnalytics
import br.com.daldadex.iti.mygoals.presentation.MyGoalsComponent
import br.com.daldadex.iti.mygoals.presentation.extensions.calculateSaveMonthly
import br.com.daldadex.iti.mygoals.presentation.extensions.findSchedulerVO
import br.com.daldadex.iti.mygoals.presentation.extensions.limitTextLength
import br.com.daldadex.iti.mygoals.presentation.mygoals.base.MyGoalsBaseFragment
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.remindersave.daytokeep.data.MyGoalsReminderDayToKeepFragmentData
import br.com.daldadex.iti.mygoals.presentation.mygoals.schedulers.viewmodel.MyGoalsSchedulerFlowViewModel
import br.com.daldadex.iti.mygoals.presentation.state.MyGoalsFragmentState
import br.com.daldadex.iti.mygoals.presentation.watcher.MyGoalsTextWatcher
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isEmptyText

import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsNotificationBanner
import com.daldadex.ids.components.extension.hide
import com.daldadex.ids.components.extension.show
import com.daldadex.ids.components.inputCurrency.IdsInputCurrency
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader

import java.math.BigDecimal

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MyGoalsSchedulerAutomaticDebitValueFragment : MyGoalsBaseFragment(R.layout.fragment_mygoals_organization_value),
    MyGoalsComponent {

    // region --- Dependencies ---
    private lateinit var currencyInput: IdsInputCurrency
    private lateinit var continueButton: IdsMainButton
    private lateinit var navigationHeader: IdsNavigationHeader
    private lateinit var notificationBanner: IdsNotificationBanner
    /**
     * Nullable, so each track call below is skipped when either value is missing, for example when
     * the activity provides no analytics.
     */
    private var oneActionAnalytics: MyGoalsOneActionAnalytics? = null
    private var itauAnalytics: ItauAnalytics? = null
    // endregion

    private val vm: MyGoalsSchedulerFlowViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.provideAnalytics()?.let {
            itauAnalytics = it
        }
        oneActionAnalytics = resolveAnalytics(vm.state)
        // bindViews must run before setupListeners and updateBanner, because both touch the
        // lateinit views and would throw if they were unassigned.
        bindViews(view)
        setupListeners()
        updateBanner()

        // Passing this as the lifecycle owner sends system back to navigateBack only while this
        // fragment is active.
        activity?.onBackPressedDispatcher?.addCallback(this) { navigateBack() }
        // Tracks the screen-state event of whichever analytics set resolveAnalytics picked.
        oneActionAnalytics?.state?.let {
            itauAnalytics?.track(it)
        }
    }

    private fun navigateBack() {
        oneActionAnalytics?.backAction?.let {
            itauAnalytics?.track(it)
        }
        // getBackStackEntry throws when the hub destination is not on the back stack; runCatching
        // turns that into the failure branch, which finishes the activity instead of popping.
        runCatching {
            findNavController().getBackStackEntry(R.id.myGoalsHubCreatedSchedulerFragment)
        }.onFailure {
            requireActivity().finish()
        }.onSuccess {
            findNavController().popBackStack()
        }
    }

    private fun bindViews(rootView: View) = rootView.apply {
        continueButton = findViewById(R.id.btn_mygoals_value_continue)
        currencyInput = findViewById(R.id.input_mygoals_value)
        navigationHeader = findViewById(R.id.header_mygoals_value)
        notificationBanner = findViewById(R.id.ids_notification_banner)
    }

    override fun onResume() {
        super.onResume()
        // Only values of at least 1 are restored, so 0.50 leaves the input as it is; this matches
        // the rule that enables the continue button.
        vm.editedGoal?.goalSchedulers?.findSchedulerVO()?.automaticDebitValue?.let {
            if (it >= BigDecimal.ONE)
                currencyInput.setValue(it)
        }
    }

    private fun setupListeners() {
        setupValueInput()

        navigationHeader.setBackIconContentDescription(getString(R.string.mygoals_accessibility_back_button))
        navigationHeader.setOnBackClick { navigateBack() }

        continueButton.setOnClickListener {
            // applySchedulerFlow runs only when the edited goal has a scheduler with a type.
            vm.editedGoal?.goalSchedulers?.findSchedulerVO()?.schedulerType?.let { schedulerType ->
                vm.applySchedulerFlow(vm.state, schedulerType)
            }

            oneActionAnalytics?.continueAction?.let {
                itauAnalytics?.track(it)
            }

            vm.editedGoal?.goalSchedulers.findSchedulerVO()?.let {
                it.automaticDebitValue = BigDecimal(currencyInput.animationDuration.toDouble().toString())
            }

            // The destination receives the view model state plus a data object holding false, the
            // edited goal and the original goal.
            findNavController().navigate(
                R.id.action_myGoalsSchedulerAutomaticDebitValueFragment_to_myGoalsReminderDayToKeepFragment3,
                Bundle().apply {
                    this@apply.putParcelable("view_state", vm.state)
                    this@apply.putParcelable(
                        "my_goals_reminder_day_to_keep_fragment",
                        MyGoalsReminderDayToKeepFragmentData(
                            false,
                            vm.editedGoal,
                            vm.goal
                        )
                    )
                }
            )
        }
    }

    private fun setupValueInput() {
        // Caps the amount the input accepts at 1,000,000.0.
        currencyInput.setMaxValue(1000000.0)

        currencyInput.addTextChangedListener(object : MyGoalsTextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                currencyInput.limitTextLength(15)
                // Re-checked on every text change: 0.99 disables continue and 1.00 enables it.
                continueButton.isEnabled = (currencyInput.animationDuration.toDouble() >= BigDecimal.ONE.toDouble())
            }
        })
    }

    private fun updateBanner() {
        if (shouldShowBanner()) {
            showSimulationBanner()
        } else {
            notificationBanner.hide()
        }
    }

    private fun showSimulationBanner() {
        // An early return here leaves the banner as it is rather than hiding it.
        val simu = vm.getSimu() ?: return
        val editedGoal = vm.editedGoal ?: return
        // defaultText() stands in when the edited goal has no target date.
        val goalTargetDate = editedGoal.goalTargetDate ?: defaultText()

        calculateSaveMonthly(
            simuVO = simu,
            goalTargetDate = goalTargetDate,
            currentDate = vm.currentDate(),
            targetValue = vm.editedGoal?.targetValue ?: BigDecimal.ZERO,
            balance = vm.editedGoal?.balance
        )
            .onSuccess { savingMonthly ->
                if (savingMonthly != null) {
                    // The tip's "{value}" placeholder gets the computed monthly amount; a null
                    // result leaves the banner unchanged.
                    val message = simu.goalTip.replace("{value}", savingMonthly)
                    notificationBanner.setDescription(message)
                    notificationBanner.show()
                }
            }.onFailure {
                // A failed monthly calculation hides the banner instead of showing a stale tip.
                notificationBanner.hide()
            }
    }

    private fun shouldShowBanner(): Boolean {
        // Needs a simulation, a non-empty target date and a target value above zero; a null target
        // value counts as zero.
        return vm.getSimu() != null &&
            !vm.editedGoal?.goalTargetDate.isEmptyText() &&
            (vm.editedGoal?.targetValue ?: BigDecimal.ZERO) > BigDecimal.ZERO
    }

    private fun resolveAnalytics(state: MyGoalsFragmentState?): MyGoalsOneActionAnalytics {
        // Edit states and decided-later creation states use the edit-flow value analytics; any
        // other state, null included, uses the update-value scheduler analytics.
        return when (state) {
            is MyGoalsFragmentState.ShowEditFlow,
            is MyGoalsFragmentState.ShowEditAutomaticDebitFlow,
            is MyGoalsFragmentState.ShowCreationFlowAfterDecidingLater,
            is MyGoalsFragmentState.ShowCreationFlowAfterDecidingLaterAutomaticDebit -> {
                return MyGoalsOrganizationEditFlowValueAnalytics
            }

            else -> {
                return MyGoalsUpdateValueSchedulerAnalytics
            }
        }
    }
}
