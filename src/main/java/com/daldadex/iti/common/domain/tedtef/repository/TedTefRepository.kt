/*
 * Contract for asking whether a transaction type is currently available.
 */
package com.daldadex.iti.common.domain.tedtef.repository

import com.daldadex.iti.domain.models.data.payments.TransactionAvailabilityRequest
import io.reactivex.Single

interface TedTefRepository {

    fun checkTransactionAvailability(request: TransactionAvailabilityRequest): Single<Any>

}
