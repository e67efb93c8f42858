/*
 * One calculator item as received: an icon string and an item string.
 */
package br.com.daldadex.iti.salesimulator.domain.dto

data class ItemCalculatorResponse(
    val icon: String,
    val item: String
)
