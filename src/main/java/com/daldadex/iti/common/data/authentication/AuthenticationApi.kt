/*
 * Declares one home-info request: a POST under opKey "home" that sends fixed JSON and key headers
 * and gets back a RouterResponse carrying AccountInfoDTO.
 */
package com.daldadex.iti.common.data.authentication

import br.com.daldadex.sdk.android.core.endpoint.http.Headers
import br.com.daldadex.sdk.android.core.endpoint.http.POST
import br.com.daldadex.sdk.android.core.endpoint.http.RouterResponse

import com.daldadex.iti.common.domain.account.model.AccountInfoDTO

interface AuthenticationApi {


    @Headers(
        "ajaxRequest: true",
        "cdata: false",
        "Content-Type: application/json",
        "itau-chave: YOUR_ITAU_CHAVE",
        "x-itau-apikey: YOUR_ITAU_API_KEY"
    )
    @POST(opKey = "home")
    fun fetchHomeInfo(
    ): RouterResponse<AccountInfoDTO>

}
