package br.com.daldadex.iti.pix.qrcode_contracts.providers

/** What the pix QR code feature reads from the host app's session. */
interface PixQrCodeSessionProvider {

    fun getAccountKey(): String

    fun getSessionCharacter(): String

    fun hasStoredKey(): Boolean

    fun hasTimeoutKey(): Boolean
}
