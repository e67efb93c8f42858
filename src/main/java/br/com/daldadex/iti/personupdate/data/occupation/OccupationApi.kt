/*
 * Declares the occupation-list call, a GET by op key lista_ocupacoes, marked with the SDK's Mock
 * annotation.
 */
package br.com.daldadex.iti.personupdate.data.occupation

import br.com.daldadex.iti.personupdate.data.occupation.model.OccupationListDTO
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.sdk.android.core.endpoint.http.GET

interface OccupationApi {
    @Mock
    @GET(opKey = "lista_ocupacoes")
    fun getOccupationList(): OccupationListDTO
}
