/*
 * Retrofit calls for generating a bank slip and downloading its PDF.
 */
package br.com.daldadex.iti.addmoney.data.apis

import br.com.daldadex.iti.addmoney.data.model.GenerateBankslipRequest
import br.com.daldadex.iti.addmoney.data.model.GenerateBankslipResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

@CloudApi
interface BankSlipApi {
    @POST("bankslips")
    fun generateBankSlip(@Body request: GenerateBankslipRequest): Call<GenerateBankslipResponse>

    @Streaming
    @GET
    fun downloadPdf(@Url url: String): Call<ResponseBody>
}
