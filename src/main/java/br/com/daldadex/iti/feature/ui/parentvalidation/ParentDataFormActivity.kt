/*
 * Collects a responsible person's name, birthdate, income and occupation. Each field whose flag in
 * the ParentFormEnrichmentVO extra is true is hidden and counts as already valid. onCreate reads
 * that extra, builds the header, inputs and occupation button, then starts the view model. From
 * then on, every text change, focus loss and occupation result feeds updateContinueState, which
 * caches isFormValid and enables or disables the continue button. Continue saves a ResponsibleBO
 * through the view model and opens the next step, while the exit dialog's callbacks come back here
 * to finish and redirect to login.
 */
package br.com.daldadex.iti.feature.ui.parentvalidation

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.appcompat.app.AppCompatActivity

import br.com.daldadex.iti.feature.di.OnboardComponent
import br.com.daldadex.iti.feature.domain.model.OccupationDTO
import br.com.daldadex.iti.feature.domain.model.ResponsibleBO
import br.com.daldadex.iti.feature.routes.OnboardExternalRoutes
import br.com.daldadex.iti.feature.routes.OnboardRoute
import br.com.daldadex.iti.feature.temp.views.DirectionFlowButton
import br.com.daldadex.iti.feature.temp.views.exitdialog.ExitFlowDialog
import br.com.daldadex.iti.feature.ui.occupation.OccupationActivity
import br.com.daldadex.iti.feature.ui.occupation.OccupationVO
import br.com.daldadex.iti.feature.ui.util.createInputFilter
import br.com.daldadex.iti.feature.ui.util.hasText
import br.com.daldadex.iti.feature.ui.util.hasTextAfterSplit
import br.com.daldadex.iti.feature.ui.util.showFieldError
import br.com.daldadex.iti.feature.ui.util.showIncomeError
import br.com.daldadex.iti.feature.ui.util.validateBirthDate
import br.com.daldadex.iti.onboarding.R
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultErrorMessage
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColorCompat
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hideKeyboard
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isZeroAmount
import br.com.daldadex.iti.sdk.itiktxcore.extensions.requestAccessibilityFocus
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setStatusBarColor
import br.com.daldadex.iti.sdk.itiktxcore.extensions.viewString

import com.daldadex.ids.components.IdsDivider
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.base.BaseTextField
import com.daldadex.ids.components.base.internal.TextFieldEditText
import com.daldadex.ids.components.inputCurrency.IdsInputCurrency
import com.daldadex.ids.components.inputTextField.IdsInputTextField
import com.daldadex.ids.components.masks.base.IdsMask
import com.elrerix.core.masks.ComposeTextWatcher
import com.elrerix.headerview.IconInfo
import com.elrerix.headerview.ItiHeaderView

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.Koin

/**
 * Acts as the ExitFlowDialog listener itself, so the dialog's exit and dismiss callbacks land in
 * onExit and onDismiss at the bottom of this class.
 */
