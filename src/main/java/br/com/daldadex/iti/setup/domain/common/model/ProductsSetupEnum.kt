package br.com.daldadex.iti.setup.domain.common.model

/**
 * Defines three setup products as singleton objects, each with an integer weight and a deep-link
 * string.
 */
sealed class ProductsSetupEnum(val weight: Int, private val deepLink: String) {
    object Pix: ProductsSetupEnum(1, "setuppix")
    object HubCashIn: ProductsSetupEnum(0, "setuphubcashin")
    object AccountCard: ProductsSetupEnum(2, "setupaccountcard")
}
