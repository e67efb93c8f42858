package br.com.daldadex.it.router

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.paymentbarcode.presentation.camera.PaymentBarcodeCameraActivity
import br.com.daldadex.iti.pix.insert.key.init.PixInsertKey
import br.com.daldadex.iti.pix.qrcode_contracts.routers.PixQrCodeRoute

/** The app's pix QR code routes (RoutersModule provides them). */
class PixQrCodeRouteImpl : PixQrCodeRoute {

    // The pix QR code reader screen is absent from the app: nearest existing screen is the payment
    // camera (it reads payment codes with the camera).
    override fun getIntent(context: Context): Intent = Intent(context, PaymentBarcodeCameraActivity::class.java)

    // Paying a given key opens the pix key payment with that key; the screen reads only the key
    // (fromKeyList and fromPixHub are not extras it reads).
    override fun getQrCodeIntentForKey(context: Context, key: String, fromKeyList: Boolean, fromPixHub: Boolean): Intent =
        PixInsertKey.getRoutes().getInsertKeyIntent(context, key)
}
