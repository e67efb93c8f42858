/*
 * Lets the user enter a monthly automatic-debit amount while creating or editing a goal, then
 * sends them on to the reminder-day screen. The shared activity view model holds the goal data,
 * the simulation and the scheduler, which this screen reads and writes. The fragment's own view
 * model holds the flow state and the analytics events. onViewCreated must bind the views before
 * anything touches them, and state collection starts last. Each emitted state rebuilds the
 * navigation arguments and rebinds the continue button, which saves the typed value into the goal
 * scheduler before navigating.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.create.organization

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.analytics.reminderDay.MyGoalsAutomaticDebitBaseFragmentAnalytics
import br.com.daldadex.iti.mygoals.analytics.reminderDay.MyGoalsAutomaticDebitEditFlowFragmentAnalytics
import br.com.daldadex.iti.mygoals.data.mapper.toGoalV0
import br.com.daldadex.iti.mygoals.presentation.MyGoalsComponent
import br.com.daldadex.iti.mygoals.presentation.extensions.calculateSaveMonthly
import br.com.daldadex.iti.mygoals.presentation.extensions.limitLength
import br.com.daldadex.iti.mygoals.presentation.extensions.updateBackground
import br.com.daldadex.iti.mygoals.presentation.mygoals.base.MyGoalsBaseFragment
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.organization.viewmodel.MyGoalsOrganizationValueViewModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.remindersave.daytokeep.data.MyGoalsReminderDayToKeepFragmentData
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.viewmodel.MyGoalsCreateActivityViewModel
import br.com.daldadex.iti.mygoals.presentation.state.MyGoalsFragmentState
import br.com.daldadex.iti.mygoals.presentation.watcher.MyGoalsErrorWatcher
import br.com.daldadex.iti.mygoals.presentation.watcher.MyGoalsTextWatcher
import br.com.daldadex.iti.sdk.analytics.core.getItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setOnClickWithDelay
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsNotificationBanner
import com.daldadex.ids.components.base.BaseTextField
import com.daldadex.ids.components.extension.hideView
import com.daldadex.ids.components.extension.setViewGone
import com.daldadex.ids.components.extension.showView
import com.daldadex.ids.components.inputCurrency.IdsInputCurrency
import com.daldadex.ids.components.masks.CurrencyMask
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.BigDecimal
import kotlinx.coroutines.flow.collect

/**
 * The layout is passed to the base fragment constructor, so onViewCreated gets a view that already
 * holds the ids that bindViews looks up.
 */
