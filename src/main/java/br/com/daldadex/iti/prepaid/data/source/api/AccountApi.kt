/*
 * Declares the two account calls as suspend Retrofit POSTs with JSON bodies. The holder is fetched
 * first, and its mapped BO builds the BalanceRequest for the second call.
 */
package br.com.daldadex.iti.prepaid.data.source.api

import br.com.daldadex.iti.prepaid.data.dto.request.account.AccountHolderRequest
import br.com.daldadex.iti.prepaid.data.dto.request.account.BalanceRequest
import br.com.daldadex.iti.prepaid.data.dto.response.account.AccountHolderResponse
import br.com.daldadex.iti.prepaid.data.dto.response.account.BalanceResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** The account holder and balance on Tetris' plain Retrofit. The paths are not in the tree. */
@CloudApi(awsType = AwsType.UNPROTECTED)
interface AccountApi {

    /**
     * Returning Response keeps a non-2xx status as a value instead of throwing, so callers must
     * check isSuccessful; body() is null in that case.
     */
    @POST("accounts/holder")
    suspend fun getAccountHolder(@Body request: AccountHolderRequest): Response<AccountHolderResponse>

    @POST("accounts/balance")
    suspend fun getBalance(@Body request: BalanceRequest): Response<BalanceResponse>
}
