/*
 * Holds a nullable characterQuantity integer and a description, both defaulting to null.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.model.contestation

data class CommentVO(
    val characterQuantity: Int? = null,
    val description: String? = null
)
