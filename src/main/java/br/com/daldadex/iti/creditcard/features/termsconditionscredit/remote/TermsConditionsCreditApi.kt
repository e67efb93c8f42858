/*
 * Declares three POST operations, each selected by an opKey string, marked with the Mock
 * annotation and returning an untyped Any; only the main-address call takes an argument, sent as
 * the flowOrigin header.
 */
package br.com.daldadex.iti.creditcard.features.termsconditionscredit.remote

import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.sdk.android.core.endpoint.http.Header
import br.com.daldadex.sdk.android.core.endpoint.http.POST

interface TermsConditionsCreditApi {

    @POST(
        opKey = "realizaAutenticacaoOnboardCartaoCredito"
    )
    @Mock
    fun authenticateOnboard(): Any

    @POST(
        opKey = "iti-creditcard-send-proposal-v3"
    )
    @Mock
    fun sendProposal(): Any

    @POST(
        opKey = "iti-creditcard-get-main-address-v2"
    )
    @Mock
    fun getMainAddress(
        @Header(
            "flowOrigin"
        ) flowOrigin: String
    ): Any

    companion object

}
