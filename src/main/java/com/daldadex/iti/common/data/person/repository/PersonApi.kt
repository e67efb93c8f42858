/*
 * Declares the backend's occupation list as a direct call under its operation key.
 * PersonRepositoryImpl wraps the returned DTO in a Single.
 */
package com.daldadex.iti.common.data.person.repository

import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.sdk.android.core.endpoint.http.GET
import com.daldadex.iti.common.data.person.OccupationListDTO

/** The person backend that [PersonRepositoryImpl] is handed. */
interface PersonApi {

    @Mock
    @GET(opKey = "lista_ocupacoes")
    fun getOccupationList(): OccupationListDTO
}
