/*
 * Lets the user enter an upfront installment amount and then sends them on to the available-dates
 * screen. The input's limits come from an InstallmentInputViewData passed under "VIEW_DATA"
 * through createIntent. The confirm button is enabled only while the money input reports a valid
 * value. On confirm, the amount is saved through the view model, and the dates screen is then
 * started for a result. Any result except the two "back" codes is passed up to this screen's
 * caller and closes it.
 */
package com.daldadex.iti.features.creditcard.ui.views.installment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.isSmallScreen
import com.daldadex.iti.core.extensions.setOnClickListenerWithDelay
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.presentation.model.InstallmentInputViewData
import com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.CreditCardInstallmentInputValueViewModel
import com.daldadex.iti.features.creditcard.ui.views.installment.enum_.InstallmentEnum
import com.elrerix.itiloadingbutton.ItiLoadingButton
import com.elrerix.itimoneyinputlayout.ItiMoneyInputLayout
import javax.inject.Inject

class CreditCardInstallmentInputValueActivity : BaseCoreActivity(R.layout.activity_credit_card_installment_input_value, true) {

    @Inject
    lateinit var viewModel: CreditCardInstallmentInputValueViewModel

    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    /**
     * Null when the activity is started without the "VIEW_DATA" extra, and setupLimits then leaves
     * the input's limits unset.
     */
    private val viewData: InstallmentInputViewData? by lazy {
        intent.getParcelableExtra("VIEW_DATA")
    }

    private val installmentInputLayout by lazy { findViewById<ItiMoneyInputLayout>(R.id.installmentValueEnter) }
    private val installmentValueConfirmButton by lazy { findViewById<ItiLoadingButton>(R.id.installmentConfirmButton) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tracker.trackScreenView()

        setup(viewData)
    }

    private fun setup(data: InstallmentInputViewData?) {
        setupPrimaryButton()
        setupLimits(data)
    }

    private fun setupLimits(data: InstallmentInputViewData?) {
        data?.apply {
            installmentInputLayout.setupLimits(minUpfront, maxUpfront)
        }
    }

    private fun setupPrimaryButton() {
        installmentValueConfirmButton.let { button ->
            installmentInputLayout.onValueChangeListener = { isValid ->
                button.isEnabled = isValid
            }

            button.setOnClickListenerWithDelay {
                tracker.trackConfirmTap()

                openAvailableDates()
            }
        }
    }

    private fun openAvailableDates() {
        // An empty input is saved as 0.0, as amountOf shows.
        viewModel.saveAmount(amountOf(this))

        val intent = Intent(this, CreditCardInstallmentAvailableDatesActivity::class.java)
        // The request code is an enum ordinal, but onActivityResult checks only resultCode, not
        // requestCode.
        startActivityForResult(intent, InstallmentEnum.REQUEST_INSTALLMENT.ordinal)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result codes are compared with enum ordinals. A back code keeps this screen open so a
        // new amount can be entered, and every other code, cancel included unless it matches one
        // of them, is passed up.
        if(resultCode != InstallmentEnum.BACK_INPUT_INSTALLMENT.ordinal &&
            resultCode != InstallmentEnum.BACK_INSTALLMENT.ordinal) {
            // Forwards this activity's own launching intent as the result data, not the intent
            // returned by the dates screen.
            setResult(resultCode, intent)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        updateInputVisibility()
    }

    private fun updateInputVisibility() {
        // Checked on every resume rather than once in onCreate.
        val isSmallScreen = isSmallScreen(this)
        installmentInputLayout.setVisible(!isSmallScreen)
    }

    companion object {
        fun createIntent(context: Context, data: InstallmentInputViewData): Intent = Intent(context, CreditCardInstallmentInputValueActivity::class.java)
            .putExtra("VIEW_DATA", data)

        private fun amountOf(activity: CreditCardInstallmentInputValueActivity): Double {
            // getValue can return null, and 0.0 is used in its place.
            return activity.installmentInputLayout.getValue() ?: 0.0
        }
    }
}
