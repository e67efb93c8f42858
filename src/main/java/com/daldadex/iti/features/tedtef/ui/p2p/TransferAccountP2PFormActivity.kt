/*
 * Collects the account number, check digit and CPF/CNPJ document for a transfer to an account at
 * one institution, which the caller passes in through createIntent. onCreate wires the fields. A
 * mask and P2PFormValidationHelper decide whether the continue button is enabled, and a click
 * sends the institution data plus the typed values to the injected view model. The view model
 * answers through its state flow, collected while the activity is started. Each state sets button
 * loading, field enabling and inline or full-screen errors, or navigates through
 * TedTefExternalRouter once the document is accepted.
 */
package com.daldadex.iti.features.tedtef.ui.p2p

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ExpandableListView

import androidx.lifecycle.lifecycleScope

import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import br.com.daldadex.iti.sdk.customviews.header.transfer.form.HeaderTransferFormView
import br.com.daldadex.iti.sdk.customviews.utils.mask.MaskCpfCnpj

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.daldadex.iti.common.domain.banklist.model.InstitutionBO
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.hideKeyboard
import com.daldadex.iti.core.extensions.setLoadingEnabled
import com.daldadex.iti.features.tedtef.R
import com.daldadex.iti.features.tedtef.TedTefExternalRouter
import com.daldadex.iti.features.tedtef.helper.P2PFormValidationHelper
import com.daldadex.iti.flows.paymentconfirmation.PaymentAdobeTracker
import com.elrerix.itiloadingbutton.ItiLoadingButton
import com.cyvaren.R as CyvarenR

import javax.inject.Inject

import codec.CipherState

import org.jetbrains.anko.internals.AnkoInternals

class TransferAccountP2PFormActivity : BaseCoreActivity(inject = true), PaymentAdobeTracker {

    /**
     * Receives the continue click and exposes the state flow that collectViewState maps onto the
     * screen.
     */
    @Inject
    lateinit var viewModel: TransferAccountP2PFormViewModelInterface

    @Inject
    lateinit var externalRouter: TedTefExternalRouter

    /**
     * Assigned only in onCreate from the intent extra; setupContinueClick reads its name, id and
     * branch each time the button is tapped.
     */
    private lateinit var institutionBO: InstitutionBO

    /**
     * Each view is looked up on first use, so none of these lazies may be read before
     * setContentView runs in onCreate.
     */
    private val headerTransferForm by lazy { findViewById<HeaderTransferFormView>(R.id.headerTransferForm) }
    private val agencyInput by lazy { findViewById<TextInputEditText>(R.id.agency_input) }
    private val accountNumberInput by lazy { findViewById<TextInputEditText>(R.id.account_input) }
    private val accountNumberInputLayout by lazy { findViewById<TextInputLayout>(R.id.account_input_layout) }
    private val accountDigitInput by lazy { findViewById<TextInputEditText>(R.id.digit_input) }
    private val accountDigitInputLayout by lazy { findViewById<TextInputLayout>(R.id.digit_input_layout) }
    private val documentInput by lazy { findViewById<TextInputEditText>(R.id.document_input) }
    private val documentInputLayout by lazy { findViewById<TextInputLayout>(R.id.document_input_layout) }
    private val btContinue by lazy { findViewById<ItiLoadingButton>(R.id.continue_button) }

