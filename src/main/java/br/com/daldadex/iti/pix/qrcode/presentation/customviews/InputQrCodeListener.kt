package br.com.daldadex.iti.pix.qrcode.presentation.customviews

/** Hears the code the user typed in InputQrCodeDialog. */
fun interface InputQrCodeListener {
    fun onQrCodeEntered(qrCode: String)
}
