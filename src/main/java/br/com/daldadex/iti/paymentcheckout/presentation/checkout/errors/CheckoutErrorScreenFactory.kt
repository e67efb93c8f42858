package br.com.daldadex.iti.paymentcheckout.presentation.checkout.errors

/**
 * Common supertype for error screen factories; each defines its own CheckoutErrorType subtypes.
 */
interface CheckoutErrorScreenFactory {
    /**
     * Marker type for the kinds of error a factory can handle.
     */
    interface CheckoutErrorType
}
