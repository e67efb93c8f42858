/*
 * Lists the detail actions, each carrying the label text that getTypeName returns.
 */
package br.com.daldadex.iti.collateral.presentation.collateral.details.adapter

enum class CollateralDetailsAdapterType(private val typeName: String) {
    HOW_IT_WORKS("como funciona?"),
    CASH_OUT("resgatar dinheiro");

    fun getTypeName(): String = typeName
}
