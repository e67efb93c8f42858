/*
 * Holds an icon string and a description for a file card, both optional.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.model.contestation

data class CardFileVO(
    val icon: String? = null,
    val description: String? = null
)
