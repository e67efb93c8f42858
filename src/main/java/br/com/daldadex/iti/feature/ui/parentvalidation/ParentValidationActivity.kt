/*
 * Runs an onboarding step where the user chooses an accept or deny option and, when accepting,
 * types a masked CPF document that is checked locally before the view model is called. onCreate
 * fills the description with the name passed in the intent, builds the views, subscribes to the
 * view model's actions and then tracks the start. The radio handler, the text watcher and
 * updateContinueState share the responseAccepted flag and the continue button's enabled state. The
 * continue click sends the choice, the document text and an onboarding id to the view model, and
 * each emitted action opens the data form, an external flow, the onboarding route, goes back or
 * shows the exit dialog.
 */
package br.com.daldadex.iti.feature.ui.parentvalidation

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import br.com.daldadex.iti.feature.di.OnboardComponent
import br.com.daldadex.iti.feature.routes.OnboardExternalRoutes
import br.com.daldadex.iti.feature.routes.OnboardRoute
import br.com.daldadex.iti.feature.temp.views.EditTextOnboard
import br.com.daldadex.iti.feature.temp.views.exitdialog.ExitFlowDialog
import br.com.daldadex.iti.feature.temp.views.textwatcher.SimpleTextWatcher
import br.com.daldadex.iti.feature.ui.util.highlightSubstring
import br.com.daldadex.iti.onboarding.R
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getStringRes
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hideKeyboard
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setStatusBarColor
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import com.elrerix.core.masks.EditTextMask
import com.elrerix.core.masks.validation.DocumentChecker
import com.elrerix.headerview.IconInfo
import com.elrerix.headerview.ItiHeaderView
import com.elrerix.itiradiogroup.ItiRadioGroup
import com.elrerix.itiradiogroup.ItiRadioGroupState
import com.elrerix.itiradiogroup.ItiRadioItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

class ParentValidationActivity : BaseComponentCoreActivity(R.layout.ob_activity_parent_validation), OnboardComponent, ExitFlowDialog.ExitDialogListener {

    companion object Companion {
        /**
         * Used both as the field's max length and as the length at which the watcher starts
         * validating. The watcher only validates when the field's max length also equals this
         * value, so changing one without the other stops validation.
         */
        private const val FULL_CPF_LENGTH = 14
        private const val NON_CLIENT_PERSONAL_DATA_FLOW_MAIN_SCREEN_KEY = "scr_non_client_personal_data"
    }

    /*

    RadioGroup Responses

     */
    private val radioGroup by lazy { findViewById<ItiRadioGroup>(R.id.rg_parent_validation_response) }
    /**
     * True only after a full-length document passed DocumentChecker. Every text change resets it
     * to false. The radio handler reads it so that choosing accept again re-enables the button
     * only for a document that is still valid.
     */
    private var responseAccepted = false

    /*

    Views
     */
    private val continueButton by lazy { findViewById<Button>(R.id.btn_parent_validation_next) }
    private val documentEditText by lazy { findViewById<EditTextOnboard>(R.id.et_parent_validation_document) }
    private val descriptionTextView by lazy { findViewById<TextView>(R.id.tv_parent_validation_description) }

    private val headerView by lazy { findViewById<ItiHeaderView>(R.id.header_parent_validation) }
    private val scrollView by lazy { findViewById<NestedScrollView>(R.id.nsv_parent_validation) }

    /*

    ExitDialog Stuff
     */
    private val exitDialog by inject<ExitFlowDialog>()

    /*

    Route
     */
    private val externalRoutes by inject<OnboardExternalRoutes>()
    private val onboardRoute by inject<OnboardRoute>()

    /*

    VMs
     */
    private val viewModel by viewModel<ParentValidationViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra or missing key gives an empty name, so the description still formats and
        // the highlight has nothing to mark.
        val name = intent.extras?.getString("name", emptyString()) ?: ""

