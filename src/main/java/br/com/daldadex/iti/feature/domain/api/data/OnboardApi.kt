/*
 * Retrofit description of the onboarding endpoints, tagged with @CloudApi(AwsType.CHARON). Every
 * method targets the same relative path onbpoint and is told apart only by its HTTP verb and its
 * @Operation key, so a new endpoint needs a distinct key. Request data travels either as a
 * converter-serialized @Body or as a caller-built @QueryMap. All methods are suspend functions:
 * Retrofit returns the converted body on success and throws, for example an HttpException on a
 * non-2xx status, otherwise.
 */
package br.com.daldadex.iti.feature.domain.api.data

import br.com.daldadex.iti.feature.domain.requests.EnrichmentAccountableRequest
import br.com.daldadex.iti.feature.domain.requests.EnrichmentRequest
import br.com.daldadex.iti.feature.domain.requests.FlowRequest
import br.com.daldadex.iti.feature.domain.requests.RegisterUserRequest
import br.com.daldadex.iti.feature.domain.requests.WayoutImagesRequest
import br.com.daldadex.iti.feature.domain.responses.AddressResponse
import br.com.daldadex.iti.feature.domain.responses.EnrichmentAccountableResponse
import br.com.daldadex.iti.feature.domain.responses.EnrichmentResponse
import br.com.daldadex.iti.feature.domain.responses.FlowResponse
import br.com.daldadex.iti.feature.domain.responses.OccupationsResponse
import br.com.daldadex.iti.feature.domain.responses.RegisterUserResponse
import br.com.daldadex.iti.feature.domain.responses.StatusResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap

@CloudApi(AwsType.CHARON)
interface OnboardApi {

    @Operation("onboarding_wayout")
    @PUT("onbpoint")
    suspend fun sendWayoutImages(@QueryMap queryParams:Map<String, String>, @Body request: WayoutImagesRequest): RegisterUserResponse

    @Mock
    @GET("onbpoint")
    @Operation("occupation_list")
    suspend fun getOccupations(): List<OccupationsResponse>

    @Operation("onboarding")
    @POST("onbpoint")
    suspend fun registerUser(@Body request: RegisterUserRequest): RegisterUserResponse

    @Operation("enrichment_accountable")
    @POST("onbpoint")
    suspend fun enrichAccountable(@Body request: EnrichmentAccountableRequest): EnrichmentAccountableResponse

    @Operation("enrichment")
    @POST("onbpoint")
    suspend fun enrich(@Body request: EnrichmentRequest): EnrichmentResponse

    @Operation("onboarding_status")
    @GET("onbpoint")
    suspend fun getStatus(@QueryMap queryParams:Map<String, String>): StatusResponse

    @Mock
    @GET("onbpoint")
    @Operation("tips_list")
    suspend fun getTips(): List<String>

    @Operation("dynamic_flow")
    @POST("onbpoint")
    suspend fun runDynamicFlow(@Body request: FlowRequest): FlowResponse

    @Mock
    @GET("onbpoint")
    @Operation("address")
    suspend fun getAddress(@QueryMap queryParams:Map<String, String>): AddressResponse
}
