package com.daldadex.iti.common.navigate.paymentbarcode.navigation

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.paymentbarcode.navigate.NavigatePaymentBarcode

/** The bank slip payment as the other features open it. */
object ModulePaymentBarcodeNavigation {

    /** The payment of the bank slip [barcode] (of the bank slip [type]), from its details. */
    fun createIntent(context: Context, barcode: String, type: Int): Intent =
        NavigatePaymentBarcode().createDetailsIntent(context, barcode, type, null)
}