        setUpScreen(name)
        observeParentValidationActions()
        viewModel.trackStart()
    }

    private fun setUpScreen(name: String) {
        descriptionTextView.text = getString(R.string.ob_parent_validation_screen_description, name).highlightSubstring(name)
        setStatusBarColor(R.color.white_FFFFFF)
        setUpHeader()
        setUpDocumentField()
        setUpRadioGroup()
        setUpContinueButton()
        setUpExitDialog()
    }

    private fun observeParentValidationActions() {
        observeNonNull(viewModel.getActions(), this) { action ->
            when (action) {
                is ParentValidationAction.StartParentDataForm -> {
                    hideKeyboard()
                    hideProgress()
                    Intent(this, ParentDataFormActivity::class.java)
                        .apply {
                            // The enrichment flags are copied one by one into a
                            // ParentFormEnrichmentVO under this key. This activity is not
                            // finished, so back from the form returns here.
                            putExtra(
                                "ParentFormEnriched",
                                action.enrichment.run { ParentFormEnrichmentVO(isNameEnriched, isOccupationEnriched, isIncomeEnriched, isBirthDateEnriched) }
                            )
                        }.also { startActivity(it) }
                }
                ParentValidationAction.FinishParentValidation -> {
                    hideProgress()
                    externalRoutes.startFlow(this, NON_CLIENT_PERSONAL_DATA_FLOW_MAIN_SCREEN_KEY)
                }
                ParentValidationAction.UnavailableFlow -> {
                    // finish runs before the onboarding route starts, so this screen is dropped
                    // from the back stack instead of staying under the new one.
                    finish()
                    startActivity(onboardRoute.createIntent(this))
                }
                ParentValidationAction.Back -> {
                    onBackPressed()
                }
                ParentValidationAction.Close -> {
                    // Showing a fragment instance that is already added throws. A repeated Close
                    // while the dialog is open is therefore ignored.
                    if (!exitDialog.isAdded) {
                        exitDialog.show(supportFragmentManager, exitDialog.javaClass.name)
                    }
                }
            }
        }
    }

    private fun setUpContinueButton() {
        continueButton.setOnClickListener {
            hideKeyboard()

            documentEditText.clearFocus()
            showProgress()
            continueButton.announceForAccessibility(continueButton.getStringRes(R.string.ob_loading_acc))
            // The accept flag is true only when the item with id 1 is selected, and false when
            // nothing is selected. A missing onboarding id is sent as an empty string.
            viewModel.onButtonClick(
                radioGroup.selectedItem?.id == 1,
                documentEditText.getDocumentText(),
                intent.getStringExtra("ONBOARDING_ID_EXTRA") ?: ""
            )
        }
    }

    private fun setUpRadioGroup() {
        radioGroup.run {
            setRetryAction { }

            setState(
                ItiRadioGroupState.Loaded(
                    mutableListOf(
                        ItiRadioItem(
                            1,
                            getStringRes(R.string.ob_parent_validation_screen_accept_option)
                        ),
                        ItiRadioItem(
                            2,
                            getStringRes(R.string.ob_parent_validation_screen_deny_option)
                        )
                    )
                )
            )
            // Deny (id 2) always enables the button, while accept depends on responseAccepted. For
            // example, typing a valid document, switching to deny and back to accept leaves the
            // button enabled. INVISIBLE hides the field but keeps its space and its text.
            itemSelectedAction = {
                val isAccepted = (it.id == 1)
                documentEditText.apply {
                    if (isAccepted) {
                        visibility = View.VISIBLE
                        focusInput()
                        openKeyboard()
                    } else {
                        visibility = View.INVISIBLE
                    }
                }
                continueButton.isEnabled = it.id == 2 || (isAccepted && responseAccepted)
                viewModel.trackDocumentAnswer(isAccepted)
            }
        }
    }

    private fun setUpDocumentField() {
        documentEditText.apply {
            getStringRes(R.string.ob_parent_validation_screen_edittext_label).also {
                setTextInputLayoutHint(it)
                getEditText().hint = it
            }
            setUpEditText(
                maskToSet = R.string.ob_parent_validation_screen_cpf_mask,
                maxLength = FULL_CPF_LENGTH,
                masker = EditTextMask.createWatcher(),
                hasValidation = true
            )
            // A phone-class keypad is used instead of the plain text keyboard for typing digits.
            // The mask watcher set above adds the formatting.
            setInputType(InputType.TYPE_CLASS_PHONE)
            setTextListener(createDocumentListener())
        }
    }

    /**
     * On an invalid document the error is shown and the scroll view moves down so the message can
     * be seen. A valid one clears any error.
     */
    private fun updateContinueState(isValid: Boolean) {
        responseAccepted = isValid
        continueButton.isEnabled = isValid
        if (isValid) documentEditText.clearError()
        else documentEditText.run {
            setError(getStringRes(R.string.ob_parent_validation_doc_error))
            scrollView.run {
                scrollTo(0, scrollView.bottom)
            }
        }
    }

    private fun createDocumentListener() = object : SimpleTextWatcher() {
        override fun onTextChanged(char: CharSequence, start: Int, before: Int, count: Int) {
            // The max length is read before super.onTextChanged runs, and that value is then used
            // to decide whether the mask length is in effect.
            val maxLength = documentEditText.getMaxLength()
            super.onTextChanged(char.toString(), start, before, count)

            // Every keystroke clears the error and disables the button first. With 13 characters
            // the button stays disabled and no error appears. At 14 characters DocumentChecker
            // decides between enabling the button and showing the error.
            documentEditText.clearError()
            continueButton.isEnabled = false
            responseAccepted = false
            if (char.length >= FULL_CPF_LENGTH && maxLength == FULL_CPF_LENGTH) {
                updateContinueState(
                    DocumentChecker.isValid(char.toString())
                )
            }
        }
    }

    /**
     * The header icons do not navigate themselves; they pass clicks to the view model. This screen
     * moves only in response to the actions received in observeParentValidationActions.
     */
    private fun setUpHeader() {
        headerView.apply {
            setup(
                iconLeftInfo = IconInfo(
                    icon = getStringRes(R.string.itimalia_icon_back_left),
                    contentDescription = getStringRes(R.string.ob_header_back_accessibility),
                    action = { viewModel.onBackClick() },
                    color = R.color.black_dark_2A2A2A
                ),
                titleLabel = getStringRes(R.string.ob_parent_validation_screen_title),
                iconRightInfo = IconInfo(
                    icon = getStringRes(R.string.itimalia_icon_close),
                    contentDescription = getStringRes(R.string.ob_header_close_accessibility),
                    action = { viewModel.onCloseClick() },
                    color = R.color.black_dark_2A2A2A
                )
            )
        }
    }

    private fun setUpExitDialog() {
        // Registering this activity as the listener routes the dialog's dismiss and exit choices
        // to onDismiss and onExit below.
        exitDialog.setViewModel(ExitFlowDialog.ExitFlowDialogVO())
        exitDialog.setListener(this)
    }

    override fun onDismiss() { exitDialog.dismiss() }

    /**
     * This screen is finished before the exit flow is started, so it does not remain behind
     * whatever exitFlow opens.
     */
    override fun onExit() {
        finish()
        externalRoutes.exitFlow(this)
    }
}
