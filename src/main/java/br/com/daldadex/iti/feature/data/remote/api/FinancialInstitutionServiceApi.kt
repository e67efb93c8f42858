package br.com.daldadex.iti.feature.data.remote.api

import br.com.daldadex.iti.feature.data.remote.response.FinancialInstitutionResponse
import retrofit2.http.GET
import retrofit2.http.Query

/** The financial institutions the user can share data from, page by page. */
interface FinancialInstitutionServiceApi {
    @GET("open-banking/institutions")
    suspend fun getInstitutions(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): FinancialInstitutionResponse
}
