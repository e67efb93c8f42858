/*
 * Lets the user edit the automatic debit value of a goal's first scheduler and submit it. The
 * goal, the optional tip policy (simu) and the update request all live in a view model scoped to
 * the host activity. On creation the fragment seeds the currency input from that goal and shows or
 * hides a monthly savings tip banner. It then enables Continue only for values of at least one.
 * Continue writes the typed value back into the goal and requests the update, and collected states
 * drive loading, error and retry screens or open the scheduler editor.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.update.editscheduler.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.analytics.schedulersflow.MyGoalsUpdateValueSchedulerAnalytics
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0
import br.com.daldadex.iti.mygoals.presentation.MyGoalsComponent
import br.com.daldadex.iti.mygoals.presentation.extensions.applyBackgroundColor
import br.com.daldadex.iti.mygoals.presentation.extensions.calculateSaveMonthly
import br.com.daldadex.iti.mygoals.presentation.extensions.createErrorModel
import br.com.daldadex.iti.mygoals.presentation.extensions.setMaxLength
import br.com.daldadex.iti.mygoals.presentation.extensions.showErrorModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.base.MyGoalsBaseFragment
import br.com.daldadex.iti.mygoals.presentation.mygoals.retry.showRetryError
import br.com.daldadex.iti.mygoals.presentation.mygoals.update.editscheduler.MyGoalsEditSchedulerActivity
import br.com.daldadex.iti.mygoals.presentation.mygoals.update.editscheduler.viewmodel.MyGoalsEditSchedulerViewModel
import br.com.daldadex.iti.mygoals.presentation.watcher.MyGoalsErrorWatcher
import br.com.daldadex.iti.mygoals.presentation.watcher.MyGoalsTextWatcher
import br.com.daldadex.iti.mygoals.utils.MyGoalsState
import br.com.daldadex.iti.mygoals.utils.StateEmptyData
import br.com.daldadex.iti.mygoals.utils.StateError
import br.com.daldadex.iti.mygoals.utils.StateLoading
import br.com.daldadex.iti.mygoals.utils.StateSuccess
import br.com.daldadex.iti.sdk.analytics.core.findItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hideKeyboard
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isBlankOrNull
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setOnSafeClickListener
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsNotificationBanner
import com.daldadex.ids.components.base.BaseTextField
import com.daldadex.ids.components.extension.gone
import com.daldadex.ids.components.extension.showHeader
import com.daldadex.ids.components.extension.visible
import com.daldadex.ids.components.inputCurrency.IdsInputCurrency
import com.daldadex.ids.components.masks.CurrencyMask
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import java.math.BigDecimal
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

internal class MyGoalsUpdateValueFragment :
    MyGoalsBaseFragment(R.layout.fragment_mygoals_update_organization_value), MyGoalsComponent {

    /**
     * Obtained with Koin's sharedViewModel, so it is scoped to the host activity and holds the
     * goal edited by the other screens of the flow.
     */
    private val viewModel: MyGoalsEditSchedulerViewModel by sharedViewModel()
    private lateinit var headerViewMyGoalsValue: IdsNavigationHeader
    private lateinit var btnContinue: IdsMainButton
    private lateinit var editMyGoalsValue: IdsInputCurrency
    private lateinit var idsNotificationBanner: IdsNotificationBanner
    /**
     * Stays null when the activity supplies no analytics, in which case every track call in this
     * fragment is skipped.
     */
    private var analytics: ItauAnalytics? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyBackgroundColor(R.attr.ids_color_bg_base)
        activity?.let {
            val itauAnalytics = it.findItauAnalytics()
            if (itauAnalytics != null) {
                analytics = itauAnalytics
            }
        }
        // Tracked before the views are bound, so the screen event is sent even if binding later
        // fails.
        analytics?.track(MyGoalsUpdateValueSchedulerAnalytics.getAutomaticCashinState())
        bindViews(view)
        bindEditText()
        bindHeader()
        bindBanner()
        bindButtonAction()
        setupObservers()
    }

    private fun bindViews(view: View) =
        view.apply {
            editMyGoalsValue = findViewById(R.id.input_mygoals_value)
            btnContinue = findViewById(R.id.btn_mygoals_value_continue)
            headerViewMyGoalsValue = findViewById(R.id.header_mygoals_value)
            idsNotificationBanner = findViewById(R.id.ids_notification_banner)
        }

    private fun bindHeader() {

        headerViewMyGoalsValue.setBackIconContentDescription(
            headerViewMyGoalsValue.getString(R.string.mygoals_accessibility_back_button)
        )
        headerViewMyGoalsValue.setOnBackClick { onBackClicked() }
        headerViewMyGoalsValue.findViewById<View>(R.id.backButton).showHeader()
    }

    private fun bindEditText() {
        // Seeds the input from the first scheduler's automaticDebitValue, falling back to 0.0 when
        // the goal, its schedulers or the value are missing.
        editMyGoalsValue.setValue(
            viewModel.goal?.goalSchedulers?.firstOrNull()?.automaticDebitValue?.toDouble()
                ?: BigDecimal.ZERO.toDouble()
        )

        editMyGoalsValue.setMaxValue(MAX_POSSIBLE_VALUE_MILLION)
        editMyGoalsValue.addTextChangedListener(object : MyGoalsTextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                editMyGoalsValue.setMaxLength(LIMIT_MYGOALS_CHAR)
                // Recomputed on every keystroke; a value of 0.50 disables Continue and 1.00
                // enables it.
                btnContinue.isEnabled = editMyGoalsValue.animationDuration.toDouble() >= BigDecimal.ONE.toDouble()
            }
        })

        editMyGoalsValue.setOnMaskErrorListener(object : MyGoalsErrorWatcher {
            override fun <E> onMaskError(view: BaseTextField, error: E?, raw: String) {
                (error as? CurrencyMask.CurrencyMaskError)?.let {
                    // Only the MAX_POSSIBLE_VALUE mask error is announced to accessibility
                    // services; other mask errors and non-currency errors are ignored.
                    if (it == CurrencyMask.CurrencyMaskError.MAX_POSSIBLE_VALUE) {
                        view.announceForAccessibility(
                            editMyGoalsValue.getString(R.string.mygoals_acessibility_max_value)
                        )
                    }
                }
            }
        })

        // Applies the scheduler value a second time through the BigDecimal setter, but only when
        // it is one or more; smaller values keep the double set above.
        viewModel.goal?.goalSchedulers?.let {
            it.firstOrNull()?.automaticDebitValue?.let { autoValue ->
                if (autoValue >= BigDecimal.ONE) {
                    editMyGoalsValue.setValue(autoValue)
                }
            }
        }
    }

    private fun bindBanner() {
        // The banner is explicitly hidden when its preconditions fail, so it never shows with the
        // layout's default text.
        if (shouldShowBanner()) showBannerMessage() else idsNotificationBanner.gone()
    }

    private fun showBannerMessage() {
        // Nothing changes when either simu or goal is null, leaving the banner in its layout
        // state.
        viewModel.simu?.let { policy ->
            viewModel.goal?.let { myGoal ->

                val calculateSaveMonthly = calculateSaveMonthly(
                    simuVO = policy,
                    goalTargetDate = myGoal.goalTargetDate
                        ?: emptyString(),
                    currentDate = viewModel.getCurrentDate(),
                    targetValue = myGoal.targetValue,
                    balance = myGoal.balance
                )

                // A success that holds null leaves the banner untouched; only a non-null tip fills
                // the description and shows it.
                if (calculateSaveMonthly.isSuccess) {
                    calculateSaveMonthly.getOrNull()?.let { tip ->
                        idsNotificationBanner.setDescription(
                            policy.goalTip.replace("{value}", tip)
                        )
                        idsNotificationBanner.visible()
                    }
                }

                // A failed calculation hides the banner instead of showing stale or partial text.
                if (calculateSaveMonthly.exceptionOrNull() != null) {
                    idsNotificationBanner.gone()
                }
            }
        }
    }

    /**
     * All three must hold: a tip policy exists, the target date is neither null nor blank, and the
     * target value is above zero (null counts as zero).
     */
    private fun shouldShowBanner(): Boolean {
        val hasTip = viewModel.simu != null
        val hasTargetDate = !viewModel.goal?.goalTargetDate.isBlankOrNull()
        val hasGoalHigherThanCurrent =
            (viewModel.goal?.targetValue ?: BigDecimal.ZERO) > BigDecimal.ZERO
        return hasTip && hasTargetDate && hasGoalHigherThanCurrent
    }

    private fun bindButtonAction() {
        // Order matters: the keyboard is hidden, the event tracked, then the value stored in the
        // goal before requestUpdateScheduler reads it.
        btnContinue.setOnSafeClickListener {
            finishActivity()
            analytics?.track(MyGoalsUpdateValueSchedulerAnalytics.continueAction)
            // If the goal has no scheduler the safe call skips the assignment, yet the update is
            // still requested.
            viewModel.goal?.goalSchedulers?.firstOrNull()?.automaticDebitValue =
                BigDecimal(editMyGoalsValue.animationDuration.toDouble().toString())
            viewModel.requestUpdateScheduler()
        }
    }

    private fun finishActivity() = requireActivity().hideKeyboard()

    private fun setupObservers() {
        // Tied to the view lifecycle, so collection stops when the view is destroyed and restarts
        // with a new view.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.state.collect(::processUpdateScheduler)
        }
    }

    private fun processUpdateScheduler(state: MyGoalsState<MyGoalsGoalV0>) {
        // StateEmptyData does nothing; any state not matched by the four named branches falls to
        // the generic error model.
        when (state) {
            is StateEmptyData -> Unit
            is StateError ->
                this@MyGoalsUpdateValueFragment.showRetryError(
                    viewModel,
                    state.failure,
                    { viewModel.requestUpdateScheduler() },
                    { this.findNavController().popBackStack() }
                )
            is StateLoading -> {
                // Only the Loading state sets the button's loading flag; no branch here clears it.
                btnContinue.setLoading(true)
            }
            is StateSuccess -> navigateToEditScheduler(state.data)
            else -> context?.run {
                // Both actions of this generic error simply pop the back stack, unlike StateError,
                // whose retry repeats the update request.
                showErrorModel(
                    createErrorModel(
                        context = this,
                        primaryActionClick = { findNavController().popBackStack() },
                        secondaryActionClick = { findNavController().popBackStack() }
                    )
                )
            }
        }
    }

    private fun navigateToEditScheduler(data: MyGoalsGoalV0) {
        // The returned goal replaces the shared one before it is passed as the extra, so the next
        // activity gets the updated data.
        viewModel.goal = data
        startActivity(
            Intent(requireActivity(), MyGoalsEditSchedulerActivity::class.java).apply {
                putExtra(
                    "mygoals_edit_scheduler_activity",
                    viewModel.goal
                )
            }
        )

        // The host activity is finished, so going back from the scheduler editor does not return
        // to this value screen.
        this@MyGoalsUpdateValueFragment.activity?.finish()
    }

    private fun onBackClicked() {
        analytics?.track(MyGoalsUpdateValueSchedulerAnalytics.backAction)
        // Back pops the navigation stack instead of finishing the activity, returning to the
        // previous fragment of the flow.
        findNavController().popBackStack()
    }

    companion object {
        /**
         * Passed to setMaxLength on each text change to cap the input's length.
         */
        private const val LIMIT_MYGOALS_CHAR = 15
        /**
         * Upper bound handed to the input via setMaxValue; reaching it triggers the mask error
         * announced above.
         */
        private const val MAX_POSSIBLE_VALUE_MILLION = 1_000_000.0
    }
}
