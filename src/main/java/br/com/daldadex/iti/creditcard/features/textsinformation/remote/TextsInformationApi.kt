/*
 * Declares the Retrofit endpoint that posts a categories request to the relative path homelink and
 * returns the parsed list of text-information entries.
 */
package br.com.daldadex.iti.creditcard.features.textsinformation.remote

import br.com.daldadex.iti.creditcard.features.textsinformation.remote.model.TextsInformationRequest
import br.com.daldadex.iti.creditcard.features.textsinformation.remote.model.TextsInformationResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import retrofit2.http.Body
import retrofit2.http.POST

@CloudApi(awsType = AwsType.CHARON)
interface TextsInformationApi {

    /**
     * Retrofit serializes request as the JSON body; as a suspend function it returns the converted
     * list directly and throws on HTTP errors or conversion failures.
     */
    @Mock
    @Operation(name = "iti-creditcard-get-static-content")
    @POST("homelink")
    suspend fun getTextsInformation(
        @Body request: TextsInformationRequest
    ): List<TextsInformationResponse>

}
