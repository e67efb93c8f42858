/*
 * Shows a transfer account form for one fixed bank and reads no intent extras. initViews writes
 * the bank name into the header and binds AccountFormViewSlice to the InsertAccountView. The bound
 * callback builds the account data, tracks the save-beneficiary choice when it is checked, and
 * opens the transfer flow with code 20 and -1, without any Pix account type.
 */
package com.daldadex.iti.features.tedtef.ui.tedtef

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatCheckBox
import br.com.daldadex.iti.sdk.customviews.header.transfer.form.HeaderTransferFormView
import br.com.daldadex.iti.sdk.customviews.insertaccount.InsertAccountView
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.hideKeyboard
import com.daldadex.iti.features.tedtef.R
import com.daldadex.iti.flows.paymentconfirmation.PaymentAdobeTracker
import javax.inject.Inject

class TransferAccountItauFormActivity : BaseCoreActivity(inject = true), PaymentAdobeTracker {

    @Inject lateinit var accountFormViewSlice: AccountFormViewSlice

    private val checkSaveBeneficiary: AppCompatCheckBox by lazy {
        findViewById(R.id.cbSaveBeneficiary)
    }

    private val headerTransferForm: HeaderTransferFormView by lazy {
        findViewById(R.id.headerTransferForm)
    }

    private val insertAccountView: InsertAccountView by lazy {
        findViewById(R.id.insertAccountView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer_account_itau_form)
        initViews()
    }

    private fun initViews() {
        headerTransferForm.setBankName("Example Bank")
        insertAccountView.let { insertAccountView ->
            accountFormViewSlice.bind(lifecycle, insertAccountView) {
                val accountData = insertAccountView.buildAccountForm()
                if (accountData.isSaveBeneficiary) trackSaveBeneficiary()
                // Unlike the other form, this call passes no account type and does not clear focus
                // first.
                accountFormViewSlice.openTransferFlow(20, -1)
            }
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

    override fun onBackPressed() {
        // Back only hides the keyboard before the default handling, with no back intent read from
        // the extras.
        hideKeyboard()
        super.onBackPressed()
    }
}
