/*
 * Fulfils the remote source contract by calling the API in a fixed order: address lookup, then
 * authentication, then proposal.
 */
package br.com.daldadex.iti.creditcard.features.termsconditionscredit.remote

import br.com.daldadex.iti.creditcard.features.termsconditionscredit.data.TermsConditionsCreditRemoteSource

internal class TermsConditionsCreditRemoteSourceImpl (
    private val api: TermsConditionsCreditApi
) : TermsConditionsCreditRemoteSource {

    override fun fetchTermsConditions(
        addressFlowRequest: String
    ): Any {
        api.getMainAddress(
            flowOrigin = addressFlowRequest
        )

        api.authenticateOnboard()

        // The results of the address and authentication calls are thrown away, so only the
        // proposal's reply reaches the caller.
        return api.sendProposal()
    }

}
