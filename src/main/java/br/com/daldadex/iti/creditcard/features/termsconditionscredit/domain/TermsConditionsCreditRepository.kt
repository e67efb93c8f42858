/*
 * Domain-side contract for fetching credit terms, returning an untyped, possibly null result.
 */
package br.com.daldadex.iti.creditcard.features.termsconditionscredit.domain

interface TermsConditionsCreditRepository {
    fun fetchTermsConditions(addressFlowRequest: String): Any?
}
