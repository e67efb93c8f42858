/*
 * Reads a ChargeReceiptSuccessVO from the intent and fills in the title, amount, name and date.
 * The batch flow type switches the title and shows the split total and the charge count in place
 * of the amount and name. For a single receipt that has a phone, the screen asks the view model
 * whether that contact exists, and the observed answer hides or shows the save-contact view.
 */
package br.com.daldadex.it.features.receive.requestpayment.requestsent

import android.os.Bundle
import android.view.View
import android.widget.TextView
import br.com.daldadex.it.R
import br.com.daldadex.it.base.BaseActivity
import br.com.daldadex.it.features.transfer.receipt.TransferReceiptViewModel
import br.com.daldadex.it.model.domain.requestpayment.ChargeManagementScreenType
import br.com.daldadex.it.model.domain.requestpayment.ChargeReceiptSuccessVO
import javax.inject.Inject

/**
 * The receipt of a sent charge ([KEY_CHARGE_RECEIPT]): one request's or a batch's. When the charged
 * contact isn't among the phone's contacts, the screen offers to save it.
 */
class ChargeManagementActivity : BaseActivity(R.layout.activity_charge_management, true) {

    @Inject
    lateinit var viewModel: TransferReceiptViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra, the screen finishes at once and nothing else in onCreate runs.
        val receipt = intent.getParcelableExtra<ChargeReceiptSuccessVO>(KEY_CHARGE_RECEIPT) ?: return finish()
        val batch = receipt.flowType == ChargeManagementScreenType.CHARGE_REQUEST_BATCH_SENT_OPEN
        findViewById<TextView>(R.id.chargeManagementTitle).setText(
            if (batch) R.string.request_payment_batch_title else R.string.charge_management_title
        )
        findViewById<TextView>(R.id.chargeManagementAmount).text = if (batch) receipt.splitTotalAmount else receipt.amount
        // A batch shows its count, so 3 shows as "3"; a null count leaves the field empty.
        findViewById<TextView>(R.id.chargeManagementName).text = if (batch) receipt.quantityCharges?.toString() else receipt.fullName
        findViewById<TextView>(R.id.chargeManagementDate).text = receipt.dateFormatted
        val saveContact = findViewById<View>(R.id.chargeManagementSaveContact)
        // The observer is attached before checkContact runs. Until the state emits, the save view
        // keeps the visibility set in its layout.
        viewModel.contactExistsState().observe(this) { exists -> saveContact.visibility = if (exists) View.GONE else View.VISIBLE }
        if (!batch && receipt.phoneFormatted.isNotEmpty()) viewModel.checkContact(receipt.phoneFormatted)
    }

    companion object {
        const val KEY_CHARGE_RECEIPT = "chargeReceipt"
    }
}
