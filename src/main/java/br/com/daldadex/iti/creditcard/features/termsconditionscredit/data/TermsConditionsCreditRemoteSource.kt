/*
 * Contract the repository uses to fetch credit terms from a remote source.
 */
package br.com.daldadex.iti.creditcard.features.termsconditionscredit.data

interface TermsConditionsCreditRemoteSource {
    fun fetchTermsConditions(addressFlowRequest: String): Any?
}
