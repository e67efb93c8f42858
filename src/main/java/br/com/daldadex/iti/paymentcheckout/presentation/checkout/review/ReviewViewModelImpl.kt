/*
 * Formats the amount and builds the review lines through the strategy it is given. It also turns
 * the parameters, the chosen credential, the message and the date into the
 * PerformPaymentCredentials used to perform the payment. That build passes one details object
 * through successive mappers, each returning the next version.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.review

import br.com.daldadex.iti.paymentcheckout.domain.entity.Account
import br.com.daldadex.iti.paymentcheckout.domain.entity.Card
import br.com.daldadex.iti.paymentcheckout.domain.entity.Credential
import br.com.daldadex.iti.paymentcheckout.domain.entity.PaymentCheckoutParameters
import br.com.daldadex.iti.paymentcheckout.domain.entity.PaymentMethodTypeCredentials
import br.com.daldadex.iti.paymentcheckout.domain.entity.PerformPaymentCredentials
import br.com.daldadex.iti.paymentcheckout.domain.entity.RegisteredCard
import br.com.daldadex.iti.paymentcheckout.domain.entity.UnregisteredCard
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.DateModel
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.performpayment.entity.PaymentDetailsCredentials
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.performpayment.entity.PaymentMethodCredentials
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.performpayment.mapper.mergeQrCodeDetails
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.performpayment.mapper.paymentOrderIdHasText
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.performpayment.mapper.setCredentials
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.performpayment.mapper.setPaymentMethod
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.performpayment.mapper.toDestinationHolderPerformPayment
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.performpayment.mapper.toPaymentDetailsPerformPayment
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.utils.PaymentDetailListManagementStrategy
import br.com.daldadex.iti.paymentcheckout.presentation.tracker.review.ReviewTracker
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ReviewViewModelImpl(tracker: ReviewTracker) : ReviewViewModel(tracker) {

    private val _amount = MutableStateFlow("")
    private val _paymentDetails = MutableStateFlow<List<PaymentDetailModel>>(emptyList())

    override val amount: StateFlow<String> get() = _amount
    override val paymentDetails: StateFlow<List<PaymentDetailModel>> get() = _paymentDetails

    /**
     * The strategy holds the lines it builds, so paymentDetails must be read after loadDetails or
     * refreshDetails has run.
     */
    override fun load(
        strategy: PaymentDetailListManagementStrategy,
        params: PaymentCheckoutParameters,
        credential: Credential?
    ) {
        viewReview()
        _amount.value = params.amount.formatCurrency()
        // With a credential the lines are loaded for it; without one, only the parameters are
        // used.
        if (credential != null) strategy.loadDetails(credential, params) else strategy.refreshDetails(params)
        _paymentDetails.value = strategy.paymentDetails
    }

    override fun buildPerformPaymentCredentials(
        params: PaymentCheckoutParameters,
        credential: Credential?,
        message: String,
        scheduleDate: DateModel
    ): PerformPaymentCredentials {
        // Starts from the parameters' details, then adds the payment method and then the
        // credentials fields.
        var details = params.paymentDetails.toPaymentDetailsPerformPayment()
        details = credential.toPaymentMethodCredentials().setPaymentMethod(details)
        // The balance is sent only for an account credential; the order id comes from the
        // transaction id.
        details = PaymentDetailsCredentials(
            balance = (credential as? Account)?.balance,
            orderId = params.transactionId
        ).setCredentials(details)
        val paymentOrderId = params.paymentDetails.paymentOrderId.orEmpty()
        // A null result from paymentOrderIdHasText keeps the details as they are.
        val withOrder = paymentOrderIdHasText(paymentOrderId, details) ?: details
        // QR code details are merged in only when the parameters carry them.
        val withQrCode = params.qrCodeDetails?.mergeQrCodeDetails(withOrder) ?: withOrder
        // The entry mode is sent as its enum name. The schedule date is null for today or an empty
        // date, and a blank message is sent as null.
        return PerformPaymentCredentials(
            amount = params.amount,
            entryMode = params.entryMode.name,
            transactionType = PIX_TRANSACTION_TYPE,
            scheduleDate = scheduleDate.takeUnless { it.isTodayOrEmpty }?.formatDate(),
            endToEndId = params.endToEndId,
            destinationHolderPerformPayment = params.destinationHolder.toDestinationHolderPerformPayment(),
            paymentDetailsPerformPayment = withQrCode.copy(message = message.takeIf { it.isNotBlank() })
        )
    }

    /**
     * Branches are tested in order, so RegisteredCard and UnregisteredCard are matched before the
     * general Card branch, which sends only the fee and no uuid. A null credential gives the
     * UNKNOWN type.
     */
    private fun Credential?.toPaymentMethodCredentials(): PaymentMethodCredentials = when (this) {
        is Account -> PaymentMethodCredentials(type = PaymentMethodTypeCredentials.CASH.name)
        is RegisteredCard -> PaymentMethodCredentials(PaymentMethodTypeCredentials.CARD.name, uuid, fee.value)
        is UnregisteredCard -> PaymentMethodCredentials(PaymentMethodTypeCredentials.CARD.name, uuid, fee.value)
        is Card -> PaymentMethodCredentials(PaymentMethodTypeCredentials.CARD.name, feeAmount = fee.value)
        null -> PaymentMethodCredentials(type = PaymentMethodTypeCredentials.UNKNOWN.name)
    }

    private companion object {
        /**
         * The transaction type sent with every payment built here.
         */
        const val PIX_TRANSACTION_TYPE = "PIX"
    }
}
