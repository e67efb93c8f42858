package br.com.daldadex.iti.multiplecard.data.remote

import br.com.daldadex.iti.multiplecard.data.dto.response.DataResponse
import br.com.daldadex.iti.multiplecard.data.dto.response.person.PersonResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import retrofit2.http.GET

/** The person (name and addresses) on Tetris' plain Retrofit. The path is not in the tree. */
@CloudApi(awsType = AwsType.UNPROTECTED)
interface PersonApi {

    @GET("person")
    suspend fun getPerson(): DataResponse<PersonResponse>
}
