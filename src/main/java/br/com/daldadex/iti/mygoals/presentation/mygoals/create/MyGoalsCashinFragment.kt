/*
 * Collects the initial amount for a new goal, capped by the limit read from the view model, and
 * sends the user to the revision screen. The view model is shared with the hosting activity, so
 * the amount written to goalData stays available to the other screens of the flow. Views are bound
 * first, then the input, header and button are configured. Analytics events are sent when the
 * screen is shown and for each header or button action.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.create

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.analytics.MyGoalsCashinAnalytics
import br.com.daldadex.iti.mygoals.presentation.MyGoalsComponent
import br.com.daldadex.iti.mygoals.presentation.extensions.configure
import br.com.daldadex.iti.mygoals.presentation.extensions.navigateTo
import br.com.daldadex.iti.mygoals.presentation.extensions.setBackground
import br.com.daldadex.iti.mygoals.presentation.mygoals.base.MyGoalsBaseFragment
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.viewmodel.MyGoalsCreateActivityViewModel
import br.com.daldadex.iti.mygoals.presentation.watcher.MyGoalsErrorWatcher
import br.com.daldadex.iti.mygoals.presentation.watcher.MyGoalsTextWatcher
import br.com.daldadex.iti.sdk.analytics.core.getAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setOnSafeClickListener

import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.base.BaseTextField
import com.daldadex.ids.components.inputCurrency.IdsInputCurrency
import com.daldadex.ids.components.masks.CurrencyMask
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader

import java.math.BigDecimal

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MyGoalsCashinFragment: MyGoalsBaseFragment(R.layout.fragment_mygoals_cashin), MyGoalsComponent {

    /**
     * Scoped to the activity rather than this fragment, so goalData outlives this screen while the
     * user moves between steps.
     */
    private val viewModel: MyGoalsCreateActivityViewModel by sharedViewModel()

    private lateinit var inputMyGoalsCashin: IdsInputCurrency
    private lateinit var headerMyGoalsCashin: IdsNavigationHeader
    private lateinit var btnMyGoalsCashinContinue: IdsMainButton
    /**
     * Stays null when there is no activity or it has no analytics; every track call is then
     * skipped by the safe call.
     */
    private var analytics: ItauAnalytics? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBackground(R.attr.ids_color_bg_base)

        activity?.getAnalytics()?.apply {
            analytics = this
        }

        // Must run before the setup calls, since they read the lateinit views and would throw if
        // those were still unassigned.
        bindViews(view)
        setupCurrencyInput()
        setupHeader()
        setupContinueButton()

        analytics?.track(MyGoalsCashinAnalytics.getValueState())
    }

    override fun onResume() {
        super.onResume()
        viewModel.goalData.initialValue
        // onResume runs after onViewCreated, so the views are bound; this refills the field with
        // the stored amount each time the screen resumes.
        inputMyGoalsCashin.setValue(viewModel.goalData.initialValue)
    }

    private fun bindViews(view: View): View = view.apply {
        inputMyGoalsCashin = findViewById(R.id.input_mygoals_cashin)
        headerMyGoalsCashin = findViewById(R.id.header_mygoals_cashin)
        btnMyGoalsCashinContinue = findViewById(R.id.btn_mygoals_cashin_continue)
    }

    private fun setupHeader() {
        headerMyGoalsCashin.configure()
        headerMyGoalsCashin.setOnBackClick {
            // Back only leaves this step, while the first icon below finishes the whole activity.
            requireActivity().onBackPressed()
            analytics?.track(MyGoalsCashinAnalytics.getBackAction())
        }
        headerMyGoalsCashin.setFirstIconClick {
            requireActivity().finish()
            analytics?.track(MyGoalsCashinAnalytics.getCloseAction())
        }
    }

    private fun setupContinueButton() {
        btnMyGoalsCashinContinue.setOnSafeClickListener {
            analytics?.track(MyGoalsCashinAnalytics.getContinueAction())
            viewModel.goalData.initialValue = BigDecimal(inputMyGoalsCashin.animationDuration.toDouble().toString())
            findNavController().navigateTo(R.id.myGoalsCashinToMyGoalsRevision)
        }
    }

    private fun setupCurrencyInput() {

        // The limit is read once at setup, so later changes to limits are not shown here; the
        // helper text is the formatted limit followed by the subtitle string.
        viewModel.limits.value.also { maxValue ->
            inputMyGoalsCashin.setHelperText(maxValue.formatCurrency() + " " + getString(R.string.mygoals_cashin_subtitle))
            inputMyGoalsCashin.setMaxValue(maxValue.toDouble())
        }

        inputMyGoalsCashin.addTextChangedListener(object : MyGoalsTextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every text change; a value of 0.0 keeps Continue disabled, so a zero
                // amount cannot be submitted.
                btnMyGoalsCashinContinue.isEnabled = inputMyGoalsCashin.animationDuration.toDouble() > 0.0
            }
        })

        inputMyGoalsCashin.setOnMaskErrorListener(object : MyGoalsErrorWatcher {
            override fun <E> onMaskError(view: BaseTextField, error: E?, raw: String) {
                // The safe cast turns any error of another type into null, so only the max-value
                // error is announced and every other error is ignored.
                when (error as? CurrencyMask.CurrencyMaskError) {
                    CurrencyMask.CurrencyMaskError.MAX_POSSIBLE_VALUE -> {
                        view.announceForAccessibility(getString(R.string.mygoals_acessibility_max_value))
                    }
                    else -> Unit
                }
            }
        })
    }

}
