/*
 * Shows the payment amount screen. It hands the intent's payment information and optional QR code
 * data to the view model, feeds each edit of the amount into it, and mirrors the view model's
 * uiState onto the input, button, loading view and limit message. Navigation events from
 * uiEventFlow become calls on the host's external routes, which open the confirmation or review
 * screens. The two collectors run only while the activity is started, and onPaymentSubmitted is
 * called once the views and collectors are set up.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.value

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.payment.checkIn.R
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.PaymentValueInformationDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.QrCodeInfoDTO
import br.com.daldadex.iti.payment.checkIn.init.routes.PaymentCheckInExternalRoutes
import br.com.daldadex.iti.payment.checkIn.presentation.BaseInjectActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The amount screen the router opens: the amount input, the limit message and the continue button
 * follow the view model's state; its events go on to the host's payment screens.
 */
class PaymentTransferValueActivity : BaseInjectActivity() {
    /**
     * Koin's viewModel delegate resolves this lazily, so the same instance survives configuration
     * changes of this activity.
     */
    private val viewModel: PaymentTransferValueViewModel by viewModel()
    /**
     * Resolved lazily from Koin on first use, which happens when the first navigation event is
     * handled.
     */
    private val externalRoutes: PaymentCheckInExternalRoutes by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payment_checkin_activity_transfer_value)

        val input = findViewById<EditText>(R.id.value_input)
        val limitMessage = findViewById<TextView>(R.id.value_limit_message)
        val continueButton = findViewById<Button>(R.id.value_continue_button)
        val loading = findViewById<View>(R.id.loading)

        // The payment information extra is required, and a missing one throws
        // IllegalStateException here; the QR code extra may be absent and is then passed as null.
        viewModel.loadPaymentData(
            intent.getParcelableExtra<PaymentValueInformationDTO>(
                "br.com.daldadex.iti.payment.checkIn.presentation.value.extra.PAYMENT_VALUE_INFORMATION"
            ) ?: throw IllegalStateException("intent extra missing"),
            intent.getParcelableExtra<QrCodeInfoDTO>(
                "br.com.daldadex.iti.payment.checkIn.presentation.value.extra.EXTRA_QR_CODE_INFO"
            )
        )
        // Commas become dots before parsing, so "12,50" gives 12.5. Empty or unparseable text such
        // as "12,5,0" (read as "12.5.0") gives 0.0, and the limit rule is checked again on every
        // change.
        input.doAfterTextChanged { text ->
            viewModel.paymentValue = text?.toString()?.replace(',', '.')?.toDoubleOrNull() ?: 0.0
            viewModel.checkLimitRule()
        }
        continueButton.setOnClickListener { viewModel.onBackClicked() }

        // Each collect suspends for as long as its flow runs, so state and events need separate
        // coroutines; launchWhenStarted pauses both while the activity is stopped.
        lifecycleScope.launchWhenStarted {
            viewModel.uiState.collect { state ->
                input.isEnabled = state.isInputCurrencyEnabled
                continueButton.isEnabled = state.isContinueButtonEnabled
                loading.visibility = if (state.isLoadingVisible) View.VISIBLE else View.GONE
                limitMessage.text = state.limitMessage.orEmpty()
            }
        }
        lifecycleScope.launchWhenStarted {
            // Both confirmation events open the confirmation screen, the first with an empty
            // QrCodeInfoDTO. Both review events open the review screen, and a null QR code there
            // becomes an empty QrCodeInfoDTO. Any other event is ignored.
            viewModel.uiEventFlow.collect { event ->
                when (event) {
                    is PaymentValueUiEvent.OpenConfirmationScreen -> externalRoutes.openPaymentConfirmation(
                        this@PaymentTransferValueActivity, event.paymentValueInformationDTO, QrCodeInfoDTO()
                    )
                    is PaymentValueUiEvent.OpenConfirmationScreenWithQrCode -> externalRoutes.openPaymentConfirmation(
                        this@PaymentTransferValueActivity, event.paymentValueInformationDTO, event.qrCodeInfoDTO
                    )
                    is PaymentValueUiEvent.OpenQrCodeDetailsScreen -> externalRoutes.openPaymentReview(
                        this@PaymentTransferValueActivity, event.paymentValueInformationDTO, event.qrCodeInfoDTO
                    )
                    is PaymentValueUiEvent.OpenCredentialsScreen -> externalRoutes.openPaymentReview(
                        this@PaymentTransferValueActivity,
                        event.paymentValueInformationDTO,
                        event.qrCodeInfoDTO ?: QrCodeInfoDTO()
                    )
                    else -> Unit
                }
            }
        }
        // Asks for the limit and balance the amount is checked against.
        viewModel.onPaymentSubmitted()
    }
}
