/*
 * Retrofit contract for two TED/TEF calls. Each one posts its request object as the body and
 * returns a one-shot RxJava Single that either emits the answer once or fails.
 */
package com.daldadex.iti.common.data.tedtef.api

import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import com.daldadex.iti.common.domain.tedtef.models.ItiAccountOwnerRequestDTO
import com.daldadex.iti.common.domain.tedtef.models.ItiAccountOwnerResponseDTO
import com.daldadex.iti.domain.models.data.payments.TransactionAvailabilityRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/** The TED/TEF services: who owns an iti account, and whether a transfer type is open now (plain paths). */
@CloudApi
interface TedTefApi {

    @POST("tedtef/account-owner")
    @Operation(name = "account_owner")
    fun fetchAccountOwner(@Body request: ItiAccountOwnerRequestDTO): Single<ItiAccountOwnerResponseDTO>

    /**
     * The answer is typed as Any, so it has no typed fields. Without a cast, a caller can use only
     * whether the Single succeeds or fails.
     */
    @POST("tedtef/transaction-availability")
    @Operation(name = "transaction_availability")
    fun checkTransactionAvailability(@Body request: TransactionAvailabilityRequest): Single<Any>
}
