/*
 * Declares two suspend cloud calls that load the full PFM payload, as a first load and as a
 * reload. Each sends the device id and an optional entity tag.
 */
package br.com.daldadex.iti.financiallife.data.api

import br.com.daldadex.iti.financiallife.data.model.response.FinancialManagementAllResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation

import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.POST

@CloudApi
interface MainLoadingCloudAPI {

    /**
     * Returns Response so a bodiless 304 Not Modified can be told apart from a fresh payload. A
     * null lastEtag omits the header.
     */
    @Operation(name = "v2_pfm_all")
    @POST("homelink")
    suspend fun fetchPfmAll(
        @Header("X-Device-ID") deviceId: String,
        @Header("If-None-Match") lastEtag: String?
    ): Response<FinancialManagementAllResponse>

    @Operation(name = "v2_pfm_reload")
    @POST("homelink")
    suspend fun reloadPfm(
        @Header("X-Device-ID") deviceId: String,
        @Header("If-None-Match") lastEtag: String?
    ): Response<FinancialManagementAllResponse>

}
