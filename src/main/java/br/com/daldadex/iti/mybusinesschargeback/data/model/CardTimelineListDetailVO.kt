/*
 * Same shape as CardStatusListDetailVO: one required label and value pair.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.model

data class CardTimelineListDetailVO(
    val label: String,
    val value: String
)
