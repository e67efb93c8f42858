/*
 * Mutable sale row data; both colors are required, and the nullable action defaults to a no-op.
 */
package br.com.daldadex.iti.mybusinessmanage.data.model

data class SaleItemVO(
    var icon: String?,
    var title: String?,
    var iconColor: Int,
    var titleColor: Int,
    var action: (() -> Unit)? = {}

    )
