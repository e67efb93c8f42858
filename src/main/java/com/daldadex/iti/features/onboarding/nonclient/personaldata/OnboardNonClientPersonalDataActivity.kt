/*
 * Drives the non-client personal data screen. onCreate wires the four inputs and the observers,
 * then asks the view model for the stored record; when it arrives, every field is filled and
 * Continue is re-evaluated. Field checks, the Continue refresh and tracking are public methods,
 * and the focus listeners and text watchers receive this activity. A well-formed e-mail is also
 * checked remotely, and an address that is already taken marks the field. Submit builds a value
 * object from the current texts, and its outcome reaches the base class through the view model's
 * screen-state stream.
 */
package com.daldadex.iti.features.onboarding.nonclient.personaldata

import android.os.Bundle
import android.widget.Button
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.extensions.isValidEmail
import com.daldadex.iti.core.observeChanges
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.onboarding.BaseOnboardNonClientActivity
import com.daldadex.iti.features.onboarding.R
import com.daldadex.iti.features.onboarding.extensions.isNameComplete
import com.elrerix.itimaterialtextinput.ItiMaterialTextInput
import com.elrerix.itimaterialtextinput.data.InputItem
import javax.inject.Inject

/**
 * The non-client flow's personal data: full name, birth date, mother's name and e-mail, prefilled from the stored
 * record. Each field is checked when it loses focus; Continue saves the data and opens the flow's next screen.
 */
class OnboardNonClientPersonalDataActivity : BaseOnboardNonClientActivity() {

    @Inject
    lateinit var router: ModularizationRouter

    /**
     * The view model owns loading, the remote e-mail check and submission; the observers in
     * observeViewModel read its three state streams.
     */
    @Inject
    lateinit var viewModel: OnboardNonClientPersonalDataViewModel

    /**
     * Each view is looked up once, on first access, and then cached, so any use before the content
     * view exists would cache a missing view.
     */
    private val nameInput by lazy { findViewById<ItiMaterialTextInput>(R.id.tiNonClientName) }
    private val birthDateField by lazy { findViewById<ItiMaterialTextInput>(R.id.tiNonClientBirthDate) }
    private val motherNameInput by lazy { findViewById<ItiMaterialTextInput>(R.id.tiNonClientMotherName) }
    private val emailInput by lazy { findViewById<ItiMaterialTextInput>(R.id.tiNonClientEmail) }
    private val continueButton by lazy { findViewById<Button>(R.id.btNonClientPersonalDataContinue) }

    override fun getLayoutResId(): Int = R.layout.activity_onboard_non_client_personal_data

    override fun getScreenName() = "DadosPessoais"

    /**
     * The inputs are configured and the observers registered before loadUserData runs, so the
     * loaded record lands in fields that are already set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupNonClientHeader(R.string.title_onboard_personal_data, true)
        setupInputs()
        observeViewModel()
        continueButton.setOnClickListener { submit() }
        viewModel.loadUserData()
    }

    fun getBirthDateInput(): ItiMaterialTextInput = birthDateField

    fun getNameTextField(): ItiMaterialTextInput = nameInput

    private fun setupInputs() {
        nameInput.setData(InputItem(id = "name", label = getString(R.string.til_hint_full_name)))
        birthDateField.setData(InputItem(id = "birthDate", label = getString(R.string.til_hint_birthday_date)))
        motherNameInput.setData(InputItem(id = "motherName", label = getString(R.string.til_hint_mother_name)))
        emailInput.setData(InputItem(id = "email", label = getString(R.string.et_hint_email)))
        // Only the three text fields get focus listeners; the birth date gets none here.
        nameInput.setFocusListener(NameFocusListener(nameInput, this, ""))
        motherNameInput.setFocusListener(MotherNameFocusListener(motherNameInput, this, ""))
        emailInput.setFocusListener(EmailFocusListener(emailInput, this, ""))
        // Each field gets its own watcher instance; the birth date's is created with true, the
        // other three with false.
        listOf(nameInput, motherNameInput, emailInput).forEach { it.addTextWatcher(ContinueButtonWatcher(false, this)) }
        birthDateField.addTextWatcher(ContinueButtonWatcher(true, this))
    }

    private fun observeViewModel() {
        // All four fields are filled from the stored record before Continue is recomputed, because
        // a prefilled form may already be complete: four non-blank values with no errors enable it
        // at once.
        viewModel.getPersonalDataState().observeChanges(this) { data ->
            nameInput.text = data.name
            birthDateField.text = data.birthDate
            motherNameInput.text = data.motherName
            emailInput.text = data.email
            refreshContinueState()
        }
        viewModel.getEmailState().observeChanges(this) { state ->
            if (state is StateSuccess && !state.data.valid) {
                emailInput.setError(true, getString(R.string.tv_email_already_register))
                refreshContinueState()
            }
        }
        // The submission outcome reaches the base class's setupNextScreenObserver through this
        // stream.
        setupNextScreenObserver(viewModel.getScreenState())
    }

    fun runNameValidation() {
        // A null text is checked as an empty string. This method shows or clears the error but
        // does not recompute Continue.
        if (nameInput.text.orEmpty().isNameComplete()) nameInput.clearError()
        else nameInput.setError(true, getString(R.string.tv_error_incomplete_name))
    }

    /**
     * Uses the same rule and the same error text as the name check.
     */
    fun runMotherNameValidation() {
        if (motherNameInput.text.orEmpty().isNameComplete()) motherNameInput.clearError()
        else motherNameInput.setError(true, getString(R.string.tv_error_incomplete_name))
    }

    fun runEmailValidation() {
        // Only a locally well-formed address is sent for the remote check. The error is cleared
        // first, so only a 'taken' answer from getEmailState can set it again.
        val email = emailInput.text.orEmpty()
        if (email.isValidEmail()) {
            emailInput.clearError()
            viewModel.validateEmail(email)
        } else {
            // A malformed address never reaches the view model.
            emailInput.setError(true, getString(R.string.tv_invalid_email))
        }
    }

    /** Continue is enabled once every field is filled and none shows an error. */
    fun refreshContinueState() {
        // Example: with every field filled but the e-mail showing 'already registered', the result
        // is false; a blank birth date also gives false.
        continueButton.isEnabled = listOf(nameInput, birthDateField, motherNameInput, emailInput)
            .all { !it.text.isNullOrBlank() && !it.hasErrorShown }
    }

    /**
     * Public pass-through to the base class's trackFieldValue.
     */
    fun sendTrackingEvent(fieldName: String, enrichedDataValue: String) = trackFieldValue(fieldName, enrichedDataValue)

    /**
     * Snapshot of the inputs at submit time. Null texts become empty strings, and phone is always
     * empty because this screen has no phone field.
     */
    private fun currentData() = NonClientPersonalDataVO(
        name = nameInput.text.orEmpty(),
        birthDate = birthDateField.text.orEmpty(),
        motherName = motherNameInput.text.orEmpty(),
        phone = "",
        email = emailInput.text.orEmpty()
    )

    private fun submit() {
        // The tap is tracked before the data is handed over for saving.
        trackButtonTap("Continuar")
        viewModel.submitPersonalData(currentData())
    }
}
