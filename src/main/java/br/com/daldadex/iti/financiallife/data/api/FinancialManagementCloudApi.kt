/*
 * Declares suspend cloud calls for balances: fetching all balances, fetching or refreshing a
 * single entry, and sending account visualization entries. Every call posts to "homelink" with the
 * device id header and differs only by its @Operation name.
 */
package br.com.daldadex.iti.financiallife.data.api

import br.com.daldadex.iti.financiallife.data.model.request.BalanceEntryDisplayRequest
import br.com.daldadex.iti.financiallife.data.model.request.BalanceEntryRefreshRequest
import br.com.daldadex.iti.financiallife.data.model.response.AggregateBalanceResponse
import br.com.daldadex.iti.financiallife.data.model.response.BalanceItemResponse
import br.com.daldadex.iti.financiallife.data.model.response.FeedBackConsentResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

@CloudApi
interface FinancialManagementCloudApi {

    /**
     * Returns Response rather than the body, so a caller can see a 304 Not Modified when lastEtag
     * matches. A null lastEtag makes Retrofit omit the If-None-Match header.
     */
    @Operation(name = "v2_balance_all")
    @POST("homelink")
    suspend fun fetchAllBalances(
        @Header("X-Device-ID") deviceId: String,
        @Header("If-None-Match") lastEtag: String?
    ): Response<AggregateBalanceResponse>

    /**
     * Returns the body directly, so a non-2xx reply surfaces as a thrown HttpException instead of
     * a status to inspect.
     */
    @Operation(name = "v1_balance_entry")
    @POST("homelink")
    suspend fun fetchBalanceEntry(
        @Header("X-Device-ID") deviceId: String,
        @Body balanceEntryRequest: BalanceEntryRefreshRequest
    ): BalanceItemResponse

    @Operation(name = "v1_account_visualization")
    @POST("homelink")
    suspend fun fetchAccountVisualization(
        @Header("X-Device-ID") deviceId: String,
        @Body balanceEntryRequest: List<BalanceEntryDisplayRequest>
    ): FeedBackConsentResponse

    /**
     * Takes the same request type as fetchBalanceEntry but returns Unit, so only a thrown
     * exception tells the caller that the refresh failed.
     */
    @Operation(name = "v1_balance_refresh")
    @POST("homelink")
    suspend fun refreshBalances(
        @Header("X-Device-ID") deviceId: String,
        @Body request: BalanceEntryRefreshRequest
    )
}
