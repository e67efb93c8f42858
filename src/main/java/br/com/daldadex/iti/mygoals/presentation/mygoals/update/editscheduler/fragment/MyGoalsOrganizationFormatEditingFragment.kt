/*
 * Lets the user switch an existing goal between two scheduler types and, once a different type is
 * chosen, opens the scheduler flow activity. When the view is created, it gets analytics from the
 * host activity, binds the header, selector list and button, and sends system back presses to
 * navigation-up. The selector list is filled by the organization view model from the type that the
 * shared edit-scheduler view model loads. Checking an item stores the chosen type in that shared
 * model and shows the continue button only when it differs from the loaded type. The button passes
 * the fragment state and both goal values to the flow activity through the host activity's result
 * launcher.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.update.editscheduler.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController

import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.analytics.reminderDay.MyGoalsUpdateBaseFragmentAnalytics
import br.com.daldadex.iti.mygoals.analytics.update.MyGoalsOrganizationFormatEditingAnalytics
import br.com.daldadex.iti.mygoals.customview.components.selectorList.MyGoalsSelectorList
import br.com.daldadex.iti.mygoals.data.enumerador.SchedulerType
import br.com.daldadex.iti.mygoals.presentation.MyGoalsComponent
import br.com.daldadex.iti.mygoals.presentation.mygoals.base.MyGoalsBaseActivity
import br.com.daldadex.iti.mygoals.presentation.mygoals.schedulers.MyGoalsSchedulerFlowActivity
import br.com.daldadex.iti.mygoals.presentation.mygoals.update.editscheduler.viewmodel.MyGoalsEditSchedulerViewModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.update.editscheduler.viewmodel.MyGoalsOrganizationFormatEditingViewModel
import br.com.daldadex.iti.mygoals.presentation.state.MyGoalsFragmentState
import br.com.daldadex.iti.sdk.analytics.core.getItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getStringRes

import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.extension.show
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import com.elrerix.core.extensions.hideView
import com.elrerix.core.extensions.showView

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyGoalsOrganizationFormatEditingFragment :
    BaseComponentCoreFragment(layout = R.layout.fragment_mygoals_organization_format_editing),
    MyGoalsComponent {
    private val organizationViewModel: MyGoalsOrganizationFormatEditingViewModel by viewModel()
    /**
     * Koin's sharedViewModel scopes this model to the host activity, so the type set here is the
     * same instance other fragments of that activity read.
     */
    private val editSchedulerViewModel: MyGoalsEditSchedulerViewModel by sharedViewModel()

    /**
     * Stays null when the activity provides no analytics, and every trackEvent call is then
     * skipped through the safe call.
     */
    private var analytics: ItauAnalytics? = null

    private var navigationHeader: IdsNavigationHeader? = null
    private var button: IdsMainButton? = null
    private var selectorList: MyGoalsSelectorList? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            it.getItauAnalytics()?.run {
                analytics = this
            }
        }

        // Runs on each view creation, so coming back to this screen tracks the state event again.
        analytics?.trackEvent(MyGoalsOrganizationFormatEditingAnalytics.state)

        bindViews(view)
        setupHeader()
        setupOnBackPressed()
    }

    private fun setupOnBackPressed() {
        // Passing the fragment as lifecycle owner ties the callback to this fragment, so it stops
        // intercepting back presses once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            findNavController().navigateUp()
        }
    }

    private fun bindViews(view: View) = view.apply {
        navigationHeader = findViewById(R.id.organization_format_header)
        selectorList = findViewById(R.id.rv_menu_list)

        button = findViewById(R.id.organization_format_btn)
    }

    private fun setupHeader() {
        navigationHeader?.apply {
            fun goBack() {
                // Goes through the activity's back dispatch, so it hits the callback from
                // setupOnBackPressed and the header arrow behaves like system back.
                requireActivity().onBackPressed()
            }

            setBackIconContentDescription(getStringRes(R.string.mygoals_accessibility_back_button))
            setOnBackClick { goBack() }
            findViewById<View>(R.id.backButton).show()
        }

        // Must run after bindViews, because the views are held in nullable fields and the safe
        // calls would silently do nothing if they were unbound.
        setupSelectorList()
        setupButton()
    }

    private fun setupSelectorList() {
        selectorList?.addItems(organizationViewModel.loadSelectorItems(editSchedulerViewModel.loadSchedulerType()))

        // Unchecked events are ignored. Position 0 maps to CASHINSCHEDULER and every other
        // position maps to NOTIFICATION.
        selectorList?.setOnItemCheckedChangeListener { position, isChecked ->
            when (position) {
                0 -> {
                    if (isChecked) {
                        analytics?.trackEvent(MyGoalsOrganizationFormatEditingAnalytics.decideLaterAction)
                        // For example, if the loaded type is NOTIFICATION, checking position 0
                        // shows the button, and checking position 1 afterwards hides it again,
                        // because the comparison is against the loaded type and not the last one
                        // chosen.
                        updateButtonVisibility(SchedulerType.CASHINSCHEDULER, isChecked)
                        editSchedulerViewModel.setSchedulerType(SchedulerType.CASHINSCHEDULER)
                    }
                }
                else -> {
                    if (isChecked) {
                        analytics?.trackEvent(MyGoalsOrganizationFormatEditingAnalytics.monthlyReminderAction())
                        updateButtonVisibility(SchedulerType.NOTIFICATION, isChecked)
                        editSchedulerViewModel.setSchedulerType(SchedulerType.NOTIFICATION)
                    }
                }
            }
        }
    }

    // The button is only shown when a type other than the current one is checked
    private fun updateButtonVisibility(actualEditType: SchedulerType, isChecked: Boolean) {
        // Both callers pass isChecked as true, so in practice only the type comparison decides
        // visibility.
        if (actualEditType == editSchedulerViewModel.loadSchedulerType() || !isChecked) {
            button?.hideView()
        } else {
            button?.showView()
        }
    }

    private fun setupButton() {
        button?.setOnClickListener {
            analytics?.trackEvent(MyGoalsOrganizationFormatEditingAnalytics.continueAction)
            // When the view model has no chosen type, a click only tracks the event and launches
            // nothing.
            editSchedulerViewModel.getSchedulerType()?.let {
                // The cast throws ClassCastException if the host activity is not a
                // MyGoalsBaseActivity.
                val launcher = (requireActivity() as MyGoalsBaseActivity).resultLauncher
                val it =
                    Intent(requireActivity(), MyGoalsSchedulerFlowActivity::class.java).apply {
                        putExtra("view_state", createFragmentState())
                        // Two goal values are sent: the result of loadGoal and, under the temp
                        // key, the view model's goal property.
                        putExtra("extra_mygoals", editSchedulerViewModel.loadGoal())
                        putExtra(
                            "extra_mygoals_temp",
                            editSchedulerViewModel.goal
                        )
                    }
                launcher.launch(it)
            }
        }
    }

    /**
     * Builds a new ShowEditTypeInUpdate state on every click, carrying the update-base analytics
     * object.
     */
    private fun createFragmentState() =
        MyGoalsFragmentState.ShowEditTypeInUpdate(MyGoalsUpdateBaseFragmentAnalytics)
}
