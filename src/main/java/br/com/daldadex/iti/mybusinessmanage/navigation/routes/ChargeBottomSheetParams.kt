/*
 * Optional sale, charge type and delete-from strings, all defaulting to null.
 */
package br.com.daldadex.iti.mybusinessmanage.navigation.routes

data class ChargeBottomSheetParams(
    val saleId: String? = null,
    val chargeType: String? = null,
    val deleteFrom: String? = null,
)
