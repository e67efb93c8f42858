package br.com.daldadex.iti.paymentbarcode.init

/**
 * What the host app tells the feature about the signed-in user: the session id sent with analytics
 * and the account that pays.
 */
interface PaymentBarcodeSessionProvider {
    val sessionId: String

    fun getAccountInfoParams(): PaymentBarcodeAccountInfoParams
}
