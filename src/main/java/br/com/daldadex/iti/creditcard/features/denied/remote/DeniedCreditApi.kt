package br.com.daldadex.iti.creditcard.features.denied.remote

import br.com.daldadex.iti.creditcard.features.denied.remote.model.DeniedCreditResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import retrofit2.http.GET

/**
 * Remote API for the denied credit screen content.
 */
@CloudApi(awsType = AwsType.CHARON)
interface DeniedCreditApi {

    /**
     * Get Denied Credit define a function which call a service
     *
     * @return DeniedCreditResponse that came from remote
     */
    @Mock
    @Operation(name = "iti-creditcard-get-negated-screen-content")
    @GET("homelink")
    suspend fun getNegatedScreenContent(): DeniedCreditResponse

    companion object
}
