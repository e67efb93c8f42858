/*
 * Declares the navigation contract the barcode feature uses to reach outside screens. Each method
 * only builds an Intent from a Context, and starting it is left to the caller, as showError does.
 */
package br.com.daldadex.iti.paymentbarcode.routes

import android.content.Context
import android.content.Intent

interface PaymentBarcodeExternalRoutes {

    fun openHome(context: Context): Intent

    fun openLogin(context: Context): Intent

    fun openBoletoHome(context: Context): Intent

    fun openSupport(context: Context): Intent

    fun openWebView(context: Context, title: String, url: String, analyticsTag: String): Intent

    fun openMain(context: Context): Intent
}
