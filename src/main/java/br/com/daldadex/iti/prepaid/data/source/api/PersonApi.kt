package br.com.daldadex.iti.prepaid.data.source.api

import br.com.daldadex.iti.multiplecard.data.dto.response.DataResponse
import br.com.daldadex.iti.prepaid.data.dto.response.person.PersonResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import retrofit2.http.GET

/** The customer's registration data on Tetris' plain Retrofit. The path is not in the tree. */
@CloudApi(awsType = AwsType.UNPROTECTED)
interface PersonApi {

    @GET("person")
    suspend fun getPerson(): DataResponse<PersonResponse>
}