    companion object {
        /**
         * Key under which createIntent stores the parcelable InstitutionBO and onCreate reads it
         * back.
         */
        private const val EXTRA_INSTITUTION = "com.daldadex.iti.features.tedtef.INSTITUTION"

        /**
         * These three constants are xored into every output char of decodeString.
         */
        private const val CIPHER_INT = 0
        private const val CIPHER_CHAR = '\u0000'
        private const val CIPHER_LONG = -2876093518656122928L

        /**
         * Builds the intent shape onCreate expects; without this extra the screen opens the
         * generic error and finishes.
         */
        fun createIntent(context: Context, institution: InstitutionBO): Intent {
            return Intent(context, TransferAccountP2PFormActivity::class.java).apply {
                putExtra(EXTRA_INSTITUTION, institution)
            }
        }

        // Decodes an encoded string; CipherState holds the shared working state.
        private fun decodeString(seed: Char, key: CharArray, state: CharArray, data: CharArray, offset: Int): String {
            // Callers are serialised on this lock because the loop counter and the current key
            // char live in CipherState rather than in locals.
            synchronized(CipherState.lock) {
                // Working on clones leaves the caller's arrays untouched while key and state slots
                // are rewritten in the loop.
                val keyCopy = key.clone()
                val stateCopy = state.clone()
                keyCopy[0] = (seed.code xor keyCopy[0].code).toChar()
                stateCopy[2] = (stateCopy[2].code + offset.toChar().code).toChar()
                val length = data.size
                val result = CharArray(length)
                CipherState.index = 0
                // Each pass makes one output char: a new key char from key slot index % 4 and a
                // state slot, a carried value written into the state, and the input char xored
                // with that key char and the constants.
                while (CipherState.index < length) {
                    // Slots rotate mod 4: for index 0 the state source is slot 2 and the target
                    // slot 3; for index 1 they are 3 and 0.
                    val sourceIndex = (CipherState.index + 2) % 4
                    val targetIndex = (CipherState.index + 3) % 4
                    CipherState.keyChar =
                        ((keyCopy[CipherState.index % 4].code * 32718 + stateCopy[sourceIndex].code) % 65535).toChar()
                    stateCopy[targetIndex] =
                        ((keyCopy[targetIndex].code * 32718 + stateCopy[sourceIndex].code) / 65535).toChar()
                    keyCopy[targetIndex] = CipherState.keyChar
                    // Only the low 16 bits survive toInt().toChar(), so the high bits of the Long
                    // constant never reach the result.
                    result[CipherState.index] = (keyCopy[targetIndex].code.toLong() xor
                            data[CipherState.index].code.toLong() xor
                            CIPHER_LONG xor
                            CIPHER_INT.toLong() xor
                            CIPHER_CHAR.code.toLong()).toInt().toChar()
                    CipherState.index++
                }
                return String(result)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer_account_p2p_form)

        // getParcelableExtra gives null when the extra is missing; that branch opens the generic
        // error screen and finishes the activity.
        val foundInstitution = intent.getParcelableExtra<InstitutionBO>(EXTRA_INSTITUTION)
        if (foundInstitution == null) {
            showGenericError()
            finish()
        } else {
            institutionBO = foundInstitution

            headerTransferForm.setBankName(institutionBO.name, false)
            agencyInput.setText(institutionBO.branch)
            // The branch comes from the chosen institution, so the agency field is filled in but
            // cannot be edited.
            agencyInput.isEnabled = false
        }

        // These setup calls run after either branch above; the state collector only starts
        // handling states once the lifecycle reaches STARTED.
        initInputValidation()
        collectViewState()
        setupContinueClick()
        trackScreenView()
    }

    private fun initInputValidation() {
        documentInput.addTextChangedListener(
            MaskCpfCnpj.createWatcher(documentInput, false)
        )

        // The helper watches the account, digit and document fields and reports validity through
        // this callback, which enables or disables the continue button; the fixed agency field is
        // not checked.
        P2PFormValidationHelper(
            accountNumberInput,
            accountDigitInput,
            documentInput
        ) { isFormValid ->
            btContinue.setLoadingEnabled(isFormValid)
        }
    }

    private fun collectViewState() {
        // launchWhenStarted pauses collection while the activity is below STARTED, so states are
        // applied only while the screen is visible.
        lifecycleScope.launchWhenStarted {
            viewModel.state.collect { currentState ->
                when (currentState) {
                    TransferAccountP2PFormViewState.InitialState -> {
                        setButtonLoading(false)
                        enableInputFields(true)
                        // The button starts disabled and waits for the validation callback to
                        // enable it.
                        btContinue.setLoadingEnabled(false)
                    }
                    TransferAccountP2PFormViewState.ShowLoading -> {
                        setButtonLoading(true)
                        enableInputFields(false)
                    }
                    TransferAccountP2PFormViewState.GenericError -> {
                        setButtonLoading(false)
                        enableInputFields(true)
                        // After a generic error the button stays enabled so the same input can be
                        // sent again.
                        btContinue.setLoadingEnabled(true)
                        showGenericError()
                    }
                    TransferAccountP2PFormViewState.AccountDoesNotMatchDocument -> {
                        setButtonLoading(false)
                        enableInputFields(true)
                        // On a mismatch the button is disabled and the fields are marked in error.
                        btContinue.setLoadingEnabled(false)
                        showValidationErrors()
                    }
                    is TransferAccountP2PFormViewState.DocumentValid -> {
                        setButtonLoading(false)
                        enableInputFields(true)
                        btContinue.setLoadingEnabled(true)
                        // Fields and button are restored before routing, so the form is usable if
                        // the user comes back.
                        goToTransfer(currentState.transferTypeState)
                    }
                }
            }
        }
    }

    private fun setupContinueClick() {
        btContinue.setOnClickListener {
            hideKeyboard()
            // The institution name is passed positionally and the rest by name; a null field text
            // becomes an empty string.
            viewModel.onContinueButtonClicked(
                institutionBO.name,
                bankCode = institutionBO.id,
                agencyCode = institutionBO.branch,
                accountNumber = accountNumberInput.text?.toString().orEmpty(),
                accountDigit = accountDigitInput.text?.toString().orEmpty(),
                documentNumber = documentInput.text?.toString().orEmpty()
            )
        }
    }

    private fun setButtonLoading(isLoading: Boolean) {
        btContinue.setLoading(isLoading)
    }

    private fun enableInputFields(booleanState: Boolean) {
        accountNumberInput.isEnabled = booleanState
        accountDigitInput.isEnabled = booleanState
        documentInput.isEnabled = booleanState
    }

    private fun showValidationErrors() {
        // Account and digit layouts only get an error state, while the document layout alone gets
        // the visible message and focus.
        accountNumberInputLayout.setLayoutErrorWithoutIcons()
        accountDigitInputLayout.setLayoutErrorWithoutIcons()

        documentInputLayout.error = getString(R.string.document_does_not_match_account)
        documentInputLayout.focusErrorOfInputLayout()
    }

    private fun TextInputLayout.setLayoutErrorWithoutIcons() {
        // The error value comes from decodeString and is interned before it is assigned.
        error = decodeString(
            (ExpandableListView.getPackedPositionGroup(0L) + 3379).toChar(),
            charArrayOf(),
            charArrayOf(),
            charArrayOf(),
            applicationInfo.targetSdkVersion + 1486298647
        ).intern()
        // Hides the second child only when the layout has exactly two children.
        if (childCount == 2) getChildAt(1).visibility = View.GONE
    }

    private fun TextInputLayout.focusErrorOfInputLayout() {
        // Uses the same second-child check as setLayoutErrorWithoutIcons, making that child
        // focusable so focus can move to it.
        if (childCount == 2) {
            val iconView = getChildAt(1)
            iconView.isFocusable = true
            iconView.requestFocus()
        }
    }

    private fun showGenericError() {
        // GenericErrorActivity gets its content as key/value extras: title, description, secondary
        // button text and an illustration resource id; the title key comes from decodeString.
        startActivity(
            AnkoInternals.createIntent(
                this,
                GenericErrorActivity::class.java,
                arrayOf(
                    decodeString(
                        (resources.getString(CyvarenR.string.KMC_ED_OBJECT_REP_NO_BITMAP)
                            .substring(0, 53).codePointAt(24) - 109).toChar(),
                        charArrayOf(),
                        charArrayOf(),
                        charArrayOf(),
                        applicationInfo.targetSdkVersion - 34
                    ).intern() to getString(R.string.form_validation_generic_error_title),
                    "keyDescription" to getString(R.string.form_validation_generic_error_message),
                    "keyButtonSecondaryTitle" to getString(R.string.form_validation_generic_error_button),
                    "keyIllustration" to R.drawable.il_pencil_error
                )
            )
        )
    }

    private fun goToTransfer(transferTypeState: TransferTypeState) {
        externalRouter.goToTedTef(
            context = this,
            documentNumber = transferTypeState.paymentDTO.recipientDocument.orEmpty(),
            transferTypeState = transferTypeState
        )
    }
}
