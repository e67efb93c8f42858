/*
 * Holds display strings for a promotional tag; price is private, so code outside the class cannot
 * read it.
 */
package br.com.daldadex.iti.contratacao.presentation.model

data class PromotionalTagViewData(
    val percentageDiscount: String,
    val oldPrice: String,
    private val price: String,
    val description: String,
)
