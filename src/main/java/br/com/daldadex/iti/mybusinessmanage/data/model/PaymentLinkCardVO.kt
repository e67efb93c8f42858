package br.com.daldadex.iti.mybusinessmanage.data.model

/**
 * The card that shows a charge's payment link, or its Pix QR code, with copy and share allowed or not.
 */
data class PaymentLinkCardVO(
    val position: Int = 0,
    val type: Type = Type.PAYMENT_LINK,
    val qrCode: String = "",
    val title: String = "",
    val content: String = "",
    val shareMessage: String = "",
    val copyAllowed: Boolean = false,
    val shareAllowed: Boolean = false
) {
    enum class Type { PAYMENT_LINK, PIX }
}
