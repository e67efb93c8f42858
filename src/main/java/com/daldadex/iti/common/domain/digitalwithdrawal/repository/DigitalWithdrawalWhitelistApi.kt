/*
 * Retrofit contract with a single GET for the whitelist status. The call sends no parameters and
 * no body, so the client to check is not chosen here.
 */
package com.daldadex.iti.common.domain.digitalwithdrawal.repository

import com.daldadex.iti.common.domain.paymentbarcode.model.CPFInWhitelistValueDTO
import io.reactivex.Single
import retrofit2.http.GET

/** The digital withdrawal's list of allowed users. */
interface DigitalWithdrawalWhitelistApi {

    @GET("digital-withdrawal/whitelist")
    fun checkWhitelist(): Single<CPFInWhitelistValueDTO>
}
