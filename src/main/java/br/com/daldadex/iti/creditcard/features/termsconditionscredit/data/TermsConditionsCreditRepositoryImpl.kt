/*
 * Implements the domain repository by passing each terms request straight to the remote source and
 * returning its result unchanged, with no caching or mapping.
 */
package br.com.daldadex.iti.creditcard.features.termsconditionscredit.data

import br.com.daldadex.iti.creditcard.features.termsconditionscredit.domain.TermsConditionsCreditRepository

class TermsConditionsCreditRepositoryImpl(
    private val remote: TermsConditionsCreditRemoteSource
) : TermsConditionsCreditRepository {
    override fun fetchTermsConditions(addressFlowRequest: String): Any? {
        return remote.fetchTermsConditions(addressFlowRequest)
    }
}
