package br.com.daldadex.iti.hubbillpayment.routes

import android.net.Uri

/**
 * The links of the bill-payment hub.
 */
class Deeplink {

    /** The payment of [barcode], opened from [origin]. */
    fun barcodePayment(barcode: String, origin: Int): String =
        Uri.Builder()
            .scheme(SCHEME)
            .authority(BARCODE_PAYMENT)
            .appendQueryParameter("barcode", barcode)
            .appendQueryParameter("origin", origin.toString())
            .build()
            .toString()

    private companion object {
        const val SCHEME = "iti"
        const val BARCODE_PAYMENT = "pagamentoboleto"
    }
}
