/*
 * Shows a screen where the user edits a monthly income and submits it through
 * UpdatePersonIncomeViewModel. onCreate registers the save click and the view-model observers
 * before calling viewModel.init(), so the loaded income, success, failure and progress values all
 * reach their handlers. The loaded income fills the monetary field, and a text watcher then
 * enables the save button only for values from MIN_INCOME to MAX_INCOME_VALUE, refreshing the
 * field's accessibility description on each edit. Pressing save sends the field's raw value to
 * updateUser. Success shows a confirmation dialog, and failures open error dialogs chosen by
 * failure type.
 */
package br.com.daldadex.iti.personupdate.features.income

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import br.com.daldadex.iti.personupdate.R
import br.com.daldadex.iti.personupdate.core.extension.observeFailure
import br.com.daldadex.iti.personupdate.core.extension.observeLoading
import br.com.daldadex.iti.personupdate.core.extension.observeUpdating
import br.com.daldadex.iti.personupdate.core.extension.observeValue
import br.com.daldadex.iti.personupdate.core.networkstatus.Failure
import br.com.daldadex.iti.personupdate.customviews.SimpleTextWatcher
import br.com.daldadex.iti.personupdate.features.common.customviews.TextInputEditTextMonetary
import br.com.daldadex.iti.personupdate.features.common.router.UpdatePersonRouter
import br.com.daldadex.iti.personupdate.features.common.ui.BaseUpdatePersonActivity
import br.com.daldadex.iti.personupdate.features.income.analytics.UpdateIncomeAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.enableSnapshotTest
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hideKeyboard
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setButtonEnabled
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.google.android.material.textfield.TextInputLayout
import com.elrerix.core.extensions.addContentDescription
import com.elrerix.core.extensions.hasAccessibilityEnabled
import com.elrerix.headerview.ItiHeaderView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class UpdatePersonIncomeActivity :
    BaseUpdatePersonActivity(R.layout.activity_user_update_income) {

    private val viewModel: UpdatePersonIncomeViewModel by viewModel()
    
    private val analytics: UpdateIncomeAnalytics by inject()
    
    private val headerView: ItiHeaderView by lazy {
        findViewById(R.id.headerUpdateIncome)
    }

    private val textInputIncomeView: TextInputLayout by lazy {
        findViewById(R.id.tvUpdateIncome)
    }

    private val inputIncomeView: TextInputEditTextMonetary by lazy {
        findViewById(R.id.etFieldUpdateIncome)
    }

    private val saveButtonView: AppCompatButton by lazy {
        findViewById(R.id.btnUpdateIncomeSave)
    }

    private val progressBarView: View by lazy {
        findViewById(R.id.pbUpgradeIncome)
    }

    /**
     * String resource for the accessibility description template. It stays 0 until initIncomeField
     * sets it, and both updateIncomeText and the text watcher format it with the field's formatted
     * value.
     */
    private var contentDescriptionRes: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        analytics.trackScreenView()
        setupSaveButtonListener()
        // Observers are attached before loadIncomeData, so whatever init emits is handled by
        // initIncomeField and the dialog handlers.
        observeData()
        initViews()
        loadIncomeData()
    }

    fun loadIncomeData() {
        viewModel.init()
    }

    private fun observeData() {
        viewModel.run {
            observeValue(income, this@UpdatePersonIncomeActivity::initIncomeField)
            observeValue(success) {
                showChangeDataDialog()
            }
            observeFailure(failure) {
                // InitFailure passes true to the system error dialog, unlike the else branch, and
                // InvalidFacialBiometry is tracked in analytics before its dialog opens.
                when (it) {
                    is Failure.NoInternetConnection -> UpdatePersonRouter.showConnectionErrorDialog(this@UpdatePersonIncomeActivity)
                    is Failure.InitFailure -> UpdatePersonRouter.showSystemErrorDialog(this@UpdatePersonIncomeActivity, true)
                    is Failure.InvalidFacialBiometry -> {
                        analytics.trackBiometryFailure()
                        UpdatePersonRouter.showBiometryDisabledDialog(this@UpdatePersonIncomeActivity)
                    }
                    else -> UpdatePersonRouter.showSystemErrorDialog(this@UpdatePersonIncomeActivity)
                }
            }
            observeUpdating(updating) {
                setProgressBarVisible(it)
            }
            // A true loading value opens the feature-disabled dialog instead of showing progress.
            // Progress for the save request comes from updating.
            observeLoading(loading) {
                if(it) {
                    UpdatePersonRouter.showFeatureDisabledDialog(this@UpdatePersonIncomeActivity)
                }
            }
        }
    }

    private fun initViews() {
        // The field starts at 0 and is capped at MAX_INCOME_VALUE and MAX_INCOME_LIMIT characters
        // until the loaded income replaces the value.
        inputIncomeView.valueMonetary = 0
        inputIncomeView.maxValue = MAX_INCOME_VALUE
        inputIncomeView.maxLength = MAX_INCOME_LIMIT
        headerView.setIconLeftContentDescription(getString(R.string.back))
        headerView.setOnIconLeftClickListener(this::onIncomeBackPressed)
        headerView.enableSnapshotTest()
    }

    private fun initIncomeField(income: Double) {
        setHeaderTitle()
        setInputHint()
        // This must run before updateIncomeText, which formats the description with this resource.
        contentDescriptionRes = getContentDescriptionRes()
        updateIncomeText(income)
    }

    private fun updateIncomeText(income: Double) {
        inputIncomeView.run {
            valueMonetary = income
            addContentDescription(contentDescription = getString(contentDescriptionRes, formattedValue))
            // Focus is requested only when hasAccessibilityEnabled() reports false.
            if (hasAccessibilityEnabled().not()) {
                requestFocus()
            }
            // The watcher is added after valueMonetary is assigned, so setting the loaded income
            // does not run it. The save button's enabled state changes only on later edits.
            addTextChangedListener(setTextListener())
        }
    }

    private fun setInputHint() {
        textInputIncomeView.hint = getString(getInputLabelRes())
    }

    private fun setHeaderTitle() {
        headerView.setTitle(getString(getTitleRes()))
    }

    private fun getContentDescriptionRes(): Int = R.string.update_your_income_content_description
    private fun getInputLabelRes(): Int = R.string.input_update_your_income
    private fun getTitleRes(): Int = R.string.title_update_monthly_income

    private fun setupSaveButtonListener() {
        // The click is registered through InstrumentationCallbacks, and the analytics event is
        // tracked before saveIncome starts the update.
        InstrumentationCallbacks.setOnClickListenerCalled(saveButtonView) {
            analytics.trackButtonClick("Continuar")
            saveIncome()
        }
    }

    private fun saveIncome() {
        // The raw value goes straight to updateUser. The range check lives only in the text
        // watcher that toggles the save button.
        val income = inputIncomeView.rawValue
        viewModel.updateUser(income)
    }

    private fun setTextListener() = object : SimpleTextWatcher() {
        override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
            super.onTextChanged(sequence, start, before, count)

            saveButtonView.setButtonEnabled(isValidIncome())
            
            inputIncomeView.run {
                addContentDescription(contentDescription = getString(contentDescriptionRes, formattedValue))
            }
        }
    }

    private fun onIncomeBackPressed() {
        analytics.trackButtonClick("Voltar")
        onBackPressed()
    }

    /**
     * This runs on each success emission: it hides the keyboard, tracks the dialog, then shows the
     * income-updated message with a single acknowledge button.
     */
    private fun showChangeDataDialog() {
        hideKeyboard()
        analytics.trackDialogShown()
        UpdatePersonRouter.showMessageDialog(this, R.string.change_data_income_update_title, R.string.dialog_button_got_it)
    }

    private fun setProgressBarVisible(visible: Boolean) {
        progressBarView.setVisible(visible)
    }

    /**
     * Both bounds are inclusive. A raw value of 0 disables the button, while 0.01 and 99999999.99
     * enable it and 100000000 disables it.
     */
    private fun isValidIncome(): Boolean {
        return inputIncomeView.rawValue.toDouble() >= MIN_INCOME &&
                inputIncomeView.rawValue.toDouble() <= MAX_INCOME_VALUE
    }

    companion object {
        private const val MIN_INCOME = 0.01
        private const val MAX_INCOME_VALUE = 99999999.99
        /**
         * This is a character cap on the field's text, separate from the numeric cap
         * MAX_INCOME_VALUE used by both maxValue and isValidIncome.
         */
        private const val MAX_INCOME_LIMIT = 16
    }
}
