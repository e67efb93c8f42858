/*
 * Lets the user change their email address. The activity builds one email input and fills it with
 * the value the view model emits. Each edit to that input is checked and turns the save button on
 * or off. Save sends the typed text to the view model's updatePerson. The view model's success,
 * failure, disabled and loading streams then drive dialogs, inline field errors and the progress
 * state. setupInputView must run before the email observer fires, because initEmailTextInput
 * writes to the lateinit input.
 */
package br.com.daldadex.iti.personupdate.features.email

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import br.com.daldadex.iti.personupdate.R
import br.com.daldadex.iti.personupdate.core.extension.isValidEmail
import br.com.daldadex.iti.personupdate.core.extension.observe
import br.com.daldadex.iti.personupdate.core.extension.observeEvent
import br.com.daldadex.iti.personupdate.core.extension.observeFailure
import br.com.daldadex.iti.personupdate.core.extension.observeLoading
import br.com.daldadex.iti.personupdate.core.networkstatus.Failure
import br.com.daldadex.iti.personupdate.features.common.router.UpdatePersonRouter
import br.com.daldadex.iti.personupdate.features.common.ui.BaseUpdatePersonActivity
import br.com.daldadex.iti.personupdate.features.common.utils.TextFieldUtils
import br.com.daldadex.iti.personupdate.features.email.analytics.UpdateEmailAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.announceInput
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setButtonEnabled
import com.elrerix.core.masks.ComposeTextWatcher
import com.elrerix.headerview.ItiHeaderView
import com.elrerix.itimaterialtextinput.ItiFormInputView
import com.elrerix.itimaterialtextinput.ItiMaterialTextInput
import com.elrerix.itimaterialtextinput.data.InputItem
import com.elrerix.itimaterialtextinput.data.InputState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class UpdatePersonEmailActivity : BaseUpdatePersonActivity(R.layout.activity_user_update_email) {
    private val viewModel: UpdatePersonEmailViewModel by viewModel()
    private val analytics: UpdateEmailAnalytics by inject()
    private val headerView by lazy { findViewById<ItiHeaderView>(R.id.headerUpdateEmail) }
    private val formView by lazy { findViewById<ItiFormInputView>(R.id.formUpdateEmail) }
    private val saveButton by lazy { findViewById<AppCompatButton>(R.id.btnUpdateEmail) }
    private val progressBarView by lazy { findViewById<View>(R.id.updateEmailProgressBar) }
    /**
     * Built in code by setupInputView rather than found in the layout, so any use before that call
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var updateEmailInputLayout: ItiMaterialTextInput
    /**
     * Keeps the last email the view model emitted; submitEmail reads the field's text instead of
     * this value.
     */
    private var email: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.trackScreen()
        // Observers are registered before initValues calls viewModel.init(), so they are in place
        // when init starts producing values.
        observeData()
        setupSaveButton()
        initValues()
    }

    fun initValues() {
        headerView.setIconLeftContentDescription(getString(R.string.back))
        // The back icon goes through onEmailBackPressed so the click is tracked before navigating
        // back.
        headerView.setOnIconLeftClickListener(this::onEmailBackPressed)
        viewModel.init()
        setupInputView()
    }

    private fun setupInputView() {
        updateEmailInputLayout = ItiMaterialTextInput(this)
        updateEmailInputLayout.setData(
            InputItem(
                id = "emailField",
                label = getString(R.string.input_update_your_email_hint_text),
                inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                placeholder = getString(R.string.hint_email_placeholder),
                maxLines = 1,
                placeholderColor = R.color.iti_c_medium_dark_gray
            )
        )
        TextFieldUtils.configureInput(updateEmailInputLayout)
        // The input is added to the form container only after the shared configuration has been
        // applied.
        formView.addInput(updateEmailInputLayout)
    }

    private fun observeData() = viewModel.run {
        observe(email, this@UpdatePersonEmailActivity::initEmailTextInput)
        observe(success) { showSuccessDialog() }
        // The two email-specific failures become inline errors on the field, and the others open
        // dialogs. Only InitFailure passes true to the system error dialog. Any failure not listed
        // here gets the plain system error dialog.
        observeFailure(failure) { failure ->
            when (failure) {
                is Failure.UnavailableEmail -> showAlreadyRegisteredError()
                is Failure.InvalidEmail -> showInvalidEmailError()
                is Failure.NoInternetConnection -> UpdatePersonRouter.showConnectionErrorDialog(this@UpdatePersonEmailActivity)
                is Failure.InitFailure -> UpdatePersonRouter.showSystemErrorDialog(this@UpdatePersonEmailActivity, true)
                is Failure.NoDataFailure -> UpdatePersonRouter.showBiometryUnavailableDialog(this@UpdatePersonEmailActivity)
                is Failure.InvalidFacialBiometry -> {
                    analytics.trackError()
                    UpdatePersonRouter.showBiometryDisabledDialog(this@UpdatePersonEmailActivity)
                }
                else -> UpdatePersonRouter.showSystemErrorDialog(this@UpdatePersonEmailActivity)
            }
        }
        observeEvent(updateDisabled) {
            // A false value is ignored; only true opens the feature-disabled dialog.
            if (it) UpdatePersonRouter.showFeatureDisabledDialog(this@UpdatePersonEmailActivity)
        }
        observeLoading(loading) {
            setLoadingState(it)
        }
    }

    private fun initEmailTextInput(s: String) {
        email = s
        // The text is set before the watcher is attached, so the prefilled email does not go
        // through the validity check, and the save button keeps whatever state it had.
        updateEmailInputLayout.text = s
        updateEmailInputLayout.addTextWatcher(createEmailWatcher())
        updateEmailInputLayout.announceInput()
    }

    private fun createEmailWatcher(): TextWatcher {
        return object : ComposeTextWatcher {
            override fun afterTextChanged(editable: Editable) {
                super.afterTextChanged(editable)
                if (editable.toString().isValidEmail()) {
                    updateErrorState(true, getString(R.string.pu_input_email_error_try_another))
                } else {
                    saveButton.setButtonEnabled(false)
                }
            }
        }
    }

    private fun setInputError(hasError: Boolean, errorMsg: String) {
        updateEmailInputLayout.setError(hasError, errorMsg)
    }

    // A valid state hides the error and enables the save button
    private fun updateErrorState(isValid: Boolean, errorMsg: String) {
        setInputError(!isValid, errorMsg)
        saveButton.setButtonEnabled(isValid)
    }

    private fun setupSaveButton() = saveButton.setOnClickListener {
        // "Continuar" is the label sent to analytics for this click.
        analytics.trackClick("Continuar")
        submitEmail()
    }

    private fun showAlreadyRegisteredError() {
        updateErrorState(false, getString(R.string.pu_input_email_error_already_register))
    }

    private fun showInvalidEmailError() {
        updateErrorState(false, getString(R.string.pu_input_email_invalid_error))
    }

    private fun submitEmail() {
        // The field text is sent exactly as typed; the result comes back through the success,
        // failure and loading observers.
        viewModel.updatePerson(updateEmailInputLayout.text.toString())
    }

    private fun showSuccessDialog() {
        hideProgress()
        analytics.trackSuccess()
        // The success dialog shows a title and a single acknowledgement button.
        UpdatePersonRouter.showMessageDialog(
            this@UpdatePersonEmailActivity,
            R.string.change_data_email_update_title,
            R.string.dialog_button_got_it
        )
    }

    private fun onEmailBackPressed() {
        // "Voltar" is the label sent to analytics before the normal back handling runs.
        analytics.trackClick("Voltar")
        onBackPressed()
    }

    private fun setLoadingState(isLoading: Boolean) {
        progressBarView.setVisible(isLoading)
        // While loading, the input is put into LOADING, and back into DONE when loading ends.
        updateEmailInputLayout.setInputState(if (isLoading) InputState.LOADING else InputState.DONE)
    }
}
