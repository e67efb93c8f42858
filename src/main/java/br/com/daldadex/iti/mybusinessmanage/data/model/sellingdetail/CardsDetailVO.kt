/*
 * A sale-detail card's position and kind; both null when unset.
 */
package br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail

data class CardsDetailVO (
    val position: Int? = null,
    val type: TypeCard? = null
)
