/*
 * Presents a scrolling bank-account form and turns what the user typed into an AccountFormDTO. An
 * XML paymentType attribute decides which fields are used: agency, account and digit, or a single
 * payment-account field. The layout is inflated in init, before any lazy view lookup runs.
 * setupFields runs on the first attach and creates the FormValidationHelper that the two checkbox
 * listeners call. The host supplies the bank through setBank and the continue action through
 * setOnContinueClick, then calls buildAccountForm, which reads the fields at the moment it is
 * called.
 */
package br.com.daldadex.iti.sdk.customviews.insertaccount

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.Group
import androidx.core.view.updateLayoutParams
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.insertaccount.chain.FormValidationHelper
import br.com.daldadex.iti.sdk.customviews.insertaccount.domain.AccountFormDTO
import br.com.daldadex.iti.sdk.customviews.utils.mask.MaskCpfCnpj
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColorCompat
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getTextValue
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import br.com.daldadex.iti.sdk.itiktxcore.extensions.makeAccessible
import br.com.daldadex.iti.sdk.itiktxcore.extensions.unmask
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getResString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide

/**
 * Stores all the payment data entered by user
 * to a DTO.
 */
class InsertAccountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    /**
     * Called from the continue button's click; while it is null, a click does nothing.
     */
    private var continueListener: (() -> Unit)? = null
    /**
     * Defaults that buildAccountForm copies into every DTO until setBank replaces them.
     */
    private var bankName:String = "Banco Exemplo"
    private var bankCode:String = "341"
    /**
     * Holds the DTO from the most recent buildAccountForm call.
     */
    private var lastAccountForm: AccountFormDTO? = null
    /**
     * Stays 0 when the view is built without attributes, and becomes -1 when attributes are
     * present but paymentType is not set.
     */
    private var paymentType = 0
    /**
     * These lookups are safe because init inflates the layout before anything first reads them.
     */
    private val groupAgencyAccount by lazy { findViewById<Group>(R.id.groupAgencyAccount) }
    private val groupAnotherOwnership by lazy { findViewById<Group>(R.id.groupAnotherOwnership) }
    private val btContinue by lazy { findViewById<Button>(R.id.btFormContinue) }
    private val cbOwnership by lazy { findViewById<AppCompatCheckBox>(R.id.cbOwnership) }
    private val cbNoAgency by lazy { findViewById<AppCompatCheckBox>(R.id.cbNoAgency) }
    private val cbSalveBeneficiary by lazy { findViewById<AppCompatCheckBox>(R.id.cbSaveBeneficiary) }

    private val layoutPaymentAccount by lazy { findViewById<LinearLayout>(R.id.tilPaymentAccount) }
    private val inputPaymentAccount by lazy { findViewById<EditText>(R.id.tiePaymentAccount) }

    private val inputAgency by lazy { findViewById<AppCompatEditText>(R.id.tieAgency) }
    private val inputAccount by lazy { findViewById<AppCompatEditText>(R.id.tieAccount) }
    private val inputDigit by lazy { findViewById<AppCompatEditText>(R.id.tieDigit) }
    private val inputName by lazy { findViewById<AppCompatEditText>(R.id.tieName) }
    private val inputCpfCnpj by lazy { findViewById<AppCompatEditText>(R.id.tieCpfCnpj) }

    /**
     * Whether this is initialized also records whether setupFields has already run.
     */
    private lateinit var formValidationHelper: FormValidationHelper

    init {
        // Attaches the inflated layout to this view, so findViewById on this view finds its
        // children.
        LayoutInflater.from(context).inflate(R.layout.view_insert_account, this, true)
        initFromAttributes(attrs)
        setBackgroundColor(context.getColorCompat(R.color.white_FFFFFF))
    }

    private fun initFromAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val styledAttrs =
                context.theme.obtainStyledAttributes(it, R.styleable.InsertAccountView, 0, 0)
            // Default -1 marks a missing attribute; buildAccountForm treats -1 the same as types 0
            // and 1.
            paymentType = styledAttrs.getInt(R.styleable.InsertAccountView_paymentType, -1)
            applyPaymentType(paymentType)
            // The TypedArray must be recycled after reading; paymentType has already been copied
            // out.
            styledAttrs.recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The guard keeps a re-attach from adding a second mask watcher or replacing the helper
        // and listeners.
        if (!::formValidationHelper.isInitialized) setupFields()
    }

    // Sets up all inputs, add watchers and assign validation helper.
    private fun setupFields() {
        // The watcher formats the CPF/CNPJ as it is typed, so any comparison with the text has to
        // unmask it first.
        inputCpfCnpj.addTextChangedListener(MaskCpfCnpj.createWatcher(inputCpfCnpj, false))
        setInputHint(inputCpfCnpj, R.string.cpf_cnpj)
        setInputHint(inputName, R.string.name)
        setInputHint(inputAccount, R.string.account_lower_case)
        setInputHint(inputDigit, R.string.digit_lower_case)
        setInputHint(inputAgency, R.string.agency_no_digit)

        addOnCheckListener(cbOwnership)
        setupNoAgencyListener(cbNoAgency)
        btContinue.setOnClickListener { continueListener?.invoke() }
        // The helper receives paymentType as it is now, so applying a different type later does
        // not reach it.
        formValidationHelper = FormValidationHelper(
            inputPaymentAccount,
            inputAgency,
            inputAccount,
            inputDigit,
            cbOwnership,
            inputName,
            inputCpfCnpj,
            paymentType,
            btContinue,
            context
        )
    }

    /**
     * @param userDocumentLogged document of logged user.
     * @return [AccountFormDTO] with all user data from fields.
     */
    fun buildAccountForm(userDocumentLogged: String = ""): AccountFormDTO {
        // returns DTO getting data from fields
        val isOwnershipUser = isOwnerDocument(userDocumentLogged)
        // isOwnership is true when the checkbox is ticked or the logged document equals the
        // unmasked typed one. For example, "123.456.789-00" unmasks to "12345678900". The empty
        // default never matches.
        val accountForm = AccountFormDTO(
            type = paymentType,
            isSaveBeneficiary = cbSalveBeneficiary.isChecked,
            bankCode = bankCode,
            bankName = bankName,
            isOwnership = isOwnershipUser
        )

        // Sets name and document only if necessary.
        if (accountForm.isAnotherOwnership()) {
            accountForm.name = inputName.getTextValue()
            accountForm.document = inputCpfCnpj.getTextValue().unmask()
        }

        // apply below changes this same object, so the cached reference also gets the agency and
        // account values.
        lastAccountForm = accountForm

        // Types 0 and 1, and -1 from a missing attribute, use agency/account/digit, any other the
        // single payment account field.
        return when (this.paymentType) {
            -1,
            0,
            1 -> accountForm.apply {
                // Views built in code, where paymentType stays 0, also take this branch.
                agency = inputAgency.getTextValue()
                account = inputAccount.getTextValue()
                digit = inputDigit.getTextValue()
            }
            else -> accountForm.apply {
                // Covers type 2 and every other value not listed above.
                paymentAccount = inputPaymentAccount.getTextValue()
            }
        }
    }

    private fun isOwnerDocument(userDocumentLogged: String): Boolean {
        // When the checkbox is ticked, the document comparison is skipped.
        return cbOwnership.isChecked ||
                (userDocumentLogged.isNotEmpty() && userDocumentLogged == inputCpfCnpj.getTextValue().unmask())
    }

    private fun addOnCheckListener(cbOwnership: AppCompatCheckBox) {
        cbOwnership.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Ticked means the user owns the account, so the name and document fields are
                // hidden and their validation is turned off.
                groupAnotherOwnership.setVisible(false)
                formValidationHelper.setAnotherOwnershipEnabled(false)
                cbOwnership.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = 20
                }
            } else {
                groupAnotherOwnership.setVisible(true)
                formValidationHelper.setAnotherOwnershipEnabled(true)
                cbOwnership.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = 32
                }
            }
            // Re-checks whether continue is allowed, because the set of required fields has just
            // changed.
            formValidationHelper.updateContinueButton(btContinue, false)
        }
    }

    private fun setupNoAgencyListener(cbNoAgency: AppCompatCheckBox) {
        cbNoAgency.setOnCheckedChangeListener { _, isChecked ->
            inputAccount.setText(null)
            inputAgency.setText(null)
            inputDigit.setText(null)

            inputAgency.isEnabled = isChecked.not()
            inputDigit.isEnabled = isChecked.not()

            if (isChecked) {
                // Without an agency, the account field allows 20 characters. Unchecking calls
                // applyPaymentType again, which brings back the 5- or 12-character limit.
                inputAccount.filters = arrayOf(InputFilter.LengthFilter(20))
                formValidationHelper.setAccountEnabled(false)
            } else {
                applyPaymentType(paymentType)
                formValidationHelper.setAccountEnabled(true)
            }

            formValidationHelper.updateContinueButton(btContinue, false)
        }
    }

    private fun setInputHint(editText: AppCompatEditText, resid: Int) {
        editText.hint = editText.getResString(resid)
        editText.makeAccessible()
    }

    private fun applyPaymentType(type: Int) {
        // Type 2 only switches which fields are visible and sets no length filters. Type 1 limits
        // the account to 5 characters, and every other value, including 0 and -1, limits it to 12.
        if (type == 2) {
            layoutPaymentAccount.setVisible(true)
            groupAgencyAccount.setVisible(false)
        } else if (type == 1) {
            inputAgency.filters = arrayOf(InputFilter.LengthFilter(4))
            inputAccount.filters = arrayOf(InputFilter.LengthFilter(5))
        } else {
            inputAgency.filters = arrayOf(InputFilter.LengthFilter(4))
            inputAccount.filters = arrayOf(InputFilter.LengthFilter(12))
        }
    }

    fun setBank(bankName: String, bankCode: String) {
        this.bankName = bankName
        this.bankCode = bankCode
    }

    fun setOnContinueClick(listener: () -> Unit) {
        continueListener = listener
    }

    fun hideNoAgency() {
        cbNoAgency.hide()
    }

    fun setSaveBeneficiaryVisible(visible: Boolean) {
        cbSalveBeneficiary.setVisible(visible)
    }

    /** Shows or hides the choice between a checking and a savings account. */
    fun showAccountTypeOptions(show: Boolean) {
        // The view is looked up on each call instead of through a lazy field.
        findViewById<RadioGroup>(R.id.rgAccountType).setVisible(show)
    }

    /** Picks the checking account type. */
    fun setCheckingAccountType() {
        // Selects the checking-account radio button inside the group, whether or not the group is
        // visible.
        findViewById<RadioGroup>(R.id.rgAccountType).check(R.id.rbCheckingAccount)
    }

    fun setAgency(s: String?) {
        s?.let {
            if (it.isNotEmpty()) {
                // A prefilled agency is locked so it cannot be edited. A null or empty value
                // leaves the field and its enabled state as they were.
                inputAgency.setText(it)
                inputAgency.isEnabled = false
            }
        }
    }

    companion object
}