class ParentDataFormActivity : BaseComponentCoreActivity(R.layout.ob_activity_parent_data_form), OnboardComponent,
    ExitFlowDialog.ExitDialogListener {

    /**
     * Explicitly delegates to OnboardComponent's getKoin, so the inject and viewModel delegates
     * below resolve through that component.
     */
    override fun getKoin(): Koin = super<OnboardComponent>.getKoin()

    private val routes: OnboardExternalRoutes by inject()
    private val onboardRoute: OnboardRoute by inject()
    /**
     * One injected dialog instance is reused for every close tap; showExitDialog checks isAdded
     * before showing it again.
     */
    private val exitDialog: ExitFlowDialog by inject()
    private val viewModel: ParentDataFormViewModel by viewModel()

    /**
     * Stays null until OccupationActivity returns a result; it becomes the ResponsibleBO
     * occupation, so with the button hidden no occupation is sent.
     */
    private var occupation: OccupationVO? = null
    /**
     * Assigned from the intent in onCreate before any setup runs; a true flag for name, income,
     * birthdate or occupation hides that field and makes it count as valid.
     */
    private lateinit var enrichment: ParentFormEnrichmentVO
    /**
     * Cached result of the last updateContinueState call, read by the continue click handler right
     * after it recomputes it.
     */
    private var isFormValid = false

    /**
     * Views are looked up lazily on first access, which happens in setupScreen after
     * super.onCreate.
     */
    private val continueButton by lazy { findViewById<IdsMainButton>(R.id.btn_continue_button) }

    private val occupationButton by lazy { findViewById<DirectionFlowButton>(R.id.btn_occupation) }

    private val inputName by lazy { findViewById<IdsInputTextField>(R.id.input_parent_name) }

    private val inputIncome by lazy { findViewById<IdsInputCurrency>(R.id.input_parent_income) }

    private val inputBirthdate by lazy { findViewById<IdsInputTextField>(R.id.input_parent_birthdate) }

    private val parentFormHeader by lazy { findViewById<ItiHeaderView>(R.id.hv_parent_form) }

    private val occupationButtonDivider by lazy { findViewById<IdsDivider>(R.id.occupation_button_divider) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the enrichment flags from the "ParentFormEnriched" extra; they must be set before
        // setupScreen and updateContinueState read them.
        enrichment = intent.extras?.get("ParentFormEnriched") as ParentFormEnrichmentVO
        setupScreen(enrichment)
        viewModel.start()
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 400 is both the request code given to startActivityForResult and the result code checked
        // here; any other result leaves the previous occupation and button title untouched.
        if (resultCode == 400) {
            // If the result has no "bundleOccupation" parcelable, an empty OccupationVO is used,
            // so occupation is non-null after any 400 result.
            occupation = data?.getParcelableExtra("bundleOccupation") ?: OccupationVO()

            occupationButton.apply {
                setTitle(occupation?.description)
                // The spoken description joins the chosen occupation's description with two fixed
                // accessibility strings, so screen readers hear the new choice.
                contentDescription = "${occupation?.description}, ${viewString(R.string.ob_btn_occupation_content_description)}, ${
                    viewString(
                        R.string.ob_btn_occupation_accessibility
                    )
                }"
            }


            // Replacing the title is what makes the occupation count as filled in
            // updateContinueState, so the button state is recomputed here.
            updateContinueState()
        }
    }

    private fun setupScreen(parentFormEnrichment: ParentFormEnrichmentVO) {
        setStatusBarColor(this, R.color.white_FFFFFF)
        setupHeader()
        setupInputs(parentFormEnrichment)
        applyOccupationVisibility(parentFormEnrichment.occupation)
        configureExitDialog()
    }

    /**
     * Back reports to the view model and then performs normal back navigation; close reports and
     * opens the exit confirmation dialog instead of leaving directly.
     */
    private fun setupHeader() {
        parentFormHeader.setup(
            IconInfo(
                icon = parentFormHeader.viewString(R.string.itimalia_icon_back_left),
                contentDescription = parentFormHeader.viewString(R.string.ob_header_back_accessibility),
                action = {
                    viewModel.onBackClick()
                    onBackPressed()
                },
                color = R.color.black_dark_2A2A2A,
            ),
            titleLabel = parentFormHeader.viewString(R.string.ob_parent_validation_screen_title),
            iconRightInfo = IconInfo(
                icon = parentFormHeader.viewString(R.string.itimalia_icon_close),
                contentDescription = parentFormHeader.viewString(R.string.ob_header_close_accessibility),
                action = {
                    viewModel.onExitClick()
                    showExitDialog(this)
                },
                color = R.color.black_dark_2A2A2A,
            )
        )
    }


    /**
     * Besides binding the occupation button, this installs the continue button's disabled state
     * and click handler, so it must run even when occupation is hidden.
     */
    private fun applyOccupationVisibility(hideCompletely: Boolean) {
        bindOccupation(hideCompletely)
        setContinueClickListener()
    }

    private fun bindOccupation(hideCompletely: Boolean) = occupationButton.run {
        // Hiding removes both the button and its divider and sets no click listener;
        // updateContinueState treats occupation as valid through the same flag.
        if (hideCompletely) {
            visibility = View.GONE
            occupationButtonDivider.visibility = View.GONE
            return@run
        }
        setup(
            title = viewString(R.string.ob_btn_occupation_label),
            contentDescription = viewString(R.string.ob_btn_occupation_content_description),
            iconText = viewString(R.string.itimalia_icon_back_right),
            iconColor = getColorCompat(this@ParentDataFormActivity, R.color.ob_pink_california_FF4B8D)
        )
        setOnClickListener {
            // Opens the occupation picker with request code 400; its answer arrives in
            // onActivityResult.
            startActivityForResult(
                Intent(
                    this@ParentDataFormActivity,
                    OccupationActivity::class.java
                ), 400
            )
        }
    }

    private fun setContinueClickListener() {
        continueButton.apply {
            // Starts disabled; a disabled view receives no clicks, so the handler below runs only
            // after updateContinueState has enabled it.
            isEnabled = false
            setOnClickListener {
                // Forces error display on all three inputs, including ones the user never focused,
                // before validity is re-evaluated.
                inputName.showFieldError()
                inputBirthdate.validateBirthDate()
                inputIncome.showIncomeError()

                // Recomputes isFormValid now instead of relying on the enabled state left by the
                // last text change.
                updateContinueState()
                viewModel.clearErrors()

                if (isFormValid) {
                    // Income is taken from inputIncome.animationDuration as a Double, the same
                    // value updateContinueState checks against zero.
                    viewModel.saveResponsible(
                        ResponsibleBO(
                            name = inputName.text,
                            birthdate = inputBirthdate.text,
                            occupation = occupation?.let {
                                // isCbo is the negation of isOther, so an OccupationVO marked
                                // isOther is sent with isCbo false.
                                OccupationDTO(
                                    id = it.code,
                                    occupationDescription = it.description,
                                    isCbo = !it.isOther,
                                )
                            },
                            income = inputIncome.animationDuration.toDouble()
                        )
                    )

                    // After saving, each field that is still visible loses focus and is passed to
                    // markFieldEmpty under its own key; GONE fields are skipped.
                    viewModel.apply {
                        inputName.apply {
                            if (visibility == View.VISIBLE) {
                                clearFocus()
                                markFieldEmpty("nome")
                            }
                        }

                        occupationButton.apply {
                            if (visibility == View.VISIBLE) {
                                clearFocus()
                                markFieldEmpty("Profissao")
                            }
                        }

                        inputIncome.apply {
                            if (visibility == View.VISIBLE) {
                                clearFocus()
                                markFieldEmpty("renda")
                            }
                        }

                        inputBirthdate.apply {
                            if (visibility == View.VISIBLE) {
                                clearFocus()
                                markFieldEmpty("dtnasc")
                            }
                        }
                    }
                    // Navigation happens only when the form was valid; an invalid tap stops after
                    // showing the errors.
                    routes.openNextStep(source = this@ParentDataFormActivity, parameters = "scr_non_client_personal_data")
                }
            }
        }
    }


    private fun setupInputs(parentFormEnrichment: ParentFormEnrichmentVO) {
        setupNameField(parentFormEnrichment.name)
        setupIncomeField(parentFormEnrichment.income)
        setupBirthdateField(parentFormEnrichment.birthdate)
    }

    /**
     * A hidden birthdate field gets no input type, mask or listeners.
     */
    private fun setupBirthdateField(hideCompletely: Boolean) = inputBirthdate.run {
        if (hideCompletely) {
            visibility = View.GONE
            return@run
        }

        // The DATE mask and datetime keyboard shape the text; updateContinueState expects exactly
        // 10 characters from it.
        inputType = InputType.TYPE_CLASS_DATETIME
        setMask(IdsInputTextField.MaskType.DATE)
        imeOptions = EditorInfo.IME_ACTION_DONE

        // run makes the input the receiver, so findViewById searches this field's own views; the
        // other fields use the same id and get their own edit text. Validation on focus loss skips
        // empty text, so leaving the field blank shows no error.
        findViewById<TextFieldEditText>(R.id.editText).setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && text.isNotEmpty()) {
                inputBirthdate.validateBirthDate()
                if (!inputBirthdate.errorText.isNullOrEmpty()) {
                    announceForAccessibility(inputBirthdate.errorText)
                }
            }
        }
        // Every keystroke re-evaluates the whole form, not only the birthdate.
        addTextWatcher(object : ComposeTextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                updateContinueState()
            }
        })
        // Mask callbacks drive spoken feedback on errors and set the field error when the mask
        // reports invalid input.
        setOnMaskErrorListener(object : IdsMask.OnMaskErrorListener {
            override fun <E> onMaskError(view: BaseTextField, rule: E?, text: String) {
                announceBirthdateError(text, view, rule)
            }

            // Sets the field's error to defaultErrorMessage() and refreshes the continue state.
            override fun <E> onMaskInvalid(view: BaseTextField, rop: E?, text: String) {
                view.error = defaultErrorMessage()
                updateContinueState()
            }
        })
    }

    /**
     * Picks the spoken messages for a mask error from focus, text length and whether a rule came
     * with it. Focused text shorter than 8 characters, and any text of 9 or more, announces
     * nothing.
     */
    private fun <E> announceBirthdateError(
        text: String,
        view: BaseTextField,
        rule: E?
    ) {
        val messageError = view.viewString(R.string.ob_parent_content_error_date)
        val messageSizeWarning = view.viewString(R.string.ob_parent_content_field_size_warning)
        when {
            // Example: "01/02" (5 characters) while the field is unfocused announces only the date
            // error message.
            !view.hasFocus() && text.isNotEmpty() && text.length <= 7 -> view.announceForAccessibility(
                messageError
            )

            // At exactly 8 characters with a rule present, the size warning is announced first and
            // the date error right after it via also.
            rule != null && text.length == 8 -> view.announceForAccessibility(
                messageSizeWarning
            )
                .also { view.announceForAccessibility(messageError) }


            // At 8 characters with no rule, full birthdate validation runs, any resulting error
            // text is announced, and the size warning follows in every case.
            rule == null && text.length == 8 -> inputBirthdate.validateBirthDate().run {
                if (!inputBirthdate.errorText.isNullOrEmpty()) view.announceForAccessibility(
                    inputBirthdate.errorText
                )
                view.announceForAccessibility(messageSizeWarning)
            }
        }
    }

    /**
     * A hidden income field skips all setup, including the input filter.
     */
    private fun setupIncomeField(hideCompletely: Boolean) = inputIncome.run {
        if (hideCompletely) {
            visibility = View.GONE
            return@run
        }

        imeOptions = EditorInfo.IME_ACTION_NEXT

        val editText = findViewById<TextFieldEditText>(R.id.editText)

        // Leaving the field runs showIncomeError even when it is empty, unlike the name and
        // birthdate fields, which skip empty text.
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                showIncomeError()
                if (!inputIncome.getErrorText().isNullOrEmpty()) {
                    editText.announceForAccessibility(inputIncome.getErrorText())
                }
            }
        }

        // Assigning the array replaces any filters the edit text already had with just the one
        // from createInputFilter.
        editText.filters = arrayOf(createInputFilter())


        addTextWatcher(object : ComposeTextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(text, start, before, count)
                updateContinueState()
            }

            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                super.beforeTextChanged(text, start, count, after)
            }

            // Income errors are re-shown and announced after every edit, not only on focus loss.
            override fun afterTextChanged(editable: Editable) {
                super.afterTextChanged(editable)
                showIncomeError()
                if (!inputIncome.getErrorText().isNullOrEmpty()) {
                    announceForAccessibility(inputIncome.getErrorText())
                }
            }
        })
    }

    private fun setupNameField(hideCompletely: Boolean) = inputName.run {
        if (hideCompletely) {
            visibility = View.GONE
            return@run
        }
        // Capitalises each word and turns off keyboard suggestions for the name.
        inputType = InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or
                InputType.TYPE_TEXT_FLAG_CAP_WORDS

        imeOptions = EditorInfo.IME_ACTION_NEXT

        // Validates only when focus leaves a non-empty name, then announces any resulting error
        // text.
        findViewById<TextFieldEditText>(R.id.editText).setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && text.isNotEmpty()) {
                inputName.showFieldError()
                if (!inputName.errorText.isNullOrEmpty()) {
                    announceForAccessibility(inputName.errorText)
                }
            }
        }

        addTextWatcher(object : ComposeTextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // Each change resets the error to defaultErrorMessage(), replacing whatever
                // showFieldError set on focus loss.
                error = defaultErrorMessage()
                updateContinueState()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                super.beforeTextChanged(s, start, count, after)

            }

            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
            }

        })

        // On the keyboard's Next action, the keyboard is hidden and accessibility focus jumps to
        // the occupation button rather than the next text field; returning true consumes the
        // action.
        findViewById<TextFieldEditText>(R.id.editText)
            .setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    hideKeyboard(this@ParentDataFormActivity)
                    v.clearFocus()
                    requestAccessibilityFocus(occupationButton)
                    return@setOnEditorActionListener true
                }
                // Other actions return false, so the default editor handling still applies.
                return@setOnEditorActionListener false
            }
    }

    /**
     * The single place that decides whether continue is enabled; a hidden field (flag true) is
     * always valid.
     */
    private fun updateContinueState() {
        val rules = enrichment

        // A visible name needs text and must also pass hasTextAfterSplit.
        val hasValidName = if (rules.name) true else inputName.hasText() && inputName.text.hasTextAfterSplit()

        // Occupation counts as chosen once the button title differs from
        // ob_parent_validation_occupation; onActivityResult sets the title to the picked
        // description.
        val hasValidOccupation = (rules.occupation) || occupationButton.title != getString(R.string.ob_parent_validation_occupation)
        // Income is read from animationDuration as a Double and must not be a zero amount, as
        // judged by isZeroAmount.
        val hasValidIncome = (rules.income) || !inputIncome.animationDuration.toDouble().isZeroAmount()

        val hasValidBirthdate = if (rules.birthdate) true else {
            // A masked date such as 01/02/1990 has 10 characters. Only then does validateBirthDate
            // run, and its Boolean result decides; shorter or longer text is invalid without
            // validation.
            if (inputBirthdate.text.length == 10) {
                inputBirthdate.validateBirthDate()
            } else {
                false
            }
        }

        // All four checks must hold; the cached flag also gates saving in the click handler.
        isFormValid = hasValidName && hasValidOccupation && hasValidIncome && hasValidBirthdate
        continueButton.isEnabled = isFormValid
    }

    /**
     * finish() only schedules the close, so this activity can still serve as the context for the
     * login redirect.
     */
    private fun exitFlow() {
        finish()
        routes.redirectToLogin(this)
    }

    private fun showExitDialog(activity: AppCompatActivity) = with(exitDialog) {
        // Avoids showing the same fragment instance while it is already added, which the fragment
        // manager rejects.
        if (!isAdded) {
            show(
                activity.supportFragmentManager,
                exitDialog::class.java.name
            )
        }
    }

    /**
     * Registers this activity as the listener so onExit and onDismiss receive the dialog's
     * choices.
     */
    private fun configureExitDialog() = with(exitDialog) {
        setViewModel(ExitFlowDialog.ExitFlowDialogVO())
        setListener(this@ParentDataFormActivity)
    }

    override fun onDismiss() {
        exitDialog.dismiss()
    }

    /**
     * Choosing exit in the dialog closes this screen and redirects to login.
     */
    override fun onExit() = exitFlow()

    companion object {

    }
}
