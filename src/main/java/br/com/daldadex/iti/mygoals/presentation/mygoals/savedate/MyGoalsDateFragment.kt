/*
 * Drives the screen where the user enters a target date for a goal. onViewCreated binds the views,
 * takes a delegate from the host activity, passes its goal to the view model and starts two
 * collectors. fragmentState picks one of three flows (edit, update or created), and each flow maps
 * the date watcher's valid, invalid and empty callbacks to a configuration of the main button.
 * uiState reports the result of updateMyGoals. The typed date is shared with the host through
 * delegate.date, which onResume copies back into the input.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.savedate

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.analytics.base.MyGoalsBaseAnalytics
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0
import br.com.daldadex.iti.mygoals.presentation.MyGoalsComponent
import br.com.daldadex.iti.mygoals.presentation.extensions.createDialog
import br.com.daldadex.iti.mygoals.presentation.extensions.isValidDate
import br.com.daldadex.iti.mygoals.presentation.extensions.showDialog
import br.com.daldadex.iti.mygoals.presentation.extensions.toTwoActionAnalytics
import br.com.daldadex.iti.mygoals.presentation.mygoals.base.MyGoalsBaseFragment
import br.com.daldadex.iti.mygoals.presentation.mygoals.retry.showRetryError
import br.com.daldadex.iti.mygoals.presentation.mygoals.savedate.delegate.MyGoalsDateFragmentDelegate
import br.com.daldadex.iti.mygoals.presentation.mygoals.savedate.delegate.MyGoalsDateFragmentUpdateDelegate
import br.com.daldadex.iti.mygoals.presentation.state.MyGoalsFragmentState
import br.com.daldadex.iti.mygoals.presentation.watcher.MyGoalsTextWatcher
import br.com.daldadex.iti.mygoals.utils.StateEmptyData
import br.com.daldadex.iti.mygoals.utils.StateError
import br.com.daldadex.iti.mygoals.utils.StateLoading
import br.com.daldadex.iti.mygoals.utils.StateSuccess
import br.com.daldadex.iti.sdk.analytics.core.getItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getStringResource
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setOnSingleClickListener
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility

import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.inputTextField.IdsInputTextField
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader

import kotlinx.coroutines.flow.collect

import org.koin.androidx.viewmodel.ext.android.viewModel

internal class MyGoalsDateFragment : MyGoalsBaseFragment(R.layout.fragment_my_goals_date),
    MyGoalsComponent {
    /**
     * Stays null when the activity provides no tracker; every track call goes through it with ?.,
     * so events are then dropped silently.
     */
    private var analytics: ItauAnalytics? = null
    private val viewModel: MyGoalsDateViewModel by viewModel()

    private var navigationHeader: IdsNavigationHeader? = null
    private var dateInput: IdsInputTextField? = null
    private var mainButton: IdsMainButton? = null

    /**
     * Holds the host activity when it implements one of the delegate interfaces, otherwise null;
     * in that case the buttons neither store the date nor navigate to delegate.days.
     */
    private var delegate: MyGoalsDateFragmentDelegate? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.getItauAnalytics()?.let { analytics = it }
        bindViews(view)
        setupBackButton()
        // The update interface is tested first because an update host can also be stored as a
        // plain delegate, so testing the general type first would hide the update case.
        if (activity is MyGoalsDateFragmentUpdateDelegate) {
            delegate = activity as MyGoalsDateFragmentUpdateDelegate
            // checkNotNull throws IllegalStateException if the update host has no goal yet.
            val goal: MyGoalsGoalV0 = checkNotNull((delegate as MyGoalsDateFragmentUpdateDelegate).goal)
            viewModel.setGoal(goal)
        } else if (activity is MyGoalsDateFragmentDelegate) {
            delegate = activity as MyGoalsDateFragmentDelegate
        }

        delegate?.let {
            viewModel.setGoal(it.goal)
        }

        observeState()
        observeUpdateDate()
    }

    private fun bindViews(view: View) = view.apply {
        navigationHeader = findViewById(R.id.ids_nav_header)
        dateInput = findViewById(R.id.ids_input_date)
        mainButton = findViewById(R.id.ids_main_btn)
    }

    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {

            // Each emission first refreshes the analytics kept on the view model, so later clicks
            // track the actions that belong to the current state before the flow is chosen.
            viewModel.fragmentState.collect { state ->
                viewModel.setAnalytics(state.analytics?.toTwoActionAnalytics())

                when (state) {
                    is MyGoalsFragmentState.ShowEditFlow -> showEditFlow()
                    is MyGoalsFragmentState.ShowUpdateFlow -> showUpdateFlow(state.analytics)
                    else -> showCreatedFlow(state.analytics)
                }
            }
        }
    }

    /**
     * Unlike the other flows, this one reads its tracking state from the view model instead of
     * from the emitted state.
     */
    private fun showEditFlow() {
        viewModel.getAnalytics()?.run {
            analytics?.track(state)
        }
        setupDateWatcher(
            onDateValid = {
                // nothing to save while the date is unchanged
                when (delegate?.date == dateInput?.inputText) {
                    true -> {
                        disableButton()
                    }
                    false -> bindSaveEditButton()
                }
            },
            onDateInvalid = {
                disableButton()
            },
            onDateEmpty = {
                bindSaveEditButton()
            }
        )
    }

    /**
     * A valid date offers Continue, while invalid or empty input offers deciding later; in this
     * flow the button is never disabled.
     */
    private fun showCreatedFlow(metric: MyGoalsBaseAnalytics?) {
        // The created and update flows track the state carried by the state. The edit flow tracks
        // the state already stored on the view model.
        metric?.state?.let { analytics?.track(it) }
        setupDateWatcher(
            onDateValid = {
                bindContinueButton()
            },
            onDateInvalid = {
                bindDecideLaterButton()
            },
            onDateEmpty = {
                bindDecideLaterButton()
            }
        )
    }

    private fun showUpdateFlow(metric: MyGoalsBaseAnalytics?) {
        metric?.state?.let { analytics?.track(it) }
        setupDateWatcher(
            onDateValid = {
                // nothing to save while the date is unchanged
                when (delegate?.date.equals(dateInput?.inputText)) {
                    true -> disableButton()
                    else -> bindSaveUpdateButton()
                }
            },
            onDateInvalid = {
                disableButton()
            },
            onDateEmpty = {
                bindSaveUpdateButton()
            }
        )
    }

    /**
     * The back button inside the header gets its accessibility setup before the click handler is
     * attached.
     */
    private fun setupBackButton() {
        navigationHeader?.let { header ->
            header.findViewById<View>(R.id.backButton).setupAccessibility()
            header.setOnBackClick(::onBackClick)
        }
    }

    /**
     * Tracks the back action of the current analytics, if any, before navigating up.
     */
    private fun onBackClick(view: View?) {
        viewModel.getAnalytics()?.let { event -> analytics?.track(event.backAction) }
        navigateBack()
    }

    private fun setupDateWatcher(
        onDateValid: () -> Unit,
        onDateInvalid: () -> Unit,
        onDateEmpty: () -> Unit
    ) {
        dateInput?.run {
            // Runs once before any typing so the button starts in the empty-input configuration.
            onDateEmpty.invoke()
            addTextChangedListener(object : MyGoalsTextWatcher {

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val value = s.toString()
                    // only validate once the full date has been typed
                    if (value.length >= 10) {
                        // Validity depends on the view model's current date, so the same text can
                        // pass or fail depending on when it is checked.
                        when (value.isValidDate(viewModel.getCurrentDate())) {
                            true -> {
                                clearDateError()
                                onDateValid()
                            }
                            false -> {
                                // The error text appears only for input of full length that fails
                                // validation.
                                setError(this@MyGoalsDateFragment.getString(R.string.mygoas_date_error))
                                onDateInvalid()
                            }
                        }
                    } else if (value.isBlank()) {
                        clearDateError()
                        onDateEmpty()
                    } else {
                        clearDateError()
                        onDateInvalid()
                    }
                }
            })
        }
    }

    private fun clearDateError() {
        // Calls setError only when an error is showing, which avoids needless resets on every
        // keystroke.
        dateInput?.errorText?.let { error ->
            if (!error.isBlank()) {
                dateInput?.setError(emptyString())
            }
        }
    }

    private fun bindContinueButton() {
        mainButton?.run {
            setIdsStyle(R.style.Ids_MainButton_Icon_Fill_Default_Primary)
            setText(getStringResource(R.string.mygoals_name_btn_continue))
            setOnSingleClickListener {
                viewModel.getAnalytics()?.let { evaluation ->
                    analytics?.track(
                        evaluation.continueAction
                    )
                }
                // The date is stored before navigating so the next destination can read it from
                // the delegate.
                delegate?.date = dateInput?.inputText.toString()
                delegate?.let { delegate ->
                    findNavController().navigate(delegate.days)
                }
            }
        }
    }

    private fun bindDecideLaterButton() {
        mainButton?.run {
            setIdsStyle(R.style.Ids_MainButton_Icon_Fill_Default_Secondary)
            setText(R.string.mygoals_save_btn_save_later)
            setOnSingleClickListener {
                // Clearing the shared date marks it as undecided; fillDateInput skips blank
                // values, so coming back later does not overwrite the field.
                delegate?.date = emptyString()

                viewModel.getAnalytics()?.let { evaluation ->
                    analytics?.track(
                        evaluation.decideLaterAction
                    )
                }

                delegate?.let { delegate ->
                    findNavController().navigate(delegate.days)
                }
            }
        }
    }

    /**
     * Saving an edit only stores the date on the delegate and pops back; nothing is sent through
     * the view model.
     */
    private fun bindSaveEditButton() {
        mainButton?.run {
            isEnabled = true
            setIdsStyle(R.style.Ids_MainButton_NoIcon_Fill_Default_Primary)
            setIcon("")
            setText(getStringResource(R.string.mygoals_label_save_edition))
            setOnSingleClickListener {
                viewModel.getAnalytics()?.let { evaluation ->
                    analytics?.track(
                        evaluation.continueAction
                    )
                }

                delegate?.date = dateInput?.inputText.toString()

                navigateBack()
            }
        }
    }

    /**
     * Stores the date locally and asks the view model to persist it; the outcome arrives through
     * observeUpdateDate.
     */
    private fun bindSaveUpdateButton() {
        mainButton?.run {
            isEnabled = true
            setIdsStyle(R.style.Ids_MainButton_NoIcon_Fill_Default_Primary)
            setIcon("")
            setText(getStringResource(R.string.mygoals_label_save_edition))
            setOnSingleClickListener {
                viewModel.getAnalytics()?.let { evaluation ->
                    analytics?.track(
                        evaluation.continueAction
                    )
                }

                delegate?.date = dateInput?.inputText.toString()

                val date: String = dateInput?.inputText.toString()

                viewModel.updateMyGoals(date)
            }
        }
    }

    private fun observeUpdateDate() {
        // Collection pauses while the fragment is not resumed, so results are handled only while
        // the screen is in front.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.uiState.collect() { state ->
                when (state) {
                    is StateSuccess -> {
                        // Updates the host's goal before leaving, so the previous screen sees the
                        // saved data.
                        updateGoal(state.data)
                        navigateBack()
                    }
                    is StateLoading -> showLoading()
                    is StateError -> {
                        // Retry sends whatever text is currently in the input, not the date from
                        // the first attempt; cancel just navigates up.
                        showRetryError(
                            viewModel,
                            state.failure,
                            {
                                viewModel.updateMyGoals(targetData = dateInput?.inputText.toString())
                            },
                            {
                                navigateBack()
                            }
                        )
                    }
                    is StateEmptyData -> {
                    }
                    else -> {
                        // Any other state shows a dialog with the same retry and cancel behaviour;
                        // it is skipped when the fragment has no context.
                        context?.let {
                            showDialog(
                                it.createDialog(
                                    retryAction = {
                                        viewModel.updateMyGoals(dateInput?.inputText.toString())
                                    },
                                    cancelAction = {
                                        navigateBack()
                                    }
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The unchecked cast throws ClassCastException if the host does not implement the update
     * delegate.
     */
    private fun updateGoal(data: MyGoalsGoalV0) {
        (activity as MyGoalsDateFragmentUpdateDelegate).goal = data
    }

    override fun onResume() {
        // Restores the date kept on the delegate, for example after returning from the days
        // screen.
        delegate?.date?.let {
            fillDateInput(it)
        }
        super.onResume()
    }


    private fun navigateBack() {
        findNavController().navigateUp()
    }

    /**
     * Also stops any loading indicator, so a failed or unchanged date never leaves the button
     * spinning.
     */
    private fun disableButton() {
        mainButton?.run {
            isEnabled = false
            setLoading(false)
            setIcon("")
            setText(getStringResource(R.string.mygoals_label_save_edition))
        }
    }

    /**
     * Only switches the button to loading; its text and enabled state are left as they were.
     */
    private fun showLoading() {
        mainButton?.run {
            setLoading(true)
            setIcon("")
        }
    }

    private fun fillDateInput(date: String) {
        // Blank dates are ignored, so an empty shared date never clears what the user typed.
        if (date.isNotBlank()) {
            dateInput?.setText(date)
        }
    }
}