class MyGoalsOrganizationValueFragment :
    MyGoalsBaseFragment(R.layout.fragment_mygoals_organization_value),
    MyGoalsComponent {

    /**
     * Scoped to the host activity, so the goal data and simulation filled in by earlier screens of
     * the flow are the same instance here.
     */
    private val activityViewModel: MyGoalsCreateActivityViewModel by sharedViewModel()
    private val viewModel: MyGoalsOrganizationValueViewModel by viewModel()
    private lateinit var navigationHeader: IdsNavigationHeader
    private lateinit var continueButton: IdsMainButton
    private lateinit var valueInput: IdsInputCurrency
    private lateinit var notificationBanner: IdsNotificationBanner
    /**
     * Stays null when there is no activity or no analytics instance; every track call goes through
     * ?. and is then skipped.
     */
    private var analytics: ItauAnalytics? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateBackground(R.attr.ids_color_bg_base)
        // Analytics is assigned before restoreViewState, because that method already tracks the
        // screen's state event.
        activity?.getItauAnalytics()?.let {
            analytics = it
        }

        // The state from the arguments is put in place before observeFlowState starts collecting,
        // so the first collected value already reflects the flow this screen was opened for.
        restoreViewState()
        bindViews(view)
        setupValueInput()
        setupHeader()
        updateBannerVisibility()
        observeFlowState()
    }

    private fun restoreViewState() {
        // Without a "view_state" argument, the view model keeps its own initial state, and
        // collection takes the non-edit branch unless that state is ShowEditFlow.
        arguments?.getParcelable<MyGoalsFragmentState>("view_state")?.let {
            viewModel.state.value = it
        }

        viewModel.getOneActionAnalytics()?.state?.let {
            analytics?.track(it)
        }
    }

    private fun bindViews(view: View) {
        valueInput = view.findViewById(R.id.input_mygoals_value)
        continueButton = view.findViewById(R.id.btn_mygoals_value_continue)
        navigationHeader = view.findViewById(R.id.header_mygoals_value)
        notificationBanner = view.findViewById(R.id.ids_notification_banner)
    }

    // Each emitted state decides where the continue button leads to.
    private fun observeFlowState() {
        // Tied to the view lifecycle, so collection stops when the view is destroyed and starts
        // again on a new view.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.state.collect {
                if (it is MyGoalsFragmentState.ShowEditFlow) {
                    val args = Bundle().apply {
                        putParcelable(
                            "view_state",
                            MyGoalsFragmentState.ShowEditAutomaticDebitFlow(
                                MyGoalsAutomaticDebitEditFlowFragmentAnalytics
                            )
                        )
                        // The second and third constructor arguments are both built from the
                        // current goalData, and the bundle is filled when the state is emitted,
                        // not when the button is clicked.
                        putParcelable(
                            "my_goals_reminder_day_to_keep_fragment",
                            MyGoalsReminderDayToKeepFragmentData(
                                activityViewModel.isSchedules,
                                activityViewModel.goalData.toGoalV0(),
                                activityViewModel.goalData.toGoalV0()
                            )
                        )
                    }
                    bindContinueButton(R.id.myGoalsReminderDayToKeepFragment4, args)
                } else {
                    // Any state other than ShowEditFlow, including the restored default, leads to
                    // the create path with the base analytics object.
                    val args = Bundle().apply {
                        putParcelable(
                            "view_state",
                            MyGoalsFragmentState.ShowCreatedAutomaticDebitFlow(
                                MyGoalsAutomaticDebitBaseFragmentAnalytics
                            )
                        )
                        putParcelable(
                            "my_goals_reminder_day_to_keep_fragment",
                            MyGoalsReminderDayToKeepFragmentData(
                                activityViewModel.isSchedules,
                                activityViewModel.goalData.toGoalV0(),
                                activityViewModel.goalData.toGoalV0()
                            )
                        )
                    }
                    bindContinueButton(R.id.myGoalsReminderDayToKeepFragment, args)
                }
            }
        }
    }

    /**
     * Runs after onViewCreated, so valueInput is already bound; re-entering the screen shows the
     * amount saved by an earlier continue click.
     */
    override fun onResume() {
        super.onResume()

        activityViewModel.goalData.goalScheduler?.automaticDebitValue?.let {
            // Amounts below one are not restored: a saved 0.50 leaves the input as it is, while
            // 1.00 or more is written back.
            if (it >= BigDecimal.ONE) {
                valueInput.setValue(it)
            }
        }
    }

    private fun setupHeader() {
        navigationHeader.setBackIconContentDescription(
            getString(R.string.mygoals_accessibility_back_button)
        )
        navigationHeader.setOnBackClick { onBackClicked() }
        navigationHeader.setFirstIconClick { onFinishClicked() }
        // The header's view with id backButton is set gone, while the first icon still finishes
        // the activity.
        navigationHeader.findViewById<View>(R.id.backButton).setViewGone()
    }

    private fun setupValueInput() {
        // Caps the currency input at 1,000,000; going past it raises the mask error handled below.
        valueInput.setMaxValue(1E6)
        valueInput.addTextChangedListener(object : MyGoalsTextWatcher {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Re-applied on every text change, so the field never holds more than 15
                // characters.
                valueInput.limitLength(15)

                // The input's animationDuration is read as a double and compared with 1.0: 0.99
                // disables continue and 1.00 enables it.
                continueButton.isEnabled =
                    valueInput.animationDuration.toDouble() >= BigDecimal.ONE.toDouble()
            }
        })
        valueInput.setOnMaskErrorListener(object : MyGoalsErrorWatcher {
            override fun <E> onMaskError(view: BaseTextField, error: E?, raw: String) {
                // A safe cast, so an error of any other type becomes null and nothing is
                // announced.
                val errorType = error as? CurrencyMask.CurrencyMaskError
                if (errorType == CurrencyMask.CurrencyMaskError.MAX_POSSIBLE_VALUE) {
                    view.announceForAccessibility(
                        getString(R.string.mygoals_acessibility_max_value)
                    )
                }
            }
        })
    }

    /**
     * Runs once in onViewCreated, so the banner reflects the simulation and goal data as they were
     * when the view was created.
     */
    private fun updateBannerVisibility() {
        if (hasValidSimulation()) {
            showSimulationBanner()
        } else {
            notificationBanner.hideView()
        }
    }

    private fun showSimulationBanner() {
        activityViewModel.simulation?.let { simulation ->
            val result = calculateSaveMonthly(
                simulation,
                activityViewModel.goalData.goalTargetDate,
                activityViewModel.monthlyDate,
                activityViewModel.goalData.value
            )
            // On success, the "{value}" placeholder in the tip is replaced; a tip of "Save {value}
            // a month" with "100" becomes "Save 100 a month".
            result.getOrNull()?.let { monthlyValue ->
                notificationBanner.description =
                    simulation.goalTip.replace("{value}", monthlyValue)
                notificationBanner.showView()
            }
            // A failed calculation hides the banner instead of showing a tip with the placeholder
            // still in it.
            if (result.exceptionOrNull() != null) {
                notificationBanner.hideView()
            }
        }
    }

    /**
     * A target date of null or "" fails the check, and so does a goal value of exactly zero, since
     * the value must be strictly positive.
     */
    private fun hasValidSimulation(): Boolean {
        return activityViewModel.simulation != null &&
            activityViewModel.goalData.goalTargetDate.isNullOrEmpty().not() &&
            activityViewModel.goalData.value > BigDecimal.ZERO
    }

    private fun bindContinueButton(
        actionId: Int,
        args: Bundle?
    ) {
        // Tracking runs first, then the value is stored, then navigation runs, so the next screen
        // sees the updated scheduler.
        continueButton.setOnClickWithDelay {
            viewModel.getOneActionAnalytics()?.continueAction?.let { track ->
                analytics?.track(track)
            }
            activityViewModel.goalData.goalScheduler?.let {
                // The value passes through Double and its string form, so 150 is stored as
                // BigDecimal "150.0" with scale 1; without a scheduler nothing is saved.
                it.automaticDebitValue =
                    valueInput.animationDuration.toDouble().toString()
                        .toBigDecimal()
            }
            findNavController().navigate(actionId, args)
        }
    }

    /**
     * Tracks the same backAction event as finishing, then hands the back press to the activity,
     * which may pop this screen.
     */
    private fun onBackClicked() {
        viewModel.getOneActionAnalytics()?.backAction?.let {
            analytics?.track(it)
        }
        activity?.onBackPressed()
    }

    /**
     * Finishes the whole host activity, which leaves the goal flow rather than returning to the
     * previous screen.
     */
    private fun onFinishClicked() {
        viewModel.getOneActionAnalytics()?.backAction?.let {
            analytics?.track(it)
        }
        requireActivity().finish()
    }
}
