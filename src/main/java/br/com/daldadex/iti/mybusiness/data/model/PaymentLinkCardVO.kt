package br.com.daldadex.iti.mybusiness.data.model

/**
 * The card of a charge's payment link or Pix QR code, with what the user may do with it.
 */
data class PaymentLinkCardVO(
    val position: Int = 0,
    val type: Type = Type.PAYMENT_LINK,
    val imageUrl: String = "",
    val title: String = "",
    val subtitle: String = "",
    val shareMessage: String = "",
    val allowCopy: Boolean = false,
    val allowShare: Boolean = false
) {
    enum class Type { PAYMENT_LINK, PIX }
}
