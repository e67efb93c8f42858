/*
 * Declares the withdrawal endpoints as blocking calls. Each call is bound to an operation key,
 * marked @Mock, and returns a typed response. A withdrawal is created by makeWithdraw, and the id
 * it returns is what consult takes. A receipt is looked up by a transaction id instead.
 */
package com.daldadex.iti.features.digitalwithdrawal.data

import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.sdk.android.core.endpoint.http.Body
import br.com.daldadex.sdk.android.core.endpoint.http.GET
import br.com.daldadex.sdk.android.core.endpoint.http.POST
import br.com.daldadex.sdk.android.core.endpoint.http.Path
import com.daldadex.iti.features.digitalwithdrawal.data.models.MakeWithdrawDTO
import com.daldadex.iti.features.digitalwithdrawal.data.models.PossibilitiesDTO
import com.daldadex.iti.features.digitalwithdrawal.data.models.PossibilitiesRequest
import com.daldadex.iti.features.digitalwithdrawal.data.models.WithdrawalConfirmationResponse
import com.daldadex.iti.features.digitalwithdrawal.data.models.WithdrawalFlowDataResponse
import com.daldadex.iti.features.digitalwithdrawal.data.models.WithdrawalIdResponse
import com.daldadex.iti.features.digitalwithdrawal.data.models.WithdrawalReceiptResponse

interface DigitalWithdrawalApi {

    /**
     * flowData and allowed differ only in operation key, and both decode to
     * WithdrawalFlowDataResponse.
     */
    @POST(opKey = "withdraw_flow_data")
    @Mock
    fun flowData(): WithdrawalFlowDataResponse

    @POST(opKey = "withdraw_allow")
    @Mock
    fun allowed(): WithdrawalFlowDataResponse

    @POST(opKey = "withdraw_possibilities")
    @Mock
    fun possibilities(@Body possibilitiesRequest: PossibilitiesRequest): PossibilitiesDTO

    @POST(opKey = "withdraw_make")
    @Mock
    fun makeWithdraw(@Body makeWithdrawDTO: MakeWithdrawDTO): WithdrawalIdResponse

    /**
     * Takes the same body as makeWithdraw but declares Any as its result, so callers get no typed
     * fields back.
     */
    @POST(opKey = "withdraw_make_simulate")
    @Mock
    fun simulateMakeWithdraw(@Body makeWithdrawDTO: MakeWithdrawDTO): Any

    /**
     * The id argument fills the path parameter named id, while withdraw_receipt binds
     * transactionId instead.
     */
    @GET(opKey = "withdraw_consult")
    @Mock
    fun consult(@Path("id") id: String): WithdrawalConfirmationResponse

    @GET(opKey = "withdraw_receipt")
    @Mock
    fun receipt(@Path("transactionId") id: String): WithdrawalReceiptResponse

    companion object
}
