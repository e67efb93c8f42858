/*
 * Takes the amount to rescue. onViewCreated binds the views, fills the header and the balance
 * text, caps the input at the balance and wires the button. A text watcher fades the button in or
 * out as the amount changes. The button's click writes the amount into the shared view model
 * before navigating, and onResume reads that value back to refill the field.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.rescue

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.analytics.MyGoalsInputRescueFragmentAnalytics
import br.com.daldadex.iti.mygoals.presentation.MyGoalsComponent
import br.com.daldadex.iti.mygoals.presentation.extensions.configure
import br.com.daldadex.iti.mygoals.presentation.extensions.fadeIn
import br.com.daldadex.iti.mygoals.presentation.extensions.fadeOut
import br.com.daldadex.iti.mygoals.presentation.extensions.navigateTo
import br.com.daldadex.iti.mygoals.presentation.extensions.setBackground
import br.com.daldadex.iti.mygoals.presentation.mygoals.base.MyGoalsBaseFragment
import br.com.daldadex.iti.mygoals.presentation.mygoals.rescue.viewmodel.MyGoalsRescueViewModel
import br.com.daldadex.iti.mygoals.presentation.watcher.MyGoalsTextWatcher
import br.com.daldadex.iti.sdk.analytics.core.getAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setOnSafeClickListener

import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.inputCurrency.IdsInputCurrency
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader

import java.math.BigDecimal

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The amount to rescue from the goal held by the shared [MyGoalsRescueViewModel], up to its
 * balance. Rescue stores the amount and opens the rescue's loading and success screen.
 */
class MyGoalsInputRescueFragment : MyGoalsBaseFragment(R.layout.fragment_mygoals_input_rescue), MyGoalsComponent {

    /**
     * Shared with the activity, so the amount set here is still there for the next screen and when
     * this screen resumes.
     */
    private val viewModel: MyGoalsRescueViewModel by sharedViewModel()

    /**
     * Late-initialised in bindViews, which runs before any setup method touches them.
     */
    private lateinit var headerMyGoalsInputRescue: IdsNavigationHeader
    private lateinit var txtMyGoalsInputRescueBalance: IdsText
    private lateinit var inputMyGoalsInputRescue: IdsInputCurrency
    private lateinit var btnMyGoalsInputRescue: IdsMainButton
    private var analytics: ItauAnalytics? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBackground(R.attr.ids_color_bg_base)

        // Analytics stays null when the activity has none, and every track call here is then
        // skipped.
        activity?.getAnalytics()?.apply {
            analytics = this
        }

        bindViews(view)
        setupHeader()
        setupCurrencyInput()
        setupRescueButton()

        // Tracked last, after all the views are set up.
        analytics?.track(MyGoalsInputRescueFragmentAnalytics.getValueState())
    }

    override fun onResume() {
        super.onResume()
        // Refills the field from the view model, which also sets the button for an empty amount.
        inputMyGoalsInputRescue.setValue(viewModel.amount)
    }

    private fun bindViews(view: View): View = view.apply {
        headerMyGoalsInputRescue = findViewById(R.id.header_mygoals_input_rescue)
        txtMyGoalsInputRescueBalance = findViewById(R.id.txt_mygoals_input_rescue_balance)
        inputMyGoalsInputRescue = findViewById(R.id.input_mygoals_input_rescue)
        btnMyGoalsInputRescue = findViewById(R.id.btn_mygoals_input_rescue)
    }

    private fun setupHeader() {
        headerMyGoalsInputRescue.configure()
        headerMyGoalsInputRescue.setTitleLarge(viewModel.rescue.title)
        headerMyGoalsInputRescue.setBackIconContentDescription(getString(R.string.mygoals_accessibility_back_button))
        // The back click is tracked first, then handed to the activity's back handling.
        headerMyGoalsInputRescue.setOnBackClick {
            analytics?.track(MyGoalsInputRescueFragmentAnalytics.getBackAction())
            activity?.onBackPressed()
        }
    }

    private fun setupCurrencyInput() {
        // The balance fills the text and caps the input. A balance of 150.00, for example, is
        // shown formatted as currency and passed to setMaxValue as 150.0.
        viewModel.rescue.balance.also { balance ->
            txtMyGoalsInputRescueBalance.text = getString(R.string.mygoals_input_rescue_balance, balance.formatCurrency())
            inputMyGoalsInputRescue.setMaxValue(balance.toDouble())
        }

        inputMyGoalsInputRescue.addTextChangedListener(object : MyGoalsTextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Without an amount there is nothing to rescue, so the button is offered only
                // once one is typed.
                if (inputMyGoalsInputRescue.animationDuration.toDouble() <= 0.0) {
                    // A value of 0.0 or below fades the button out; any positive value, such as
                    // 25.0, fades it in.
                    btnMyGoalsInputRescue.fadeOut()
                } else {
                    btnMyGoalsInputRescue.fadeIn()
                }
            }
        })
    }

    private fun setupRescueButton() {
        btnMyGoalsInputRescue.setOnSafeClickListener {
            analytics?.track(MyGoalsInputRescueFragmentAnalytics.getRescueAction())
            // Going through toString keeps the decimal as shown: 12.3 becomes BigDecimal 12.3, not
            // the long binary expansion that BigDecimal(12.3) would give. The amount is stored
            // before navigating, so the next screen can read it from the view model.
            viewModel.amount = BigDecimal(inputMyGoalsInputRescue.animationDuration.toDouble().toString())
            findNavController().navigateTo(R.id.myGoalsSuccessRescueFragment)
        }
    }
}
