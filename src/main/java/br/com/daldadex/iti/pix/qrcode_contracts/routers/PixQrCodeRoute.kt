package br.com.daldadex.iti.pix.qrcode_contracts.routers

import android.content.Context
import android.content.Intent

/** Opens the pix QR code reader: plain, or to pay a given pix key. */
interface PixQrCodeRoute {

    fun getIntent(context: Context): Intent

    fun getQrCodeIntentForKey(context: Context, key: String, fromKeyList: Boolean, fromPixHub: Boolean): Intent
}
