/*
 * Shows the picked contacts' names, and the available limit once it has loaded. Each continue tap
 * validates the typed value through the view model. A valid value is set on every contact, and the
 * confirmation opens with them. The limit is fetched only after its observer is attached.
 */
package br.com.daldadex.it.features.receive.requestpayment.requestvalue

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import br.com.daldadex.it.R
import br.com.daldadex.it.base.BaseActivity
import br.com.daldadex.it.features.receive.requestpayment.requestpfpj.RequestPfPjPaymentActivity
import br.com.daldadex.it.model.domain.contactsbeneficiaries.ContactsBeneficiariesResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.extensions.formatCurrency
import com.daldadex.iti.core.extensions.moneyToDouble
import javax.inject.Inject

/**
 * The value to request from the picked contacts ([KEY_CONTACTS]); a valid value goes on to the
 * request's confirmation.
 */
class RequestValueActivity : BaseActivity(R.layout.activity_request_value, true) {

    @Inject
    lateinit var viewModel: RequestValueViewModel

    /**
     * A missing extra gives an empty list, so the names line is blank and the confirmation gets no
     * contacts.
     */
    private val contacts: ArrayList<ContactsBeneficiariesResponse>
        get() = intent.getParcelableArrayListExtra(KEY_CONTACTS) ?: arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val input = findViewById<EditText>(R.id.requestValueInput)
        val message = findViewById<TextView>(R.id.requestValueMessage)
        findViewById<TextView>(R.id.requestValueContact).text =
            contacts.joinToString { it.name ?: it.localContactName.orEmpty() }
        viewModel.limit.observe(this) { state ->
            if (state is StateSuccess) {
                // The text uses availableLimit() as it stands when success arrives, formatted as
                // currency.
                message.text = getString(R.string.request_value_available_limit, viewModel.availableLimit().formatCurrency())
            }
        }
        viewModel.fetchLimit()
        findViewById<Button>(R.id.requestValueContinue).setOnClickListener {
            // The input is read again for parsing on VALID, so validation and the amount both use
            // the text as it was at the tap.
            when (viewModel.validate(input.text.toString())) {
                RequestValueViewModel.Validation.EMPTY -> message.setText(R.string.request_value_empty)
                RequestValueViewModel.Validation.ABOVE_LIMIT -> message.setText(R.string.request_value_above_limit)
                RequestValueViewModel.Validation.VALID -> openConfirmation(input.text.toString().moneyToDouble())
            }
        }
    }

    private fun openConfirmation(amount: Double) {
        // onEach sets the same amount on every contact, so the confirmation's total is that amount
        // times the number of contacts; 20.0 for two contacts gives 40.0.
        val requested = contacts.onEach { it.amount = amount }
        startActivity(
            Intent(this, RequestPfPjPaymentActivity::class.java)
                .putParcelableArrayListExtra(RequestPfPjPaymentActivity.KEY_CONTACTS, requested)
        )
    }

    companion object {
        /**
         * PickItiContactFragment puts the picked contact under this key.
         */
        const val KEY_CONTACTS = "requestValueContacts"
    }
}
