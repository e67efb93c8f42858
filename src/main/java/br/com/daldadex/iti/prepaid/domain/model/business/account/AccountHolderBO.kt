/*
 * Holds account and customer identifiers, plus a mutable entity type and a mutable review flag.
 */
package br.com.daldadex.iti.prepaid.domain.model.business.account

data class AccountHolderBO(
    val accountId: String,
    val customerId: String,
    var entityType: String,
    var shouldShowReview: Boolean
)
