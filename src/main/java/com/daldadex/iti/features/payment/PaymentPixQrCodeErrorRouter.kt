/*
 * Shows Pix QR code errors; showPixQrCodeError passes its requestCode here as errorCode.
 */
package com.daldadex.iti.features.payment

import android.app.Activity

interface PaymentPixQrCodeErrorRouter {
    fun route(activity: Activity, resourcesId: ResourcesId, message: String?, errorCode: Int)
}
