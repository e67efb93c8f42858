/*
 * Shows the account form for a transfer to a bank picked earlier, taking the institution and a Pix
 * flag from the launching intent. initViews stores both and then calls verifyBundle, which sets up
 * the InsertAccountView for the Pix or TED case and labels it with the matching bank name.
 * verifyBundle also binds AccountFormViewSlice, whose callback reads the form, tracks the
 * save-beneficiary choice and opens the transfer flow with a code picked by the Pix flag.
 * onNewIntent swaps the intent and runs verifyBundle again with the stored institution and flag.
 * On back, an intent carried in the extras can replace the default navigation.
 */
package com.daldadex.iti.features.tedtef.ui.tedtef

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatCheckBox
import br.com.daldadex.iti.sdk.customviews.header.transfer.form.HeaderTransferFormView
import br.com.daldadex.iti.sdk.customviews.insertaccount.InsertAccountView
import com.daldadex.iti.common.domain.banklist.model.InstitutionBO
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.hideKeyboard
import com.daldadex.iti.features.tedtef.R
import com.daldadex.iti.features.tedtef.model.TypePixAccount
import com.daldadex.iti.flows.paymentconfirmation.PaymentAdobeTracker
import javax.inject.Inject

class TransferAccountFormActivity : BaseCoreActivity(inject = true), PaymentAdobeTracker {

    @Inject lateinit var accountFormViewSlice: AccountFormViewSlice
    @Inject lateinit var viewModel: TransferPickInstitutionViewModel

    private val checkSaveBeneficiary: AppCompatCheckBox by lazy {
        findViewById(R.id.cbSaveBeneficiary)
    }

    private val headerTransferForm: HeaderTransferFormView by lazy {
        findViewById(R.id.headerTransferForm)
    }

    private val iavAgencyAccountForm: InsertAccountView by lazy {
        findViewById(R.id.iavAgencyAccountForm)
    }

    /**
     * Only initViews sets this, so when verifyBundle runs again from onNewIntent it still uses the
     * institution from the first intent.
     */
    private var pickedInstitution: InstitutionBO? = null
    /**
     * Read only from the launching intent and never updated by onNewIntent.
     */
    private var isPixFlow = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer_account_form)
        initViews()
    }

    private fun initViews() {
        trackScreenView()
        val intentBankNumber = intent.getParcelableExtra<InstitutionBO>("keyInstitutionPicked")
        // With no institution extra nothing is set up: the header gets no bank name and
        // verifyBundle never runs, so no form callback is bound.
        intentBankNumber?.let {
            headerTransferForm.setBankName(it.name, false)

            val isFromPix = intent.getBooleanExtra("isPixTransferFormActivity", false)
            this.isPixFlow = isFromPix
            this.pickedInstitution = it
            // isPixFlow and pickedInstitution must be assigned before this call, because
            // verifyBundle reads both.
            verifyBundle(intent)
        }
    }

    override fun onBackPressed() {
        hideKeyboard()
        val intentBack = intent.extras?.getParcelable<Intent>("on_back_pressed_intent")
        val finishOnBackPressed = intent.extras?.getBoolean(
                "finish_activity_on_back_pressed_intent", true
        ) ?: true

        // When the extras carry a back intent it is started in place of the default back handling,
        // and the form closes unless the finish flag is explicitly false.
        intentBack?.let {
            startActivity(it)
            if (finishOnBackPressed) finish()
        } ?: super.onBackPressed()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // An intent without extras is ignored and the current intent is kept.
        intent?.extras?.let {
            setIntent(intent)
            verifyBundle(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result for request code 200 unchecks the save-beneficiary box, whatever the result
        // code.
        if (requestCode == 200) {
            checkSaveBeneficiary.isChecked = false
        }
    }

    /**
     * Manage the view according to the pix context
     */
    private fun verifyBundle(mIntent: Intent) {
        // A missing extra, or one of another type, gives null, which counts as not SAVINGS in the
        // second branch.
        val typePixAccount = mIntent.getSerializableExtra(
            "typePixAccount") as? TypePixAccount

        iavAgencyAccountForm?.apply {
            val pickedInstitutionBO = pickedInstitution

            // The branches are tried in order: a default agency that can't be edited wins, and a
            // SAVINGS account that reaches the third branch only hides the type options and isn't
            // forced to checking. None of the branches applies outside Pix.
            if (isPixFlow &&
                viewModel.hasDefaultAgency(pickedInstitutionBO) && !viewModel.allowsAgencyEdit(pickedInstitutionBO)) {
                showAccountTypeOptions(false)
                setAgency(pickedInstitutionBO?.defaultAgency)
            } else if (isPixFlow && typePixAccount != TypePixAccount.SAVINGS) {
                showAccountTypeOptions(false)
                setCheckingAccountType()
            } else if (isPixFlow) {
                showAccountTypeOptions(false)
            }

            pickedInstitutionBO?.let {
                setBank(resolveBankName(it), it.code)
            }

            // The callback clears the current focus before reading the form, then tracks the save
            // choice if it was checked.
            accountFormViewSlice.bind(lifecycle, this) {
                currentFocus?.clearFocus()
                val accountData = iavAgencyAccountForm.buildAccountForm()

                if (accountData.isSaveBeneficiary) {
                    trackSaveBeneficiary()
                }

                // The flow code is 23 for Pix and 21 otherwise, and the Pix account type, which
                // may be null, is passed along.
                accountFormViewSlice.openTransferFlow(
                        transferFlowCode(), -1, typePixAccount)
            }
        }
    }

    private fun resolveBankName(mPickedInstitutionBO: InstitutionBO): String {
        return if (isPixFlow)
            mPickedInstitutionBO.pixBankName
        else mPickedInstitutionBO.tedBankName
    }

    private fun transferFlowCode() : Int = when {
        isPixFlow ->    23
        else ->         21
    }
}
