/*
 * Runs the transfer-availability check by forwarding the request to TedTefApi and returning its
 * Single untouched.
 */
package com.daldadex.iti.common.data.tedtef.repository

import android.content.Context
import com.daldadex.iti.common.data.tedtef.api.TedTefApi
import com.daldadex.iti.common.domain.tedtef.repository.TedTefRepository
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.domain.models.data.payments.TransactionAvailabilityRequest
import io.reactivex.Single

class TedTefRepositoryImpl(
    private val tedTefApi: TedTefApi,
    private val context: Context,
    private val modularizationRouter: ModularizationRouter
) : TedTefRepository {

    /**
     * A failed or rejected check reaches the caller only as the Single's error. A successful
     * answer carries no typed data, just the fact that it succeeded.
     */
    override fun checkTransactionAvailability(request: TransactionAvailabilityRequest): Single<Any> =
        tedTefApi.checkTransactionAvailability(request)
}
