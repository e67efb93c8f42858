/*
 * Retrofit contract of the income report service: the years that have a report and, for each year,
 * its PDF.
 */
package br.com.daldadex.iti.incomereport.data.api

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Streaming

interface IncomeReportApi {
    /** The years that have an income report, e.g. ["2024", "2023"]. */
    @GET("income-report/years")
    fun getYears(): Single<List<String>>

    @Streaming
    @GET("income-report/years/{year}/pdf")
    fun getPdf(@Path("year") year: String): Single<ResponseBody>
}
