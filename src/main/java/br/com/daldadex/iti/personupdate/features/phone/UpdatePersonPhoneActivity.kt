/*
 * Runs a screen where the user types a new phone number and submits it for update. onCreate tracks
 * the screen, wires the continue button, builds the form and calls viewModel.init, then subscribes
 * to the view model's streams. When phoneText emits, the current phone is stored and a text
 * watcher is attached. From then on, each edit asks the view model to validate the area code and
 * enables or disables the button through setPhoneState. A click sends a valid number to
 * AuthClient's cellphone validator, whose CellphoneValidatorListener callbacks either request
 * viewModel.updatePhone or show an error, unless the result reports the back button.
 */
package br.com.daldadex.iti.personupdate.features.phone

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import br.com.daldadex.iti.personupdate.R
import br.com.daldadex.iti.personupdate.core.extension.isDifferentPhone
import br.com.daldadex.iti.personupdate.core.extension.isValidPhone
import br.com.daldadex.iti.personupdate.core.extension.observeData
import br.com.daldadex.iti.personupdate.core.extension.observeFailure
import br.com.daldadex.iti.personupdate.core.extension.observeLoading
import br.com.daldadex.iti.personupdate.core.extension.observeNavigation
import br.com.daldadex.iti.personupdate.core.extension.observePhoneEnabled
import br.com.daldadex.iti.personupdate.core.networkstatus.Failure
import br.com.daldadex.iti.personupdate.features.common.router.UpdatePersonRouter
import br.com.daldadex.iti.personupdate.features.common.ui.BaseUpdatePersonActivity
import br.com.daldadex.iti.personupdate.features.phone.analytics.UpdatePhoneAnalytics
import br.com.daldadex.iti.sdk.customviews.utils.mask.EditTextMask
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.extensions.announceAccessibilityText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isAccessibilityEnabled
import br.com.daldadex.iti.sdk.itiktxcore.extensions.requestAccessibilityFocus
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setEnabledState
import br.com.daldadex.sdk.android.auth_ui_tokpag.AuthUiManager
import br.com.daldadex.sdk.android.auth_ui_tokpag.sms.CellphoneValidatorListener
import br.com.daldadex.sdk.android.authcore.AuthClient
import com.google.gson.JsonObject
import com.elrerix.core.masks.ComposeTextWatcher
import com.elrerix.headerview.ItiHeaderView
import com.elrerix.itimaterialtextinput.ItiFormInputView
import com.elrerix.itimaterialtextinput.ItiMaterialTextInput
import com.elrerix.itimaterialtextinput.data.InputAction
import com.elrerix.itimaterialtextinput.data.InputItem
import com.elrerix.itimaterialtextinput.data.InputState
import com.elrerix.itimaterialtextinput.data.Rule
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class UpdatePersonPhoneActivity :
    BaseUpdatePersonActivity(R.layout.activity_update_person_phone),
    CellphoneValidatorListener {

    /**
     * Assigned only in the phoneText observer, in the same block that attaches the watcher reading
     * it, so the watcher never sees it uninitialized.
     */
    private lateinit var currentPhone: String

    private val viewModel: UpdatePersonPhoneViewModel by viewModel()

    private val analytics: UpdatePhoneAnalytics by inject()

    private val headerView: ItiHeaderView by lazy {
        findViewById(R.id.headerUpdatePhone)
    }

    private val progressBarView: View by lazy {
        findViewById(R.id.updatePhoneProgressBar)
    }

    private val formView: ItiFormInputView by lazy {
        findViewById(R.id.formUpdatePhone)
    }

    /**
     * Built lazily by createPhoneInput, so the first access in initValues creates the input that
     * is added to the form.
     */
    private val updatePhoneInputLayout: ItiMaterialTextInput by lazy {
        createPhoneInput()
    }

    private val continueButton: AppCompatButton by lazy {
        findViewById(R.id.btnUpdatePhone)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.trackScreen()
        setupContinueButton()
        initValues()
        observeViewModel()
    }

    /**
     * The form is cleared before the input is added, so it holds only this field. The button
     * starts disabled and is enabled only by setPhoneState. viewModel.init runs before
     * observeViewModel registers its observers.
     */
    fun initValues() {
        headerView.setIconLeftContentDescription(getString(R.string.back))
        headerView.setOnIconLeftClickListener { onBackPressed() }
        formView.clearFields()
        formView.addInput(updatePhoneInputLayout)
        continueButton.setEnabledState(false)
        viewModel.init()
    }

    private fun createPhoneInput(): ItiMaterialTextInput {
        return ItiMaterialTextInput(this)
            .apply {
                val mask = EditTextMask.phoneMask()

                setData(
                    InputItem(
                        id = "phoneField",
                        label = getString(R.string.input_update_your_phone_hint_text),
                        inputType = (InputType.TYPE_CLASS_PHONE),
                        mask = mask,
                        rules = listOf(phoneRule(context)),
                        placeholder = context.getString(R.string.hint_phone_placeholder),
                        disable = false,
                        borderColor = R.color.iti_c_medium_dark_gray
                    )
                )
            }
    }

    /**
     * The regex accepts any text of exactly 11 characters, whatever they are, and is checked with
     * InputAction.LOSEFOCUS.
     */
    private fun phoneRule(context: Context): Rule {
        return Rule(
            regex = Regex(
                "^.{11}$"
            ),
            message = context.getString(R.string.pu_tv_invalid_phone_number),
            inputAction = InputAction.LOSEFOCUS
        )
    }

    private fun setupContinueButton() {
        continueButton.setOnClickListener {
            // Checks if the typed phone is valid or not and, if it is, calls the cellphone validator
            updatePhoneInputLayout.text.toString().also { phone ->
                when {
                    // An invalid number shows the invalid-number message and disables the button,
                    // so the validator is not called.
                    !phone.isValidPhone() ->
                        setPhoneState(
                            false,
                            getString(R.string.pu_tv_invalid_phone_number)
                        )
                    else -> {
                        // Clears the error but disables the button before validation starts. The
                        // outcome arrives later in onCellphoneValidationSuccess or
                        // onCellphoneValidationFailure.
                        setPhoneState(false)
                        AuthUiManager.newInstance().setPixFLow(false)
                        AuthClient.Iti.callCellphoneValidator(phone)
                    }
                }
            }
        }
    }

    private fun observeViewModel() {
        viewModel.run {
            observeData(phoneText) {
                currentPhone = it
                updatePhoneInputLayout.addTextWatcher(createPhoneTextWatcher())
                updatePhoneInputLayout.requestAccessibilityFocus()
            }

            observeData(success) {
                onUpdateSuccess()
            }

            // A StateSuccess of true only clears the error and does not enable the button. Any
            // other success value shows the area-code error and disables the button. Any
            // non-success state opens the system error dialog with true.
            observeData(areaCodeValidation) {
                when (it) {
                    is StateSuccess -> when (it.data) {
                        true -> updatePhoneInputLayout.setError(false)
                        else -> setPhoneState(false, getString(R.string.pu_tv_invalid_area_code))
                    }
                    else -> UpdatePersonRouter.showSystemErrorDialog(
                        this@UpdatePersonPhoneActivity,
                        true
                    )
                }
            }

            // Any emitted navigation event opens the masked phone info screen, whatever its value.
            observeNavigation(navigationEvent) {
                UpdatePersonRouter.openMaskedPhoneInfo(this@UpdatePersonPhoneActivity)
            }

            observeLoading(loading) {
                showLoading(it)
            }

            // The feature-disabled dialog opens only when the emitted value is true. False is
            // ignored.
            observePhoneEnabled(phoneEnabled) {
                if (it) {
                    UpdatePersonRouter.showFeatureDisabledDialog(this@UpdatePersonPhoneActivity)
                }
            }

            // Maps each failure type to a dialog. NoActionFailure is ignored. Types not listed
            // fall through to the system error dialog, called without the extra true argument used
            // for InitFailure.
            observeFailure(failure) {
                when (it) {
                    is Failure.InitFailure -> {
                        UpdatePersonRouter.showSystemErrorDialog(
                            this@UpdatePersonPhoneActivity,
                            true
                        )
                    }
                    is Failure.NoInternetConnection -> {
                        UpdatePersonRouter.showConnectionErrorDialog(
                            this@UpdatePersonPhoneActivity
                        )
                    }
                    is Failure.InvalidFacialBiometry -> {
                        analytics.trackInvalidBiometry()
                        UpdatePersonRouter.showBiometryDisabledDialog(
                            this@UpdatePersonPhoneActivity
                        )
                    }
                    is Failure.NoDataFailure -> {
                        UpdatePersonRouter.showBiometryUnavailableDialog(
                            this@UpdatePersonPhoneActivity
                        )
                    }
                    is Failure.NoActionFailure -> {
                        // no action needed
                    }
                    else -> {
                        UpdatePersonRouter.showSystemErrorDialog(
                            this@UpdatePersonPhoneActivity
                        )
                    }
                }
            }
        }
    }

    /**
     * Each text change first calls validateAreaCode on the field's full text. The button state
     * then depends on length: at 15 characters with no error shown, the typed number is compared
     * with currentPhone. At 2 or fewer, the error is cleared and the button disabled. Lengths 3 to
     * 14, and any length over 15, leave the current state unchanged.
     */
    private fun createPhoneTextWatcher(): TextWatcher {
        return object : ComposeTextWatcher {
            override fun afterTextChanged(editable: Editable) {
                super.afterTextChanged(editable)

                viewModel.validateAreaCode(
                    updatePhoneInputLayout.text.toString(),
                    this@UpdatePersonPhoneActivity
                )

                // full masked number typed
                if (editable.toString().length >= 15) {
                    // The accessibility announcement fires at 15 or more characters, but only when
                    // accessibility is enabled.
                    if (this@UpdatePersonPhoneActivity.isAccessibilityEnabled()) {
                        this@UpdatePersonPhoneActivity.announceAccessibilityText(
                            getString(R.string.pu_acs_field_lenght)
                        )
                    }
                }

                // If an error such as the area-code message is already shown, this branch is
                // skipped and the button keeps its disabled state. Otherwise, a number equal to
                // currentPhone makes isDifferentPhone false. That shows the already-in-use message
                // and disables the button, while a different number clears the error and enables
                // it.
                if (editable.toString().length == 15 &&
                    !updatePhoneInputLayout.hasErrorShown
                ) {
                    // The button is enabled only when the typed phone differs from currentPhone.
                    // Otherwise the already-in-use message is shown.
                    setPhoneState(
                        editable.toString().isDifferentPhone(currentPhone),
                        getString(R.string.input_phone_error_already_in_use)
                    )
                } else if (editable.toString().length <= 2) {
                    setPhoneState(false)
                }
            }
        }
    }

    /**
     * Keeps the error flag and the button state opposite: setPhoneState(true) clears the error and
     * enables the button. setPhoneState(false) sets the error, with an empty message by default,
     * and disables the button.
     */
    private fun setPhoneState(isValid: Boolean, message: String = emptyString()) {
        updatePhoneInputLayout.setError(!isValid, message)
        continueButton.setEnabledState(isValid)
    }

    /**
     * Shows the progress bar and switches the input to InputState.LOADING while loading, then back
     * to InputState.DONE.
     */
    private fun showLoading(isLoading: Boolean) {
        progressBarView.setVisible(isLoading)
        updatePhoneInputLayout.setInputState(if (isLoading) InputState.LOADING else InputState.DONE)
    }

    /**
     * Disables the button before tracking success and showing the confirmation dialog, so the same
     * number cannot be resubmitted from this state.
     */
    private fun onUpdateSuccess() {
        setPhoneState(false)
        analytics.trackSuccess()
        UpdatePersonRouter.showMessageDialog(
            this,
            R.string.change_data_phone_update_title,
            R.string.dialog_button_got_it
        )
    }

    /**
     * Shows the system error dialog unless the result reports that the back button was pressed.
     */
    override fun onCellphoneValidationFailure(result: JsonObject) {
        handleCellphoneResponse(result) {
            UpdatePersonRouter.showSystemErrorDialog(this)
        }
    }

    override fun onCellphoneValidationSuccess(result: JsonObject) {
        handleCellphoneResponse(result) {
            // Reads the field's text when the callback arrives, not the text as it was at click
            // time.
            viewModel.updatePhone(updatePhoneInputLayout.text.toString())
        }
    }

    /**
     * A null result, or one whose backButtonPressed is true, runs nothing. A result without that
     * key, or with it set to false, runs action.
     */
    private fun handleCellphoneResponse(result: JsonObject?, action: Function0<Unit>) {
        result?.let {
            if (it.has("backButtonPressed") &&
                it.get("backButtonPressed").asBoolean
            ) return
            action()
        }
    }
}
