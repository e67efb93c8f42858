package br.com.daldadex.iti.pix.qrcode.tracker

/** Tracks the QR code screens; the typed-code dialog tracks its page when it opens. */
fun interface PixQrCodeTracker {
    fun track()
}
