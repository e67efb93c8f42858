/*
 * Declares two financial institution endpoints, each addressed by an operation key instead of a
 * path, and both marked with Mock. The first sends fixed request headers and returns a bare
 * institution list. The second returns a wrapper object that holds the list.
 */
package com.daldadex.iti.commom.data.banklist.repository

import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.sdk.android.core.endpoint.http.GET
import br.com.daldadex.sdk.android.core.endpoint.http.Headers
import com.daldadex.iti.commom.data.banklist.repository.response.InstitutionResponse
import com.daldadex.iti.commom.data.banklist.repository.response.PixInstitutionsResponse

interface BankListApi {

    @GET(opKey = "listaBancos")
    @Mock
    @Headers(
        "itau-chave: <API_KEY>",
        "x-itau-apikey: <API_KEY>",
        "server_key: <SERVER_KEY>",
        "x-tenant: <TENANT_ID>",
        "x-itau-flowID: 13134",
        "x-itau-correlationID: 2342342"
    )
    fun fetchInstitutions(): List<InstitutionResponse>

    @GET(opKey = "financial_institutions_list")
    @Mock
    fun fetchPixInstitutions(): PixInstitutionsResponse
}
