/*
 * Shows a consulted slip and leads on to its payment confirmation. On first creation, onCreate
 * consults the slip using the intent's barcode, input type and origin, and the pay button asks the
 * view model to validate. A single observer of the view model's state drives everything on screen.
 * It handles the loading bar, the details text, the scheduled and overdue dialogs, the move to the
 * confirmation screen and, for any error state, the error screen.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.details

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.paymentbarcode.R
import br.com.daldadex.iti.paymentbarcode.di.PaymentBarcodeKoinComponent
import br.com.daldadex.iti.paymentbarcode.domain.errors.routes.RoutePaymentBarcodeCommonErrors
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodeModel
import br.com.daldadex.iti.paymentbarcode.domain.model.state.PaymentBarcodeBaseErrorState
import br.com.daldadex.iti.paymentbarcode.domain.model.state.PaymentBarcodeConsultBarcodeState
import br.com.daldadex.iti.paymentbarcode.domain.model.state.PaymentBarcodeValidateState
import br.com.daldadex.iti.paymentbarcode.presentation.confirmation.PaymentBarcodeConfirmationActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toCurrencyString
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The slip's details: value, beneficiary and due date from the consult. Paying validates the slip
 * and opens the confirmation; a scheduled or overdue slip asks first.
 */
internal class PaymentBarcodeDetailsActivity : AppCompatActivity(), PaymentBarcodeKoinComponent {

    private val viewModel: PaymentBarcodeDetailsViewModel by viewModel()
    private val commonErrors: RoutePaymentBarcodeCommonErrors by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_barcode_details)
        findViewById<Button>(R.id.btnPay).setOnClickListener { viewModel.validate() }
        // The bar shows only during the consult or validate loading states and hides on every
        // other state, errors included.
        viewModel.state.observeNonNull(this) { state ->
            findViewById<View>(R.id.pbDetailsLoading).visibility =
                if (state is PaymentBarcodeConsultBarcodeState.ConsultBarcodeLoading || state is PaymentBarcodeValidateState.Loading) View.VISIBLE else View.GONE
            // The overdue and success branches read viewModel.barcode, which the view model sets
            // before it posts those states; loading states match no branch and only affect the
            // bar. The confirmation screen gets the validated data with the consulted slip's
            // description and first beneficiary value copied in.
            when (state) {
                is PaymentBarcodeConsultBarcodeState.BarcodePaymentScheduled -> showDetails(state.data).also { askScheduled(state.data) }
                is PaymentBarcodeConsultBarcodeState.BarcodeOutOfDate -> viewModel.barcode?.let { showDetails(it) }.also { askOutOfDate() }
                is PaymentBarcodeConsultBarcodeState.ConsultBarcodeSuccess -> viewModel.barcode?.let { showDetails(it) }
                is PaymentBarcodeValidateState.SuccessValidate -> startActivity(
                    Intent(this, PaymentBarcodeConfirmationActivity::class.java)
                        .putExtra(
                            "KEY_BARCODE_VALIDATION_MODEL_DATA",
                            state.data.copy(
                                paymentBarcodeName = viewModel.barcode?.description,
                                labelRef = viewModel.barcode?.beneficiary?.firstOrNull()?.value
                            )
                        )
                )
                is PaymentBarcodeBaseErrorState -> {
                    // Any error opens the common error screen and closes this one, so back does
                    // not return to a screen with no slip.
                    commonErrors.startErrorActivity(this, state)
                    finish()
                }
            }
        }
        // Consults only on first creation: after recreation the view model keeps its state and
        // LiveData delivers the last one again, so a second consult is not needed.
        if (savedInstanceState == null) {
            // Missing extras become an empty barcode, an empty origin and input type 0.
            viewModel.consult(
                intent.getStringExtra("KEY_BARCODE").orEmpty(),
                intent.getIntExtra("KEY_BARCODE_TYPE", 0),
                intent.getStringExtra("KEY_BARCODE_ORIGIN").orEmpty()
            )
        }
    }

    /**
     * Shows the amount as currency, the first beneficiary's value, the due date and the barcode
     * number; a missing beneficiary or due date shows as empty text.
     */
    private fun showDetails(model: PaymentBarcodeModel) {
        findViewById<TextView>(R.id.tvBarcodeValue).text = model.paymentDetail.value.toCurrencyString()
        findViewById<TextView>(R.id.tvBeneficiaryData).text = model.beneficiary?.firstOrNull()?.value.orEmpty()
        findViewById<TextView>(R.id.tvBarcodeDueDate).text = model.paymentDetail.dueDate.orEmpty()
        findViewById<TextView>(R.id.tvBarcodeNumber).text = model.detail.value
    }

    /**
     * Edit and close only dismiss the dialog and keep the details; cancel closes the whole screen.
     * The tag names the dialog in the fragment manager.
     */
    private fun askScheduled(model: PaymentBarcodeModel) {
        BarcodeScheduledDialog().apply {
            setScheduleDate(model.paymentDetail.scheduledDate)
            setListener(object : BarcodeScheduledDialog.BarcodeScheduledListener {
                override fun onEdit() = dismiss()
                override fun onCancel() = this@PaymentBarcodeDetailsActivity.finish()
                override fun onClose() = dismiss()
            })
        }.show(supportFragmentManager, SCHEDULED_DIALOG)
    }

    /**
     * Confirm and close only dismiss the dialog, so the user can go on to pay the overdue slip;
     * cancel closes the screen.
     */
    private fun askOutOfDate() {
        BarcodeOutOfDateWarningDialog().apply {
            setListener(object : BarcodeOutOfDateWarningDialog.BarcodeOutOfDateListener {
                override fun onConfirm() = dismiss()
                override fun onCancel() = this@PaymentBarcodeDetailsActivity.finish()
                override fun onClose() = dismiss()
            })
        }.show(supportFragmentManager, OUT_OF_DATE_DIALOG)
    }

    private companion object {
        const val SCHEDULED_DIALOG = "scheduled"
        const val OUT_OF_DATE_DIALOG = "outOfDate"
    }
}
