/*
 * Describes the Retrofit interface for cloud onboarding, where every call targets the same
 * "onbpoint" path and only the @Operation name tells the operations apart. Calls return RxJava
 * Singles, so with Retrofit no request is sent until subscription, and each Single emits one
 * parsed response or an error. The GET calls and updateBiometry pass parameters through @QueryMap,
 * while the other POSTs send a typed @Body. Every method except getTipsListCloud carries @Mock.
 */
package com.daldadex.iti.common.data.onboard

import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation

import com.daldadex.iti.common.domain.onboard.model.biometry.BiometryABTestConfigResponse
import com.daldadex.iti.common.domain.onboard.model.biometry.BiometryRegisterAWSDTO
import com.daldadex.iti.common.domain.onboard.model.email.AWSEmailResponse
import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowRequest
import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowResponse
import com.daldadex.iti.common.domain.onboard.model.phone.CodeConfirmationRequest
import com.daldadex.iti.common.domain.onboard.model.phone.CodeSentAWSResponse
import com.daldadex.iti.common.domain.onboard.model.phone.EnrichedPhoneValidationRequest
import com.daldadex.iti.common.domain.onboard.model.phone.EnrichedPhoneValidationResponse
import com.daldadex.iti.common.domain.onboard.model.phone.PhoneValidationDTO
import com.daldadex.iti.common.domain.onboard.model.phone.ReceivedCodeConfirmationResponse
import com.daldadex.iti.common.domain.onboard.model.phone.ValidationPhoneNumberResponse
import com.daldadex.iti.common.domain.onboard.model.registration.ClientRegisterAWSDTO
import com.daldadex.iti.common.domain.onboard.model.registration.ClientRegisterWithoutBiometryAWSDTO
import com.daldadex.iti.common.domain.onboard.model.registration.UserRegistrationResponse
import com.daldadex.iti.common.domain.onboard.model.user.EnrichmentAWSRequest
import com.daldadex.iti.common.domain.onboard.model.user.EnrichmentResponseAWS
import com.daldadex.iti.common.domain.onboard.model.wayout.StatusResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap

@CloudApi
interface OnboardCloudApi {

    /**
     * This is the only PUT. It sends both query parameters and a biometry body, and it returns the
     * same UserRegistrationResponse as the two registration calls.
     */
    @Mock
    @PUT("onbpoint")
    @Operation(name = "update_biometry")
    fun updateBiometry(
        @QueryMap queryParams: Map<String, String>,
        @Body biometryRegisterAWSDTO: BiometryRegisterAWSDTO
    ): Single<UserRegistrationResponse>

    /**
     * Uses the same "onboarding" operation name and the same POST as registerClient, so only the
     * body type, ClientRegisterWithoutBiometryAWSDTO, tells the two apart.
     */
    @Mock
    @POST("onbpoint")
    @Operation(name = "onboarding")
    fun registerClientWithoutBiometry(
        @Body clientRegisterWithoutBiometryAWSDTO: ClientRegisterWithoutBiometryAWSDTO
    ): Single<UserRegistrationResponse>

    /**
     * Returns a raw list of strings rather than a response DTO, unlike the LoadingTipsDTO returned
     * by OnboardApi.getTipsList.
     */
    @GET("onbpoint")
    @Operation(name = "tips_list")
    fun getTipsListCloud(): Single<List<String>>

    @Mock
    @POST("onbpoint")
    @Operation(name = "phone_validation")
    fun validatePhone(
        @Body requestBody: EnrichedPhoneValidationRequest
    ): Single<EnrichedPhoneValidationResponse>


    @Mock
    @GET("onbpoint")
    @Operation(name = "onboarding_status")
    fun getOnboardingStatus(@QueryMap queryParams: Map<String, String>): Single<StatusResponse>

    @Mock
    @POST("onbpoint")
    @Operation(name = "send_confirmation_code")
    fun sendPhoneConfirmationCode(
        @Body requestBody: PhoneValidationDTO
    ): Single<ValidationPhoneNumberResponse>

    @Mock
    @POST("onbpoint")
    @Operation(name = "enrichment")
    fun enrichUser(@Body requestBody: EnrichmentAWSRequest): Single<EnrichmentResponseAWS>

    @Mock
    @POST("onbpoint")
    @Operation(name = "phone_confirmation")
    fun confirmPhoneCode(@Body requestBody: CodeConfirmationRequest): Single<ReceivedCodeConfirmationResponse>

    @Mock
    @POST("onbpoint")
    @Operation(name = "onboarding")
    fun registerClient(
        @Body requestBody: ClientRegisterAWSDTO
    ): Single<UserRegistrationResponse>

    /**
     * Retrofit adds each map entry as a query parameter, so the caller picks the key names.
     * Retrofit also fails the call if any key or value in the map is null.
     */
    @Mock
    @GET("onbpoint")
    @Operation(name = "email_availability")
    fun checkEmailAvailabilityCloud(
        @QueryMap queryParams: Map<String, String>
    ): Single<AWSEmailResponse>

    @GET("onbpoint")
    @Mock
    @Operation(name = "validate_confirmation_code")
    fun validateConfirmationCodeCloud(
        @QueryMap queryParams: Map<String, String>,
    ): Single<CodeSentAWSResponse>

    companion object {

    }

    /**
     * A POST with no body, so the operation name alone selects the remote configuration that comes
     * back.
     */
    @Mock
    @POST("onbpoint")
    @Operation(name = "remote_config")
    fun getRemoteConfig(): Single<BiometryABTestConfigResponse>

    /**
     * Sends an OnboardFlowRequest and receives the flow description as an OnboardFlowResponse.
     */
    @Mock
    @POST("onbpoint")
    @Operation(name = "dynamic_flow")
    fun getDynamicFlow(
        @Body onboardFlowRequest: OnboardFlowRequest
    ): Single<OnboardFlowResponse>
}
