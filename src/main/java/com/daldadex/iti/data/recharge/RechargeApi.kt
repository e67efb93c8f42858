/*
 * Declares the recharge endpoints for the SDK's annotation-driven HTTP layer. Each method names
 * its operation through opKey and carries @Mock. The two POST calls send a fixed header set, and
 * their results are typed as Any, so callers must interpret them. The GET calls return typed
 * response models, which mappers such as RechargeCellphoneLimitsMapper then convert.
 */
package com.daldadex.iti.data.recharge

import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.sdk.android.core.endpoint.http.Body
import br.com.daldadex.sdk.android.core.endpoint.http.GET
import br.com.daldadex.sdk.android.core.endpoint.http.Headers
import br.com.daldadex.sdk.android.core.endpoint.http.POST
import br.com.daldadex.sdk.android.core.endpoint.http.Path
import com.daldadex.iti.data.recharge.cellphone.PhoneCarrierListResponse
import com.daldadex.iti.data.recharge.cellphone.PhoneOfferListResponse
import com.daldadex.iti.domain.models.data.recharge.SimulateRechargeCellphoneRequest

interface RechargeApi {

    /**
     * The fixed headers ask for JSON content and send constant flow and correlation IDs on every
     * simulation call.
     */
    @Headers(value = [
        "Content-Type: application/json",
        "Accept: application/vnd.itau+json",
        "itau-chave: YOUR_API_KEY",
        "x-itau-apikey: YOUR_API_KEY",
        "",
        "",
        "x-itau-flowID: 13134",
        "x-itau-correlationID: 2342342"
    ])
    /**
     * Sends the simulation request as the body.
     */
    @POST(opKey = "recarga_simula")
    @Mock
    fun simulateRecharge(@Body rechargeBody: SimulateRechargeCellphoneRequest): Any

    @Headers(value = [
        "Content-Type: application/json",
        "Accept: application/vnd.itau+json",
        "itau-chave: YOUR_API_KEY",
        "x-itau-apikey: YOUR_API_KEY",
        "",
        "",
        "x-itau-flowID: 13134",
        "x-itau-correlationID: 2342342"
    ])
    @POST(opKey = "recarga_efetiva")
    @Mock
    fun executeRecharge(): Any

    @GET(opKey = "obter_valores_recarga_celular")
    @Mock
    fun getPhoneOffers(@Path("ddd") ddd: String, @Path("segment_id") segmentId: String): PhoneOfferListResponse

    @GET(opKey = "obter_operadoras_celular")
    @Mock
    fun getPhoneCarriers(): List<PhoneCarrierListResponse>

    @GET(opKey = "obter_produtos_recarga")
    @Mock
    fun getRechargeProducts(): RechargeProductsResponse

    @GET(opKey = "validar_limite_recarga_celular")
    @Mock
    fun getCellphoneLimits(): RechargeCellphoneLimitsResponse

}
