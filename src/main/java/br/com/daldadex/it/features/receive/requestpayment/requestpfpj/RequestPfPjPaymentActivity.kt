/*
 * Reads the picked contacts from the intent, shows their summed value and names, lets the user add
 * a message through a dialog, and sends the request through the view model. The request state
 * drives the screen: loading disables confirm, success opens the sent receipt and closes this
 * screen, and error shows a message. The contacts are read once in onCreate, and that one list
 * feeds the total, the request and the receipt.
 */
package br.com.daldadex.it.features.receive.requestpayment.requestpfpj

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.it.R
import br.com.daldadex.it.base.BaseActivity
import br.com.daldadex.it.features.receive.requestpayment.requestsent.RequestPaymentSentActivity
import br.com.daldadex.it.model.domain.contactsbeneficiaries.ContactsBeneficiariesResponse
import br.com.daldadex.iti.sdk.customviews.confirmationpayment.message.MessageView
import br.com.daldadex.iti.sdk.customviews.confirmationpayment.message.dialog.InsertMessageDialog
import br.com.daldadex.iti.sdk.customviews.confirmationpayment.message.dialog.InsertMessageListener
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.extensions.formatCurrency
import java.text.DateFormat
import java.util.Date
import javax.inject.Inject

/**
 * The request's confirmation: the value, the contacts asked and an optional message; confirming
 * sends the request and opens its receipt.
 */
class RequestPfPjPaymentActivity : BaseActivity(R.layout.activity_request_pf_pj_payment, true), InsertMessageListener {

    @Inject
    lateinit var insertMessageDialog: InsertMessageDialog

    @Inject
    lateinit var viewModel: RequestPfPjPaymentViewModel

    /**
     * A getter, so each read parses the intent again. A missing extra gives an empty list, which
     * totals 0.0 and is passed on as it is.
     */
    private val contacts: ArrayList<ContactsBeneficiariesResponse>
        get() = intent.getParcelableArrayListExtra(KEY_CONTACTS) ?: arrayListOf()

    private val messageView by lazy { findViewById<MessageView>(R.id.requestPfPjMessageView) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val requested = contacts
        // For example, two contacts asked 25.0 each total 50.0 before formatting.
        findViewById<TextView>(R.id.requestPfPjValue).text = viewModel.totalAmount(requested).formatCurrency()
        // Each name falls back to the local contact name and then to an empty string; the names
        // are joined with the default ", " separator.
        findViewById<TextView>(R.id.requestPfPjContacts).text = requested.joinToString { it.name ?: it.localContactName.orEmpty() }
        val error = findViewById<TextView>(R.id.requestPfPjError)
        val confirm = findViewById<Button>(R.id.requestPfPjConfirm)
        // The dialog gets this activity as its listener on every tap, so its answer comes back
        // through onInsertMessage.
        messageView.button.setOnClickListener {
            insertMessageDialog.setListener(this)
            insertMessageDialog.setTitle(getString(R.string.request_pf_pj_message_title))
            insertMessageDialog.show(supportFragmentManager, localClassName)
        }
        // confirm.isEnabled is set for every state, so only loading blocks a second tap.
        viewModel.requestState.observe(this) { state ->
            confirm.isEnabled = state !is StateLoading
            when (state) {
                is StateSuccess -> openReceipt(requested)
                is StateError -> error.setText(R.string.request_pf_pj_error)
                else -> Unit
            }
        }
        // Every tap sends the same list that was read in onCreate.
        confirm.setOnClickListener { viewModel.requestPayment(requested) }
    }

    /**
     * Passes the dialog's text to the message view for display.
     */
    override fun onInsertMessage(message: String) = messageView.onInsertMessage(message)

    private fun openReceipt(requested: List<ContactsBeneficiariesResponse>) {
        // The receipt date is today's, in the default locale's short date form, taken when success
        // arrives.
        val date = DateFormat.getDateInstance(DateFormat.SHORT).format(Date())
        startActivity(
            Intent(this, RequestPaymentSentActivity::class.java)
                .putExtra(KEY_SENT_STATE, viewModel.sentState(requested, date))
        )
        // Closing this screen means that going back from the receipt skips the confirmation.
        finish()
    }

    companion object {
        /**
         * RequestValueActivity puts the contacts under this key.
         */
        const val KEY_CONTACTS = "requestPfPjContacts"

        /** The sent screen reads its state under a hidden key; this is the plain name used here. */
        const val KEY_SENT_STATE = "requestPaymentSentState"
    }
}
