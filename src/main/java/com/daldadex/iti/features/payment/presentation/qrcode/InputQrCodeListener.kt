/*
 * Callback that receives an entered code as a string.
 */
package com.daldadex.iti.features.payment.presentation.qrcode

interface InputQrCodeListener {
    fun onCodeEntered(code: String)
}
