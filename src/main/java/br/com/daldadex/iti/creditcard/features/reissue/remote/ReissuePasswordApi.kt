/*
 * Declares the call that POSTs a reissue PIN validation request as its JSON body, tagged with an
 * operation name, a cloud API type and a mock marker.
 */
package br.com.daldadex.iti.creditcard.features.reissue.remote

import br.com.daldadex.iti.creditcard.features.reissue.remote.model.ReissuePasswordRequest
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import retrofit2.http.Body
import retrofit2.http.POST

@CloudApi(awsType = AwsType.CHARON)
interface ReissuePasswordApi {

    @Operation(name = "cardmanager_physical_card_pin_validation")
    @Mock
    @POST("homelink")
    suspend fun validatePin(@Body requestBody: ReissuePasswordRequest)

    companion object
}
