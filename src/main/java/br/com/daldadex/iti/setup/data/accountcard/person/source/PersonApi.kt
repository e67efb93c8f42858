/*
 * A Retrofit endpoint that reads the person record straight into the domain model.
 */
package br.com.daldadex.iti.setup.data.accountcard.person.source

import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.setup.domain.person.model.PersonBO
import retrofit2.http.GET

@CloudApi
interface PersonApi {
    @GET("person")
    suspend fun getPerson(): PersonBO
}
