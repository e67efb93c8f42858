package br.com.daldadex.iti.paymentcheckout.presentation.checkout

import androidx.lifecycle.ViewModel
import br.com.daldadex.iti.paymentcheckout.domain.entity.PaymentCheckoutParameters
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.events.PaymentCheckoutErrorEvent
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.events.PaymentCheckoutViewEvent
import br.com.daldadex.iti.paymentcheckout.presentation.tracker.PaymentCheckoutTracker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import java.util.Locale
import java.util.TimeZone

/**
 * The checkout flow's view model, shared by the activity and its fragments: the payment's
 * parameters and credentials, the chosen payment method, date and message, and the navigation.
 */
abstract class PaymentCheckoutViewModel(
    tracker: PaymentCheckoutTracker
) : ViewModel(), PaymentCheckoutTracker by tracker {

    abstract val loadingState: StateFlow<Boolean>
    abstract val checkoutData: StateFlow<CheckoutData>
    abstract val selectedPaymentMethodIndex: StateFlow<Int>
    abstract val paymentDateModel: StateFlow<PaymentDateModel>
    abstract val currentMessage: StateFlow<String>
    abstract val viewEvents: Flow<PaymentCheckoutViewEvent>
    abstract val errorEvents: Flow<PaymentCheckoutErrorEvent>

    /** Lists the credentials for [parameters]; null parameters show the unexpected error. */
    abstract fun initialize(parameters: PaymentCheckoutParameters?)

    abstract fun reset(replaceViewEvents: Boolean = false)

    abstract fun sendEvent(event: PaymentCheckoutViewEvent)

    abstract fun selectPaymentMethod(index: Int)

    abstract fun onDateSelected(year: Int, month: Int, dayOfMonth: Int)

    abstract fun saveMessage(message: String)

    abstract fun onBackPressed()

    abstract fun saveLocale(locale: Pair<Locale, TimeZone>)

    abstract fun savedLocale(): Pair<Locale, TimeZone>?
}
