/*
 * Holds one required label and value pair, compared by value.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.model

data class CardStatusListDetailVO(
    val label: String,
    val value: String
)
