/*
 * Mutable holder for an optional statement id and a sale flag defaulting to false.
 */
package br.com.daldadex.iti.mybusinessmanage.navigation.routes

data class PixSaleBottomSheetParams(
    var statementId: String? = null,
    var classifyAsSale: Boolean = false
)
