/*
 * Declares the card data calls: physical card status, limit, statements and timeline, each a
 * suspend GET that returns its response model. Unlike HubApi, it sets awsType to CHARON on
 * CloudApi. HubRemoteSourceImpl sends all card data through this interface.
 */
package br.com.daldadex.iti.creditcard.features.hub.remote

import br.com.daldadex.iti.creditcard.common.invoicesupport.StatementListResponse
import br.com.daldadex.iti.creditcard.common.remote.model.limitmanagement.CardLimitResponse
import br.com.daldadex.iti.creditcard.common.remote.model.physicalcard.PhysicalCardStatusResponse
import br.com.daldadex.iti.creditcard.features.hub.remote.model.TimelineResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import retrofit2.http.GET

/** The card's own data on the cloud: each call is told apart by its Operation. */
@CloudApi(
    awsType = AwsType.CHARON
)
interface HubCharonApi {

    @Operation(name = "iti-creditcard-get-physical-card-status")
    @GET("homelink")
    suspend fun getPhysicalCardStatus(): PhysicalCardStatusResponse

    @Operation(name = "iti-creditcard-get-card-limit")
    @GET("homelink")
    suspend fun getCardLimit(): CardLimitResponse

    /**
     * Statements come back as a StatementListResponse from the shared invoice support package, not
     * as a hub model.
     */
    @Operation(name = "iti-creditcard-get-statements")
    @GET("homelink")
    suspend fun getStatements(): StatementListResponse

    @Operation(name = "iti-creditcard-get-timeline")
    @GET("homelink")
    suspend fun getTimeline(): TimelineResponse
}
