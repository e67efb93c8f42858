/*
 * Collects the goal amount in a goal-creation flow and stores it in a view model shared with the
 * activity, so later screens can read it. onViewCreated sets up analytics, binds the views and
 * then wires the buttons, input and header. Text changes switch which of the two buttons is shown.
 * Either button writes goalData and moves on to the date screen. onResume puts the stored value
 * back into the input, so the amount reappears when the user returns to this screen.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.create

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.analytics.MyGoalsValueAnalytics
import br.com.daldadex.iti.mygoals.presentation.MyGoalsComponent
import br.com.daldadex.iti.mygoals.presentation.extensions.fadeIn
import br.com.daldadex.iti.mygoals.presentation.extensions.fadeOut
import br.com.daldadex.iti.mygoals.presentation.extensions.navigateTo
import br.com.daldadex.iti.mygoals.presentation.extensions.setMaxLength
import br.com.daldadex.iti.mygoals.presentation.extensions.setWindowBackgroundAttr
import br.com.daldadex.iti.mygoals.presentation.extensions.show
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.viewmodel.MyGoalsCreateActivityViewModel
import br.com.daldadex.iti.mygoals.presentation.watcher.MyGoalsErrorWatcher
import br.com.daldadex.iti.mygoals.presentation.watcher.MyGoalsTextWatcher
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setDebouncingOnClickListener

import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.base.BaseTextField
import com.daldadex.ids.components.inputCurrency.IdsInputCurrency
import com.daldadex.ids.components.masks.CurrencyMask
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import java.math.BigDecimal

class MyGoalsValueFragment : BaseComponentCoreFragment(R.layout.fragment_mygoals_value), MyGoalsComponent {

    /**
     * Stays null when provideAnalytics returns nothing or there is no activity; every track call
     * is then skipped.
     */
    private var analytics: ItauAnalytics? = null
    /**
     * Koin's sharedViewModel scopes this to the host activity, so goalData is the same instance
     * the other fragments of the flow see.
     */
    private val viewModel: MyGoalsCreateActivityViewModel by sharedViewModel()
    private lateinit var editMyGoalsValue: IdsInputCurrency
    private lateinit var btnContinue: IdsMainButton
    private lateinit var headerViewMyGoalsValue: IdsNavigationHeader
    private lateinit var btnDecideLater: IdsMainButton

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setWindowBackgroundAttr(R.attr.ids_color_bg_base)
        activity?.let {
            provideAnalytics(it)?.let { itauAnalytics -> analytics = itauAnalytics }
        }
        // Must run before the setup calls below, because they touch lateinit views that are only
        // assigned here.
        bindViews(view)
        bindButtons()
        setupInput()
        setupHeader()
        analytics?.track(MyGoalsValueAnalytics.valueState())
    }

    private fun bindViews(view: View): View {
        editMyGoalsValue = view.findViewById(R.id.input_mygoals_value)
        btnContinue = view.findViewById(R.id.btn_mygoals_value_continue)
        headerViewMyGoalsValue = view.findViewById(R.id.header_mygoals_value)
        btnDecideLater = view.findViewById(R.id.btn_mygoals_value_decide_later)

        return view
    }

    private fun setupHeader() {
        headerViewMyGoalsValue.show()
        headerViewMyGoalsValue.setBackIconContentDescription(
            getString(R.string.mygoals_accessibility_back_button)
        )
        headerViewMyGoalsValue.setOnBackClick { goBack() }
        headerViewMyGoalsValue.setFirstIconClick { closeFlow() }
    }

    private fun setupInput() {
        // The mask refuses amounts above this cap and reports MAX_POSSIBLE_VALUE through the error
        // listener set below.
        editMyGoalsValue.setMaxValue(1000000.00)
        editMyGoalsValue.addTextChangedListener(object : MyGoalsTextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every keystroke and limits the field to 15 characters.
                editMyGoalsValue.setMaxLength(15)
                // Without a value only "decide later" is offered, otherwise only "continue"
                if (editMyGoalsValue.animationDuration.toDouble() <= 0.0) {
                    btnContinue.fadeOut()
                    btnDecideLater.fadeIn()
                } else {
                    btnContinue.fadeIn()
                    btnDecideLater.fadeOut()
                }
            }
        })
        editMyGoalsValue.setOnMaskErrorListener(object : MyGoalsErrorWatcher {
            override fun <E> onMaskError(view: BaseTextField, error: E?, raw: String) {
                // Only the max-value error is spoken to accessibility services; any other mask
                // error is ignored.
                if (error is CurrencyMask.CurrencyMaskError
                    && error == CurrencyMask.CurrencyMaskError.MAX_POSSIBLE_VALUE
                ) {
                    view.announceForAccessibility(
                        getString(
                            R.string.mygoals_acessibility_max_value
                        )
                    )
                }
            }
        })
    }

    private fun bindButtons() {
        btnDecideLater.setDebouncingOnClickListener {
            analytics?.let {
                it.track(MyGoalsValueAnalytics.decideLaterAction())
            }
            // Choosing to decide later stores zero instead of leaving the previous amount.
            viewModel.goalData.value = BigDecimal.ZERO
            findNavController().navigateTo(R.id.action_myGoalsValueFragment_to_myGoalsDateFragment2)
        }
        btnContinue.setDebouncingOnClickListener {
            analytics?.let {
                it.track(MyGoalsValueAnalytics.continueAction())
            }
            // Going through the double's string keeps its short decimal form: 1500.5 becomes
            // BigDecimal("1500.5"). Amounts under the 1,000,000 cap print in plain notation, not
            // scientific.
            viewModel.goalData.value = BigDecimal(
                editMyGoalsValue.animationDuration.toDouble().toString()
            )
            findNavController().navigateTo(R.id.action_myGoalsValueFragment_to_myGoalsDateFragment2)
        }
    }


    private fun goBack() {
        analytics?.let {
            it.track(MyGoalsValueAnalytics.backAction())
        }
        // Hands back navigation to the activity, which pops this fragment off the navigation
        // stack.
        activity?.onBackPressed()
    }

    private fun closeFlow() {
        analytics?.let {
            it.track(MyGoalsValueAnalytics.closeAction())
        }
        // Ends the whole flow, not just this screen; requireActivity throws if the fragment is no
        // longer attached.
        requireActivity().finish()
    }

    override fun onResume() {
        super.onResume()
        viewModel.goalData.value
        // Restores the shared amount on every resume, including after returning from the date
        // screen, so an earlier choice such as zero is shown again.
        editMyGoalsValue.setValue(viewModel.goalData.value)
    }

}
