/*
 * Retrofit declarations of the account service's two calls: a GET for the home data, and a POST
 * that sends the request as its body and answers with the account holder.
 */
package com.daldadex.iti.common.data.account.repository

import com.daldadex.iti.common.domain.account.model.AccountHolder
import com.daldadex.iti.common.domain.account.model.AccountHolderRequest
import com.daldadex.iti.common.domain.account.model.HomeLegacyResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The account service (Charon): the account's home data and its holder. */
interface AccountCloudApi {

    @GET("account/home")
    fun fetchHomeLegacy(): Single<HomeLegacyResponse>

    @POST("account/holder")
    fun fetchAccountHolder(@Body request: AccountHolderRequest): Single<AccountHolder>
}
