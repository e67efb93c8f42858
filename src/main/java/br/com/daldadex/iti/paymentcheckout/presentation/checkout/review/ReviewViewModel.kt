package br.com.daldadex.iti.paymentcheckout.presentation.checkout.review

import androidx.lifecycle.ViewModel
import br.com.daldadex.iti.paymentcheckout.domain.entity.Credential
import br.com.daldadex.iti.paymentcheckout.domain.entity.PaymentCheckoutParameters
import br.com.daldadex.iti.paymentcheckout.domain.entity.PerformPaymentCredentials
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.DateModel
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.utils.PaymentDetailListManagementStrategy
import br.com.daldadex.iti.paymentcheckout.presentation.tracker.review.ReviewTracker
import kotlinx.coroutines.flow.StateFlow

/**
 * The payment review: what is paid, to whom, with which credential, and the payment that the
 * transfer button performs.
 */
abstract class ReviewViewModel(
    tracker: ReviewTracker
) : ViewModel(), ReviewTracker by tracker {

    abstract val amount: StateFlow<String>

    abstract val paymentDetails: StateFlow<List<PaymentDetailModel>>

    /** Shows [params] paid with [credential], its lines built by [strategy]. */
    internal abstract fun load(
        strategy: PaymentDetailListManagementStrategy,
        params: PaymentCheckoutParameters,
        credential: Credential?
    )

    /** The payment the review performs, with the message and the date the user chose. */
    abstract fun buildPerformPaymentCredentials(
        params: PaymentCheckoutParameters,
        credential: Credential?,
        message: String,
        scheduleDate: DateModel
    ): PerformPaymentCredentials
}
