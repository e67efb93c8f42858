/*
 * Builds an error action named by valueKeyId with a state named by pageName, so one call serves
 * any error page.
 */
package br.com.daldadex.iti.paymentbarcode.tracker

internal object GenericErrorAnalytics {

    fun getGenericErrorAction(pageName: String, valueKeyId: String) =
        PaymentBarcodeAnalytics.createAction(
            valueKeyId,
            PaymentBarcodeAnalytics.createState(
                pageName
            )
        )
}
