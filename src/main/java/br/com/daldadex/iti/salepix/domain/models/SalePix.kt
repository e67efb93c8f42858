package br.com.daldadex.iti.salepix.domain.models

import br.com.daldadex.iti.sdk.itiktxcore.extensions.EMPTY

/**
 * The online sale being put together: the chosen pix key and its description, and the sale's
 * client, value, delivery cost and discount.
 */
class SalePix(
    userPixKeys: List<UserPixKey>? = null,
    selectedPixKey: UserPixKey? = null,
    var customerName: String = EMPTY,
    var productValue: Double = 0.0,
    var paymentType: String = PAYMENT_TYPE_PIX,
    var shippingValue: Double = 0.0,
    var discount: Double = 0.0,
    var description: String = EMPTY
) : SalePixBase(userPixKeys, selectedPixKey) {

    companion object {
        const val PAYMENT_TYPE_PIX = "PIX"
    }
}
