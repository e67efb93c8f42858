package com.daldadex.iti.common.navigate.paymentbarcode.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import br.com.daldadex.iti.paymentbarcode.navigate.NavigatePaymentBarcode

/** The bank slip payment (payment barcode feature) as the other features reach it. */
object ModulePaymentBarcodeNavigation {

    /** The details of the bank slip with this barcode, read as a barcode of the given type. */
    fun createIntent(context: Context, barcode: String, type: Int): Intent =
        NavigatePaymentBarcode().createDetailsIntent(context, barcode, type, null)

    /** The web page at [url], opened outside the app. */
    fun createWebIntent(context: Context, url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    /** Opens the app's system settings, where the camera permission the barcode reading needs is given. */
    fun openSettings(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        )
    }
}
