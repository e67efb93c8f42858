/*
 * Retrofit service declaration whose four suspend operations all issue a GET to the same
 * "itmlinks" path, told apart only by their @Operation value, query map and return type.
 */
package br.com.daldadex.iti.itimania.data.source

import br.com.daldadex.iti.itimania.data.dto.ItiManiaDTO
import br.com.daldadex.iti.itimania.data.dto.ItiManiaV2DTO
import br.com.daldadex.iti.itimania.data.dto.TermsDTO
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import retrofit2.http.GET
import retrofit2.http.QueryMap

@CloudApi
interface ItiManiaApi {
    companion object
    @Operation("itmstatu")
    @Mock
    @GET("itmlinks")
    suspend fun getItiMania(@QueryMap params: Map<String, String>): ItiManiaDTO

    @Operation("itmterm")
    @GET("itmlinks")
    suspend fun getTerms(): List<TermsDTO>

    @Operation("itmstat2")
    @Mock
    @GET("itmlinks")
    suspend fun getItiManiaV2(@QueryMap params: Map<String, String>): ItiManiaV2DTO

    @Operation("itmfaq")
    @GET("itmlinks")
    suspend fun getFaq(): List<TermsDTO>
}
