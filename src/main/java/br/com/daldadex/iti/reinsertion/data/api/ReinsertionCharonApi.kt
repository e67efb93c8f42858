/*
 * Declares five suspend GET operations that all use the same relative path, so only the @Operation
 * key tells them apart. Four of them take a query map built by the caller, and the FAQ call takes
 * none. Each returns the parsed response type directly, so a failed call reaches the caller as a
 * thrown exception rather than as a value.
 */
package br.com.daldadex.iti.reinsertion.data.api

import br.com.daldadex.iti.reinsertion.domain.model.response.FaqResponse
import br.com.daldadex.iti.reinsertion.domain.model.response.GetProposalsResponse
import br.com.daldadex.iti.reinsertion.domain.model.response.ProposalDetailsResponse
import br.com.daldadex.iti.reinsertion.domain.model.response.RenegotiationsResponse
import br.com.daldadex.iti.reinsertion.domain.model.response.SectionsAndMessagesResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import retrofit2.http.GET
import retrofit2.http.QueryMap

@CloudApi
interface ReinsertionCharonApi {

    @Mock
    @Operation("Op_renegGetProposalDetails_v2")
    @GET("reinsbff")
    suspend fun getProposalDetails(@QueryMap params: Map<String, String>): ProposalDetailsResponse

    @Mock
    @Operation("Op_renegGetRenegotiations_v4")
    @GET("reinsbff")
    suspend fun getRenegotiations(@QueryMap params: Map<String, String>): RenegotiationsResponse

    @Mock
    @Operation("Op_renegGetFaqs_v2")
    @GET("reinsbff")
    suspend fun getFaqs(): FaqResponse

    @Mock
    @Operation("Op_renegGetProposals_v5")
    @GET("reinsbff")
    suspend fun getProposals(@QueryMap params: Map<String, String>): GetProposalsResponse

    /**
     * The map's entries go straight into the query string, and an empty map adds no parameters.
     */
    @Mock
    @Operation("Op_renegFindDebts_v5")
    @GET("reinsbff")
    suspend fun findDebts(@QueryMap params: Map<String, String>): SectionsAndMessagesResponse

    companion object
}
